<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Undeploy">
<script type="text/javascript">top.frames["tree"].location.href = "<%=request.getContextPath()%>/treeControlAction.do";</script>
<p>${sessionScope.Undeploy}</p>
<p><a href="<%=request.getContextPath()%>/workflow/instance/ListInstance.do">Deployed processes</a></p>
</act:body>
</html>
