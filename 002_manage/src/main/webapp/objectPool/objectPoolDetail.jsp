<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List line = (List) session.getAttribute("ObjectPoolDetailLine"); %>
<html>
<act:body title="Object pool ${sessionScope.ObjectPoolName}, in size">
<p>Now: ${sessionScope.ObjectPoolDetailInfo}</p>
<%@ include file="/history.jspf" %>
<p><a href="<%=request.getContextPath()%>/objectPool/ObjectPoolDetailInfo.do">Again</a></p>
</act:body>
</html>
