<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,org.beltavex.manage.workflow.meta.TypeInfo" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List types = (List) request.getAttribute("WF_TypeInfoList"); %>
<html>
<act:body title="Process types">
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Process type</th><th>Processes</th></tr>
<% for (int i = 0; i < types.size(); i++) { TypeInfo type = (TypeInfo) types.get(i); %>
<tr><td><a href="<%=request.getContextPath()%>/workflow/process/processList.do?Type=<%=type.getName()%>"><%=type.getName()%></a></td><td><%=type.getCount()%></td></tr>
<% } %>
</table>
</act:body>
</html>
