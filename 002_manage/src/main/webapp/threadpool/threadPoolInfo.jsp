<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Thread pool ${requestScope.Name}">
<table border="1" cellspacing="0" cellpadding="3">
<tr><td>Busy threads</td><td>${requestScope.TPCurrentTreadBusy}</td></tr>
<tr><td>Current threads</td><td>${requestScope.TPCurrentTreadCount}</td></tr>
<tr><td>Max spare threads</td><td>${requestScope.TPMaxSpareThread}</td></tr>
<tr><td>Max threads</td><td>${requestScope.TPMaxThread}</td></tr>
<tr><td>Min spare threads</td><td>${requestScope.TPMinSpareThread}</td></tr>
</table>
<p><a href="<%=request.getContextPath()%>/threadpool/ThreadPoolDetailInfo.do">Current threads over time</a></p>
</act:body>
</html>
