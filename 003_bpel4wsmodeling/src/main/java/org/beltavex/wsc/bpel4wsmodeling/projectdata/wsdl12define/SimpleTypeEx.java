/*
 * Models an XML Schema simple type in one of three kinds: atomic with a base type, list with an
 * item type, or union with member types. The kind, set at construction or by setKind, decides
 * which setters take effect, and setting a base or item type first clears all type data so only
 * one kind's data remains. The name is cached from the label on first read, and reName fires a
 * child-renamed event on a real change.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class SimpleTypeEx extends WSDLLabel implements TypeEx{
	static public int timer = 0;
	
	public final static String KIND_ATOMIC = "atomic";
	public final static String KIND_LIST = "list";
	public final static String KIND_UNION = "union";
	
	String kind;
	String baseType = null;
	String itemType = null;
	List memberTypes = new Vector();
	
	private String name = null;
	
	public final static String ATT_BASE = "base";
	public final static String ATT_NAME = "name";
	public final static String CHILD_RETR = "restriction";
	public final static String ATT_ITEM = "itemType"; 
	public final static String ATT_MEMBER = "memberTypes";
	
	public SimpleTypeEx(String kind){
		super();
		this.kind = kind;
	}
	
	public SimpleTypeEx(){
		super();
		this.kind = KIND_ATOMIC;
	}
	
	@Override
	public String getName() {
		if(name == null)
			name = this.getLabelName();
		return name;
	}

	public void setName(String name) {
		String temp = this.getName();
		if(temp == null || !name.equals(temp)) {
			this.name = name;
			firePropertyChanged(this);
		}
	}
	

	
	public void reName(String newName){
		if(newName == null)
			return;
		String originName = this.getName();
		this.setName(newName);
		if(!newName.equals(originName))
			fireChildRenamed(this);
	}
	
	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		// Compares by reference against the three constants; any other argument leaves kind
		// unchanged.
		if((kind == KIND_ATOMIC)||(kind == KIND_LIST)||(kind == KIND_UNION))
			this.kind = kind;
	}

	public String getBaseType() {
		return baseType;
	}
	
	public void setBaseType(String baseType) {
		if(kind == KIND_ATOMIC){
			String temp = this.baseType;
			if(temp == null || !temp.equals(baseType)) {
				// Clearing before assigning drops any item type or member types left over from an
				// earlier kind.
				clear();
				this.baseType = baseType;
				firePropertyChanged(this);
			}
		}	
	}
	
	private void clear(){
		this.baseType = null;
		this.itemType = null;
		this.memberTypes.clear();
	}
	
	public String getItemType() {
		return itemType;
	}
	
	public void setItemType(String itemType) {
		if(kind == KIND_LIST){
			String temp = this.itemType;
			if(temp == null || !temp.equals(itemType)) {
				this.clear();
				this.itemType = itemType;
				firePropertyChanged(this);
			}
		}	
	}
	
	public void addMemberType(String memberType){
		// Ignored unless kind is union; duplicates are allowed because the list is not checked.
		if(kind == KIND_UNION)
			memberTypes.add(memberType);	
	}
	
	public void removeMemberType(String memberTypes){
		if(kind == KIND_UNION)
			this.memberTypes.remove(memberTypes);
	}
	
	public String getMemberTypes() {
		// Every entry is followed by one space, so [a, b] gives "a b " and an empty list gives an
		// empty string.
		String s = "";
		for(Iterator i = memberTypes.iterator();i.hasNext();){
			String temp = (String)i.next(); 
			s += temp + " ";
		}
		return s;
	}
	
	// member types are space-separated, each followed by a space
	public void setMemberTypes(String memberTypes) {
		// "a b" and "a b " both yield [a, b]; memberTypes must not be null and kind is not checked.
		String doc = memberTypes;
		this.memberTypes.clear();
		int index;
		while((index = doc.indexOf(' '))!= -1 ){
			this.memberTypes.add(doc.substring(0, index));
			doc = doc.substring(++index);
		}
		if(doc.length() > 0)
			this.memberTypes.add(doc);
		firePropertyChanged(this);
	}
	
}
