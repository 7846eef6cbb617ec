package org.beltavex.manage.workflow.meta;

import java.io.Serializable;

/**
 * This meta data stores the Process type and the number of instances in each Process type.
 * 
 */

public class TypeInfo implements Serializable{

	private String name;
	
	/**
	 * The count is held as a string, so any numeric comparison or sum needs parsing first.
	 */
	private String count;
	
	public TypeInfo(){
		
	}
	
	public String getName(){
		return this.name;
	}
	
	public String getCount(){
		return this.count;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void setCount(String count){
		this.count = count;
	}
}
