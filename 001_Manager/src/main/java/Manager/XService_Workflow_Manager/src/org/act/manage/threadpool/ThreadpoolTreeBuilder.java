/*
 * Builds a tree whose root node is labelled "Domain" and attaches a browser on-load script that
 * enables the threadpoolBtn button. The constructor's jbInit creates the expanded root, generates
 * the script once per class and fills the children through buildSubTree with getTreeInfo(). The
 * resource-based buildTree overload runs the base build, then marks the root as a domain and gives
 * it a showthreadpool link ending in a semicolon. It then attaches the shared script.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.threadpool;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.beltavex.manage.tree.SubTreeBuilder;
import org.beltavex.manage.tree.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

/**
 * The domain tree builder implementation, to build a
 * domain tree.
 */
public class ThreadpoolTreeBuilder
    extends SubTreeBuilder {
    /**
     * Static and built only while null, so the first instance creates it and all later instances
     * reuse the same text.
     */
    static String onLoadScript = null;

    public ThreadpoolTreeBuilder() {
        super();

        try {
            jbInit();
        } catch (Exception e) {
            // Failures in jbInit are printed and swallowed, leaving an instance whose subtree may
            // be incomplete.
            e.printStackTrace();
        }
    }

    /**
     * to init data for building tree.
     *
     * @throws Exception if the sub tree cannot be built
     *
     */
    private void jbInit() throws Exception {
        rootNode = new TreeControlNode("Domain", "", "");
        rootNode.setExpanded(true);
        rootNode.setRightchecked(-1);
        rootNode.setLeftchecked(-1);
        java.util.List list = new ArrayList();
        list.add("threadpoolBtn");

        if (onLoadScript == null) {
            StringBuffer buf = new StringBuffer();
            buf.append("if (typeof(enableButtons) == 'function') enableButtons([");

            for (int i = 0; i < list.size(); i++) {
                String elementName = (String) list.get(i);
                buf.append("\"");
                buf.append(elementName);
                buf.append("\"");

                // No separator is added after the only name, so the script ends
                // enableButtons(["threadpoolBtn"]);
                if (i < list.size() - 1) {
                    buf.append(",");
                    buf.append(" ");
                }
            }

            buf.append("]);");
            this.onLoadScript = buf.toString();
        }
        this.buildSubTree(rootNode, getTreeInfo());
    }

    /**
     * to build tree.
     *
     * @param servlet ActionServlet
     * @param request HttpServletRequest
     *
     */
    public void buildTree(ActionServlet servlet, HttpServletRequest request) {
        super.buildTree(servlet, request);
    }

    /**
     * to build tree.
     *
     * @param resources MessageResources
     * @param globals Globals
     * @param messages MessageResources
     *
     */
    public void buildTree(MessageResources resources, Globals globals,
                          MessageResources messages) {
        // The domain flag, link and script are set only after the base build has run.
        super.buildTree(resources, globals, messages);
        rootNode.setIsDomain(true);
        rootNode.setHrefJavascript("showthreadpool('" +
                                   Utils.getLinkedMessage(rootNode.getText()) +
                                   "');");
        rootNode.setOnLoadScript(this.onLoadScript);
    }

}
