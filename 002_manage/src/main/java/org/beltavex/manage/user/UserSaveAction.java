/*
 * Writes the user form back to the user configuration XML, choosing the operation from the "op"
 * session attribute set by UserEditAction. It first scans all user elements for one whose username
 * matches the form. "modify" then updates that element in place, while "add" refuses an existing
 * name and appends a new user element. Each branch writes the document to the file only after all
 * its edits, so an exception partway through skips the save. Success and failure both report
 * through session attributes read by shared result pages.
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
 * struts Action for user Save action.
 */
public class UserSaveAction extends Action
{
	public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse servletResponse)
	{
		// op comes from the session rather than the request, so it reflects the last edit page
		// opened in this session.
		String op = (String) request.getSession().getAttribute("op");
		UserInfoForm form = (UserInfoForm) actionForm;
		String username = form.getUsername();
		String remark = form.getRemark();
		String email = form.getEmail();
		ArrayList xlinker = form.getXlinker();
		ArrayList workflow = form.getWorkflow();
		boolean top = form.isTop();

		try
		{
			String filePath = Utils.mUserConfigFile;
			Document doc = XMLConfigUtil.loadDocumentFromFile(filePath);
			Vector userElements = XMLConfigUtil.getElement(doc, null, "user",
					null);

			int userCount = userElements.size();
			Element ele = null;
			boolean exist = false;
			// After the loop, ele is the matching element only when exist is true. Otherwise it is
			// the last element scanned, which is why modify checks exist before using ele.
			for (int j = 0; j <= userCount - 1; j++)
			{
				ele = (Element) userElements.elementAt(j);
				String name = XMLConfigUtil.getTextByPath(doc, ele, "username",
						null, null);
				if (username.equals(name))
				{
					exist = true;
					break;
				}
			}
			if (op.equals("modify"))
			{
				if (!exist) throw new UserException("user doesn't exist!");

				XMLConfigUtil.setTextByPath(doc, ele, "username", null, null,
						username);
				// password1 is read from the request, not the form. An empty value keeps the
				// stored password unchanged.
				String password1 = request.getParameter("password1");
				if (!password1.equals(""))
				{
					XMLConfigUtil.setTextByPath(doc, ele, "password", null,
							null, password1);
				}
				XMLConfigUtil.setTextByPath(doc, ele, "remark", null, null,
						remark);
				XMLConfigUtil.setTextByPath(doc, ele, "email", null, null,
						email);
				if (xlinker != null)
				{
					// List entry k overwrites the name and pv of the k-th existing
					// purview/WSRumtime element. Entries are matched by position, and no elements
					// are added or removed here.
					Vector entries = XMLConfigUtil.getElement(doc, ele, "purview/WSRumtime", null);
					for (int k = 0; k < xlinker.size(); k++)
					{
						XMLConfigUtil.setTextByPath(doc, (Element) entries.get(k),
								"name", null, null,
								(((ServerInfoMeta) xlinker.get(k)).getName()));
						XMLConfigUtil.setTextByPath(doc, (Element) entries.get(k),
								"pv", null, null,
								(((ServerInfoMeta) xlinker.get(k))
										.getPurview()));
					}
				}
				else
				{
					// A null list sets the text at the purview/WSRumtime path instead of updating
					// individual entries.
					XMLConfigUtil.setTextByPath(doc, ele, "purview/WSRumtime",
							null, null, "");
				}
				if (workflow != null)
				{
					// Same positional update as above, applied to the purview/Workflow elements.
					Vector entries = XMLConfigUtil.getElement(doc, ele, "purview/Workflow", null);
					for (int k = 0; k < workflow.size(); k++)
					{
						XMLConfigUtil.setTextByPath(doc, (Element) entries.get(k),
								"name", null, null,
								(((ServerInfoMeta) workflow.get(k)).getName()));
						XMLConfigUtil.setTextByPath(doc, (Element) entries.get(k),
								"pv", null, null,
								(((ServerInfoMeta) workflow.get(k))
										.getPurview()));
					}
				}
				else
				{
					XMLConfigUtil.setTextByPath(doc, ele, "purview/Workflow",
							null, null, "");
				}
				// The flag is stored as "true" or "false", which the edit and list actions parse
				// back with Boolean.
				XMLConfigUtil.setTextByPath(doc, ele, "purview/top", null, null,
						(new Boolean(top)).toString());
				XMLConfigUtil.saveDocumentToFile(doc, filePath);
			}
			// If op is neither "modify" nor "add", nothing is written and the success page is
			// still shown.
			if (op.equals("add"))
			{
				if (exist) throw new UserException("user already exist!");
				// A new user takes the password from the form field, not from the password1
				// request parameter that modify uses.
				String password = form.getPassword();
				// The new element is created under the document rather than under a found user, so
				// it becomes one more user entry.
				Element element = XMLConfigUtil.newElement(doc, null, "user",
						null);
				XMLConfigUtil.setTextByPath(doc, element, "username", null,
						null, username);
				XMLConfigUtil.setTextByPath(doc, element, "password", null,
						null, password);
				XMLConfigUtil.setTextByPath(doc, element, "remark", null, null,
						remark);
				XMLConfigUtil.setTextByPath(doc, element, "email", null, null,
						email);
				if (xlinker != null)
				{
					for (int k = 0; k < xlinker.size(); k++)
					{
						// Each list item gets its own new purview/WSRumtime element under the new
						// user, so the element count equals the list size.
						Element entry = XMLConfigUtil.newElement(doc, element, "purview/WSRumtime", null);
						XMLConfigUtil.setTextByPath(doc, entry,
								"name", null, null,
								(((ServerInfoMeta) xlinker.get(k)).getName()));
						XMLConfigUtil.setTextByPath(doc, entry,
								"pv", null, null,
								(((ServerInfoMeta) xlinker.get(k))
										.getPurview()));
					}
				}
				else
				{
					XMLConfigUtil.setTextByPath(doc, element, "purview/WSRumtime",
							null, null, "");
				}
				if (workflow != null)
				{
					for (int k = 0; k < workflow.size(); k++)
					{
						// Same per-item creation for purview/Workflow entries.
						Element entry = XMLConfigUtil.newElement(doc, element, "purview/Workflow", null);
						XMLConfigUtil.setTextByPath(doc, entry,
								"name", null, null,
								(((ServerInfoMeta) workflow.get(k)).getName()));
						XMLConfigUtil.setTextByPath(doc, entry,
								"pv", null, null,
								(((ServerInfoMeta) workflow.get(k))
										.getPurview()));
					}
				}
				else
				{
					XMLConfigUtil.setTextByPath(doc, element, "purview/Workflow",
							null, null, "");
				}
				XMLConfigUtil.setTextByPath(doc, element, "purview/top", null,
						null, (new Boolean(top)).toString());
				XMLConfigUtil.saveDocumentToFile(doc, filePath);
			}

		}
		catch (Exception ex)
		{
			// On failure the user is sent back to the edit page.
			String backUrl = "user/userEdit.jsp";
			request.getSession().setAttribute("Util_FailBackPage", backUrl);

			String tmp = AdminResBundle
					.getMessage("user.error.usersave");
			tmp = new StringBuffer().append(tmp).append(" ").append(
					ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		// Reached after either branch completes, or when neither branch ran.
		String tmp = AdminResBundle.getMessage("user.success.usersave");
		request.getSession().setAttribute("Util_SucInfo", tmp);
		request.getSession().setAttribute("Util_SucBackUrl",
				"user/personInfoEdit.jsp");
		return mapping.findForward("Success");
	}
}
