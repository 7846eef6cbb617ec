package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IVariablePropertyListener;

/**
 * This class is used to hold the information of variable data.<br>
 * The variable block is in the following format:<br>
 * <p>
 * &#060;variables&#062;<br>
 * &nbsp;&nbsp;...<br>
 * &nbsp;&nbsp;&lt;variable<br>
 * &nbsp;&nbsp;&lt;&#160;&#160;name&nbsp;=&nbsp;&quot;<i>NCNAME</i>&quot;&gt;<br>
 * &nbsp;&nbsp;&lt;&#160;&#160;messageType&nbsp;=&nbsp;&quot;<i>QName</i>&quot;&gt;<br>
 * &nbsp;&nbsp;&lt;&#160;&#160;type&nbsp;=&nbsp;&quot;<i>QName</i>&quot;&gt;<br>
 * &nbsp;&nbsp;&lt;&#160;&#160;element&nbsp;=&nbsp;&quot;<i>QName</i>&quot;&gt;<br>
 * &nbsp;&nbsp;&lt;/variable&gt;<br>
 * &nbsp;&nbsp;&lt;variable&gt;<br>
 * &nbsp;&nbsp;&lt;&#160;&#160;&lt;empty/&gt;&#160;*<br>
 * &nbsp;&nbsp;&lt;/variable&gt;
 * &lt;/variables&gt;
 * </p>
 * 
 * @see org.beltavex.metaset.Metaset;
 * 
 *  
 * */
public class Variable extends Metaset {
    /**
     * The four fields are package-visible handles on attributes registered with the metaset in the
     * constructor. Setters change the registered attribute object itself.
     */
    Attribute name;

    Attribute messageType;

    Attribute type;

    Attribute element;
    /**
     * A Vector of IVariablePropertyListener. addPropertyListeners skips duplicates, so each
     * listener hears a change once.
     */
    private List propertyListners=new Vector();
    /**
     * Variable constructor<br>
     * To initialize the attributes.
     * 
     */
    public Variable() {
        super("variable");
        name = new Attribute("name", "");
        messageType = new Attribute("messageType", "");
        type = new Attribute("type", "");
        element = new Attribute("element", "");
        // Attributes are registered in this order: name, messageType, type, element. Each starts
        // as an empty string.
        add(name);
        add(messageType);
        add(type);
        add(element);
    }

    /**
     * Set the value String of attribute "name".
     * 
     * @param s
     *         the value String of attribute "name"
     */
    public void setAtNameValue(String s) {
        name.setValue(s);
        // Listeners are told after the value is stored, so getAtNameValue already returns the new
        // name. Only the name setter notifies listeners; the other three setters fire nothing.
        fireNameUpdated(s);
    }

    /**
     * Get the value String of attribute "name".
     * 
     * @return the value String of attribute "name"
     */
    public String getAtNameValue() {
        return name.getValue();
    }

    /**
     * Set the value String of attribute "messageType".
     * 
     * @param s
     *         the value String of attribute "messageType"
     */
    public void setAtMessageTypeValue(String s) {
        messageType.setValue(s);
    }

    /**
     * get the value String of attribute "messageType".
     * 
     * @return the value String of attribute "messageType"
     */
    public String getAtMessageTypeValue() {
        return messageType.getValue();
    }

    /**
     * set the value String of attribute "type".
     * 
     * @param s
     *         the value String of attribute "type"
     */
    public void setAtTypeValue(String s) {
        type.setValue(s);
    }

    /**
     * Get the value String of attribute "type".
     * 
     * @return the value String of attribute "type"
     */
    public String getAtTypeValue() {
        return type.getValue();
    }

    /**
     * Set the value String of attribute "element".
     * 
     * @param s
     *         the value String of attribute "element"
     */
    public void setAtElementValue(String s) {
        element.setValue(s);
    }

    /**
     * Get the value String of attribute "element".
     * 
     * @return the value String of attribute "element"
     */
    public String getAtElementValue() {
        return element.getValue();
    }

    /**
     * Add a Attribute to Variable<br>
     * It is not include the attributes already have.
     * 
     * @param att
     *         the Attribute to be added.<br>
     *         it is not one of the four attributes of Variable
     */
    public void addAtt(Attribute att) {
        // Accepts any attribute, including the four built-in ones; no check is made here.
        add(att);
    }

    /**
     * Delete the attribute from Variable.<br>
     * It is not be applicated at the four attributes in Variable.
     * 
     * @param att
     *         the Attribute to be deleted
     */
    public void deleteAtt(Attribute att) {
        remove(att);
    }
    
    public void addPropertyListeners(IVariablePropertyListener l) {
		if (!propertyListners.contains(l))
			propertyListners.add(l);
	}

	public void removePropertyListner(IVariablePropertyListener i) {
		// Removing a listener that was never added does nothing.
		if (propertyListners.contains(i))
			propertyListners.remove(i);
	}
	private void fireNameUpdated(String name){
		// Listeners are called in registration order on the caller's thread; one that throws stops
		// the rest from being told.
		Iterator iter = propertyListners.iterator();
		while (iter.hasNext()) {
			IVariablePropertyListener element = (IVariablePropertyListener) iter.next();
			element.varNameUpdate(this, name);
		}
	}
}
