/*
 * Struts form bean carrying an uploaded archive file and a service name from the upload page to
 * DeployAction, which reads only the file.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.deploy;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.*;
import org.apache.struts.upload.FormFile;

public class WSARUpLoadForm extends ActionForm {
    private String serviceName;
    private FormFile wsarFile;
    
    public WSARUpLoadForm() {
        
    }
    
    public void setServiceName(String serviceName){
        this.serviceName=serviceName;
    }
    public String getServiceName(){
        return serviceName;
    }
    
    public FormFile getWsarFile() {
        return wsarFile;
    }
    
    public void setWsarFile(FormFile wsarFile) {
        this.wsarFile = wsarFile;
    }
    
    /**
     * Returning null tells Struts there are no validation errors, so every upload reaches the
     * action.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        return null;
    }
    
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        
    }
    
    
}
