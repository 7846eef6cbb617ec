/*
 * A value object for nodes in the project tree. It holds a node type and a label taken from the
 * current language bundle, and toString returns that label so the tree can show it.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.util.ResourceBundle;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ModelNode {
	public static final int NODE_TYPE_PROJECT = 0;
	public static final int NODE_TYPE_PROCESS = 1;
	public static final int NODE_TYPE_WSDLDOCUMENT = 2;
	public static final int NODE_TYPE_BPELDOCUMENT = 3;
	public static final int NODE_TYPE_WSDLDEFINE = 4;
	private ResourceBundle res = ResChoose.getLanguage();
	
	Object userObject;
	String nodeName;
	int nodeType;
	
	public ModelNode(int nodeType){
		this.nodeType=nodeType;
		setNodeName(nodeType);
	}
	
	/**
	 * The WSDL-document and BPEL-document types have no case of their own, so they get the
	 * unknown-node label.
	 */
	private void setNodeName(int nodeType){
		switch(nodeType){
		case NODE_TYPE_PROJECT:nodeName=res.getString("MN_Project");
			break;
		case NODE_TYPE_PROCESS:nodeName=res.getString("MN_BPElModeling");
			break;
		case NODE_TYPE_WSDLDEFINE:nodeName=res.getString("MN_User-DefinedWSDL");
			break;
		default:nodeName=res.getString("MN_UnknownNodeType");
			break;
		}
	}
	/**
	 * 根据当前语言重绘节点标签
	 * 当语言状况发生切换时，需要手动执行该函数
	 */
	private void resetNodeName(){
		// The bundle is fetched again, so a language switch takes effect the next time the label
		// is shown.
		res = ResChoose.getLanguage();
		setNodeName(this.nodeType);
	}
	/**
	 * 重写toString以使节点显示名字
	 */
	public String toString(){
		// The label is recomputed from the current language bundle, so any name passed to
		// setNodeName is replaced here.
		resetNodeName();
		return nodeName;
	}
	
	/**
	 * 返回节点类型
	 * 
	 * @return nodeType
	 */
	public int getNodeType(){
		return nodeType;
	}

	/**
	 * @param nodeName要设置的 nodeName
	 */
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
}
