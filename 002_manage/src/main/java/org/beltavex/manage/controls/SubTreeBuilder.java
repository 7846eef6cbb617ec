package org.beltavex.manage.controls;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionServlet;

/**
 * 用于组装TreeControlNode子树的接口。
 *
 *
 */
public interface SubTreeBuilder
{
	/**
	 * 组装树的方法。
	 * @param treeNode 子树定义树结点
	 * @param servlet 相关的ActionServlet句柄
	 * @param request 相关的HTTP Request 句柄
	 */
	public void buildTree( TreeControlNode treeNode, ActionServlet servlet, HttpServletRequest request );


}
