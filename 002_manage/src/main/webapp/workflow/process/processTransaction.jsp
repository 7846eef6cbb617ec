<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,org.beltavex.manage.workflow.meta.TransactionInfoMeta,org.beltavex.manage.wsruntime.meta.InferiorInfoMeta" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% TransactionInfoMeta tx = (TransactionInfoMeta) ((List) session.getAttribute("WF_TransactionList")).get(0); List inferiors = (List) session.getAttribute("WF_InferiorList"); %>
<html>
<act:body title="Transaction ${sessionScope.WF_History_TransactionID}">
<table border="1" cellspacing="0" cellpadding="3">
<tr><td>Begin</td><td><%=tx.getBeginTime()%></td></tr>
<tr><td>End</td><td><%=tx.getEndTime()%></td></tr>
<tr><td>Prepare</td><td><%=tx.getPreparetime_b()%> - <%=tx.getPrepare_time_e()%></td></tr>
<tr><td>Confirm</td><td><%=tx.getConfirmtime_b()%> - <%=tx.getConfirmtime_e()%></td></tr>
<tr><td>Cancel</td><td><%=tx.getCanceltime_b()%> - <%=tx.getCanceltime_e()%></td></tr>
<tr><td>Result</td><td><%=tx.getResult()%></td></tr>
<tr><td>Status</td><td><%=tx.getTransactionStatus()%></td></tr>
<tr><td>Decider</td><td><%=tx.getSuperiorAddress()%></td></tr>
</table>
<p>Inferiors</p>
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Inferior</th><th>Status</th><th>Prepare</th><th>Confirm</th><th>Cancel</th></tr>
<% for (int i = 0; i < inferiors.size(); i++) { InferiorInfoMeta inferior = (InferiorInfoMeta) inferiors.get(i); %>
<tr><td><%=inferior.getInferiorID()%></td><td><%=inferior.getInferiorStatus()%></td>
<td><%=inferior.getPreparetime_b()%> - <%=inferior.getPreparetime_e()%></td><td><%=inferior.getConfirmtime_b()%> - <%=inferior.getConfirmtime_e()%></td>
<td><%=inferior.getCanceltime_b()%> - <%=inferior.getCanceltime_e()%></td></tr>
<% } %>
</table>
</act:body>
</html>
