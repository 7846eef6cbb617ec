/*
 * Builds the user list page. It loads the user configuration XML and, for every user element,
 * creates a UserInfoForm holding the username, the top flag and two lists of ServerInfoMeta built
 * from the purview/WSRumtime and purview/Workflow entries. Purview values pass through
 * makeRightString, so the lists hold display text, not stored values. The finished list goes into
 * the session under "list". An error instead fills the shared error attributes and forwards
 * "Failure".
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
 * struts Action for user List action.
 */
public class UserListAction extends Action
{

	public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse servletResponse)
	{
		try
		{
			String filePath = Utils.mUserConfigFile;
			Document doc = XMLConfigUtil.loadDocumentFromFile(filePath);

			Vector userElements = null;

			userElements = XMLConfigUtil.getElement(doc, null, "user", null);

			int userCount = 0;

			userCount = userElements.size();
			Element ele = null;
			ArrayList list = new ArrayList();
			// No users gives an empty list and a normal forward, unlike the edit action, which
			// treats that as an error.
			for (int j = 0; j < userCount; j++)
			{
				ele = (Element) userElements.elementAt(j);
				String name = XMLConfigUtil.getTextByPath(doc, ele,
						"username", null, null);

				ArrayList xlinker = new ArrayList();
				ArrayList workflow = new ArrayList();

				Vector runtimeEles = XMLConfigUtil.getElement(doc, ele,
						"purview/WSRumtime", null);

				Element runtimeEle = null;
				for (int k = 0; k < runtimeEles.size(); k++)
				{
					ServerInfoMeta sim = new ServerInfoMeta();
					runtimeEle = (Element) runtimeEles.get(k);
					String type = XMLConfigUtil.getTextByPath(doc, runtimeEle,
							"pv", null, null);
					String mserver = XMLConfigUtil.getTextByPath(doc,
							runtimeEle, "name", null, null);
					sim.setName(mserver);
					// The stored value is replaced by its localized label, so these objects are
					// for display only and cannot be saved back as they are.
					sim.setPurview(makeRightString(type));
					xlinker.add(sim);
				}
				Vector wfEles = XMLConfigUtil.getElement(doc, ele,
						"purview/Workflow", null);

				Element wf = null;
				for (int k = 0; k < wfEles.size(); k++)
				{
					ServerInfoMeta sim = new ServerInfoMeta();
					wf = (Element) wfEles.get(k);
					String type = XMLConfigUtil.getTextByPath(doc, wf, "pv",
							null, null);
					String mserver = XMLConfigUtil.getTextByPath(doc, wf,
							"name", null, null);
					sim.setName(mserver);
					sim.setPurview(makeRightString(type));
					workflow.add(sim);
				}

				// Boolean(String) is true only for "true" in any letter case, so a missing top
				// element reads as false.
				boolean top = (new Boolean(XMLConfigUtil.getTextByPath(doc,
						ele, "purview/top", null, null))).booleanValue();
				

				// Password, remark and email are not copied, so the list page only has the name,
				// the top flag and the purview lists.
				UserInfoForm userInfo = new UserInfoForm();
				userInfo.setUsername(name);
				userInfo.setTop(top);
				userInfo.setWorkflow(workflow);
				userInfo.setXlinker(xlinker);
				list.add(userInfo);
			}
			request.getSession().setAttribute("list", list);
		}
		catch (Exception ex)
		{
			// On failure the back link points to blank.jsp rather than to this list.
			String backUrl = "blank.jsp";
			request.getSession().setAttribute("Util_FailBackPage", backUrl);

			String tmp = AdminResBundle
					.getMessage("user.error.userlist");
			tmp = new StringBuffer().append(tmp).append(" ").append(
					ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		return mapping.findForward("Forward");
	}

	/**
	 * Maps a stored purview value to a localized label by comparing it, ignoring case, against
	 * each known value in turn. For example, "VIEW/MODIFY" fails the first test, matches the
	 * second and returns the user.util.purview.modify message. The "true" and "false" cases give
	 * the top-flag labels. A null or unrecognized value yields a single space.
	 */
	private static String makeRightString(String right)
	{
		if (right == null) return " ";
		if (right.equalsIgnoreCase("view")) return AdminResBundle
				.getMessage("user.util.purview.view");
		if (right.equalsIgnoreCase("view/modify")) return AdminResBundle
				.getMessage("user.util.purview.modify");
		if (right.equalsIgnoreCase("view/modify/delete")) return AdminResBundle
				.getMessage("user.util.purview.delete");
		if (right.equalsIgnoreCase("true")) return AdminResBundle
				.getMessage("user.util.top.true");
		if (right.equalsIgnoreCase("false")) return AdminResBundle
				.getMessage("user.util.top.false");
		return " ";
	}
}
