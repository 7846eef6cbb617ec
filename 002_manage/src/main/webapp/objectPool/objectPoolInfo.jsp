<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Object pool ${requestScope.Name}">
<table border="1" cellspacing="0" cellpadding="3">
<tr><th></th><th>Size</th><th>Max size</th></tr>
<tr><td>in</td><td>${requestScope.ObjectPoolSize_in}</td><td>${requestScope.ObjectPoolMaxSize_in}</td></tr>
<tr><td>out</td><td>${requestScope.ObjectPoolSize_out}</td><td>${requestScope.ObjectPoolMaxSize_out}</td></tr>
</table>
<p><a href="<%=request.getContextPath()%>/objectPool/ObjectPoolDetailInfo.do">In size over time</a></p>
</act:body>
</html>
