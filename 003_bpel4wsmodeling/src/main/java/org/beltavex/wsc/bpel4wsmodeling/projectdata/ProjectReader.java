/*
 * Reads a project file and keeps the project's name, description, path and wsdls list. The
 * constructor must succeed before loadWsdl is called, because loadWsdl walks the wsdls list it
 * stored. loadWsdl loads each listed WSDL through the project and records it in the project's
 * imports and WSDL registry.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import javax.wsdl.Definition;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.ImportedWSDL;

public class ProjectReader {
	//记录project.metaset的信息
	Metaset projectInfo;
	//记录项目名
	String projectName;
	//记录项目的描述信息
	String projectDes;
	//记录project.metaset路径
	String projectPath;
	//记录wsdls元素
	Metaset wsdls;		
	
	public ProjectReader(String path){
		// On any failure the cause is reported with the project file path.
		try{
			Metaset mproject=Metaset.create(path);
			// The first project child supplies the name and description, and the first wsdls child
			// lists the WSDL entries.
			projectInfo=mproject.filter(".\\project").car();
			projectName=projectInfo.selector(".\\", "name");
			projectDes=projectInfo.selector(".\\", "description");
			projectPath=path;
			wsdls=mproject.filter(".\\wsdls").car();
		}catch(Exception e){
			throw new IllegalArgumentException("Cannot read project file: "+path, e);
		} 
	}
	
	public void loadWsdl(Project project){
		for(int i=0;i<wsdls.getChilds().size();i++){
			Metaset mywsdl=(Metaset)wsdls.getChilds().get(i);
			// Each wsdl entry must carry a retrieveMode attribute, because the comparison below
			// calls equals on it.
			String replica=mywsdl.selector(".\\", "replica");
			String url=mywsdl.selector(".\\", "url");
			String retrieveMode=mywsdl.selector(".\\", "retrieveMode");
			
			ImportedWSDL iw=new ImportedWSDL();
			iw.wsdlLocation=url;
			iw.wsdlReplicaUrl=replica;
			iw.wsdlRetrieveMode=retrieveMode;
			
			//载入imports数据，imports为project中的一个成员变量
			Definition wsdl=null;
			// The mode "UserDefined" loads the WSDL through getUserWSDLDefinition, and any other
			// mode through getWSDLDefinition. Both are keyed by the replica URL, not the original
			// url.
			if(iw.wsdlRetrieveMode.equals("UserDefined"))
			   wsdl=project.getUserWSDLDefinition(iw.wsdlReplicaUrl);
			else 
			   wsdl=project.getWSDLDefinition(iw.wsdlReplicaUrl);
			//仅在取得wsdl定义时登记导入
			if(wsdl!=null){ 
				iw.wsdlTargetNamespace=wsdl.getTargetNamespace();
				// The import is keyed by its replica URL, the same key used to register the
				// definition in the registry.
				project.imports.put(iw.wsdlReplicaUrl,iw);
				//载入wsdl注册表
				project.getWSDLRegistry().registeWSDL(iw.wsdlReplicaUrl,wsdl);
			}
		}		
	}

	/**
	 * @return the projectName
	 */
	public String getProjectName() {
		return projectName;
	}
	
	/**
     *记录项目的描述信息
     * @return projectDes
     */
    public String getProjectDes() {
        return projectDes;
    }
    /**
	 * @return the projectPath
	 */
	public String getProjectPath() {
		return projectPath;
	}

}
