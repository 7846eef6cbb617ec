<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><script type="text/javascript">
top.frames["tree"].location.href = "<%=request.getContextPath()%>/treeControlAction.do";
location.href = "<%=request.getContextPath()%>/afterUpdateTree.do";
</script></head>
<body></body>
</html>
