/*
 * Struts action that loads the default workflow configuration text into ConfigForm for preview.
 * The location is the configured TM config folder joined to TMConfigUtil.wfml_path and read as a
 * URL. A token is saved so that a later edit submission can be checked against it.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ConfigDefaultAction extends Action{
    
	public ConfigDefaultAction() {
		super();
	}
	
	
	public 	ActionForward execute(ActionMapping mapping,
			      ActionForm form,
			      HttpServletRequest request,
			      HttpServletResponse response) throws IOException, ServletException{
		
		// This class is only responsible for loading content from file to preview.

        ConfigForm configForm = (ConfigForm)form;
        // The two parts are joined with no separator, so the folder value must carry any trailing
        // slash and a URL scheme such as file:.
        String strUrl = (String) PropertiesProxy.retrieve(TMConstants.TMCONFIG_FOLDER)+
                        TMConfigUtil.wfml_path;
        String strText = loadFromFile(strUrl);
        configForm.setText(strText);
		saveToken(request);
		return (mapping.findForward("success"));
	}
    private String loadFromFile(String fileName) {


        BufferedReader reader = null;
        try {

            URL url = new URL(fileName);
            reader = new BufferedReader(new InputStreamReader(url.openStream()));
            String line;
            StringBuffer strData = new StringBuffer();
            // Each line is re-ended with "\n", so the text always ends in a newline and any
            // original line endings become "\n".
            while ((line = reader.readLine()) != null){
                strData.append(line+"\n");
            }
            return strData.toString();

        }catch(Exception e){
            Utils.logger.error("error occurs when loading default configuration",e);
            Utils.logger.error(AdminResBundle._RESBUNDLE.getMessage("error.configdefault.loadError"));
            return "Got Error when loading default configuration! \nPlease check the TeamWorks"+ 
                    TMConfigUtil.current_version +" is properly deployed!";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Utils.logger.error("error occurs when closing default configuration", e);
                }
            }
        }
    }
}
