/*
 * Struts action that takes an uploaded service archive (WSAR), checks it and prepares its
 * deployment on the server. The upload is read into memory, and the user's login and a CallServer
 * are required. The archive must start with a service.xml entry before WSARequest parses it, and
 * CallServer.prepareDeploy then gets a DeployContext built from the request, session, current tree
 * and node. Plain services forward to success after a busy-wait tree node is marked; composite
 * services start a CompositeServiceRunner thread and forward to the progress page named middle.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.deploy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class DeployAction extends Action {
    public DeployAction() {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException {
        HttpSession session = request.getSession();
        WSARUpLoadForm wsarForm = (WSARUpLoadForm)form;

        FormFile wsarFile = wsarForm.getWsarFile();

        ActionErrors errors = new ActionErrors();
        // A missing upload ends here with the failure forward; errors is never empty after the
        // add, so the inner check always passes.
        if (wsarFile == null) {
            String msg = AdminResBundle._RESBUNDLE.getMessage("error.WSAR.noFile");
            String errors_title =
                AdminResBundle._RESBUNDLE.getMessage("NodeInfo.errors.title");
            errors.add(errors_title, new ActionError("error.exceptionMsg", msg));
            if (!errors.isEmpty()) {
                saveErrors(request, errors);
                return (mapping.findForward("failure"));
            }
        }
        // The whole archive is held in memory as one byte array and read twice below.
        byte wsarFileData[] = wsarFile.getFileData();
        ServerInfo serverinfo;
        CallServer callservice;
        try {
            serverinfo = Utils.getLoginUser();
        } catch (Exception e) {
            Utils.logger.error("User need to login first!", e);

            errors = new ActionErrors();
            String msg = AdminResBundle._RESBUNDLE.getMessage("error.user.loginfirst");
            errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("error.uddi.nettimeout", msg));
            saveErrors(request, errors);
            return (mapping.findForward("failure"));
        }
        try {
            callservice = new CallServer();
        } catch (ServiceException se) {
            Utils.logger.error("Couldn't create new CallServer object.");
            Utils.logger.error(se.getMessage());
            errors = new ActionErrors();
            String msg = AdminResBundle._RESBUNDLE.getMessage("error.uddi.CreateCallerror");
            errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("error.uddi.nettimeout", msg));
            saveErrors(request, errors);
            return (mapping.findForward(TMConstants.FORWARD_EXCEPTION));
        }
        // fileErrorExisted gathers every file problem, and the checks keep running so each one can
        // add its own error before the single failure forward.
        boolean fileErrorExisted = false;
        // An empty upload is flagged but still passes through the zip checks, so it also gets the
        // missing service.xml error.
        if (wsarFileData.length == 0) {
            fileErrorExisted = true;
            String msg = AdminResBundle._RESBUNDLE.getMessage("error.WSAR.EmptyFile");
            errors.add(ActionErrors.GLOBAL_ERROR,
                       new ActionError("error.uddi.upload", msg));
        }
        boolean isComposite = false;
        QName service_qn = null;
        try {

            ZipInputStream zis =
                new ZipInputStream(new ByteArrayInputStream(wsarFileData));
            ZipEntry ze =
                zis.getNextEntry(); // first entry must be service.xml

            // The first entry must be named exactly service.xml at the archive root; e.g.
            // "dir/service.xml" fails.
            if (ze == null || !ze.getName().equals("service.xml")) {
                fileErrorExisted = true;
                String msg = AdminResBundle._RESBUNDLE.getMessage("error.WSAR.noService.xml");
                errors.add(ActionErrors.GLOBAL_ERROR,
                           new ActionError("error.exceptionMsg", msg));
            }
            // A new stream over the same bytes restarts at the first entry, because the stream
            // above has already moved past it.
            zis = new ZipInputStream(new ByteArrayInputStream(wsarFileData));

            WSARequest myrequest = new WSARequest();
            myrequest.parse(zis);

            String ST_JSP = myrequest.getScript(TMConstants.WFMLSCRIPTEXT);
            // The QName comes from the archive's target namespace and service name and is reused
            // by the composite runner.
            service_qn = new QName(myrequest.getTns(), myrequest.getService());
            // prepare the deployment instead of deploying directly
            callservice.prepareDeploy(new DeployContext(request,
                                                        callservice.getServerSession(session),
                                                        DeployContext.DEPLOY,
                                                        DeployContext.EXPLICIT,
                                                        request.getSession().getAttribute(TreeControlUtil.CURRENT_TREE_NAME).toString(),
                                                        myrequest,
                                                        ST_JSP,
                                                        service_qn,
                                                        getTreeControlNode(request).getId()),
                                      wsarFileData);
            // isComposite is set only after prepareDeploy returns, so any exception leaves it
            // false.
            isComposite = callservice.isCompositeService();
        } catch (Exception e) {
            // Any parse or prepare failure counts as a file error, and its message becomes a
            // global error.
            Utils.logger.error(FileUploadUtil.getMessagefromException(e));
            fileErrorExisted = true;
            errors.add(ActionErrors.GLOBAL_ERROR,
                       new ActionError("error.exceptionMsg", e.getMessage()));
        }
        if (!errors.isEmpty()) {
            saveErrors(request, errors);
        }
        if (fileErrorExisted) {
            //go to the failure page
            return (mapping.findForward("failure"));
        }
        // For a plain service, the busy-wait node of the actions tree is switched to type "P"
        // before the success page.
        if (!isComposite) {
            TreeControlNode rtn = Utils.
                    getBusyWaitTreeControlNode(servlet.getServletContext(),
                                               request, session,
                                               TreeControlUtil.ACTIONS);
            rtn.setType("P");
            //go to the success page
            return (mapping.findForward("success"));
        } else {

            // Composite service only.
            // begin attach the service and go to the progress page.
            try {
                CompositeServiceRunner runner =
                    new CompositeServiceRunner(service_qn, callservice, session);
                // NORM_PRIORITY + 2 gives the runner priority 7, above the default of 5.
                runner.setPriority(Thread.NORM_PRIORITY + 2);
                runner.start();
            } catch (Exception exc) {

                // If the runner cannot be created or started, only the session is checked, and the
                // progress page is still returned.
                HttpSessionUtil.checkSession(mapping, request, session);
            }
            return (mapping.findForward("middle"));
        }

    }
}
