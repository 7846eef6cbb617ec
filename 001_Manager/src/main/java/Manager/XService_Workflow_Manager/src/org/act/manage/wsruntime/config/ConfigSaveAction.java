/*
 * Struts action that sends the ConfigForm text to the workflow engine for wfml_path, without the
 * cancel or token checks used when editing. It needs a logged-in user and maps an ERRORINFO result
 * to the "Failure" forward with a commit error. Every other case forwards to FORWARD_SUCCESS.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.config;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;


public class ConfigSaveAction extends Action{
    
    public ConfigSaveAction() {
        super();
    }
    
    
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException {
                ConfigForm configForm = (ConfigForm)form;
                String toUpdate = configForm.getText();
                ServerInfo serverinfo;
                try{
                  // If no login user can be got, the error is logged and saved on the request and
                  // FORWARD_FAILURE is used.
                  serverinfo = Utils.getLoginUser();
                }catch(java.lang.Exception e){
                    Utils.logger.error("User need to login first!",e);
                    ActionErrors errors = new ActionErrors();
                    String msg = AdminResBundle._RESBUNDLE.getMessage("error.user.loginfirst");
                    errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("error.uddi.nettimeout", msg));
                    saveErrors(request, errors);
                    return (mapping.findForward(TMConstants.FORWARD_FAILURE));                    
                }
                CallWfEngine callWfEngine = new CallWfEngine(serverinfo,TMConfigUtil.wfml_path,toUpdate);
                // The outcome is judged only by the prefix of the returned string.
                String resultCode = callWfEngine.saveData();
                if (resultCode.startsWith(TMConstants.ERRORINFO)){
                  ActionErrors errors = new ActionErrors();
                  String msg = AdminResBundle._RESBUNDLE.getMessage("error.failedinCommit");
                  errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("error.exceptionMsg", msg));
                  saveErrors(request, errors);
                  // The forward name is "Failure" as written, so the mapping must define that
                  // exact name.
                  return (mapping.findForward("Failure"));
                }else if(resultCode.startsWith(TMConstants.FORWARD_SUCCESS)){
                  return mapping.findForward(TMConstants.FORWARD_SUCCESS);
                }
            return (mapping.findForward(TMConstants.FORWARD_SUCCESS));
    }
}
