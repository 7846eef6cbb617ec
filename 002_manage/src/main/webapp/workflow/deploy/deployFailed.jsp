<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Deploy">

<p>The process is not deployed: its name is taken, or the engine refused it.</p>
<p><a href="<%=request.getContextPath()%>/workflow/instance/ListInstance.do">Deployed processes</a></p>
</act:body>
</html>
