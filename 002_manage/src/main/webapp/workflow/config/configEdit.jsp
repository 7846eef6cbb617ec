<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/controls.tld" prefix="act" %>
<% String text = ((org.beltavex.manage.wsruntime.config.ConfigForm) session.getAttribute("configForm")).getText(); %>
<html>
<act:body title="Server settings">
<form action="<%=request.getContextPath()%>/workflow/config/configSave.do" method="post">
<textarea name="text" rows="30" cols="100"><%=text.replace("&", "&amp;").replace("<", "&lt;")%></textarea>
<p><input type="submit" value="Save"> <a href="<%=request.getContextPath()%>/workflow/config/configDefault.do">Back to the saved settings</a></p>
</form>
</act:body>
</html>
