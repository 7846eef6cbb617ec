<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>XService Workflow Manager</title></head>
<frameset rows="60,*">
  <frame name="banner" src="<%=request.getContextPath()%>/banner.jsp">
  <frameset cols="240,*">
    <frame name="tree" src="<%=request.getContextPath()%>/treeControlAction.do">
    <frame name="content" src="<%=request.getContextPath()%>/blank.jsp">
  </frameset>
</frameset>
</html>
