<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Deploy">

<p>The service is not deployed: its name is taken, or the server refused it.</p>
<p><a href="<%=request.getContextPath()%>/wsruntime/service/listServices.do">Services</a></p>
</act:body>
</html>
