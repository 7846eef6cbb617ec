<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>XService Workflow Manager</title>
<script type="text/javascript">if (top != self) top.location = self.location;</script>
</head>
<body>
<h3>XService Workflow Manager</h3>
<form action="<%=request.getContextPath()%>/login.do" method="post">
<table>
<tr><td>User name</td><td><input name="username"></td></tr>
<tr><td>Password</td><td><input type="password" name="password"></td></tr>
<tr><td></td><td><input type="submit" value="Log in"></td></tr>
</table>
</form>
</body>
</html>
