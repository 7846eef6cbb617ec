<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="SOAP reliable messaging caches">
<table border="1" cellspacing="0" cellpadding="3">
<tr><td>Send cache</td><td>${requestScope.sendRMCacheNum}</td></tr>
<tr><td>Send reply cache</td><td>${requestScope.sendRMReplyCacheNum}</td></tr>
<tr><td>Receive reply cache</td><td>${requestScope.receiveRMReplyCacheNum}</td></tr>
<tr><td>Receive cache</td><td>${requestScope.receiveRMCacheNum}</td></tr>
</table>
<p><a href="<%=request.getContextPath()%>/soap/SoapInfoDetail.do">Receive cache over time</a></p>
</act:body>
</html>
