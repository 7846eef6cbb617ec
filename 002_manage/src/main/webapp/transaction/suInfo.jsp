<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,org.beltavex.manage.workflow.meta.TransactionInfoMeta,org.beltavex.manage.wsruntime.meta.InferiorInfoMeta" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List transactions = (List) session.getAttribute("WF_TransactionList"); List inferiors = (List) session.getAttribute("WF_InferiorList"); %>
<html>
<act:body title="Transaction ${sessionScope.WF_History_TransactionID}">
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Transaction</th><th>Begin</th><th>Prepared</th><th>Confirmed</th><th>End</th><th>Status</th><th>Owner</th></tr>
<% for (int i = 0; i < transactions.size(); i++) { TransactionInfoMeta tx = (TransactionInfoMeta) transactions.get(i); %>
<tr><td><%=tx.getTxID()%></td><td><%=tx.getBeginTime()%></td><td><%=tx.getPreparedTime()%></td><td><%=tx.getConfirmTime()%></td>
<td><%=tx.getEndTime()%></td><td><%=tx.getTransactionStatus()%></td><td><%=tx.getOwnerID()%></td></tr>
<% } %>
</table>
<p>Inferiors</p>
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Inferior</th><th>Address</th><th>Status</th><th>Prepare</th><th>Confirm</th><th>Cancel</th></tr>
<% for (int i = 0; i < inferiors.size(); i++) { InferiorInfoMeta inferior = (InferiorInfoMeta) inferiors.get(i); %>
<tr><td><%=inferior.getInferiorID()%></td><td><%=inferior.getInferiorAddress()%></td><td><%=inferior.getInferiorStatus()%></td>
<td><%=inferior.getPreparetime_b()%> - <%=inferior.getPreparetime_e()%></td><td><%=inferior.getConfirmtime_b()%> - <%=inferior.getConfirmtime_e()%></td>
<td><%=inferior.getCanceltime_b()%> - <%=inferior.getCanceltime_e()%></td></tr>
<% } %>
</table>
</act:body>
</html>
