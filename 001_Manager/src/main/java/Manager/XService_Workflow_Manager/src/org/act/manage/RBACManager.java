/*
 * Holds per-user rights tables and decides whether a URI is allowed for the current user. Rights
 * are keyed by the user name with each "." replaced by "_Slash_", then by the current server type,
 * which the constructor sets to "FW". checkRight has two paths. "platform" checks .do URIs against
 * a URL map. Any other name checks create, edit, delete and save flags in a console rights map.
 * logout clears the current user, server, type and tree list, and removes that user's entries from
 * both maps.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage;

import java.util.ArrayList;
import java.util.HashMap;

import org.beltavex.util.*;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * RBAC用户管理工具的管理工具类
 * 
 */
public class RBACManager {

	/** 用户-服务器、权限映射表 */
	private HashMap mUserServerMap;

	/** 用户名-服务器、权限映射表 */
	private HashMap mUserRightsMap;

	private boolean mIsTop = false;

	/**
	 * Field initialisers run before the constructor body, and getTreeBuilders sees mTreeBuilders
	 * still null, so this starts as null.
	 */
	ArrayList mTreeBuilders = getTreeBuilders();

	private String mserver = null;

	private String mUserName = null;

	private String mServerType = null;

	/**
	 * @roseuid 45CDACF5005D
	 */
	public RBACManager() {
		mUserServerMap = new HashMap();
		mUserRightsMap = new HashMap();
		mServerType = "FW";
		mIsTop = true;
	}

	/**
	 * @param UserName
	 * @roseuid 45CDACF5006D
	 */
	public String login(String UserName) {
		return "";
	}

	/**
	 * @return ArrayList
	 * @roseuid 45CDACF50076
	 */
	public ArrayList getTreeBuilders() {
		// When mTreeBuilders is non-null, this reads the Executer and User templates for EP and SP
		// and returns a new empty list. When it is null, nothing is read and null is returned.
		ArrayList _treeBuilders = new ArrayList(3);
		if (mTreeBuilders == null) {
			return null;
		}
		initTreeBuilders("EP");
		initTreeBuilders("SP");
		return _treeBuilders;
	}

	/**
	 * For "FW", this returns null and leaves mserver unchanged. EP and SP do the same when no list
	 * is held. Any other name is stored in mserver, and the held list, possibly null, is returned.
	 */
	public ArrayList changeTreeBuilders(String server) {
		ArrayList _treeBuilders = getTreeBuilders();
		if ((mTreeBuilders == null)&& server.equals("SP")) {
             return null;
		}
		if ((mTreeBuilders == null)&& server.equals("EP")) {
				return null;
		}
		if(server.equals("FW")){
			return null;
		}
		mserver = server;
		return mTreeBuilders;
	}

	private void initTreeBuilders(String server) {
		String str = null;
		str = XMLConfigUtil.GetFSTemplate(server, "Executer");
		str = XMLConfigUtil.GetFSTemplate(server, "User");
		return;
	}

	/**
	 * A later Action with the same url overwrites the earlier code. An Action without a url or
	 * code attribute throws NullPointerException.
	 */
	private HashMap AddActionByPath(String path, HashMap map) {
		String _path = XMLConfigUtil.getPath(path);
		Document doc = XMLConfigUtil.loadXMLDoc(_path);
		NodeList nodeList = doc.getElementsByTagName("Action");
		// 以 url 为键、code 为值登记每个 Action
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			map.put(node.getAttributes().getNamedItem("url").getNodeValue(),
					node.getAttributes().getNamedItem("code").getNodeValue());
		}
		return map;
	}

	private void AddPlatformAction(String Platform, String Type, HashMap map) {
	}

	public void logout() {
		// The key is computed before mUserName is cleared; for example "a.b" becomes "a_Slash_b".
		String UserName = mUserName.replace(".", "_Slash_");
		mserver = null;
		mUserName = null;
		mServerType = null;
		mUserRightsMap.remove(UserName);
		mUserServerMap.remove(UserName);
		mTreeBuilders = null;
		return;
	}

	
	public boolean checkRight(String URI, String name) {
		String UserName = mUserName.replace(".", "_Slash_");
		if (name.equals("platform")) {
			// Platform URIs without ".do", such as "/page.jsp", are allowed outright.
			if (URI.indexOf(".do") != -1) {
				HashMap urlmap = (HashMap) mUserRightsMap.get(UserName);
				if (urlmap == null)
					return false;
				urlmap = (HashMap) urlmap.get(mServerType);
				if (urlmap == null)
					return false;
				// The first character is stripped before lookup, so "/x/list.do" is looked up as
				// "x/list.do".
				if (urlmap.get(URI.substring(1, URI.length())) == null)
					return false;
				else
					return true;
			} else {
				return true;
			}
		} else {
			HashMap sysconsole = (HashMap) mUserServerMap.get(UserName);
			// A user or server type missing from the console map denies the request.
			HashMap sysconsoleright = sysconsole == null ? null : (HashMap) sysconsole.get(mServerType);
			if (sysconsoleright == null)
				return false;
			if (URI.indexOf("Create") != -1) {
				// Access is granted unless both the executer and the user flag read "false". A
				// missing flag throws NullPointerException. A URI containing both "Create" and
				// "Edit" is judged as Create.
				if (sysconsoleright.get("org_exec_create").equals("false") && sysconsoleright.get("org_user_create").equals("false"))
					return false;
				else
					return true;
			} else if (URI.indexOf("Edit") != -1) {
				if (sysconsoleright.get("org_exec_modify").equals("false") && sysconsoleright.get("org_user_modify").equals("false"))
					return false;
				else
					return true;
			} else if (URI.indexOf("Delete") != -1) {
				if (sysconsoleright.get("org_exec_delete").equals("false") && sysconsoleright.get("org_user_delete").equals("false"))
					return false;
				else
					return true;
			} else if (URI.indexOf("Save") != -1) {
				// Save is judged by the same modify flags as Edit.
				if (sysconsoleright.get("org_exec_modify").equals("false") && sysconsoleright.get("org_user_modify").equals("false"))
					return false;
				else
					return true;
			}
		}
		// Non-platform URIs matching none of Create, Edit, Delete or Save are denied.
		return false;
	}

	/**
	 * @param treeBuilders
	 * @roseuid 45CDACF500B1
	 */
	public void setMTreeBuilders(ArrayList treeBuilders) {
		this.mTreeBuilders = treeBuilders;
	}

	/**
	 * @return ArrayList
	 * @roseuid 45CDACF500BB
	 */
	public ArrayList getMUserServerList() {
		ArrayList UserList = null;
		return UserList;
	}

	/**
	 * @return String
	 * @roseuid 45CDACF500E5
	 */
	public String getMServerType() {
		return mServerType;
	}

}
