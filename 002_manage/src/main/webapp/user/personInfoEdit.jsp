<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="My information">
<form action="<%=request.getContextPath()%>/user/userSave.do" method="post">
<table>
<tr><td>User name</td><td><input name="username" value="${sessionScope.userInfoForm.username}" readonly></td></tr>
<tr><td>Password</td><td><input type="password" name="password1"> (empty: unchanged)</td></tr>
<tr><td>Remark</td><td><input name="remark" value="${sessionScope.userInfoForm.remark}"></td></tr>
<tr><td>E-mail</td><td><input name="email" value="${sessionScope.userInfoForm.email}"></td></tr>
<tr><td></td><td><input type="submit" value="Save"></td></tr>
</table>
</form>
</act:body>
</html>
