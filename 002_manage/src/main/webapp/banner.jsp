<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %>
<html>
<body>
<b>XService Workflow Manager</b> &nbsp; User: ${sessionScope.ACTAdminUser} &nbsp; Server: ${sessionScope.Server}
<%
List servers = (List) session.getAttribute("ServerList");
for (int i = 0; servers != null && i < servers.size(); i++) {
%> &nbsp; <a href="<%=request.getContextPath()%>/tree/switchTree.do?ServerName=<%=servers.get(i)%>">Switch to <%=servers.get(i)%></a><%
}
%>
</body>
</html>
