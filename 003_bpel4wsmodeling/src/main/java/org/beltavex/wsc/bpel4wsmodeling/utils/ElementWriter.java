/*
 * Writes a Metaset tree rooted at "elements" to work.element under the active project's
 * output/bpel directory. Callers add children through getElements before calling write, which
 * emits a GB2312 XML declaration followed by the tree's XML.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.beltavex.metaset.Metaset;

public class ElementWriter {
	
	String path =null;
	Metaset elements;
	public ElementWriter() {
	    this.path = GetActiveProjectDir.getactiveprodir()+File.separator+"output"+File.separator+"bpel"+File.separator+"work.element";
	    this.elements = new Metaset("elements");
	}
	
	
	public Metaset getElements(){
		return this.elements;
	}
	
	public void write(){
		FileOutputStream f = null;
		try {
			// This replaces any existing file, and an IOException is rethrown as a
			// RuntimeException.
			f = new FileOutputStream(path);
			f.write("<?xml version=\"1.0\" encoding=\"gb2312\"?>".getBytes("gb2312"));
			f.write(this.elements.toXML().getBytes("gb2312"));
			f.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			if (f != null) {
				try {
					f.close();
				} catch (IOException e) {
				}
			}
		}
	}

}
