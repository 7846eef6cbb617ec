/*
 * Builds the top-level Workflow node of a Struts-driven navigation tree and has eight section
 * builders fill in beneath it. buildTree takes the message resources from the servlet context and
 * the locale from the session, and uses them to label the node. It adds the node under the tree
 * root and then passes that same node, servlet and request to each SubTreeBuilder in a fixed
 * sequence. No state is kept between calls, so each request builds its nodes anew.
 */
package org.beltavex.manage.workflow;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.conf.WorkflowConfigTreeBuilder;
import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeBuilder;
import org.beltavex.manage.controls.TreeControl;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.jvm.WorkflowJVMTreeBuilder;
import org.beltavex.manage.objectPool.WorkflowObjectPoolTreeBuilder;
import org.beltavex.manage.soap.WorkflowSOAPTreeBuilder;
import org.beltavex.manage.threadpool.WorkflowThreadpoolTreeBuilder;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.instance.InstanceTreeBuilder;
import org.beltavex.manage.workflow.process.ProcessTreeBuilder;
import org.beltavex.manage.workflow.statistic.StatisticTreeBuilder;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class WorkflowTreeBuilder implements TreeBuilder {
    /**
     * 初始化workflow树
     *
     * @param treeControl TreeControl
     * @param servlet     ActionServlet
     * @param request     HttpServletRequest
     */
    public void buildTree(TreeControl treeControl,
                          ActionServlet servlet,
                          HttpServletRequest request) {
        //获取本地化信息
        MessageResources resources = (MessageResources) servlet.getServletContext()
                .getAttribute("org.apache.struts.action.MESSAGE");
        // getSession() creates a session when none exists, so the attribute lookup on the next
        // line always has a session to read; a missing locale attribute leaves locale null.
        HttpSession session = request.getSession();
        Locale locale = (Locale) session.getAttribute("org.apache.struts.action.LOCALE");
        //建立第一层树结点
        TreeControlNode wfNode = new TreeControlNode("Workflow", "Workflow.gif",
                resources.getMessage(locale, "wf.treeBuilder.Workflow"),
                "treeControlAction.do?tree=Workflow&select=Workflow", "_self",
                Utils.checkTreeNodeState("Workflow", true), "Workflow");
        // The Workflow node is attached under the root before any section builder runs, so every
        // builder extends a node that is already part of the tree.
        treeControl.getRoot().addChild(wfNode);
        // 建立第二层树结点，第二层树结点父树结点Parent结点分别是 "Workflow"树结点
        SubTreeBuilder builder = new InstanceTreeBuilder();
        // One SubTreeBuilder variable is reused for each section, and every builder receives
        // wfNode together with the unchanged servlet and request.
        builder.buildTree(wfNode, servlet, request);

        builder = new ProcessTreeBuilder();
        builder.buildTree(wfNode, servlet, request);

        builder = new StatisticTreeBuilder();
        builder.buildTree(wfNode, servlet, request);

        builder = new WorkflowConfigTreeBuilder();
        builder.buildTree(wfNode, servlet, request);

        builder = new WorkflowJVMTreeBuilder();
        builder.buildTree(wfNode, servlet, request);

        builder = new WorkflowThreadpoolTreeBuilder();
        builder.buildTree(wfNode, servlet, request);

        builder = new WorkflowObjectPoolTreeBuilder();
        builder.buildTree(wfNode, servlet, request);

        builder = new WorkflowSOAPTreeBuilder();
        builder.buildTree(wfNode, servlet, request);

    }


}
