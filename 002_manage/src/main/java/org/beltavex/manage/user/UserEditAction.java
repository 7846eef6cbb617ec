/*
 * Prepares the user edit page. For op "add" it stores a blank UserInfoForm. Otherwise it loads the
 * user configuration XML, finds the user element whose username matches the request parameter, and
 * copies its fields and purview entries into a new UserInfoForm. The form and the op value go into
 * the session, where UserSaveAction later reads "op" to choose between modify and add. Any
 * failure, including an unknown user, fills the shared error attributes and forwards "Failure".
 */
package org.beltavex.manage.user;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.ServerInfoMeta;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.util.XMLConfigUtil;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * struts Action for user Edit action.
 */
public class UserEditAction extends Action
{
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse servletResponse)
	{
		String op = request.getParameter("op");
		String username = request.getParameter("username");
		// The add case returns before the file is read, so no XML lookup is needed to start a new
		// user.
		if (op.equals("add"))
		{
			UserInfoForm userInfoForm = new UserInfoForm();
			request.getSession().setAttribute("userInfoForm", userInfoForm);
			request.getSession().setAttribute("op", op);
			return mapping.findForward("Forward");
		}
		try
		{
			String filePath = Utils.mUserConfigFile;
			Document doc = XMLConfigUtil.loadDocumentFromFile(filePath);

			Vector userElements = XMLConfigUtil.getElement(doc, null, "user",
					null);

			int userCount = userElements.size();
			Element ele = null;
			// Without this check the loop below would not run and ele would stay null.
			if (userCount == 0) throw new UserException(
					"user doesn't exist!");
			// The loop leaves ele on the matching element. If the last element is reached without
			// a match it throws instead: with three users and no match, j = 2 fails the compare
			// and then the j == 2 test throws.
			for (int j = 0; j <= userCount - 1; j++)
			{
				ele = (Element) userElements.elementAt(j);
				String name = XMLConfigUtil.getTextByPath(doc, ele, "username",
						null, null);
				if (username.equals(name))
				{
					break;
				}
				if (j == userCount - 1) throw new UserException(
						"user doesn't exist!");
			}
			// These reads rely on ele being the matched user, which the loop above guarantees by
			// breaking or throwing.
			String password = XMLConfigUtil.getTextByPath(doc, ele, "password",
					null, null);
			String remark = XMLConfigUtil.getTextByPath(doc, ele, "remark",
					null, null);
			String email = XMLConfigUtil.getTextByPath(doc, ele, "email", null,
					null);
			// Boolean(String) gives true only for "true" in any letter case, so a missing or
			// different purview/top value reads as false.
			boolean top = (new Boolean(XMLConfigUtil.getTextByPath(doc, ele,
					"purview/top", null, null))).booleanValue();
			ArrayList xlinker = new ArrayList();
			ArrayList workflow = new ArrayList();

			// Purview values are kept raw here, such as "view/modify", so the edit form shows the
			// stored values. The list page translates them instead.
			Vector runtimeEles = XMLConfigUtil.getElement(doc, ele,
					"purview/WSRumtime", null);

			Element runtimeEle = null;
			for (int k = 0; k < runtimeEles.size(); k++)
			{
				ServerInfoMeta sim = new ServerInfoMeta();
				runtimeEle = (Element) runtimeEles.get(k);
				String type = XMLConfigUtil.getTextByPath(doc, runtimeEle,
						"pv", null, null);
				String mserver = XMLConfigUtil.getTextByPath(doc, runtimeEle,
						"name", null, null);
				sim.setName(mserver);
				sim.setPurview(type);
				xlinker.add(sim);
			}
			Vector wfEles = XMLConfigUtil.getElement(doc, ele,
					"purview/Workflow", null);

			Element wf = null;
			for (int k = 0; k < wfEles.size(); k++)
			{
				ServerInfoMeta sim = new ServerInfoMeta();
				wf = (Element) wfEles.get(k);
				String type = XMLConfigUtil.getTextByPath(doc, wf, "pv", null,
						null);
				String mserver = XMLConfigUtil.getTextByPath(doc, wf, "name",
						null, null);
				sim.setName(mserver);
				sim.setPurview(type);
				workflow.add(sim);
			}

			// The password is copied into the form as stored. The session form replaces any form
			// left from an earlier edit.
			UserInfoForm userInfo = new UserInfoForm();
			userInfo.setUsername(username);
			userInfo.setPassword(password);
			userInfo.setEmail(email);
			userInfo.setRemark(remark);
			userInfo.setXlinker(xlinker);
			userInfo.setWorkflow(workflow);
			userInfo.setTop(top);
			request.getSession().setAttribute("userInfoForm", userInfo);
			request.getSession().setAttribute("op", op);
		}
		catch (Exception ex)
		{
			// The failure page links back to the user list.
			String backUrl = "user/userList.do";
			request.getSession().setAttribute("Util_FailBackPage", backUrl);

			String tmp = AdminResBundle
					.getMessage("user.error.useredit");
			tmp = new StringBuffer().append(tmp).append(" ").append(
					ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		return mapping.findForward("Forward");

	}
}
