<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List activities = (List) request.getAttribute("WF_ActivityList"); String txAction = "workflow/process/transactionInfo.do"; %>
<html>
<act:body title="Activity graph of ${sessionScope.WF_History_Process}">
<object data="<%=request.getContextPath()%>/images/BPELgraphics/${sessionScope.WF_Activity_Graph}" type="image/svg+xml"
  width="${sessionScope.GWidth}" height="${sessionScope.GHeight}"></object>
<p><a href="<%=request.getContextPath()%>/workflow/process/activityGraphFresh.do">Activities now</a></p>
<% if (activities != null) { %><%@ include file="/workflow/activities.jspf" %><% } %>
</act:body>
</html>
