<%@ page contentType="text/html; charset=UTF-8" import="java.util.List,org.beltavex.manage.wsruntime.meta.ServiceOperation" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% List operations = (List) request.getAttribute("operations"); String ctx = request.getContextPath(); %>
<html>
<act:body title="Service ${requestScope.serviceName}">
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Operation</th><th>Parameters</th><th>Style</th><th>Faults</th><th>Returns</th><th>Return namespace</th></tr>
<% for (int i = 0; i < operations.size(); i++) { ServiceOperation op = (ServiceOperation) operations.get(i); %>
<tr><td><%=op.getName()%></td><td><%=op.getParameters()%></td><td><%=op.getProcessStyle()%></td>
<td><%=op.getFaults()%></td><td><%=op.getReturnTypeName()%></td><td><%=op.getReturnTypeNamespace()%></td></tr>
<% } %>
</table>
<p><a href="<%=ctx%>/wsruntime/service/getWsdl.do?service=${requestScope.serviceName}">WSDL</a>
<a href="<%=ctx%>/wsruntime/service/getWsdd.do?service=${requestScope.serviceName}">WSDD</a></p>
</act:body>
</html>
