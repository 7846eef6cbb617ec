<%@ page contentType="text/html; charset=UTF-8" import="java.util.List" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List line = (List) session.getAttribute("SoapInfoLine"); %>
<html>
<act:body title="Messages in the receive cache">
<p>Now: ${sessionScope.SoapInfo}</p>
<%@ include file="/history.jspf" %>
<p><a href="<%=request.getContextPath()%>/soap/SoapInfoDetail.do">Again</a></p>
</act:body>
</html>
