<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,org.beltavex.manage.user.UserInfoForm,org.beltavex.manage.util.ServerInfoMeta" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<%! String s(Object o) { return o == null ? "" : o.toString(); }
String servers(String list, List servers) {
  String rows = "";
  String[] rights = { "", "view", "view/modify", "view/modify/delete" };
  for (int i = 0; servers != null && i < servers.size(); i++) {
    ServerInfoMeta server = (ServerInfoMeta) servers.get(i);
    rows += "<tr><td>" + list + "</td><td><input name=\"" + list + "[" + i + "].name\" value=\"" + s(server.getName()) + "\">";
    rows += " <select name=\"" + list + "[" + i + "].purview\">";
    for (int j = 0; j < rights.length; j++)
      rows += "<option" + (rights[j].equals(server.getPurview()) ? " selected" : "") + ">" + rights[j] + "</option>";
    rows += "</select></td></tr>";
  }
  return rows;
} %>
<%
UserInfoForm user = (UserInfoForm) session.getAttribute("userInfoForm");
boolean add = "add".equals(session.getAttribute("op"));
%>
<html>
<act:body title="User">
<form action="<%=request.getContextPath()%>/user/userSave.do" method="post">
<table>
<tr><td>User name</td><td><input name="username" value="<%=s(user.getUsername())%>" <%=add ? "" : "readonly"%>></td></tr>
<tr><td>Password</td><td><input type="password" name="<%=add ? "password" : "password1"%>"><%=add ? "" : " (empty: unchanged)"%></td></tr>
<tr><td>Remark</td><td><input name="remark" value="<%=s(user.getRemark())%>"></td></tr>
<tr><td>E-mail</td><td><input name="email" value="<%=s(user.getEmail())%>"></td></tr>
<tr><td>Top</td><td><select name="top"><option>false</option><option<%=user.isTop() ? " selected" : ""%>>true</option></select></td></tr>
<%=servers("xlinker", user.getXlinker())%>
<%=servers("workflow", user.getWorkflow())%>
<tr><td></td><td><input type="submit" value="Save"></td></tr>
</table>
</form>
</act:body>
</html>
