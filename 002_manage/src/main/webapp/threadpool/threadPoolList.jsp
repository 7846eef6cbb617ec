<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% String[] pools = (String[]) request.getAttribute("threadpools"); %>
<html>
<act:body title="Thread pools">
<% for (int i = 1; i < pools.length; i++) { %>
<p><a href="<%=request.getContextPath()%>/threadpool/ThreadPoolInfo.do?Name=<%=pools[i]%>"><%=pools[i]%></a></p>
<% } %>
</act:body>
</html>
