package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.process;

/**
 * This class provides some functions that can allocate the position of BPELProcess's components, 
 * such as those actions, transactions, and relative arrows.
 */
public final class Allocation {
	
	public Allocation(){	}
	
	/**
	 * Scans every Metaset in svg.svgSS.contents for its first "x" and then its first "y"
	 * attribute, matching names without regard to case and skipping the value "nil".
	 */
	public static void allocation(Svg svg) {
				
		//set the border of allocation
		int biggest_x = 0;
		int biggest_y = 0;
		
		for(int i=0; i<svg.svgSS.contents.size(); i++){
			Metaset attrSet = (Metaset)svg.svgSS.contents.elementAt(i);
			for(int j=0; j<attrSet.contents.size(); j++){
				Attribute attr = (Attribute)attrSet.contents.elementAt(j);
		 	// Any value other than "nil" must parse as an int, or Integer.parseInt throws
		 	// NumberFormatException.
		 	if(attr.name.equalsIgnoreCase("x") && !attr.value.equalsIgnoreCase("nil")){
	
		 		if(Integer.parseInt(attr.value) > biggest_x)
		 			biggest_x = Integer.parseInt(attr.value);
		 		// Stops at the first matching attribute, so a later "x" in the same set is never
		 		// read.
		 		break;
			}	
		}
		}
		
		for(int i=0; i<svg.svgSS.contents.size(); i++){
			Metaset attrSet = (Metaset)svg.svgSS.contents.elementAt(i);
			for(int j=0; j<attrSet.contents.size(); j++){
				Attribute attr = (Attribute)attrSet.contents.elementAt(j);
		 	if(attr.name.equalsIgnoreCase("y") && !attr.value.equalsIgnoreCase("nil")){
	
		 		if(Integer.parseInt(attr.value) > biggest_y)
		 			biggest_y = Integer.parseInt(attr.value);
		 		break;
			}	
		}
		}
		
		iconAllocation();
	}
	
	private static void iconAllocation(){
		
	}
		
}
