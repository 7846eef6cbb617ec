/*
 * A while activity with a condition attribute and at most one child activity. addActivity adds the
 * child only when filter finds none of the fifteen activity labels among the children. getActivity
 * probes those labels in a fixed order and casts the first match to its class. The no-argument
 * deleteActivity removes the child that addActivity last recorded.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;

public class While extends Activity
{

	Attribute condition;

	/**
	 * Only addActivity assigns this field. Neither delete method resets it to null.
	 */
	Activity act;

	public While()
	{
		super();
		setName("while");

		this.condition = new Attribute("condition", "");

		this.add(this.condition);
	}

	// condition
	public void setAtConditionValue(String n)
	{
		this.condition.setValue(n);
	}

	public String getAtConditionValue()
	{
		return this.condition.getValue();
	}

	// activity
	public void addActivity(Activity act)
	{
		// The activity is added only when filter returns null for every label. Otherwise the call
		// does nothing and reports nothing to the caller.
		if ((this.filter(".\\invoke") == null)
				&& (this.filter(".\\receive") == null)
				&& (this.filter(".\\reply") == null)
				&& (this.filter(".\\assign") == null)
				&& (this.filter(".\\wait") == null)
				&& (this.filter(".\\throw") == null)
				&& (this.filter(".\\scope") == null)
				&& (this.filter(".\\sequence") == null)
				&& (this.filter(".\\while") == null)
				&& (this.filter(".\\switch") == null)
				&& (this.filter(".\\flow") == null)
				&& (this.filter(".\\pick") == null)
				&& (this.filter(".\\empty") == null)
				&& (this.filter(".\\compensate") == null)
				&& (this.filter(".\\terminate") == null))
		{
			this.add(act);
			// The father link and the act field are set only in the branch that actually adds the
			// child.
			act.setFather(this);
			this.act = act;
		}
	}

	public void deleteActivity(Activity act)
	{
		this.remove(act);
	}

	public void deleteActivity()
	{
		if (act != null)
		{
			this.remove(act);
		}
	}

	public Activity getActivity()
	{
		// The probe order decides the result. If both a sequence and a flow child were present,
		// the sequence would be returned. Each matching branch calls filter a second time to fetch
		// the element.
		if (this.filter(".\\invoke") != null)
		{
			return (Invoke) this.filter(".\\invoke").car();
		}
		else if (this.filter(".\\receive") != null)
		{
			return (Receive) this.filter(".\\receive").car();
		}
		else if (this.filter(".\\reply") != null)
		{
			return (Reply) this.filter(".\\reply").car();
		}
		else if (this.filter(".\\assign") != null)
		{
			return (Assign) this.filter(".\\assign").car();
		}
		else if (this.filter(".\\wait") != null)
		{
			return (Wait) this.filter(".\\wait").car();
		}
		else if (this.filter(".\\throw") != null)
		{
			return (Throw) this.filter(".\\throw").car();
		}
		else if (this.filter(".\\scope") != null)
		{
			return (Scope) this.filter(".\\scope").car();
		}
		else if (this.filter(".\\sequence") != null)
		{
			return (Sequence) this.filter(".\\sequence").car();
		}
		else if (this.filter(".\\while") != null)
		{
			return (While) this.filter(".\\while").car();
		}
		else if (this.filter(".\\switch") != null)
		{
			return (Switch) this.filter(".\\switch").car();
		}
		else if (this.filter(".\\flow") != null)
		{
			return (Flow) this.filter(".\\flow").car();
		}
		else if (this.filter(".\\pick") != null)
		{
			return (Pick) this.filter(".\\pick").car();
		}
		else if (this.filter(".\\empty") != null)
		{
			return (Empty) this.filter(".\\empty").car();
		}
		else if (this.filter(".\\compensate") != null)
		{
			return (Compensate) this.filter(".\\compensate").car();
		}
		else if (this.filter(".\\terminate") != null)
		{
			return (Terminate) this.filter(".\\terminate").car();
		}
		else
		{
			// Returns null when no child carries any of the fifteen labels.
			return null;
		}
	}

}
