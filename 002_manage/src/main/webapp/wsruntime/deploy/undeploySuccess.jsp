<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<html>
<act:body title="Deploy">
<script type="text/javascript">top.frames["tree"].location.href = "<%=request.getContextPath()%>/treeControlAction.do";</script>
<p>The service is undeployed.</p>
<p><a href="<%=request.getContextPath()%>/wsruntime/service/listServices.do">Services</a></p>
</act:body>
</html>
