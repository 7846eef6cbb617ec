<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><script type="text/javascript">top.location = "<%=request.getContextPath()%>/login.jsp";</script></head>
<body><a href="<%=request.getContextPath()%>/login.jsp" target="_top">Log in</a></body>
</html>
