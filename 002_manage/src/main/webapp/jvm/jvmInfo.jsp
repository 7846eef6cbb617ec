<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List line = (List) session.getAttribute("JVMInfoLine"); %>
<html>
<act:body title="JVM memory (MB)">
<table border="1" cellspacing="0" cellpadding="3">
<tr><td>Free</td><td>${sessionScope.JVMInfo}</td></tr>
<tr><td>Total</td><td>${requestScope.jvmTotal}</td></tr>
<tr><td>Max</td><td>${requestScope.jvmMax}</td></tr>
</table>
<%@ include file="/history.jspf" %>
<p><a href="<%=request.getContextPath()%>/jvm/JVMList.do">All figures</a>
<a href="<%=request.getContextPath()%>/jvm/JVMInfo.do">Free memory again</a></p>
</act:body>
</html>
