/*
 * Models a switch activity that holds case children appended in call order and at most one
 * otherwise child.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class Switch extends Activity{
    OtherWise otherwise=null;
    public Switch(){
	super.setName("switch");
    }
    public void addCase(Case ca){
	this.add(ca);
	ca.setFather(this);
    }
    public void deleteCase(Case c){
	this.remove(c);
    }
    public Metaset getCases(){
	return this.filter(".\\case");
    }
    public void addOtherWise(OtherWise otherwise){
	// A second otherwise is ignored while one is present; the field keeps the accepted one for
	// deleteOtherWise().
	if(this.filter(".\\otherwise") ==null){
	    this.add(otherwise);
	    otherwise.setFather(this);
	    this.otherwise=otherwise;
	}
    }
    public void deleteOtherWise(OtherWise otherwise){
	this.remove(otherwise);
    }
    public void deleteOtherWise(){
	if(otherwise!=null)
	    this.remove(otherwise);
    }
    /**
     * This reads the tree, not the field, so it returns null once the otherwise child is gone.
     */
    public OtherWise getOtherWise(){
        if(this.filter(".\\otherwise") !=null)
        return (OtherWise)this.filter(".\\otherwise").car();
	return null;
    }
}
