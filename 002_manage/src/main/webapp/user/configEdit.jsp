<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<%
String text = ((org.beltavex.manage.user.UserConfigForm) session.getAttribute("userConfigForm")).getText();
%>
<html>
<act:body title="Users file">
<form action="<%=request.getContextPath()%>/user/configSave.do" method="post">
<textarea name="text" rows="30" cols="100"><%=text.replace("&", "&amp;").replace("<", "&lt;")%></textarea>
<p><input type="submit" value="Save"></p>
</form>
</act:body>
</html>
