<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Error">
<p>${sessionScope.Util_ErrorInfo}</p>
<p><a href="<%=request.getContextPath()%>/failBack.do">Back</a></p>
<p>${sessionScope.Util_ErrorDetail}</p>
</act:body>
</html>
