/*
 * Models a scope activity: one variableAccessSerializable attribute, optional variables,
 * correlationSets, faultHandlers, compensationHandler and eventHandlers containers, and a main
 * activity child. Each container add attaches the argument only when filter finds no child of that
 * name. The get methods return the filter result unchanged. addVariable and addCorrelationSet
 * create their containers on demand, putting variables at index 0 and correlationSets right after
 * it. The variables and correlationSets fields cache the current container and are what the
 * no-argument delete methods remove. Listener callbacks fire after an accepted add and before a
 * delete.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.List;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IScopeChildListener;

public class Scope extends Activity {

	Attribute variableAccessSerializable; //值为YES/NO
	/**
	 * Holds the activity most recently accepted by addActivity; the no-argument deleteActivity
	 * removes this object.
	 */
	Activity act = null;
	Variables variables;//非必选
	/**
	 * Set only by addCorrelationSet and deleteCorrelationSet; addCorrelationSets leaves it
	 * unchanged, so deleteCorrelationSets removes whatever this field last held.
	 */
	CorrelationSets correlationSets;//非必选

	public Scope() {
		super.setName("scope");
		//属性初始化
		variableAccessSerializable = new Attribute("variableAccessSerializable",
				"");
		//属性值填充
		this.add(variableAccessSerializable);
	}

	public void setAtVariableAccessSerializableValue(String value) {
		variableAccessSerializable.setValue(value);
	}

	public String getAtVariableAccessSerializableValue() {
		return variableAccessSerializable.getValue();
	}

	//add host for Variables(非必选)
	public void addVariables(Variables variables) {
		// A second Variables is ignored while one exists, and an accepted one is kept in the
		// variables field.
		if (this.filter(".\\variables") == null) {
			this.add(variables);
			variables.setFather(this);
			this.variables = variables;
		}
	}

	public void deleteVariables() {
		// Removes the Variables held in the field. Only addVariables, addVariable and deleteVariable
		// set that field.
		remove(variables);
	}

	public Metaset getVariables() {

		return this.filter(".\\variables");
	}

	//add host for CorrelationSets(非必选)
	public void addCorrelationSets(CorrelationSets correlationSets) {
		// Unlike addVariables, this does not store the accepted container in its field.
		if (this.filter(".\\correlationSets") == null) {
			this.add(correlationSets);
			correlationSets.setFather(this);
		}
	}

	public void deleteCorrelationSets() {
		remove(correlationSets);
	}

	public Metaset getCorrelationSets() {

		return this.filter(".\\correlationSets");
	}

	//add host for FaultHandlers(非必选)
	public void addFaultHandlers(FaultHandlers faultHandlers) {
		if (this.filter(".\\faultHandlers") == null) {
			this.add(faultHandlers);
			faultHandlers.setFather(this);
		}
	}

	/**
	 * The given object is removed directly, whatever filter would find.
	 */
	public void deleteFaultHandlers(FaultHandlers faultHandlers) {
		remove(faultHandlers);
	}

	public Metaset getFaultHandlers() {

		return this.filter(".\\faultHandlers");
	}

	//add host for CompensationHandler(非必选)
	public void addCompensationHandler(CompensationHandler compensationHandler) {
		if (this.filter(".\\compensationHandler") == null) {
			this.add(compensationHandler);
			compensationHandler.setFather(this);
		}
	}

	public void deleteCompensationHandler(
			CompensationHandler compensationHandler) {
		this.remove(compensationHandler);
	}


	public Metaset getCompensationHandler() {
		return this.filter(".\\compensationHandler");
	}

	//add host for EventHandlers(非必选)
	public void addEventHandlers(EventHandlers eventHandlers) {
		if (this.filter(".\\eventHandlers") == null) {
			this.add(eventHandlers);
			eventHandlers.setFather(this);
		}

	}

	public void deleteEventHandlers(EventHandlers eventHandlers) {
		remove(eventHandlers);
	}

	public Metaset getEventHandlers() {

		return this.filter(".\\eventHandlers");
	}

	//add host for activity(必选)
	public void addActivity(Activity act) {
		// A main activity is accepted only when none of the fifteen activity names is present as a
		// child. This keeps at most one of them in the scope; otherwise the call is ignored and
		// act gets no father.
		if (this.filter(".\\invoke") == null
				&& this.filter(".\\receive") == null
				&& this.filter(".\\reply") == null
				&& this.filter(".\\assign") == null
				&& this.filter(".\\wait") == null
				&& this.filter(".\\throw") == null
				&& this.filter(".\\scope") == null
				&& this.filter(".\\sequence") == null
				&& this.filter(".\\while") == null
				&& this.filter(".\\switch") == null
				&& this.filter(".\\flow") == null
				&& this.filter(".\\pick") == null
				&& this.filter(".\\empty") == null
				&& this.filter(".\\compensate") == null
				&& this.filter(".\\terminate") == null) {
			this.add(act);
			act.setFather(this);
			this.act = act;
		}
	}

	public void deleteActivity(Activity act) {
		this.remove(act);
	}

	/**
	 * Does nothing when addActivity has not accepted an activity.
	 */
	public void deleteActivity() {
		if (act != null)
			this.remove(act);
	}

	/**
	 * Checks the same fifteen names in the same order as addActivity and returns the first match
	 * cast to its class, or null when the scope holds none of them.
	 */
	public Activity getActivity() {
		if (this.filter(".\\invoke") != null)
			return (Invoke) this.filter(".\\invoke").car();
		if (this.filter(".\\receive") != null)
			return (Receive) this.filter(".\\receive").car();
		if (this.filter(".\\reply") != null)
			return (Reply) this.filter(".\\reply").car();
		if (this.filter(".\\assign") != null)
			return (Assign) this.filter(".\\assign").car();
		if (this.filter(".\\wait") != null)
			return (Wait) this.filter(".\\wait").car();
		if (this.filter(".\\throw") != null)
			return (Throw) this.filter(".\\throw").car();
		if (this.filter(".\\scope") != null)
			return (Scope) this.filter(".\\scope").car();
		if (this.filter(".\\sequence") != null)
			return (Sequence) this.filter(".\\sequence").car();
		if (this.filter(".\\while") != null)
			return (While) this.filter(".\\while").car();
		if (this.filter(".\\switch") != null)
			return (Switch) this.filter(".\\switch").car();
		if (this.filter(".\\flow") != null)
			return (Flow) this.filter(".\\flow").car();
		if (this.filter(".\\pick") != null)
			return (Pick) this.filter(".\\pick").car();
		if (this.filter(".\\empty") != null)
			return (Empty) this.filter(".\\empty").car();
		if (this.filter(".\\compensate") != null)
			return (Compensate) this.filter(".\\compensate").car();
		if (this.filter(".\\terminate") != null)
			return (Terminate) this.filter(".\\terminate").car();
		return null;
	}

	//add host for variable	
	public void addVariable(Variable v) {
		// The container is inserted at index 0 rather than appended, so it comes ahead of the
		// children added later.
		if (this.filter(".\\variables") == null) {
			variables = new Variables();
			this.insert(variables, 0);
			variables.setFather(this);
		} else
			variables = (Variables) this.getVariables().car();
		// Listeners are notified only when Variables.addVariable returns true.
		boolean flag = variables.addVariable(v);
		if (flag)
			this.fireVariableAdded(v);
	}
	public void deleteVariable(Variable v) {
		// Listeners are told first. The field is then reread from the tree, so deleteVariables
		// removes this container once it is empty. Precondition: a variables child must exist.
		this.fireVariableDeleted(v);
		variables = (Variables) this.getVariables().car();
		variables.deleteVariable(v);
		if (variables.getChilds().size() == 0)
			this.deleteVariables();
	}

	//add host for correlationSet	
	public void addCorrelationSet(CorrelationSet c) {
		// Placement of a new container: with no variables child it goes to index 0, otherwise one
		// past the variables position. Example: variables at 0 puts correlationSets at 1.
		if (this.filter(".\\correlationSets") == null) {
			correlationSets = new CorrelationSets();
			//Add the host element of correlationSet

			if (this.filter(".\\variables") == null) {
				this.insert(correlationSets, 0);
				correlationSets.setFather(this);
			}
			//Insert the host element of correlationSet below the node "variables"
			else {
				// getServicesSetPosition is given the variables element, and its result plus one
				// places the new container directly after it.
				this.insert(correlationSets,
						this.getServicesSetPosition(this.filter(".\\variables")
								.car())
						+ 1);
				correlationSets.setFather(this);
			}
		} else
			correlationSets = (CorrelationSets) this.getCorrelationSets().car();
		// Listeners hear of the set only when CorrelationSets.addCorrelationSet returns true.
		boolean flag = correlationSets.addCorrelationSet(c);
		if (flag)
			this.fireCorrelationSetAdded(c);
	}
	public void deleteCorrelationSet(CorrelationSet c) {
		// The notification comes before removal. The field is then refreshed from the tree so that
		// deleteCorrelationSets removes the emptied container. Precondition: a correlationSets
		// child must exist.
		this.fireCorrelationSetDeleted(c);
		correlationSets = (CorrelationSets) this.getCorrelationSets().car();
		correlationSets.deleteCorrelationSet(c);
		if (correlationSets.getChilds().size() == 0)
			this.deleteCorrelationSets();
	}

	/**
	 * Each registered child listener is cast to IScopeChildListener during iteration, so a
	 * listener of another type throws ClassCastException here.
	 */
	private void fireVariableAdded(Variable v) {
		for (IScopeChildListener listener : (List<IScopeChildListener>) childListeners)
			listener.addVariable(v);
	}
	private void fireVariableDeleted(Variable v) {
		for (IScopeChildListener listener : (List<IScopeChildListener>) childListeners)
			listener.deleteVariable(v);
	}
	private void fireCorrelationSetAdded(CorrelationSet c) {
		for (IScopeChildListener listener : (List<IScopeChildListener>) childListeners)
			listener.addCorrelationSet(c);
	}
	private void fireCorrelationSetDeleted(CorrelationSet c) {
		for (IScopeChildListener listener : (List<IScopeChildListener>) childListeners)
			listener.deleteCorrelationSet(c);
	}

}
