/*
 * Struts front servlet that turns the config-file paths held in Utils into real filesystem paths
 * at startup and checks access on every request before Struts dispatches it. The login and index
 * URIs pass straight through. Any other URI needs a user name and an RBACManager in the session,
 * and that manager's checkRight must accept the URI for the session's "Server" value. A missing
 * login redirects to gotoLogin.jsp, and a refused right redirects to fail.jsp with error details
 * left in the session.
 */
package org.beltavex.manage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.ActionServlet;

public class ACTActionServlet extends ActionServlet {

  /**
   * Compared case-insensitively against the full request URI, context path included, so only these
   * exact two paths skip the login and rights checks.
   */
  private static final String LOGIN_ACTION = "/XService_Workflow_Manager/login.do";
  private static final String INDEX_ACTION = "/XService_Workflow_Manager/index.do";


  /**
   * Runs once before any request, so RBACManager later reads these Utils paths as absolute files;
   * any failure is printed and the servlet still starts.
   */
  public void init() throws ServletException {
    super.init();
    try {
      // Each Utils field holds a context-relative path on entry and is overwritten with its real
      // path, so running this a second time would resolve an already absolute path.
      Utils.mACTAdminConfigFile = getServletContext().getRealPath(Utils.
        mACTAdminConfigFile);
      Utils.mACTAdminRoot = getServletContext().getRealPath("");
      
      Utils.mUserConfigFile = getServletContext().getRealPath(Utils.
        mUserConfigFile);
      Utils.mRBACConfigFile = getServletContext().getRealPath(Utils.
        mRBACConfigFile);
      
      Utils.mServerConfigFile=getServletContext().getRealPath(Utils.mServerConfigFile);

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void destroy() {
    super.destroy();
  }

  /**
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws IOException
   * @throws ServletException
   */
  protected void process(HttpServletRequest request,
                         HttpServletResponse response) throws IOException,
      ServletException {
    try {
      // Set before super.process, where Struts reads the parameters, so they are decoded as UTF-8
      // rather than with the container default.
      request.setCharacterEncoding("utf-8");

      Cookie[] cookies = request.getCookies();
      if (cookies != null && cookies.length != 0) {
        if (cookies[0].getName().equals("JSESSIONID")) {
          cookies[0].setMaxAge( -1);
        }
      }

      //login action have not rights check.
      String uri = request.getRequestURI();
      if (uri.equalsIgnoreCase(this.LOGIN_ACTION) ||
          uri.equalsIgnoreCase(this.INDEX_ACTION)) {
        //do nothing
      } else {
        // The checks run in a fixed order (user, then RBAC object, then right), and each failure
        // returns before super.process, so the Struts action never runs.
        String User = (String) request.getSession().getAttribute("ACTAdminUser");
        //user is null means no login, forward to logon page
        if (null == User) {
          response.sendRedirect("/XService_Workflow_Manager/gotoLogin.jsp");
          return;
        }
        //not have right in URI
        RBACManager rbac = (RBACManager) request.getSession().getAttribute(
            "ACTRBAC");
        if(rbac == null || rbac.equals("null")) {
        	response.sendRedirect("/XService_Workflow_Manager/gotoLogin.jsp");
        	return;
        	
        }
        // Picks which server's rights map checkRight uses; a null or empty value makes checkRight
        // fall back to the Basic actions only.
        String server = (String) request.getSession().getAttribute("Server");
        if (!rbac.checkRight(uri,server)) {

          // FailBackAction later redirects to this page, so a refused request ends on /blank.jsp.
          request.getSession().setAttribute("Util_FailBackPage", "/blank.jsp");

          String tmp = AdminResBundle.getMessage(
              "util.error.noRight",
              User);
          request.getSession().setAttribute("Util_ErrorInfo", tmp);
          request.getSession().setAttribute("Util_ErrorDetail", "");

          response.sendRedirect("/XService_Workflow_Manager/fail.jsp");
          return;

        }

      }
    }
    catch (UnsupportedEncodingException ex) {
      ex.printStackTrace();
    }
    // Reached only for the two exempt URIs, for requests that pass the rights check, or after an
    // encoding failure.
    super.process(request, response);
  }
}
