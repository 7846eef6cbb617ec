<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Processes by type">
<form action="<%=request.getContextPath()%>/workflow/statistic/typeStatistic.do" method="post">
<table>
<tr><td>From (yyyy-MM-dd)</td><td><input name="beginTime"></td></tr>
<tr><td>To (yyyy-MM-dd)</td><td><input name="endTime"></td></tr>
<tr><td>By</td><td><select name="start"><option>StartTime</option><option>FinishTime</option></select></td></tr>
<tr><td></td><td><input type="submit" value="Count"></td></tr>
</table>
</form>
</act:body>
</html>
