/*
 * Adds the workflow-instance branch to a tree control. The branch has a fixed parent node linking
 * to ListInstance.do, one child per deployed instance from the engine's '#'-separated listing, and
 * a final child linking to the upload page. Labels come from the Struts message resources in the
 * session locale. The engine address is resolved from the session's Server and ServerType.
 */
package org.beltavex.manage.workflow.instance;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.Utils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class InstanceTreeBuilder implements SubTreeBuilder{
    public void buildTree(TreeControlNode treeNode,ActionServlet servlet,HttpServletRequest request) {
        // The application message bundle is read from the servlet context under the Struts
        // messages key.
        MessageResources resources=(MessageResources)servlet.getServletContext().getAttribute(Globals.MESSAGES_KEY);
        HttpSession session=request.getSession(); //取得session对象
        Locale locale=(Locale)session.getAttribute(Globals.LOCALE_KEY);
        //构建Service树节点信息
        TreeControlNode subTree=new TreeControlNode(
                "Workflow_Instance",
                "Workflow.gif",
                resources.getMessage(locale,"wf.process.title.process"),
                "workflow/instance/ListInstance.do",
                "content",
                Utils.checkTreeNodeState(
                              "Workflow_Instance",
                              false),
                "Workflow_Statistic");



        //添加节点
        treeNode.addChild(subTree);

        //与页面交互
        String serverType = (String)request.getSession().getAttribute("ServerType");
        String server = (String)request.getSession().getAttribute("Server");
        CallWfEngine callServer =  new CallWfEngine(ServerInfo.getServerAddress(server,serverType).getAddress());
        String result = "";
        // On failure the error is printed and result stays "", which splits into one element, so
        // the loop adds no instance nodes but the deploy node is still added.
        try{
            result = callServer.getDeployedInstances();
        }catch(Exception e){
            e.printStackTrace();
        }
        String[] instanceNames = result.split("#");
        //取得Instance列表构建子树 1表示从index 1开始(index为0的是头文件说明）
        for(int i=1;i<instanceNames.length;i++)
        {
          // Each name is the node's label, part of its key, and its Type parameter; the listing
          // "hdr#orderFlow" gives one node linking to
          // workflow/instance/ShowInstance.do?Type=orderFlow.
          String instanceName=instanceNames[i];
          //插入子节点
          TreeControlNode serviceNode=
              new TreeControlNode(
                      "WorkFlowInstance_"+instanceName,
                      "Workflow.gif",
                      instanceName,
                      "workflow/instance/ShowInstance.do?Type="+instanceName,
                      "content",
                      Utils.checkTreeNodeState(
                              instanceName,
                              false),
                      "Services");
          subTree.addChild(serviceNode);

        }
        // Added after the loop, so the deploy entry is always the last child of the branch.
        TreeControlNode serviceNode =
           new TreeControlNode(
                   "DeployWF",
                   "Workflow.gif",
                   resources.getMessage(locale,"instance.treeBuilder.deploynewNode"),
                   "workflow/deploy/upload.do",
                   "content",
                   Utils.checkTreeNodeState(
                           "DeployWF",
                           false),
                   "Services");
       subTree.addChild(serviceNode);//插入”部署新流程“节点



    }
}
