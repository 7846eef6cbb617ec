/*
 * Models a sequence activity whose ordered children are activities. addActivity appends,
 * insertActivity places at an index, and both set the child's father to this sequence.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

public class Sequence extends Activity{
    public Sequence(){	
	super.setName("sequence");
    }

    public void addActivity(Activity activity){
	this.add(activity);
	activity.setFather(this);
    }
    /**
     * Walks the children of the filter(".\\*") result and keeps, in order, those named after one
     * of fifteen activity types. The list is empty when filter returns null, and filter is re-run
     * on each pass.
     */
    public List getActivities(){
	List list = new Vector();
	if(this.filter(".\\*") !=null){
	    for(int i=0;i<this.filter(".\\*").getChilds().size();i++){
		Metaset t= (Metaset)this.filter(".\\*").getChilds().get(i);
		if("invoke".equals(t.getName())
			|| "receive".equals(t.getName())
			|| "reply".equals(t.getName())
			|| "assign".equals(t.getName())
			|| "wait".equals(t.getName())
			|| "throw".equals(t.getName())
			|| "scope".equals(t.getName())
			|| "sequence".equals(t.getName())
			|| "while".equals(t.getName())
			|| "switch".equals(t.getName())
			|| "flow".equals(t.getName())
			|| "pick".equals(t.getName())
			|| "empty".equals(t.getName())
			|| "compensate".equals(t.getName())
			|| "terminate".equals(t.getName()))
		    list.add(t);
	    }
	}
	return list;
    }
    /**
     * The name is joined into the path as given; for example, "flow" filters ".\\flow".
     */
    public Metaset getActivity(String s){
	return this.filter(".\\"+s);
    }
    public void deleteActivity(Activity activity){
	this.remove(activity);
    }
    public void insertActivity(Activity activity, int i){
	this.insert(activity,i);
	activity.setFather(this);
    }
}
