package org.beltavex.manage.wsruntime;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.conf.ConfigTreeBuilder;
import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeBuilder;
import org.beltavex.manage.controls.TreeControl;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.jvm.JVMTreeBuilder;
import org.beltavex.manage.objectPool.ObjectPoolTreeBuilder;
import org.beltavex.manage.soap.SOAPTreeBuilder;
import org.beltavex.manage.threadpool.ThreadpoolTreeBuilder;
import org.beltavex.manage.util.Utils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

/**
 * WSRunTime（Web服务运行时平台） 树 Builder
 */

public class WSRuntimeTreeBuilder
    implements TreeBuilder {

  /**
   * Build tree.
   * 构建 wsRuntime引擎节点树
   * @param treeControl TreeControl object
   * @param servlet admin servlet
   * @param request user request
   */
  public void buildTree(TreeControl treeControl, ActionServlet servlet,
                        HttpServletRequest request) {

    // Message resources come from the servlet context, while the locale comes from the user's
    // session.
    MessageResources messages = (MessageResources) (servlet.
        getServletContext().getAttribute(Globals.MESSAGES_KEY));

    HttpSession session = request.getSession();
    Locale locale = (Locale) session.getAttribute(Globals.LOCALE_KEY);

    // WSRuntime root node
    TreeControlNode wsRuntimeNode = new TreeControlNode(
        "ACTSoap",
        "XLinker.gif",
        messages.getMessage(locale, "xlinker.treeControl.ACTXlinker"),
        "treeControlAction.do?tree=ACTSoap&select=ACTSoap",
        "_self", Utils.checkTreeNodeState("ACTSoap", true),
        "ACTSoap");

    // The root is attached before the sub-builders run, so they add children to a node already in
    // the tree.
    treeControl.getRoot().addChild(wsRuntimeNode);

// Add Services sub tree
    SubTreeBuilder builder = new ServicesTreeBuilder();
    // The call order sets the child order under the root: Services, JVM, ThreadPool, ObjectPool,
    // SOAP, then Config.
    builder.buildTree(wsRuntimeNode, servlet, request);

// Add JVM status sub tree
    builder = new JVMTreeBuilder();
    builder.buildTree(wsRuntimeNode, servlet, request);

// Add ThreadPool sub tree
    builder = new ThreadpoolTreeBuilder();
    builder.buildTree(wsRuntimeNode, servlet, request);

// Add ObjectPool sub tree
    builder = new ObjectPoolTreeBuilder();
    builder.buildTree(wsRuntimeNode, servlet, request);

// Add SOAP sub tree
    builder = new SOAPTreeBuilder();
    builder.buildTree(wsRuntimeNode, servlet, request);

// Add Config sub tree
    builder = new ConfigTreeBuilder();
    builder.buildTree(wsRuntimeNode, servlet, request);

  }

}
