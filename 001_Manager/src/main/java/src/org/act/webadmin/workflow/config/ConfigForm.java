/*
 * A Struts form bean carrying one text value: the configuration text the config actions fill for
 * display.
 */
package src.org.act.webadmin.workflow.config;

import org.apache.struts.action.ActionForm;

public class ConfigForm extends ActionForm {

    private String text = null;

    public String getText() {  return this.text; }
    public void   setText(String text) { this.text = text; }
}
