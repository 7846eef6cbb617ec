package src.org.act.webadmin.workflow.config;

import java.util.Locale;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.workflow.jms.JMSServerConstants;
import org.apache.struts.Globals;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import src.org.act.webadmin.util.AdminResBundle;
import src.org.act.webadmin.util.Utils;

public class ConfigSaveAction extends Action {



    
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
    throws ServletException
    {
        ActionForward   retn = null;
        ActionErrors    ae   = new ActionErrors();
        // The session must hold a Locale under the Struts locale key. This runs before the try, so
        // a missing Locale ends the request with an exception instead of a saved message.
        String language = ((Locale)request.getSession().getAttribute(Globals.LOCALE_KEY)).getLanguage();
        try
        {
            MBeanServerConnection conn = Utils.getConnect();
            ObjectName           name = null;

            // web application root, derived from the location of WEB-INF/classes
            String workflow_basepath = this.getClass().getClassLoader().getResource("").getFile();
						int p = workflow_basepath.indexOf("WEB-INF/classes");
						if (p >= 0)
							workflow_basepath = workflow_basepath.substring(0, p);
						else
							workflow_basepath = "";
            
            Object[] params = null;
            String[] signs = null;
            
            if (AdminResBundle.getProperty("workflow.serverurl").startsWith("tcp://"))
            {
                name = new ObjectName(JMSServerConstants.WFEngineMBeanName);
            }
            else
            {

                name = new ObjectName(JMSServerConstants.FileMBeanName);
            }
            // Null params and signature arrays are how JMX invokes an operation that takes no
            // arguments.
            conn.invoke(name, "load", params,signs);

            // The success notice is also added under GLOBAL_ERROR, so the same errors display
            // shows it.
            ae.add(ActionErrors.GLOBAL_ERROR, 
                    new ActionError("workflow.global.message",AdminResBundle.getProperty("workflow.config.load",language)));
			
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);

            ae.add(ActionErrors.GLOBAL_ERROR, 
                              new ActionError("workflow.global.message",e.getMessage()));
            
                }

        saveErrors(request, ae);
        retn = mapping.findForward("success");
        return retn;
    }
}
