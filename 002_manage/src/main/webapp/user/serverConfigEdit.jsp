<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<%
String text = ((org.beltavex.manage.user.ServerConfigForm) session.getAttribute("serverConfigForm")).getText();
%>
<html>
<act:body title="Servers file">
<form action="<%=request.getContextPath()%>/user/serverConfigSave.do" method="post">
<textarea name="text" rows="30" cols="100"><%=text.replace("&", "&amp;").replace("<", "&lt;")%></textarea>
<p><input type="submit" value="Save"></p>
</form>
</act:body>
</html>
