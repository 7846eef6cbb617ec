/*
 * Struts form bean that carries an uploaded archive and the service name it is deployed under;
 * DeployAction reads both. validate returns null, so any input passes, and reset leaves the fields
 * unchanged.
 */
package org.beltavex.manage.workflow.deploy;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class BARUpLoadForm extends ActionForm {
    private FormFile barFile;
    private String serviceName;

    public void setBarFile(FormFile barFile) {
        this.barFile = barFile;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public FormFile getBarFile() {
        return barFile;
    }

    public String getServiceName() {
        return serviceName;
    }

    public BARUpLoadForm() {
    }

    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
        return null;
    }

    public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
    }
}
