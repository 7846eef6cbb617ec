/*
 * Builds one user's rights and menu-tree list from XML files: the user file gives each user's
 * purview, the RBAC file lists action paths, and the admin file names the tree-builder classes.
 * login finds the user and either marks them top or, for each WSRumtime and Workflow entry with a
 * non-empty pv, stores a map of permitted actions under that entry's server name. checkRight
 * strips the context path and ".do" from a URI and looks it up in the chosen server's map.
 * initTreeBuilders rebuilds the tree list for one server and needs mUserName, which only login
 * sets.
 */
package org.beltavex.manage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.beltavex.manage.util.Utils;
import org.beltavex.manage.util.XMLConfigUtil;
import org.beltavex.manage.util.XMLUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RBACManager {
  /**
   * Server name to a map whose keys are permitted action paths, each mapped to Boolean true; a
   * later entry with the same name replaces the earlier map.
   */
  private HashMap mUserServerMap;
  private HashMap mUserRightsMap;
  private boolean mIsTop;
  /**
   * Holds tree-builder class names as strings, in the order the menu is built.
   */
  ArrayList mTreeBuilders;

  private String mserver="";


  private String mUserName;
  private String mServerType="";



  public RBACManager() {
    mUserRightsMap = new HashMap();
    mTreeBuilders=new ArrayList();

    mUserServerMap=new HashMap();
  }




  /**
   * analyse privileges of current user
   * @param UserName String
   */
  public String login(String UserName)
  {
    try
    {
      mUserName=UserName;

      Document doc = XMLConfigUtil.loadDocumentFromFile(Utils.mUserConfigFile);
      Vector userEles = XMLConfigUtil.getElement(doc, null, "user", null);
      if (userEles == null) {
        throw new Exception("No Users");
      }

      Element userEle = null;
      for (int i = 0; i < userEles.size(); i++) {
        userEle = (Element) userEles.get(i);
        
        if(UserName.equals(XMLConfigUtil.getTextByPath(doc,userEle,"username",null,null)))
          break;
      }

      String top=XMLConfigUtil.getTextByPath(doc,userEle,"purview/top",null,null);
      // A top user gets no rights maps at all, because checkRight returns true for them before any
      // lookup.
      if(top.equals("true")){
          // Set before initTreeBuilders so that call adds the User tree.
          mIsTop=true;
          initTreeBuilders(UserName);
          return "";
      }

//get wsRuntime right
      String type = "";
      Vector runtimeEles = XMLConfigUtil.getElement(doc, userEle,
           "purview/WSRumtime", null);
      Element runtimeEle = null;
      for( int i = 0; i < runtimeEles.size(); i++ ){
          runtimeEle = (Element)runtimeEles.get(i);

          type = XMLConfigUtil.getTextByPath(doc,runtimeEle,"pv",null,null);

          if(type != null && !type.equals("")){
              HashMap map=new HashMap();
              // Each server map starts with the Basic actions and then adds the platform sections
              // selected by pv; for example, pv "view,delete" adds WSRuntime/View and
              // WSRuntime/Delete.
              AddActionByPath("Basic",map);
              AddPlatformAction("WSRuntime",type,map);
              mserver=XMLConfigUtil.getTextByPath(doc,runtimeEle,"name",null,null);

              mUserServerMap.put(mserver,map);
              mUserRightsMap.clear();
              this.mServerType="WSRuntime";
          }
      }
//get Workflow engine right
      Vector wfEles = XMLConfigUtil.getElement(doc, userEle,
           "purview/Workflow", null);
      Element wf = null;
      for( int i = 0; i < wfEles.size(); i++ ){
          wf = (Element)wfEles.get(i);

          type = XMLConfigUtil.getTextByPath(doc,wf,"pv",null,null);

          if(type != null && !type.equals("")){
              HashMap map=new HashMap();
              AddActionByPath("Basic",map);
              AddPlatformAction("Workflow",type,map);
              mserver=XMLConfigUtil.getTextByPath(doc,wf,"name",null,null);

              mUserServerMap.put(mserver,map);
              mUserRightsMap.clear();
              this.mServerType="WorkflowEngine";
          }
      }

      initTreeBuilders(mserver);
      mIsTop=false;

     }  catch (Exception ex) {
      ex.printStackTrace();
      mIsTop=false;
      return null;
    }
    return mserver;
  }



   public ArrayList getTreeBuilders(){
    return mTreeBuilders;
}

   /**
    * Rebuilds the shared list in place and returns that same list, so any reference obtained
    * earlier from getTreeBuilders sees the change.
    */
   public ArrayList changeTreeBuilders(String server){
    initTreeBuilders(server);
    return mTreeBuilders;
   }



  private void initTreeBuilders(String server){

    try{
      // The list is cleared first, so if anything later throws, it is left partly filled or empty.
      mTreeBuilders.clear();

      Document doc = XMLConfigUtil.loadDocumentFromFile(Utils.mUserConfigFile);
      Vector userEles = XMLConfigUtil.getElement(doc, null, "user", null);
      if (userEles == null) {
        throw new Exception("No Users");
      }

      Element userEle = null;
      for (int i = 0; i < userEles.size(); i++) {
        userEle = (Element) userEles.get(i);
        
        if(mUserName.equals(XMLConfigUtil.getTextByPath(doc,userEle,"username",null,null)))
          break;
      }
      
      Document treeDoc=XMLConfigUtil.loadDocumentFromFile( Utils.mACTAdminConfigFile);
      String type="";
      Vector runtimeEles = XMLConfigUtil.getElement(doc, userEle,
                                                    "purview/WSRumtime", null);
      Element runtimeEle = null;
      // Only the first entry whose name matches the server counts, because of the break; it adds
      // the XLinker tree only if its pv is non-empty.
      for (int i = 0; i < runtimeEles.size(); i++) {
        runtimeEle = (Element) runtimeEles.get(i);
        if(!server.equals(XMLConfigUtil.getTextByPath(doc, runtimeEle, "name",
              null, null)))
          continue;
        else {
          type = XMLConfigUtil.getTextByPath(doc, runtimeEle, "pv", null, null);
          if (type != null && ! ( (new String(type)).equals(""))) {
            mTreeBuilders.add(XMLConfigUtil.getTextByPath(treeDoc,null,"TreeBuilders/XLinker",null,"Class"));
              this.mServerType="WSRuntime";
          }
          break;
        }
      }
      Vector wfEles = XMLConfigUtil.getElement(doc, userEle, "purview/Workflow", null);
      Element wf = null;
      for (int i = 0; i < wfEles.size(); i++) {
        wf = (Element) wfEles.get(i);

        if(!server.equals(XMLConfigUtil.getTextByPath(doc, wf, "name", null, null)))
          continue;
        else {
        type = XMLConfigUtil.getTextByPath(doc, wf, "pv", null, null);
        if (type != null && !type.equals("")) {
          mTreeBuilders.add(XMLConfigUtil.getTextByPath(treeDoc, null, "TreeBuilders/Workflow", null, "Class"));
          this.mServerType = "WorkflowEngine";
        }
        break;
      }
      }

    if(mIsTop){//only the top user gets the user tree
          mTreeBuilders.add(XMLConfigUtil.getTextByPath(treeDoc,null,"TreeBuilders/User",null,"Class"));
    }

    // The person and Logout trees are added for every user, after any server or User tree.
    mTreeBuilders.add(XMLConfigUtil.getTextByPath(treeDoc,null,"TreeBuilders/person",null,"Class"));
    mTreeBuilders.add(XMLConfigUtil.getTextByPath(treeDoc,null,"TreeBuilders/Logout",null,"Class"));
   }  
    catch (Exception ex) {
      ex.printStackTrace();
    }

}

  /**
   * Reloads the RBAC file on each call. Every Action element under the given path adds its text to
   * map as a key. The method returns null when getElement yields null, and otherwise returns the
   * same map it was given; exceptions are swallowed, so the map may be only partly filled.
   */
  private HashMap AddActionByPath(String path,HashMap map){
      try{
      Document doc = XMLConfigUtil.loadDocumentFromFile(Utils.mRBACConfigFile);
      Vector eles = XMLConfigUtil.getElement(doc, null, path+"/Action", null);
      if(eles == null) return null;

      String action=null;
      Element basic=null;
      for(int i = 0; i < eles.size(); i++ ){
          basic = (Element)eles.get(i);
          action=XMLUtils.getTextValueOfElement(basic);
          map.put(action,new Boolean(true));
      }
      }catch(Exception ex) {}

      return map;

  }

  /**
   * Matches substrings, not whole words, so any pv that contains "view", "modify" or "delete"
   * anywhere pulls in the matching section, and one pv can select several.
   */
  private void AddPlatformAction(String Platform,String Type,HashMap map){
      if(Type!= null && !Type.equals("")){
          if(Type.indexOf("view") != -1) AddActionByPath(Platform+"/View",map);
          if(Type.indexOf("modify") != -1) AddActionByPath(Platform+"/Modify",map);
          if(Type.indexOf("delete") != -1) AddActionByPath(Platform+"/Delete",map);
      }

  }

  /**
   * Clears the tree list and the top flag, but leaves mUserServerMap and mserver as they are.
   */
  public void logout(){
   mUserRightsMap.clear();
   mTreeBuilders.clear();

   mIsTop=false;
  }

  /**
  * check the uri for the special user.
  * @param URI URI
  * @return boolean
  */
 public boolean checkRight(String URI,String name)
 {
   if (mIsTop)
     return true;

    HashMap rights;
    if (name == null || name.equals(""))
      rights = AddActionByPath("Basic", new HashMap());
    else
      rights = (HashMap) mUserServerMap.get(name);

   if (URI.startsWith("/XService_Workflow_Manager")) {
     // 26 is the length of "/XService_Workflow_Manager"; the match is case-sensitive, unlike the
     // exemption check in ACTActionServlet.
     URI = URI.substring(26, URI.length());
   }
   if (URI.endsWith(".do")) {
     URI = URI.substring(0, URI.length() - 3);
   }

   if (rights == null)
     return false;
   Object obj= rights.get(URI);
   if (obj != null)
     return true;
   else
     return false;
 }


    /**
     * Replaces the list object itself, so later rebuilds clear and refill the list passed in here.
     */
    public void setMTreeBuilders(ArrayList treeBuilders) {
        this.mTreeBuilders = treeBuilders;
    }

    public ArrayList getMUserServerList() {
        // A new list of server names on each call, in HashMap order, which has no set order.
        ArrayList userList=new ArrayList(mUserServerMap.keySet());
        return userList;
    }

    public String getMServerType() {
        return mServerType;
    }


}
