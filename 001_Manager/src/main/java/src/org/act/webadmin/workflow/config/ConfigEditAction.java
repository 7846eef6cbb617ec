package src.org.act.webadmin.workflow.config;

import javax.management.MBeanServerConnection;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.workflow.util.WFUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.taglib.html.Constants;

import src.org.act.webadmin.util.AdminResBundle;
import src.org.act.webadmin.util.Utils;

public class ConfigEditAction extends Action {

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
    throws ServletException
    {
        AdminResBundle  res  = null;
        ActionForward   retn = null;
        ActionErrors    ae   = new ActionErrors();
        
        try
        {
            // If Utils.getConnect throws, no file is read and the request takes the error-message
            // path.
            MBeanServerConnection conn = Utils.getConnect();
            StringBuffer         buff = new StringBuffer();

            if (WFUtils.getConnectionURL().startsWith("tcp://"))
                buff.append(Utils.loadFromFile(WFUtils.getWFJMSConfigFile()));
            else
                buff.append(Utils.loadFromFile(WFUtils.getWFFileConfigFile()));
                
            buff.append(Utils.loadFromFile(WFUtils.getWFCollabConfigFile()));
            String data = buff.toString().replaceAll("\\n", "<br>");
            
            ((ConfigForm)form).setText(data);
            request.getSession().setAttribute(Constants.BEAN_KEY, form);

            retn = mapping.findForward("success");
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);

            ae.add(ActionErrors.GLOBAL_ERROR, 
                              new ActionError("workflow.global.message",e.getMessage()));
            saveErrors(request, ae);
            retn = mapping.findForward("success");
                }

        return retn;
    }




    
}
