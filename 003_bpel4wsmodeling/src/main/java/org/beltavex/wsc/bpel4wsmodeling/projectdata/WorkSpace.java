/*
 * Keeps the shared registry of projects keyed by name, the active project, and the listeners told
 * about create, open, close, remove and save. Creating or saving writes a <name>.awp file through
 * ProjectWriter. Opening from a path reads that file and its WSDLs, then loads any .element,
 * _ext.wsdl, _property.wsdl and .bpel file found under output/bpel, in that order. Each
 * file-finding helper returns the first matching name in directory-listing order, or null.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IProjectListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.ImportedWSDL;

public class WorkSpace {
	
	private Map projects = new HashMap();
	
	private Project activeProject = null;

	private List listeners;

	/**
	 * Created lazily by getInstance; the constructor is protected, so callers go through that
	 * method.
	 */
	private static WorkSpace instance = null;
	
	/**
	 * Replaced on every create, path-based open and save; it holds the writer from the latest of
	 * these.
	 */
	private ProjectWriter projectWriter;
	
	protected WorkSpace() {
		this.projects = new HashMap();
		this.listeners = new Vector();
	}
	
	public static WorkSpace getInstance() {
		if(instance == null) {
			instance = new WorkSpace();
		}
		return instance;
	}

	/**
	 * The active project is set and listeners are told before the project enters the map, so a
	 * listener calling getProjects does not see it yet. With path "/ws/demo" and name "Order", the
	 * file is "/ws/demo/Order.awp"; a duplicate name replaces the earlier map entry.
	 */
	public Project createProject(String name, String info, String path) {
		Project p = new Project(name, info, path);
		this.setActiveProject(p);
		fireProjectCreated(p);
		projects.put(p.getProjectName(), p);
		projectWriter=new ProjectWriter(path+File.separator+name+".awp");
		projectWriter.setProjectName(name);
		projectWriter.setAtProjectDescription(info);
		projectWriter.write();
		return p;
	}

	public void openProject(Project p) {
		if (p != null) {
			// Only projects already in the registry are opened; any other project is ignored.
			if(projects.containsValue(p)){
			GetActiveProjectDir.setdir(p.getProjectPath());
			this.setActiveProject(p);
			fireProjectOpened(p);
			}
		}
	}
	
	public void openProject(String projectName, boolean save) {
		if (projects.containsKey(projectName)) {
			Project p=(Project)projects.get(projectName);
			GetActiveProjectDir.setdir(p.getProjectPath());
			this.setActiveProject(p);
			fireProjectOpened(p);
		}
	}
	/**
	 * The project directory comes from GetActiveProjectDir, not from projectPath, so it must
	 * already point at this project's directory.
	 */
	public void openProject(String projectPath) {
		ProjectReader domTest = new ProjectReader(projectPath);
		String prName = domTest.getProjectName();
		String pDes = domTest.getProjectDes();
		String dir = GetActiveProjectDir.getactiveprodir();
		Project pr = new Project(prName, pDes, dir);
		// WSDLs are loaded before the readers below because PropWsdlReader resolves alias messages
		// through the project's WSDL registry.
		domTest.loadWsdl(pr);
		File up = new File(GetActiveProjectDir.getactiveprodir() + File.separator + "output" + File.separator + "bpel");
		// 读取element文件
		
		if (this.getEle(up) != null) {
			new ElementReader(this.getEle(up), pr);
		}
		// 读取ext.wsdl文件
		if (this.getExt(up) != null) {
			ExtWsdlReader extR = new ExtWsdlReader(pr);
			extR.readExtWsdl(getExt(up));
		}
		//读取property.wsdl文件
		if (this.getProp(up) != null) {
			PropWsdlReader propR = new PropWsdlReader(pr);
			propR.readPropWsdl(getProp(up));
		}		
		// 读取bpel文件
		if (this.getBPEL(up) != null) {
			new ProcessReader(this.getBPEL(up), pr);
		}
		// The writer is prepared here but not written; its wsdls node starts empty.
		projectWriter=new ProjectWriter(projectPath);
		projectWriter.setProjectName(prName);
		projectWriter.setAtProjectDescription(pDes);
		this.setActiveProject(pr);
		this.fireProjectOpened(pr);
		projects.put(pr.getProjectName(), pr);

	}

	/**
	 * Re-lists the directory on each pass. For example, "order.element" is returned as
	 * "<up>/order.element"; a non-directory or no match gives null.
	 */
	public String getEle(File up) {
		if (up.isDirectory()) {
			for (int i = 0; i < up.list().length; i++) {
				String temp = up.list()[i];
				if (temp.endsWith(".element")) {
					File tempf = new File(up + File.separator + temp);
					if (tempf.exists())
						return up + File.separator + temp;
				}

			}
		}
		return null;
	}

	public String getExt(File up) {
		if (up.isDirectory()) {
			for (int i = 0; i < up.list().length; i++) {
				String temp = up.list()[i];
				if (temp.endsWith("_ext.wsdl")) {
					File tempf = new File(up + File.separator + temp);
					if (tempf.exists())
						return up + File.separator + temp;
				}

			}
		}
		return null;
	}
	
	public String getBPEL(File up) {
		if (up.isDirectory()) {
			for (int i = 0; i < up.list().length; i++) {
				String temp = up.list()[i];
				if (temp.endsWith(".bpel")) {
					File tempf = new File(up + File.separator + temp);
					if (tempf.exists())
						return up + File.separator + temp;
				}

			}
		}
		return null;
	}
	
	public String getProp(File up) {
		if (up.isDirectory()) {
			for (int i = 0; i < up.list().length; i++) {
				String temp = up.list()[i];
				if (temp.endsWith("_property.wsdl")) {
					File tempf = new File(up + File.separator + temp);
					if (tempf.exists())
						return up + File.separator + temp;
				}

			}
		}
		return null;
	}	

	/**
	 * Only the active project is cleared; the project stays in the map and can be opened again by
	 * name.
	 */
	public void closeProject(Project p) {
		if (p != null) {
			this.setActiveProject(null);
			fireProjectClosed(p);
		}
	}
	
	/**
	 * Returns the project that follows p in HashMap iteration order, or null when p is last or
	 * absent.
	 */
	public Project getNextProject(Project p){
		Project next=null;
		Iterator iterator=projects.values().iterator();
		while(iterator.hasNext()){
			Project pr=(Project)iterator.next();
			if(pr.equals(p)){
				if(iterator.hasNext())
					next=(Project)iterator.next();
				else
					next=null;
				break;
			}
		}
		return next;
	}

	public void removeProject(Project p) {
		this.setActiveProject(null);
		projects.remove(p.getProjectName());
		fireProjectRemoved(p);
		List lp=new ArrayList(projects.values());
		// p is no longer in lp, so indexOf gives -1 and (−1+1) % size selects index 0: the first
		// remaining project is opened.
		if(!lp.isEmpty())
			openProject((Project)lp.get((lp.indexOf(p)+1)%(lp.size())));
	}

	/**
	 * Writes p's own project file, <path>/<name>.awp. The wsdls list is rebuilt from p.imports
	 * each time, removing from the end so indices stay valid.
	 */
	public void saveProject(Project p) {
		projectWriter=new ProjectWriter(p.getProjectPath()+File.separator+p.getProjectName()+".awp");
		projectWriter.setProjectName(p.getProjectName());
		projectWriter.setAtProjectDescription(p.getProjectDes());
		Metaset mWsdls=projectWriter.getWsdls();
		int s=mWsdls.getChilds().size();
		List metaChilds=mWsdls.getChilds();
		for(int i=s-1;i>=0;i--)
			mWsdls.remove((Metaset)metaChilds.get(i));		
		Iterator iterator=p.imports.values().iterator();
		while(iterator.hasNext()){
			ImportedWSDL wsdl=(ImportedWSDL)iterator.next();
			Attribute wUrl=new Attribute("url",wsdl.wsdlLocation);
			Attribute wRetrieveMode=new Attribute("retrieveMode",wsdl.wsdlRetrieveMode);	
			// Keeps the replica's file name from its last separator onward, e.g.
			// "/ws/demo/imports/a.wsdl" gives "/a.wsdl". It is stored as the relative
			// "/imports/a.wsdl".
			String temp=wsdl.wsdlReplicaUrl.substring(wsdl.wsdlReplicaUrl.lastIndexOf(File.separator),wsdl.wsdlReplicaUrl.length());
			Attribute wReplica=new Attribute("replica",File.separator+"imports"+temp);
			Metaset mWsdl=new Metaset("wsdl");
			mWsdl.add(wReplica);
			mWsdl.add(wRetrieveMode);
			mWsdl.add(wUrl);
			projectWriter.addWsdl(mWsdl);
		}
		projectWriter.write();
		fireProjectSaved(p);
	}

	/**
	 * Listeners are called in registration order; an exception from one stops the rest.
	 */
	private void fireProjectCreated(Project p) {
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			((IProjectListener) it.next()).projectCreated(p);
		}
	}

	private void fireProjectOpened(Project p) {
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			((IProjectListener) it.next()).projectOpened(p);
		}
	}

	private void fireProjectClosed(Project p) {
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			((IProjectListener) it.next()).projectClosed(p);
		}
	}

	private void fireProjectRemoved(Project p) {
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			((IProjectListener) it.next()).projectRemoved(p);
		}
	}

	private void fireProjectSaved(Project p) {
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			((IProjectListener) it.next()).projectSaved(p);
		}
	}
	
	/**
	 * Returns the live map, so changes made by callers change the registry itself.
	 */
	public Map getProjects() {
		return projects;
	}

	public Project getActiveProject() {
		return activeProject;
	}

	public void setActiveProject(Project activeProject) {
		this.activeProject = activeProject;
	}
	
	public void addListener(IProjectListener l) {
		// Containment is checked with equals, so a listener registered twice is notified only
		// once.
		if (!listeners.contains(l)) {
			this.listeners.add(l);
		}
	}

	public void removeListener(IProjectListener l) {
		if (listeners.contains(l)) {
			this.listeners.remove(l);
		}
	}
}
