<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List activities = (List) session.getAttribute("WF_ActivityList"); String txAction = "workflow/process/transactionInfo.do"; %>
<html>
<act:body title="Activities of ${sessionScope.WF_History_Process}">
<%@ include file="/workflow/activities.jspf" %>
<p><a href="<%=request.getContextPath()%>/workflow/process/activityGraph.do?ID=${sessionScope.WF_History_Process}">Graph</a></p>
</act:body>
</html>
