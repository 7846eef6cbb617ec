/*
 * Builds a tree whose root node is labelled "soap" and attaches a browser on-load script to it.
 * The constructor's jbInit sets up the expanded root and generates, once per class, the script
 * enabling the single soapBtn button. It then fills the children with buildSubTree from
 * getTreeInfo(). The resource-based buildTree overload runs the base build, marks the root as a
 * domain, links it to showsoap with the root's linked message text and attaches the shared script.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.soap;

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
public class WorkflowSOAPTreeBuilder
    extends SubTreeBuilder {
    /**
     * Static, so it is generated by the first instance only and shared by all later ones.
     */
    static String onLoadScript = null;

    public WorkflowSOAPTreeBuilder() {
        super();

        try {
            jbInit();
        } catch (Exception e) {
            // Failures in jbInit are printed and swallowed, so the instance is still created even
            // if the subtree was not built.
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
        rootNode = new TreeControlNode("soap", "", "");
        rootNode.setExpanded(true);
        rootNode.setRightchecked(-1);
        rootNode.setLeftchecked(-1);
        java.util.List list = new ArrayList();
        list.add("soapBtn");

        if (onLoadScript == null) {
            StringBuffer buf = new StringBuffer();
            buf.append("if (typeof(enableButtons) =='function') enableButtons([");

            for (int i = 0; i < list.size(); i++) {
                String elementName = (String) list.get(i);
                buf.append("\"");
                buf.append(elementName);
                buf.append("\"");

                // With a single name the separator never fires, giving enableButtons(["soapBtn"]);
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
        // The root settings below are applied only after the base build has run.
        super.buildTree(resources, globals, messages);
        rootNode.setIsDomain(true);
        rootNode.setHrefJavascript("showsoap('" +
                                   Utils.getLinkedMessage(rootNode.getText()) +
                                   "')");
        rootNode.setOnLoadScript(this.onLoadScript);
    }
}
