<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% String[] services = (String[]) request.getAttribute("Services"); String ctx = request.getContextPath(); %>
<html>
<act:body title="Services">
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Service</th><th></th></tr>
<% for (int i = 1; i < services.length; i++) { %>
<tr><td><a href="<%=ctx%>/wsruntime/service/showServiceDetail.do?service=<%=services[i]%>"><%=services[i]%></a></td>
<td><a href="<%=ctx%>/wsruntime/service/getWsdl.do?service=<%=services[i]%>">WSDL</a>
<a href="<%=ctx%>/wsruntime/service/getWsdd.do?service=<%=services[i]%>">WSDD</a>
<a href="<%=ctx%>/wsruntime/deploy/undeploy.do?service=<%=services[i]%>">Undeploy</a></td></tr>
<% } %>
</table>
<p><a href="<%=ctx%>/wsruntime/deploy/upload.do">Deploy a service</a></p>
</act:body>
</html>
