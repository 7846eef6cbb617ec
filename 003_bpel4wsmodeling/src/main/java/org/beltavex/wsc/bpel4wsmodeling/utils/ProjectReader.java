/*
 * Reads a project file's name, description and WSDL list into fields, and loadWsdl uses that list
 * to register WSDL definitions with a Project. The constructor must finish before loadWsdl runs,
 * because loadWsdl reads the wsdls child that the constructor stored.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import javax.wsdl.Definition;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.ImportedWSDL;

public class ProjectReader {

	Metaset projectInfo;
	String projectName;
	String projectDes;
	String projectPath;
	Metaset wsdls;

	public ProjectReader(String path)
	{
		// Any failure is printed and not rethrown, and the fields then stay null.
		try{

			Metaset projectSS = Metaset.create(path);
			// car() takes the first node matched by each filter. Name and description are
			// attributes of the project node.
			projectInfo = projectSS.filter(".\\project").car();
			projectName=projectInfo.selector(".\\","name");
			projectDes = projectInfo.selector(".\\","description");
			projectPath = path;
			wsdls = projectSS.filter(".\\wsdls").car(); 
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * If the wsdls child was never read, nothing is loaded. Otherwise each child entry is
	 * registered only when its definition can be found. Each entry is stored under its replica
	 * URL, both in pro.imports and in the registry, so a repeated replica URL replaces the earlier
	 * entry.
	 */
	public void loadWsdl(Project pro)
	{
		if(this.wsdls == null)
			return;
		for(int i=0;i<this.wsdls.getChilds().size();i++)
		{
			Metaset wsdl = (Metaset)wsdls.getChilds().get(i);
			String replicaUrl= wsdl.selector(".\\","replica");
			String url= wsdl.selector(".\\","url");
			String retrieveMode= wsdl.selector(".\\","retrieveMode");
			
			ImportedWSDL iw = new ImportedWSDL();
			iw.wsdlLocation = url;
			iw.wsdlReplicaUrl = replicaUrl;
			iw.wsdlRetrieveMode = retrieveMode;

			
			Definition definition = null;
			// Entries whose retrieve mode is exactly "UserDefined" come from the project's user
			// WSDL lookup; every other mode uses the ordinary one.
			if(iw.wsdlRetrieveMode.equals("UserDefined"))
			{
				definition = pro.getUserWSDLDefinition(iw.wsdlReplicaUrl);
			}
			else
				definition = pro.getWSDLDefinition(iw.wsdlReplicaUrl);
			
			if(definition!= null)
			{
				iw.wsdlTargetNamespace= definition.getTargetNamespace();
				
				pro.imports.put(iw.wsdlReplicaUrl, iw);

				pro.getWSDLRegistry().registeWSDL(iw.wsdlReplicaUrl, definition);
			}

		}

	}
	public String getProjectName()
	{
		return projectName;
	}
	public String getProjectDes()
	{
		return projectDes;
	}
	public String getProjectPath()
	{
		return projectPath;
	}
}
