/*
 * Looks up one server's settings in the server configuration XML and returns them as a
 * ServerInfoMeta. It loads the file named by Utils.mServerConfigFile and scans the elements of the
 * requested type for the first whose name child matches. It then copies the fields that belong to
 * that type. Any failure, including no match or an unknown type, is printed, and an empty or
 * partly filled ServerInfoMeta is returned rather than an exception.
 */
package org.beltavex.manage.util;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ServerInfo {
    
	public static ServerInfoMeta getServerAddress(String serverName, String serverType) {
		ServerInfoMeta serverInfoM = new ServerInfoMeta();
		try {
			Document doc;
			doc = org.beltavex.manage.util.XMLConfigUtil.loadDocumentFromFile(org.beltavex.manage.util.Utils.mServerConfigFile);
			Vector serverEles = XMLConfigUtil.getElement(doc, null, serverType, null);
			Element serverEle = null;
			for (int i = 0; i < serverEles.size(); ++i) {
				Element candidate = (Element) serverEles.get(i);
				if (serverName.equals(org.beltavex.manage.util.XMLConfigUtil.getTextByPath(doc, candidate, "name", null, null))) {
					serverEle = candidate;
					break;
				}
			}
			if(serverEle == null){
				throw new Exception("No Server");
			}
			//If it is WorkflowEngine
			if(serverType.equals("WorkflowEngine")){
				serverInfoM.setName(XMLConfigUtil.getTextByPath(doc, serverEle, "name", null, null));
				serverInfoM.setAddress(XMLConfigUtil.getTextByPath(doc, serverEle, "address", null, null));
				// The WorkflowEngine branch also sets Driver as a JVM-wide system property. A
				// missing Driver element makes setProperty throw, which leaves only the name and
				// address filled in.
				System.setProperty("Driver", XMLConfigUtil.getTextByPath(doc, serverEle, "Driver", null, null));
				serverInfoM.setDBaddress(XMLConfigUtil.getTextByPath(doc, serverEle, "DBaddress", null, null));
				serverInfoM.setDBUser(XMLConfigUtil.getTextByPath(doc, serverEle, "DBUser", null, null));
				// A missing password is stored as an empty string.
				if(XMLConfigUtil.getTextByPath(doc, serverEle, "DBPWD", null, null) == null){
					serverInfoM.setDBPWD("");
				}else{
					serverInfoM.setDBPWD(XMLConfigUtil.getTextByPath(doc, serverEle, "DBPWD", null, null));
				}
			//if it is WSRuntime
			}else if(serverType.equals("WSRuntime")){
				serverInfoM.setName(XMLConfigUtil.getTextByPath(doc, serverEle, "name", null, null));
				serverInfoM.setAddress(XMLConfigUtil.getTextByPath(doc, serverEle, "address", null, null));
			}else{
				throw new Exception("No serverType");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return serverInfoM;
	}
	
	public static void main(String[] args) {
	}
}
