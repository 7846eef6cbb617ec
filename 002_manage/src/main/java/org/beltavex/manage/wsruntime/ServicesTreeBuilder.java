/*
 * Adds a Services branch under a parent tree node for the server chosen in the session. The branch
 * has one child per deployed service name, fetched from that server as a '#'-separated string,
 * followed by a node that opens the deploy upload page. buildTree resolves the message bundle and
 * locale, then hands off to addSubtree, which makes the remote call and builds the nodes. Any
 * exception is printed, and the tree keeps whatever nodes were already attached.
 */
package org.beltavex.manage.wsruntime;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.Utils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class ServicesTreeBuilder
    implements SubTreeBuilder {


  /**
   * The constructor runs the empty jbInit hook, and an exception from it is only printed, so
   * construction never fails.
   */
  public ServicesTreeBuilder() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Add WSRunTime sub tree.
   * 在WSRunTime树下，添加Services节点树
   * @param treeNode parent tree node
   * @param servlet admin servlet
   * @param request user request
   */
  public void buildTree(TreeControlNode treeNode, ActionServlet servlet,
                        HttpServletRequest request) {

    MessageResources messages = (MessageResources) (servlet.
        getServletContext().getAttribute(Globals.MESSAGES_KEY));
    HttpSession session = request.getSession();
    Locale locale = (Locale) session.getAttribute(Globals.LOCALE_KEY);

    try {
      // A failure inside addSubtree is printed, not rethrown, so the caller goes on building its
      // other branches.
      addSubtree(treeNode, messages, locale, request);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void addSubtree(TreeControlNode treeNode,
                            MessageResources messages, Locale locale,
                            HttpServletRequest request) throws Exception {
    //add Services subNode
    TreeControlNode subNode = new TreeControlNode("Services",
        "XLinker.gif",
        messages.getMessage(locale, "services.treeBuilder.subtreeNode"),
        "wsruntime/service/listServices.do",
        "content",
        Utils.
        checkTreeNodeState(
            "Services",
            false),
        "Services");
    // The Services node is attached before the server is contacted, so it appears even when the
    // steps below fail.
    treeNode.addChild(subNode);

    //add Service SubSubNode; 每个服务对应一个节点

    String serverTypeName = (String) request.getSession().getAttribute(
        "ServerType");
    String serverName = (String) request.getSession().getAttribute("Server");
    // If this lookup throws, the exception leaves addSubtree and the Services node already
    // attached keeps no children, not even the deploy node.
    CallServer callServer = new CallServer(ServerInfo.getServerAddress(
        serverName, serverTypeName).getAddress());

    //获取所有services name，以字符串的形式返回
    String listServices = "";
    try {
      listServices = callServer.testListServices();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    //将获得的字符串转化为service集合; 第一个分段不是服务名，跳过
    String[] servicesArr = listServices.split("#");

    //根据每个service的name、建立树
    for (int i = 1; i < servicesArr.length; i++) {
      String serviceName = servicesArr[i];
      TreeControlNode serviceNode = new TreeControlNode(serviceName,
          "XLinker.gif",
          serviceName,
          "wsruntime/service/showServiceDetail.do" +
          "?service=" +
          serviceName,
          "content",
          Utils.
          checkTreeNodeState(serviceName, false),
          "Services");
      subNode.addChild(serviceNode);

    }

    //添加部署服务节点
    TreeControlNode serviceNode = new TreeControlNode("DeployService",
        "XLinker.gif",
        messages.getMessage(locale, "engine.treeBuilder.deploynewNode"),
        "wsruntime/deploy/upload.do",
        "content",
        Utils.
        checkTreeNodeState(
            "DeployService", false),
        "Services");
    subNode.addChild(serviceNode);

  }

  private void jbInit() throws Exception {
  }
}
