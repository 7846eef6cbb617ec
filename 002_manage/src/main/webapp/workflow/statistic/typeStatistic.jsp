<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,org.beltavex.manage.workflow.meta.TypeInfo" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List types = (List) session.getAttribute("list"); %>
<html>
<act:body title="Processes by type and ${sessionScope.start}, ${sessionScope.beginTime} to ${sessionScope.endTime}">
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Process type</th><th>Processes</th></tr>
<% for (int i = 0; i < types.size(); i++) { TypeInfo type = (TypeInfo) types.get(i); %>
<tr><td><%=type.getName()%></td><td><%=type.getCount()%></td></tr>
<% } %>
</table>
</act:body>
</html>
