<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% String[] pools = (String[]) request.getAttribute("objectpools"); %>
<html>
<act:body title="Object pools">
<% for (int i = 1; i < pools.length; i++) { %>
<p><a href="<%=request.getContextPath()%>/objectPool/ObjectPoolInfo.do?Name=<%=pools[i]%>"><%=pools[i]%></a></p>
<% } %>
</act:body>
</html>
