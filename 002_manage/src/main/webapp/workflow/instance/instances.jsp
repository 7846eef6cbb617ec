<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% String[] types = (String[]) request.getAttribute("Instances"); String ctx = request.getContextPath(); %>
<html>
<act:body title="Deployed processes">
<table border="1" cellspacing="0" cellpadding="3">
<tr><th>Process</th><th></th></tr>
<% for (int i = 1; i < types.length; i++) { %>
<tr><td><a href="<%=ctx%>/workflow/instance/ShowInstance.do?Type=<%=types[i]%>"><%=types[i]%></a></td>
<td><a href="<%=ctx%>/workflow/instance/ShowBpel.do?Type=<%=types[i]%>">BPEL</a>
<a href="<%=ctx%>/workflow/instance/ShowWFWsdd.do?Type=<%=types[i]%>">WSDD</a>
<a href="<%=ctx%>/workflow/instance/UndeployInstance.do?Type=<%=types[i]%>">Undeploy</a></td></tr>
<% } %>
</table>
<p><a href="<%=ctx%>/workflow/deploy/upload.do">Deploy a process</a></p>
</act:body>
</html>
