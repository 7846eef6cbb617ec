/*
 * Opens the project's user-defined WSDL for editing, or creates one when none is usable. The
 * imports are scanned for a "UserDefined" entry that has a replica path, and the first such entry
 * is read from disk into a definition that gets a WSDL layer in the project. If no entry
 * qualifies, a fresh definition with preset namespaces is shown in a property editor. Once the
 * editor accepts it, the definition is saved to a new project file before its layer is made.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util.WSDLReader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util.WSDLWriter;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.ImportedWSDL;

public class UserDefineWSDLAction implements ActionListener
{
	Project project = null;
	
	public UserDefineWSDLAction(Project _project) {
		project = _project;
	}

	public void actionPerformed(ActionEvent arg0) {
		ImportedWSDL wsdl = null;  //default UserDefined WSDL
		Iterator it = project.imports.values().iterator();
		while(it.hasNext()){
			ImportedWSDL iwsdl = (ImportedWSDL) it.next();
			// An entry without a replica path is dropped and the scan goes on, so a later
			// "UserDefined" entry can still be used.
			if( iwsdl.wsdlRetrieveMode.equals("UserDefined") ){
				wsdl = iwsdl;
				String wsdlurl = iwsdl.wsdlReplicaUrl;
				if( wsdlurl == null ){
					wsdl = null;
				}else{
					// A path that does not contain the active project directory gets that
					// directory prepended, e.g. "a.wsdl" becomes the directory followed by
					// "a.wsdl"; a path already containing it is kept.
					if( wsdlurl.indexOf(GetActiveProjectDir.getactiveprodir()) == -1 ){
						wsdlurl = GetActiveProjectDir.getactiveprodir() + wsdlurl;
					}
					File file = new File(wsdlurl);
					WSDLReader reader = new WSDLReader(file);
					DefinitionEx def = reader.getDefinitionEx();
					project.createWSDLLayer(def);
					reader.readWSDL();
					WSDLWriter writer = new WSDLWriter(def,file);
					return;
				}
			}
		}
		if( wsdl == null ){
			DefinitionEx def = new DefinitionEx();
			if( def.getTargetNamespace() == null )
				def.setTargetNamespace("http://www.modeler.example/userdefined");
			//this all are for writing
			def.addNamespace("xmlns", "http://schemas.xmlsoap.org/wsdl/");
			def.addNamespace("toi", "http://www.modeler.example/userdefined");
			def.addNamespace("soap", "http://schemas.xmlsoap.org/wsdl/soap/");
			def.addNamespace("http", "http://schemas.xmlsoap.org/wsdl/http/");
			def.addNamespace("mime", "http://schemas.xmlsoap.org/wsdl/mime/");
			def.addNamespace("xsd", "http://www.w3.org/2001/XMLSchema");
			
			// Nothing is created or saved if the editor returns false.
			if( PropertyEditorFactory.showDefinitionPropertyEditor(def) ){
				File file = project.newUserDefWSDL(def);
				WSDLWriter writer = new WSDLWriter(def,file);
				writer.saveWSDL();
				project.createWSDLLayer(def);
			}
		}
	}
}
