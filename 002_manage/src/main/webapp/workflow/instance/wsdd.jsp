<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="WSDD of ${requestScope.Type}">
<pre><%=((String) request.getAttribute("WFWsdd")).replace("&", "&amp;").replace("<", "&lt;")%></pre>
</act:body>
</html>
