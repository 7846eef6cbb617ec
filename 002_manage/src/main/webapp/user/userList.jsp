<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,org.beltavex.manage.user.UserInfoForm,org.beltavex.manage.util.ServerInfoMeta" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<%! String servers(List list) {
  String s = "";
  for (int i = 0; list != null && i < list.size(); i++)
    s += ((ServerInfoMeta) list.get(i)).getName() + ": " + ((ServerInfoMeta) list.get(i)).getPurview() + "<br>";
  return s;
} %>
<html>
<act:body title="Users">
<p><a href="<%=request.getContextPath()%>/user/userEdit.do?op=add">Add a user</a></p>
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>User</th><th>Top</th><th>Web service runtimes</th><th>Workflow engines</th><th></th></tr>
<%
List list = (List) session.getAttribute("list");
for (int i = 0; i < list.size(); i++) {
  UserInfoForm user = (UserInfoForm) list.get(i);
%>
<tr><td><%=user.getUsername()%></td><td><%=user.isTop()%></td>
<td><%=servers(user.getXlinker())%></td><td><%=servers(user.getWorkflow())%></td>
<td><a href="<%=request.getContextPath()%>/user/userEdit.do?op=modify&username=<%=user.getUsername()%>">Edit</a>
<a href="<%=request.getContextPath()%>/user/userDel.do?username=<%=user.getUsername()%>">Delete</a></td></tr>
<% } %>
</table>
</act:body>
</html>
