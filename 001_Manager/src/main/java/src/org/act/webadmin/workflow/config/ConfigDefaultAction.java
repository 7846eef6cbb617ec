/*
 * Shows the workflow general and collaboration configuration files as text. It finds the web
 * application root from where WEB-INF/classes sits on the class path and reads GeneralConfig.xml
 * and CollabConfig.xml from its config folder. It joins them, turns newlines into HTML breaks, and
 * puts the result in the ConfigForm, which is also stored in the session under the Struts form
 * bean key. Any exception becomes a saved global message, and the request still forwards to
 * success.
 */
package src.org.act.webadmin.workflow.config;

import java.io.File;
import java.io.FileInputStream;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.taglib.html.Constants;

import src.org.act.webadmin.util.AdminResBundle;

public class ConfigDefaultAction extends Action {



    
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
    throws ServletException
    {
        ActionForward   retn = null;
        ActionErrors    ae   = new ActionErrors();
        
        
        try
        {String conString =  AdminResBundle.getProperty("workflow.serverurl");
       
            MBeanServerConnection    conn = null;
            ObjectName               name = null;
            StringBuffer             buff = new StringBuffer();

            // web application root, derived from the location of WEB-INF/classes
            String workflow_basepath = this.getClass().getClassLoader().getResource("").getFile();
						// For a class root such as /app/WEB-INF/classes/ this keeps /app/, giving
						// /app//config/GeneralConfig.xml below. If the marker is absent the base
						// is empty, and the paths start at /config.
						int p = workflow_basepath.indexOf("WEB-INF/classes");
						if (p >= 0)
							workflow_basepath = workflow_basepath.substring(0, p);
						else
							workflow_basepath = "";
            
            // loadFromFile yields null for a missing or unreadable file, and StringBuffer.append
            // writes that as the text null rather than failing.
            buff.append(loadFromFile(workflow_basepath + "/config/GeneralConfig.xml"));
            
            buff.append(loadFromFile(workflow_basepath + "/config/CollabConfig.xml"));
            // replaceAll takes a regex; \\n matches each newline, so each line of a file shows on
            // its own line in HTML.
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



    /**
     * Sizes a buffer by File.length, fills it with one read call and decodes it with the platform
     * default charset. Both I/O exception types are swallowed and give null, and the stream is
     * closed in finally.
     */
    private String loadFromFile(String fileName)
    {
        String  retn = null;
        FileInputStream fi = null;

        try
        {
            File            f  = new File(fileName);
            fi = new FileInputStream(f);

            byte[] bytes = new byte[(int) f.length()];

            fi.read(bytes);
            retn = new String(bytes);
        }
        catch(java.io.FileNotFoundException fnf)
		{

        }
        catch(java.io.IOException ioe)
        {

        }
        finally
        {
            if (fi != null)
            {
                try { fi.close(); } catch(java.io.IOException ioe) { }
            }
        }

        return retn;


    }    
}
