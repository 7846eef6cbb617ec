package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

/**
 * This class is used to hold the information of Variables<br>
 * The Variables is in the format of the following:<br>
 * <p>
 * &lt;ProcessName&gt;<br>
 * &nbsp;&nbsp;&lt;variables&gt;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;variable&gt;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;...<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;/variable&gt;<br>
 * &nbsp;&nbsp;&lt;/variables&gt;<br>
 * </p>
 * 
 * @see org.beltavex.metaset.Metaset;
 * 
 *  
 * */
public class Variables extends Metaset {
    /**
     * Construct function of Variables<br>
     * To initialize name attribute value of the metaset
     * 
     */
    public Variables() {
        super("variables");
    }

    /**
     * Add the Variable at the end of variable block in Variables<br>
     * The Variable would not be added if there is a Variable with same name already exsits.
     * 
     * @param variable
     *         the Variable to be added<br>
     *         It has legal names
     * @return true if the variabel is add successfully;false if the variable name exist in variables
     */
    public boolean addVariable(Variable variable) {
    	boolean f = false;
    	// A linear scan over all children. Each child is cast to Variable, so this block must hold
    	// only Variable metasets.
    	for (int i = 0; i < getChilds().size(); i++) {
			Variable var = (Variable)getChilds().get(i);
			// Names are compared with equals, so matching is case-sensitive. Uniqueness is checked
			// only here, not when a name is later changed through setAtNameValue.
			if(var.getAtNameValue().equals(variable.getAtNameValue())){
				f = true;
				break;
				}
		}
    	if (f == false) {
			add(variable);  
			// The parent link is set only after the child is added, and only on success.
			variable.setFather(this);
			return true;
		}else
			return false;
    }

    /**
     * Delete a Variable from Variables.<br>
     * It will not be deleted if it is not in Variables
     * 
     * @param variable
     *         the Variable to be deleted<br>
     *         it would not be deleted if <tt>variable</tt> is not one of the son metaset in <tt>Variables</tt>
     */
    public void deleteVariable(Variable variable) {
    	remove(variable);
    }

    public Variable getVariableByName(String name){
    	Variables vars = this;
    	// Returns the first child whose name attribute matches.
    	Variable v = (Variable) vars.filter(".\\variable", "name", name).car();
    	if(v == null)
    		return null;
    	else 
    		return v;
    }
    /**
     * get a metaset of all the variables.
     * 
     * @return the metaset of all variables
     */
    public Metaset getVariables() {
    	Variables vars = this;
    	return vars.filter(".\\*");
    		
    }
}
