<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Deploy a service">
<form action="<%=request.getContextPath()%>/wsruntime/deploy/deploy.do" method="post" enctype="multipart/form-data">
<table>
<tr><td>Service name</td><td><input name="serviceName"></td></tr>
<tr><td>Archive (WSAR)</td><td><input type="file" name="wsarFile"></td></tr>
<tr><td></td><td><input type="submit" value="Deploy"></td></tr>
</table>
</form>
</act:body>
</html>
