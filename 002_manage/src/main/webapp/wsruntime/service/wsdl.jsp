<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="WSDL of ${requestScope.serviceName}">
<pre><%=((String) request.getAttribute("wsdl")).replace("&", "&amp;").replace("<", "&lt;")%></pre>
</act:body>
</html>
