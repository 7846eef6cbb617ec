<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List rows = (List) session.getAttribute("allInfo"); %>
<html>
<act:body title="Processes by ${sessionScope.start}, ${sessionScope.beginTime} to ${sessionScope.endTime}">
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Period</th><th>Processes</th></tr>
<% for (int i = 0; i < rows.size(); i++) { List row = (List) rows.get(i); %>
<tr><td><%=row.get(0)%></td><td><%=row.get(1)%></td></tr>
<% } %>
</table>
</act:body>
</html>
