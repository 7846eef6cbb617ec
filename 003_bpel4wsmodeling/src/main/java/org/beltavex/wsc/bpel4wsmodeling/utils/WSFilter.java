package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter by extension (without the dot, any case); folders always pass so that the
 * user can browse.
 */
public class WSFilter extends FileFilter {
	private List extensions = new Vector();
	private String description;

	public void addExtension(String extension) {
		extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 && extensions.contains(name.substring(dot + 1).toLowerCase());
	}
}
