package org.beltavex.manage.wsruntime.config;

import org.apache.struts.action.ActionForm;


/**
 * Form for the configuration editor. text holds the whole file, with lines joined by "\n".
 */
public class ConfigForm extends ActionForm {
    
    // Edited text as a string of XML.
    private String text;
    /** 
     * Getter for property text.
     * @return Value of property text.
     */
    public String getText() {
        return this.text;
    }
    
    /** 
     * Setter for property text.
     * @param text New value of property text.
     */
    public void setText(String text) {
        this.text = text;
    }
    
    
}
