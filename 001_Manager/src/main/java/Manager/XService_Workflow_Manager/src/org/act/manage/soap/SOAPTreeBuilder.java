/*
 * Builds the root node of a tree and attaches browser JavaScript to it. The constructor calls
 * jbInit, which creates an expanded root and generates an on-load script that passes both button
 * names to enableButtons. It also generates an on-click script keyed on node index, then fills the
 * children through buildSubTree with getTreeInfo(). The resource-based buildTree overload then
 * marks the root as a domain, links it to showsoap and attaches both scripts. The scripts live in
 * static fields shared by every instance.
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
public class SOAPTreeBuilder
    extends SubTreeBuilder {
    /**
     * Static and only built while null, so the first constructed instance generates it and every
     * later instance reuses that text.
     */
    static String onLoadScript = null;
    static String onClickScript = null;

    public SOAPTreeBuilder() {
        super();

        try {
            jbInit();
        } catch (Exception e) {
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
        rootNode = new TreeControlNode("Root", "", "");
        rootNode.setExpanded(true);
        rootNode.setRightchecked(-1);
        rootNode.setLeftchecked(-1);
        java.util.List list = new ArrayList();
        list.add("soapInfoBtn01");
        list.add("soapInfoBtn02");

        if (onLoadScript == null) {
            StringBuffer buf = new StringBuffer();
            buf.append("if (typeof(enableButtons) =='function') enableButtons([");

            for (int i = 0; i < list.size(); i++) {
                String elementName = (String) list.get(i);
                buf.append("\"");
                buf.append(elementName);
                buf.append("\"");

                // The separator goes only between names, giving enableButtons(["soapInfoBtn01",
                // "soapInfoBtn02"]); with no trailing comma.
                if (i < list.size() - 1) {
                    buf.append(",");
                    buf.append(" ");
                }
            }

            buf.append("]);");
            this.onLoadScript = buf.toString();
        }

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            String button = (String) list.get(i);
            // the button index is the last digit of the button name
            button = button.substring(12, 13);
            buf.append("if(oNode.getIndex() == ");
            buf.append(button);

            // Every button except the last sets all checked, so the result is "if(oNode.getIndex()
            // == 1) setAllChecked(true);if(oNode.getIndex() == 2) setAllChecked(false);". Names
            // shorter than 13 characters would make the substring call throw.
            if (i != list.size() - 1) {
                buf.append(") setAllChecked(true);");
            } else {
                buf.append(") setAllChecked(false);");
            }
        }

        this.onClickScript = buf.toString();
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
        super.buildTree(resources, globals, messages);
        rootNode.setIsDomain(true);
        // The link text comes from the root's label passed through Utils.getLinkedMessage, wrapped
        // as showsoap('...').
        rootNode.setHrefJavascript("showsoap('" +
                                   Utils.getLinkedMessage(rootNode.getText()) +
                                   "')");
        rootNode.setOnLoadScript(this.onLoadScript);
        rootNode.setOnClickScript(this.onClickScript);
    }
}
