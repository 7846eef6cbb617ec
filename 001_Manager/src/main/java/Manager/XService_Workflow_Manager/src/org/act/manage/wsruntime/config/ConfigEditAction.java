/*
 * Struts action that submits the edited configuration text to the workflow engine, guarded by the
 * Struts transaction token set when the page was shown. A cancel returns at once. A valid token
 * sends the form text through CallWfEngine.saveData to wfml_path, while a stale or repeated
 * submission only saves a fresh token. Every path except a missing login forwards to success.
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


public class ConfigEditAction extends Action {

    public ConfigEditAction() {
        super();
    }


    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException {

        ConfigForm configForm = (ConfigForm)form;
        if (this.isCancelled(request)) {
            return (mapping.findForward("success"));
        }
        // Passing true resets the token, so resubmitting the same form fails this check and falls
        // into the else branch.
        if (this.isTokenValid(request, true)) {
            String toUpdate = configForm.getText();
            ServerInfo serverinfo;
            try {

                // A throw from getLoginUser is treated as not logged in: an error is saved and the
                // failure forward used.
                serverinfo = Utils.getLoginUser();
            } catch (java.lang.Exception e) {
                Utils.logger.error("User need to login first!", e);
                ActionErrors errors = new ActionErrors();
                String msg = AdminResBundle._RESBUNDLE.getMessage("error.user.loginfirst");
                errors.add(ActionErrors.GLOBAL_ERROR,
                           new ActionError("error.uddi.nettimeout", msg));
                saveErrors(request, errors);
                return (mapping.findForward(TMConstants.FORWARD_FAILURE));
            }
            CallWfEngine callWfEngine =
                    new CallWfEngine(serverinfo, TMConfigUtil.wfml_path,
                                     toUpdate);
            String resultCode = callWfEngine.saveData();
            // A result starting with ERRORINFO saves a commit error but still forwards to success,
            // so the error shows on that page.
            if (resultCode.startsWith(TMConstants.ERRORINFO)) {
              ActionErrors errors = new ActionErrors();
              String msg = AdminResBundle._RESBUNDLE.getMessage("error.failedinCommit");
              errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("error.exceptionMsg", msg));
              saveErrors(request, errors);
            } else {
              return (mapping.findForward("success"));
            }
        } else {
                saveToken(request);
        }
        return (mapping.findForward("success"));

    }
}
