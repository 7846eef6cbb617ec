<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,org.beltavex.manage.workflow.meta.ProcessInfoMeta" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<%
List processes = (List) session.getAttribute("WF_ProcessList");
int first = ((Integer) session.getAttribute("WF_Page_ProcessItem")).intValue();
int size = ((Integer) session.getAttribute("Util_PageSize")).intValue();
String ctx = request.getContextPath();
%>
<html>
<act:body title="Processes of ${sessionScope.WF_History_Type}">
<p>Average time: ${sessionScope.WF_ProcessAVGTime}</p>
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Process</th><th>Begin</th><th>End</th><th>Status</th><th></th></tr>
<% for (int i = first; i < processes.size() && i < first + size; i++) { ProcessInfoMeta process = (ProcessInfoMeta) processes.get(i); %>
<tr><td><%=process.getProcessID()%></td><td><%=process.getBeginTime()%></td><td><%=process.getEndTime()%></td><td><%=process.getStatus()%></td>
<td><a href="<%=ctx%>/workflow/process/activityList.do?ID=<%=process.getProcessID()%>">Activities</a>
<a href="<%=ctx%>/workflow/process/activityGraph.do?ID=<%=process.getProcessID()%>">Graph</a>
<a href="<%=ctx%>/workflow/process/processDel.do?ID=<%=process.getProcessID()%>">Delete</a></td></tr>
<% } %>
</table>
<act:pages url='<%=ctx + "/workflow/process/processList.do?Type=" + session.getAttribute("WF_History_Type")%>' onePageItems="15" currentPageName="WF_Page_Process" collection="WF_ProcessList"/>
</act:body>
</html>
