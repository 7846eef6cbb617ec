<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Done">
<p>${sessionScope.Util_SucInfo}</p>
<p><a href="<%=request.getContextPath()%>/successBack.do">Back</a></p>
</act:body>
</html>
