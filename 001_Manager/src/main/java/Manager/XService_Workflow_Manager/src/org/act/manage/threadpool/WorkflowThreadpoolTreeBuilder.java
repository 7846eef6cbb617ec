/*
 * Builds a tree whose root node is labelled "WorkflowThreadpool" and attaches a browser on-load
 * script that enables the WorkflowthreadpoolBtn button. The constructor's jbInit creates the
 * expanded root, generates that script once per class and fills the children with buildSubTree
 * from getTreeInfo(). The resource-based buildTree overload runs the base build, marks the root as
 * a domain and links it to showthreadpool with the root's linked message text. It then attaches
 * the shared script.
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
public class WorkflowThreadpoolTreeBuilder
    extends SubTreeBuilder {
    /**
     * Static, so the first constructed instance generates it and every later instance reuses it
     * unchanged.
     */
    static String onLoadScript = null;

    public WorkflowThreadpoolTreeBuilder() {
        super();

        try {
            jbInit();
        } catch (Exception e) {
            // Failures in jbInit are printed and swallowed; the instance is still returned with a
            // possibly unbuilt subtree.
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
        rootNode = new TreeControlNode("WorkflowThreadpool", "", "");
        rootNode.setExpanded(true);
        rootNode.setRightchecked(-1);
        rootNode.setLeftchecked(-1);
        java.util.List list = new ArrayList();
        list.add("WorkflowthreadpoolBtn");

        if (onLoadScript == null) {
            StringBuffer buf = new StringBuffer();
            buf.append("if (typeof(enableButtons) == 'function') enableButtons([");

            for (int i = 0; i < list.size(); i++) {
                String elementName = (String) list.get(i);
                buf.append("\"");
                buf.append(elementName);
                buf.append("\"");

                // The single name gets no trailing separator, giving
                // enableButtons(["WorkflowthreadpoolBtn"]);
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
        // Root settings below are applied only after the base build; the link here has no trailing
        // semicolon.
        super.buildTree(resources, globals, messages);
        rootNode.setIsDomain(true);
        rootNode.setHrefJavascript("showthreadpool('" +
                                   Utils.getLinkedMessage(rootNode.getText()) +
                                   "')");
        rootNode.setOnLoadScript(this.onLoadScript);
    }

}
