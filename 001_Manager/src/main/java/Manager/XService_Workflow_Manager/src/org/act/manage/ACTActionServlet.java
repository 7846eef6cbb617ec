/*
 * A Struts front-controller servlet that does one-time startup setup and puts a login check in
 * front of requests. init runs the Struts init first. Then, if Utils has no servlet context yet,
 * it stores this context, loads the XML config named by the "config" init parameter and creates
 * the attachment directories. Any failure stops startup. GET goes through POST. POST lets login
 * and index URIs through. Every other request needs a "mySessionID" cookie and an existing session
 * holding "mTreeBuilders", or it is redirected to login.jsp.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionServlet;
import org.beltavex.util.*;

/**
 * 框架子类的主 servlet，完成通用初始化与验证功能
 *
 */
public class ACTActionServlet extends ActionServlet {
	/**
	* 值为“/XService_Workflow_Manager/login.do”
	*/
	private static final String LOGIN_ACTION = "/XService_Workflow_Manager/login.do";

	/**
	* 值为“/XService_Workflow_Manager/index.do”
	*/
	private static final String INDEX_ACTION = "/XService_Workflow_Manager/index.do";

	/**
	 * @roseuid 45CDAEB30108
	 */
	public ACTActionServlet() {

	}

	/**
	 * @throws ServletException
	 * @roseuid 45CDAF300193
	 */
	public void init() throws ServletException {
		super.init();
		// Setup runs only while Utils holds no servlet context, so once a context is set, config
		// loading and directory creation are skipped.
		if (Utils.getServletContext() == null) {
			Utils.setServletContext(this.getServletContext());
			Utils.setServletContext(this.getServletContext());
			String configfile = this.getServletContext().getInitParameter(
					"config");
			Utils.setServletContext(this.getServletContext());
			String str = Utils.getPath(configfile);
			Utils.setConfigPath(str);
			try {

				// Failures here are wrapped in a ServletException below, so the servlet fails to
				// start.
				Utils.loadXMLDoc(str);
				// 取得log4j的配置文件路径
				String path = this.getServletContext().getInitParameter(
						"log4j.param");
				Utils.setServletContext(this.getServletContext());
				path = Utils.getPath("/conf/" + path);

				// 初始化附件库路径
				File dirFile; 
				dirFile = new File("d:/work/Attachment/ToServare"); 
				// mkdirs also creates missing parent directories, and directories that already
				// exist are left as they are.
				if(!dirFile.exists()) { 
					dirFile.mkdirs(); 
				} 
				dirFile = new File("d:/work/Attachment/ToClient");  
				if(!dirFile.exists()) { 
					dirFile.mkdirs(); 
				} 

			} catch (Exception e) {
				// 初始化出错时停止启动
				throw new ServletException(e);
			}

		}
	}

	/**
	 * @roseuid 45CDAF300248
	 */
	public void destroy() {
		super.destroy();
	}

	/**
	 * @param req
	 * @param res
	 * @throws IOException
	 * @throws ServletException
	 * @roseuid 45CDAF30019B
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res)
			throws IOException, ServletException {
		// GET requests go through the same checks and dispatch as POST.
		doPost(req, res);
	}

	public void doPost(HttpServletRequest req, HttpServletResponse res)
			throws IOException, ServletException {

		String _uri = req.getRequestURI();
		// roseuid: 45CDAF3001CA
		// 在这里应该调用RbacManage 中的检查函数

		// 是否放置于验证过滤器中
		if ((_uri.indexOf(LOGIN_ACTION) == -1)
				&& (_uri.indexOf(INDEX_ACTION) == -1)) {
			boolean flag = true;

			Cookie[] cookies = req.getCookies();
			// getCookies returns null when the request carries no cookies at all.
			if (cookies == null) {
				res.sendRedirect("login.jsp");
				return;

			}

			boolean isout = false;

			for (int i = 0; i < cookies.length; i++) {
				if ("mySessionID".equals(cookies[i].getName())) {
					isout = true;
					break;
				}
			}

			if (isout) {
				// getSession(false) does not create a session for an unauthenticated request. The
				// cookie alone is not enough: the session must also hold mTreeBuilders.
				HttpSession session = req.getSession(false);
				isout = session != null
						&& session.getAttribute("mTreeBuilders") != null;
			}

			if (!isout) {
				res.sendRedirect("login.jsp");
				return;

			}

			if (flag) {
				super.doPost(req, res);

			} else {
				ArrayList list = (ArrayList) req.getSession().getAttribute(
						"mTreeBuilders");

				req.setAttribute("mAppError", AdminResBundle
						.getProperty("AuthError"));
				res.sendRedirect("../failback.do");

			}

		} else {
			super.doPost(req, res);

		}

	}
}
