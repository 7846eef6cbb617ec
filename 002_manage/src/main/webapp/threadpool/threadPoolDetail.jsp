<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List line = (List) session.getAttribute("ThreadPoolDetailLine"); %>
<html>
<act:body title="Thread pool ${sessionScope.Threadpoolname}, current threads">
<p>Now: ${sessionScope.ThreadPoolDetailInfo}</p>
<%@ include file="/history.jspf" %>
<p><a href="<%=request.getContextPath()%>/threadpool/ThreadPoolDetailInfo.do">Again</a></p>
</act:body>
</html>
