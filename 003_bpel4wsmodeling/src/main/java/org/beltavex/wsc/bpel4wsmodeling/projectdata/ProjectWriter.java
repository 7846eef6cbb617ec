/*
 * Builds an in-memory metaset tree for a project file and writes it to the path given at
 * construction. The tree has a "wfproject" root holding a "project" node, which carries name and
 * description attributes, and a "wsdls" node. The setters and addWsdl change that tree in place.
 * write() serializes the tree as it stands, so it must be called after them.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.io.FileOutputStream;
import java.io.IOException;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class ProjectWriter {
	Metaset project;

	Metaset projectInfo;

	Metaset wsdls;

	Attribute projectName;

	Attribute projectDescription;

	String path;

	public ProjectWriter(String path) {
		this.path = path;
		project = new Metaset("wfproject");
		projectInfo = new Metaset("project");

		projectName = new Attribute("name", "");
		projectDescription = new Attribute("description", "");
		projectInfo.add(projectName);
		projectInfo.add(projectDescription);

		wsdls = new Metaset("wsdls");

		project.add(projectInfo);
		projectInfo.setFather(project);
		projectInfo.setFather(project);
		project.add(wsdls);
	}

	public void setProjectName(String name) {
		projectName.setValue(name);
	}

	public void setAtProjectDescription(String description) {
		projectDescription.setValue(description);
	}

	public void addWsdl(Metaset wsdl) {
		wsdls.add(wsdl);
		wsdl.setFather(wsdls);
	}

	public Metaset getWsdls() {
		// Finds the wsdls node by a filter path on the root rather than returning the field, then
		// takes car() of the result.
		return project.filter(".\\wsdls").car();
	}

	public void write() {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path);
			// The declaration and the body are encoded with the same charset the declaration
			// names, so a reader decodes the whole file consistently.
			fos.write("<?xml version=\"1.0\" encoding=\"gb2312\"?>".getBytes("gb2312"));
			fos.write(project.toXML().getBytes("gb2312"));
		} catch (IOException e) {
			// Open and write failures surface unchecked with the cause attached; a failure while
			// closing is ignored so it cannot replace that exception.
			throw new RuntimeException(e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
