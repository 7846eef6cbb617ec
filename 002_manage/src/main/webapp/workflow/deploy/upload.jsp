<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Deploy a process">
<form action="<%=request.getContextPath()%>/workflow/deploy/deploy.do" method="post" enctype="multipart/form-data">
<table>
<tr><td>Process name</td><td><input name="serviceName"></td></tr>
<tr><td>Archive (BAR)</td><td><input type="file" name="barFile"></td></tr>
<tr><td></td><td><input type="submit" value="Deploy"></td></tr>
</table>
</form>
</act:body>
</html>
