/*
 * Holds a variables element whose children are Variable objects with unique names. It adds them,
 * deletes them, and looks them up by name through Metaset filters.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class Variables extends Metaset
{

	public Variables()
	{
		super("variables");
	}

	/**
	 * Scans the children in a linear pass. If a child already has the same name, for example a
	 * second "orderVar", it returns false and adds nothing. Every child is cast to Variable.
	 */
	public boolean addVariable(Variable v)
	{
		boolean exist = false;
		for (int i = 0; i < this.getChilds().size(); i++)
		{
			Variable exVar = (Variable) this.getChilds().get(i);
			if (exVar.getAtNameValue().equals(v.getAtNameValue()))
			{
				exist = true;
				break;
			}
		}
		if (!exist)
		{
			this.add(v);
			// Sets the father link only for a variable that was actually added.
			v.setFather(this);
			return true;
		}
		return false;
	}

	public void deleteVariable(Variable v)
	{
		this.remove(v);
	}

	public Variable getVariableByName(String n)
	{
		// Filters direct children by the "variable" label and the "name" attribute, then takes the
		// first match with car.
		Metaset ms = this.filter(".\\variable", "name", n);
		Variable v = (Variable) ms.car();
		if (v != null)
		{
			return v;
		}
		else
		{
			return null;
		}
	}
	
	public Metaset getVariables()
	{
		return this.filter(".\\*");
	}
}
