<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="BPEL of ${requestScope.Type}">
<pre><%=((String) request.getAttribute("Bpel")).replace("&", "&amp;").replace("<", "&lt;")%></pre>
</act:body>
</html>
