<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,org.beltavex.manage.workflow.meta.TypeInfo" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List types = (List) session.getAttribute("list"); %>
<html>
<act:body title="Process statistics">
<form action="<%=request.getContextPath()%>/workflow/statistic/processStatistic.do" method="post">
<table>
<tr><td>From (yyyy-MM-dd)</td><td><input name="beginTime"></td></tr>
<tr><td>To (yyyy-MM-dd)</td><td><input name="endTime"></td></tr>
<tr><td>By</td><td><select name="start"><option>StartTime</option><option>FinishTime</option></select></td></tr>
<tr><td>Per</td><td><select name="year"><option>year</option><option>month</option><option>date</option></select></td></tr>
<tr><td>Process type</td><td><select name="type"><option value="">all</option>
<% for (int i = 0; types != null && i < types.size(); i++) { %><option><%=((TypeInfo) types.get(i)).getName()%></option><% } %>
</select></td></tr>
<tr><td></td><td><input type="submit" value="Count"></td></tr>
</table>
</form>
</act:body>
</html>
