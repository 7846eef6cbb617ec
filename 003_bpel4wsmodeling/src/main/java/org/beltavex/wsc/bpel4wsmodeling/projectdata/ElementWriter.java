/*
 * Keeps the elements Metaset of work.element, which sits in output/bpel under the active project
 * directory, and writes it back to that file as gb2312-encoded XML. Callers change the tree
 * through getElements and then call write.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.beltavex.metaset.Metaset;

public class ElementWriter {
	String path=null;
	
	Metaset elements;
	
	public ElementWriter(){
		// The path is fixed when the writer is created, so a later change of the active project
		// directory does not move the file.
		path=GetActiveProjectDir.getactiveprodir()+File.separator+"output"+File.separator+"bpel"+File.separator+"work.element";
		// Starts from the elements already in the file, so that writing keeps them.
		try{
			elements=Metaset.create(path);
		}catch(Exception e){
			// When the file cannot be read, writing starts from an empty root named elements.
			elements=new Metaset("elements");
		}
	}
	
	public Metaset getElements(){
		return elements;
	}
	
	public void write(){
		FileOutputStream outputStream=null;
		try {
			// Overwrites any existing work.element.
			outputStream = new FileOutputStream(path);
			// The XML declaration and the body are both encoded as gb2312, so the bytes match the
			// declared encoding.
			outputStream.write(("<?xml version=\"1.0\" encoding=\"gb2312\"?>").getBytes("gb2312"));			
			outputStream.write(elements.toXML().getBytes("gb2312"));
			outputStream.close();
		} catch (IOException e) {
			// I/O failures are rethrown unchecked, so callers do not need to declare them.
			throw new RuntimeException(e);
		} finally {
			if(outputStream!=null){
				try{
					outputStream.close();
				}catch(IOException e){
				}
			}
		}
		
	}
	
}
