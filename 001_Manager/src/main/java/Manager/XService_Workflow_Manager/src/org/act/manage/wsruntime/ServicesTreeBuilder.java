/*
 * Fills one branch of a shared tree control with service nodes fetched from remote servers.
 * buildBranch reads the role id stored in the HTTP session. For admin roles it asks CallServer for
 * the services of each server named in the AdminOps.serverinfo.service configuration entry, or of
 * the default server list when that entry is missing. It then copies the server session's
 * namespace, service lists and exception messages onto the default and user list nodes and into
 * Struts errors. For other roles it adds one server node per name in the configured server list,
 * and the tree, the build flags and the top ids come from SubTreeBuilder.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime;

import java.util.Iterator;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class ServicesTreeBuilder extends SubTreeBuilder {
    
    /**
     * Any exception from jbInit is printed and swallowed, so construction does not fail on it;
     * jbInit's body is empty.
     */
    public ServicesTreeBuilder() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
    }

    /**
     * Names the node at nodeid after path and gives it a no-op javascript link before adding
     * children; type and locale are passed on to each added node, while servlet, rb, global and
     * pathtype are not read here.
     */
    protected void buildBranch(int nodeid, final String path, 
                                final ActionServlet servlet, final HttpServletRequest request,
                                final MessageResources rb, final MessageResources global, 
                                final String type,
                                int pathtype, final Locale locale)
        throws Exception {
        
        // The whole build runs only while pathbuilt is false; otherwise only topid and branchtopid
        // are refreshed.
        if (!pathbuilt) {
            TreeControlNode node =
                (TreeControlNode) tree.getTreeControlNode(nodeid);
            
            node.setName(path);
            node.setUrl("javascript:void(0);");
            HttpSession session = HttpSessionUtil.getSession();
            // The session must hold an Integer under COOKIEROLEID; if it is missing, intValue on
            // null throws NullPointerException and the method fails.
            int roleid = ((Integer)session.getAttribute(Globals.COOKIEROLEID)).intValue();
            
            String configpath = RegisterServlet.servicePath;
            Configurator config = getConfiguration(configpath);
            String prop = "AdminOps.serverinfo.service";
            if (Utils.isAdmin(roleid)){
                String serverlist = config.retrieve(prop);
                CallServer callServer;
                // serverlist is a space-separated list of server names, so "s1 s2" is handled as
                // s1 and then s2.
                if (serverlist != null) {
                    
                    callServer = new CallServer(Utils.getLoginUser());
                    while (true) {
                        // Each server in the list is queried in turn. With no space at all, a
                        // non-empty string is used whole as one server name.
                        int rtn = serverlist.indexOf(' ');
                        if (rtn != -1) {
                            String server = serverlist.substring(0, rtn);
                            // trim drops runs of extra spaces after a name, so "s1   s2" still
                            // yields s2 on the next pass rather than an empty name.
                            serverlist = serverlist.substring(rtn + 1).trim();
                            // listService returns the server's services as space-separated names;
                            // null adds nothing for that server.
                            String servicelist = callServer.listService(server);
                            if (servicelist != null) {
                                // A service name is added only when a space follows it, so "a b "
                                // adds a and b while "a b" adds only a.
                                while (true) {
                                    rtn = servicelist.indexOf(' ');
                                    if (rtn != -1) {
                                        String service = servicelist.substring(0, rtn);
                                        servicelist = servicelist.substring(rtn + 1);
                                        addNode(service, nodeid, 
                                        path, locale, type, 
                                        0);
                                    }
                                    else {
                                        break;
                                    }
                                }
                            }
                            // Goes back to split the shortened serverlist; the loop ends only
                            // through the break below, once no space remains.
                            continue;
                        }
                        else {
                            // An empty remainder, e.g. "s1 " trimmed to "", queries no further
                            // server.
                            if (serverlist.length() > 0) {
                                String server = serverlist;
                                String servicelist = callServer.listService(server);
                                if (servicelist != null) {
                                    while (true) {
                                        rtn = servicelist.indexOf(' ');
                                        if (rtn != -1) {
                                            String service = servicelist.substring(0, rtn);
                                            servicelist = servicelist.substring(rtn + 1);
                                            addNode(service, nodeid, 
                                            path, locale, type, 
                                            0);
                                        }
                                        else {
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                else {
                    // using admin user to query default servers
                        callServer = CallServer.forceServer(CallServer.getUser(Utils.appUserInstance("admin")));

                        // The default SERVERLIST property names the one server queried here, and
                        // its list follows the same space rule.
                        String name = ServerInfo.getDefaultProperty(ServerInfo.SERVERLIST);
                        String list = callServer.listService(name);
                        if (list != null) {
                            while (true) {
                                int rtn = list.indexOf(' ');
                                if (rtn != -1) {
                                    String service = list.substring(0, rtn);
                                    list = list.substring(rtn + 1);
                                    addNode(service, nodeid, 
                                    path, locale, type, 
                                    0);
                                }
                                else {
                                    break;
                                }
                            }
                        }
                }
                // attach the service namespace and service lists to the list nodes
                ServerSession serversession = callServer.getServerSession(HttpSessionUtil.getSession());  
                TreeControlNode defaultNode = (TreeControlNode) tree.getTreeControlNode(ServiceTreeBuilder.DEFAULTLIST_ID);
                TreeControlNode userNode = (TreeControlNode) tree.getTreeControlNode(ServiceTreeBuilder.USERLIST_ID);
                String serviceNS = serversession.getServiceNs();
                defaultNode.setAttribute(ServiceTreeBuilder.NAMESPACE, serviceNS);
                String desc = "";
                // desc stays empty unless the server session reported at least one exception.
                if (serversession.getExceptionMessages().size() > 0)
                    desc = "There are some problems for this tomcat: "+ ServerInfo.getDefaultProperty(ServerInfo.SERVERIP);
                defaultNode.setAttribute(ServerTreeBuilderAction.RESOURCE_DESC, desc);
                defaultNode.setAttribute(ServiceTreeBuilder.SERVICELIST, serversession.getServices());
                userNode.setAttribute(ServiceTreeBuilder.NAMESPACE, serviceNS);
                userNode.setAttribute(ServiceTreeBuilder.SERVICELIST, serversession.getUserServices());
                ActionErrors errors = new ActionErrors();
                Iterator iter = serversession.getExceptionMessages().iterator();
                while (iter.hasNext()){
                  // Each exception message becomes its own global error, saved on the request for
                  // the page to show.
                  errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("error.exceptionMsg", iter.next()));
                }
                saveErrors(request, errors);
            }
            else {
                // called when user login and specify a special server
                String name = ServerInfo.getDefaultProperty(ServerInfo.SERVERLIST);
                String list = 
                    (String) config.retrieve(RegisterServlet.urlDecode(name));
                if (list != null) {
                    while (true) {
                        int rtn = list.indexOf(' ');
                        if (rtn != -1) {
                            String server = list.substring(0, rtn);
                            server = RegisterServlet.urlDecode(server);
                            list = list.substring(rtn + 1);
                            addServer(server, nodeid,             path, locale, type, 
                                                           0);
                        }
                        else {
                            break;
                        }
                    }
                }
            }
            notBuilt = false;
        }
        // Both top ids are set to the top node of nodeid on every call, whether or not the branch
        // was built.
        topid = tree.getTopNodeId(nodeid);
        branchtopid = tree.getTopNodeId(nodeid);
    }
}
