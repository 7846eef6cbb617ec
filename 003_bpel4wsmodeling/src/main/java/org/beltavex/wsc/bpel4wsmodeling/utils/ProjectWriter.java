/*
 * Builds a project file in memory and writes it out. The constructor creates a "wfproject" root
 * with a "project" child, which holds empty name and description attributes, and an empty "wsdls"
 * child. The setters and addWsdl change that tree in place, and write serializes the whole tree to
 * the path given at construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.io.FileOutputStream;
import java.io.IOException;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class ProjectWriter {

    Metaset project;
    Metaset projectInfo;

    Metaset wsdls;

    Attribute projectName;
    /**
     * The same Attribute objects live inside projectInfo, so setting their values changes the tree
     * that write serializes.
     */
    Attribute projectDescription;

    String path;

    public ProjectWriter(String path) {
        this.path = path;
        System.out.println("ProjectWriter.java path:" + path);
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

    public void setAtProjectDescription(String s) {
        projectDescription.setValue(s);
    }

    /**
     * Both the child link and the father link are set, so the entry is part of the tree in both
     * directions.
     */
    public void addWsdl(Metaset wsdl) {
        wsdls.add(wsdl);
        wsdl.setFather(wsdls);
    }

    public Metaset getWsdls() {
        // Looks the wsdls node up through the tree instead of returning the field. The result is
        // the first child named wsdls, which is the one created in the constructor.
        return this.project.filter(".\\wsdls").car();
    }

    public void write() {
        FileOutputStream f = null;
        try {
            // Opening the stream creates or truncates the file at the path given to the
            // constructor.
            f = new FileOutputStream(this.path);
            // The header declares gb2312 and the bytes are encoded as gb2312 to match it.
            f.write("<?xml version=\"1.0\" encoding=\"gb2312\"?>"
                    .getBytes("gb2312"));
            f.write(this.project.toXML().getBytes("gb2312"));
        } catch (IOException e) {
            throw new RuntimeException("Could not write project file " + this.path, e);
        } finally {
            // Write errors are passed to the caller, and the stream is still closed. A failed write
            // can leave a partial file behind.
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
