/*
 * Builds a searchable catalogue of the components declared by imported WSDL definitions: schema
 * complex types, messages, port types, bindings and services, each stored as a WSDLRegistryEntry.
 * registeWSDL passes a Definition to analyseWSDLDefinition, which records namespace URIs and then
 * scans types, messages, port types, bindings and services in that order, adding entries through
 * addEntry. Every entry goes into one master vector, and types, port types and messages also go
 * into their own index vectors. When a message or port type arrives whose local name matches an
 * indexed entry that had no namespace, that entry is rebound to the new namespace. Process
 * variables, activities, roles and property aliases still using the bare name are then given a
 * prefix, and the process, property and extension WSDL files are rewritten. The find methods
 * filter these vectors, and updateUserDefinedWSDL clears them and re-registers every import of the
 * project.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry;

import com.ibm.wsdl.xml.WSDLWriterImpl;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.Types;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.namespace.QName;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Flow;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Pick;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Receive;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Reply;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Sequence;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Switch;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variables;
import org.beltavex.wsc.bpel4wsmodeling.def.process.While;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.ExtWsdl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyWsdl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Role;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ComplexTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ExtensibilityElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.TypesEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util.WSDLReader;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 *
 * Hold the interfaces to search a given wsdl
 *
 */

public class WSDLRegistry {
    /**
     * Source of everything outside the registry that analysis reads or edits: the imports map that
     * resolves a file name to its ImportedWSDL, the process tree, roles, property aliases and the
     * extension and property WSDL definitions.
     */
    private Project project = null;

    /**
     * Holds every entry of every kind, including bindings and services, which have no index of
     * their own; the three index vectors hold subsets of the same entry objects, kept in step only
     * through addEntry and removeEntry.
     */
    private Vector database     	= new Vector();
    private Vector typeIndex    	= new Vector();
    private Vector portTypeIndex	= new Vector();
    private Vector messageIndex 	= new Vector();

    /**
     * Used as a set of namespace URIs, with each URI mapped to itself so that duplicates collapse.
     * cleanAll does not touch it, so URIs from earlier registrations stay in it after a reload.
     */
    private Map nslist        	= new HashMap();

	private Document docment = null;
    /**
     * constructor
     */
    public WSDLRegistry(Project project) {
        // Only stores the project; the registry stays empty until registeWSDL or
        // updateUserDefinedWSDL is called.
        this.project=project;
    }
    /**
     * Add a import wsdll into database
     * @param wsdlFilename
     */
    public void registeWSDL(String wsdlFilename, Definition defOfThisWSDL) {
        // The file name is used both as the key looked up in project.imports to set each entry's
        // sourceWSDL and as the path for locating schema files. Types, bindings and services are
        // appended without a duplicate check, while messages and port types are first matched
        // against the existing index.
        analyseWSDLDefinition(wsdlFilename,defOfThisWSDL);
    }

    /**
     * The type string decides the placement: "type", "portType" and "message" entries also go into
     * their index, while any other kind, such as "binding" or "service", is reachable only through
     * database. A null type throws NullPointerException after the entry has already been added to
     * database.
     */
    private void addEntry(WSDLRegistryEntry item) {
        database.add(item);
        if (item.type.equals( "type" ))
            typeIndex.add(item);

        if (item.type.equals( "portType" ))
            portTypeIndex.add(item);

        if (item.type.equals( "message" ))
            messageIndex.add(item);
    }

    /**
     * Mirrors addEntry, so an entry must still carry the same type string it was added with, or it
     * stays in its index while leaving database.
     */
    private void removeEntry(WSDLRegistryEntry item) {
        database.remove(item);
        if (item.type.equals( "type" ))
            typeIndex.remove(item);

        if (item.type.equals( "portType" ))
            portTypeIndex.remove(item);

        if (item.type.equals( "message" ))
            messageIndex.remove(item);
    }
    /**
     * Turns every backslash into a forward slash, for example "dir\sub\a.wsdl" becomes
     * "dir/sub/a.wsdl"; paths without a backslash are returned unchanged.
     */
    private String replaceFilePath(String path) {
        if (path.indexOf('\\')!=-1)
            return path.replace('\\','/');
        return path;
    }

    private void analyseWSDLDefinition(String wsdlFilename,Definition defOfThisWSDL) {
        // getNamespaces maps prefixes to URIs; only the URI values are kept, so the same URI bound
        // to two prefixes is stored once.
        Iterator it=(defOfThisWSDL.getNamespaces().values()).iterator();
        while (it.hasNext()) {
            String nsName=(String)it.next();
            nslist.put(nsName,nsName);
        }

        // Each of the five passes reads only its own part of the definition and tolerates that
        // part being null.
        analyseWSDLDefinitionTypes(wsdlFilename,defOfThisWSDL.getTypes());
        analyseWSDLDefinitionMessages(wsdlFilename,defOfThisWSDL.getMessages());
        analyseWSDLDefinitionPortType(wsdlFilename,defOfThisWSDL.getPortTypes());
        analyseWSDLDefinitionBindings(wsdlFilename,defOfThisWSDL.getBindings());
        analyseWSDLDefinitionServices(wsdlFilename,defOfThisWSDL.getServices());
    }

    private void analyseWSDLDefinitionTypes(String wsdlFilename, Types types) {
        if (types==null) return;

        // Two shapes are accepted. TypesEx carries SchemaEx elements from the project's own
        // reader. A plain Types has its extensibility elements cast to
        // UnknownExtensibilityElement, and any other element class there throws
        // ClassCastException.
        if (types instanceof TypesEx) {
            TypesEx etypes=(TypesEx)types;
            List extEles=etypes.getExtensibilityElements();
            Iterator it=extEles.iterator();
            while (it.hasNext()) {
                ExtensibilityElementEx extEle=(ExtensibilityElementEx)it.next();
                if (extEle instanceof SchemaEx) {
                    SchemaEx schema=(SchemaEx)extEle;

                    Iterator it1=(schema.getNamespaces().values()).iterator();
                    while (it1.hasNext()) {
                        String nsName=(String)it1.next();
                        nslist.put(nsName,nsName);
                    }

                    // make the path absolute within the active project directory
                    String filePath = wsdlFilename;
                    // The active project directory is prepended only when it appears nowhere in
                    // the path, so with a directory of "/p/", "a.wsdl" becomes "/p/a.wsdl" and
                    // "/p/a.wsdl" stays as it is.
                    if (filePath.indexOf(GetActiveProjectDir.getactiveprodir())==-1){
                        filePath = GetActiveProjectDir.getactiveprodir()+filePath;
                    }
                    Element ele = WSDLReader.getElement(filePath, schema);
                    // The unmodified wsdlFilename is passed on, not filePath, so entries are
                    // looked up in project.imports under the same key as the other components of
                    // this file.
                    analyseWSDLDefinitionTypesBySchema(wsdlFilename, ele);
                }
            }
        } else {
            List exts=types.getExtensibilityElements();
            Iterator it=exts.iterator();
            while (it.hasNext()) {
                UnknownExtensibilityElement ext=(UnknownExtensibilityElement)it.next();
                QName qn=ext.getElementType();
                // Only the local part is compared, so a schema element in any namespace is
                // accepted.
                if (qn.getLocalPart().equals("schema")) {
                    Element e=ext.getElement();
                    // This records the namespace URI of the schema element itself, not its
                    // targetNamespace, which the schema pass reads from the attribute.
                    nslist.put(ext.getElement().getNamespaceURI(), ext.getElement().getNamespaceURI());
                    analyseWSDLDefinitionTypesBySchema(wsdlFilename, e);
                }
            }
        }
    }

    /**
     * Fills a fresh entry for each ComplexTypeEx with its source, name, the "type" kind and the
     * DOM element returned by WSDLReader.getComplexTypeElement; no namespace is set on these
     * entries.
     */
    private void analyseWSDLDefinitionTypesBySchema(String wsdlFilename, SchemaEx schema) {
        schema.getTargetNamespace();

        List complexTypes=schema.getComplexTypes();
        Iterator it=complexTypes.iterator();
        while (it.hasNext()) {
            WSDLRegistryEntry item=new WSDLRegistryEntry();

            ComplexTypeEx type=(ComplexTypeEx)it.next();
            item.sourceWSDL = (ImportedWSDL)project.imports.get(wsdlFilename);
            item.localName = type.getName();
            item.type="type";
            item.userObject = WSDLReader.getComplexTypeElement(wsdlFilename,type);

        }
    }

    /**
     * complexType elements anywhere below are found by tag name, with or without a prefix. All
     * entries share the schema's
     * targetNamespace, which is "" when the attribute is absent. Anonymous types get localName "".
     */
    private void analyseWSDLDefinitionTypesBySchema(String wsdlFilename, Element schema) {
        String uri;
        uri = schema.getAttribute("targetNamespace");

        // The "*" wildcard returns every descendant element in document order, so nested and local
        // complex types are visited as well as top-level ones.
        NodeList locatNodeList = schema.getElementsByTagName("*");
        int  len = locatNodeList.getLength();
        for (int i = 0; i < len; i++) {
            WSDLRegistryEntry item=new WSDLRegistryEntry();

            Element type=( Element )locatNodeList.item(i);
            // The name test accepts "complexType" and any prefixed form, so "xsd:complexType" and
            // "xs:complexType" pass while "xsd:simpleType" or "xsd:element" are skipped.
            if (!type.getNodeName().equals("complexType") && !type.getNodeName().endsWith(":complexType"))
                continue;
            item.sourceWSDL = (ImportedWSDL)project.imports.get(wsdlFilename);
            item.namespace= uri;
            item.localName = type.getAttribute("name");
            item.type="type";
            item.userObject=type;

            addEntry(item);
        }
    }
    /**
     * For each Message, the index is scanned for an entry holding an equal Message, in which case
     * nothing changes. Next it looks for an entry with the same local name and a null or empty
     * namespace, which is rebound and triggers the renaming below. Only when neither is found is a
     * new entry added. The scan stops at the first match.
     */
    private void analyseWSDLDefinitionMessages(String wsdlFilename, Map messages) {
        if (messages==null) return;
        Iterator it=messages.values().iterator();
        while (it.hasNext()) {
            //add all messages into messages cache
            Object obj = it.next();
            // Values that are not Message instances are skipped silently.
            if (obj instanceof Message) {
                Message fMessage = (Message)obj;
                WSDLRegistryEntry item = null;
                boolean found=false;
                for (int i=0;i<messageIndex.size();i++){
                    item=(WSDLRegistryEntry)messageIndex.get(i);
                    // Every entry in messageIndex must hold a Message as userObject, including
                    // entries added through addMessage, or this cast throws ClassCastException.
                    Message itemMessage=(Message)item.userObject;
                    if (itemMessage.equals(fMessage)) {
                        found = true;
                        break;
                    }else{
                        // Example: an indexed "OrderMsg" with namespace "" and an incoming
                        // {urn:a}OrderMsg match, and the entry is rebound to urn:a. An indexed
                        // {urn:b}OrderMsg does not match, so the incoming message gets its own
                        // entry.
                        if ((itemMessage.getQName().getLocalPart().equals(fMessage.getQName().getLocalPart()))
                                &&(itemMessage.getQName().getNamespaceURI()==null
                                    ||"".equals(itemMessage.getQName().getNamespaceURI()))){
                           found = true;
                           item = (WSDLRegistryEntry)messageIndex.get(i);
                           item.sourceWSDL = (ImportedWSDL)project.imports.get(wsdlFilename);
                           item.localName = fMessage.getQName().getLocalPart();
                           item.namespace = fMessage.getQName().getNamespaceURI();
                           item.userObject = fMessage;

                            // The first child of the process variables node is taken as the
                            // Variables container. Any variable whose messageType equals the bare
                            // local name is given the prefix that the extension WSDL binds to the
                            // new namespace, so "OrderMsg" becomes "ns1:OrderMsg" when ns1 maps to
                            // urn:a.
                            if (project.getProcess()!=null&&project.getProcess().getVariables()!=null){
                                Variables variables = (Variables)project.getProcess().getVariables().getChilds().get(0);
                                if (variables.getVariables()!=null){
                                    for (int j=0;j<variables.getVariables().getChilds().size();j++){
                                        Variable variable = (Variable)variables.getVariables().getChilds().get(j);
                                        // Values that already contain a colon are left alone, so
                                        // each variable is prefixed at most once even if the same
                                        // message is registered again.
                                        if ((variable.getAtMessageTypeValue().indexOf(":")==-1)
                                            &&(variable.getAtMessageTypeValue().equals(item.localName))){
                                            String prefix = project.getExtWsdl().getExtWsdl().getPrefix(fMessage.getQName().getNamespaceURI());
                                            variable.setAtMessageTypeValue(prefix+":"+fMessage.getQName().getLocalPart());
                                            // The whole process is saved after each changed
                                            // variable, not once at the end.
                                            project.getProcess().write();
                                        }
                                    }
                                }
                            }
                            // Each property alias whose message type has the same local name is
                            // switched to the new Message. The matching bpws:propertyAlias
                            // elements in the property WSDL get their messageType attribute
                            // rewritten the same way.
                            for (int n = 0;n < project.getPropertyAliases().size();n++){
                                PropertyAlias propertyAlias = (PropertyAlias)project.getPropertyAliases().get(n);
                                if (propertyAlias.getMessageType().getQName().getLocalPart().equals(item.localName)){
                                    propertyAlias.setMessageType(fMessage);
                                    if (project.getPropertyWsdl()!=null){
                                        PropertyWsdl propertyWsdl = project.getPropertyWsdl();
                                        Definition propertyWsdlDef = propertyWsdl.getPropertyWsdl();
                                        List exts = propertyWsdlDef.getExtensibilityElements();
                                            for (int m = 0;m < exts.size();m++){
                                                // All extensibility elements of the property WSDL
                                                // must be UnknownExtensibilityElement instances for
                                                // this cast to succeed.
                                                UnknownExtensibilityElement ext = (UnknownExtensibilityElement)exts.get(m);
                                                      Element fElement = ext.getElement();
                                                      // The node name is compared literally, so only
                                                      // elements written with the exact prefix "bpws"
                                                      // match. The text after the first colon is compared,
                                                      // so "tns:OrderMsg" gives "OrderMsg". With no colon,
                                                      // indexOf returns -1 and substring(0) keeps the
                                                      // whole value.
                                                      if (fElement.getNodeName().equals("bpws:propertyAlias")
                                                          &&fElement.getAttribute("messageType").substring(fElement.getAttribute("messageType").indexOf(":")+1).equals(item.localName)){
                                                          // The prefix comes from the property WSDL's own
                                                          // bindings, which can differ from the prefix used
                                                          // for process variables above.
                                                          String prefix = propertyWsdlDef.getPrefix(fMessage.getQName().getNamespaceURI());
                                                          fElement.setAttribute("messageType",prefix+":"+fMessage.getQName().getLocalPart());
                                                      }
                                                      // setElement is called for every element, changed or
                                                      // not.
                                                      ext.setElement(fElement);
                                           }
                                            // The property WSDL is written to <active
                                            // dir>/output/bpel/<process name>_property.wsdl, or
                                            // work_property.wsdl when there is no process. Because
                                            // this sits inside the alias loop, the file is
                                            // rewritten once per matching alias.
                                            WSDLWriter write = propertyWsdl.getWSDLFactory().newWSDLWriter();
                                            String fileName="work";
                                            if (project.getProcess()!=null)
                                               fileName = project.getProcess().getAtNameValue();

                                            try {
                                                String str = GetActiveProjectDir.getactiveprodir()+File.separator+"output"+File.separator+"bpel"+ File.separator +
                                                             fileName+"_property.wsdl";
                                                Document doc = write.getDocument(propertyWsdlDef);
                                                        try {
                                                            // Write and serialisation failures are only printed,
                                                            // so registration continues with the in-memory
                                                            // changes already applied.
                                                            writeXmlFile(str,doc);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                           		            }
                                            catch (WSDLException e) {
                                                e.printStackTrace();
	                                        }
                                    }
                                }
                            }
                            // Leaves the index scan after the first rebound entry, so at most one
                            // unqualified entry is updated per incoming message.
                            break;
                        }
                    }
                }

                // No equal message and no unqualified namesake was found, so the message becomes a
                // new entry in database and messageIndex.
                if (found==false){
                    item=new WSDLRegistryEntry();
                    item.sourceWSDL = (ImportedWSDL)project.imports.get(wsdlFilename);
                    item.namespace = fMessage.getQName().getNamespaceURI();
                    item.localName = fMessage.getQName().getLocalPart();
                    item.type="message";
                    item.userObject=fMessage;
                    addEntry(item);
                }
            }

        }
    }
    /**
     * Uses the same three-way decision as the message pass: an equal PortType leaves the index
     * unchanged, an entry with the same local name and no namespace is rebound, and otherwise a
     * new entry is added. Rebinding rewrites activity portType attributes, roles and the extension
     * WSDL.
     */
    @SuppressWarnings("unchecked")
    private void analyseWSDLDefinitionPortType(String wsdlFilename, Map portTypes) {
        if (portTypes==null) return;
        Iterator it=portTypes.values().iterator();
        while (it.hasNext()) {
            PortType fPortType = (PortType)it.next();
            WSDLRegistryEntry item = null;
            boolean found=false;
            for (int i=0;i<portTypeIndex.size();i++){
               item=(WSDLRegistryEntry)portTypeIndex.get(i);
               // Every entry in portTypeIndex must hold a PortType as userObject, including
               // entries added through addPortType.
               PortType itemPortType=(PortType)item.userObject;
               if (itemPortType.equals(fPortType)) {
                   found = true;
                   break;
               }else{
                   if ((itemPortType.getQName().getLocalPart().equals(fPortType.getQName().getLocalPart()))
                       &&(itemPortType.getQName().getNamespaceURI()==null
                           ||"".equals(itemPortType.getQName().getNamespaceURI()))){
                           found = true;
                           item = (WSDLRegistryEntry)portTypeIndex.get(i);
                           item.sourceWSDL = (ImportedWSDL)project.imports.get(wsdlFilename);
                           item.localName = fPortType.getQName().getLocalPart();
                           item.namespace = fPortType.getQName().getNamespaceURI();
                           item.userObject = fPortType;
                           // Walks the whole activity tree and prefixes every portType attribute
                           // that still holds the bare local name.
                           if (this.project.getProcess()!=null){
                               this.judgeActivity(this.project.getProcess().getActivity(),fPortType);
                           }
                           // Each role whose port type has the same local name is switched to the
                           // new PortType. In the extension WSDL, every plnk:role element with
                           // that role's name has the name attribute of its first plnk:portType
                           // child re-prefixed.
                           for (int n=0;n<this.project.getRoles().size();n++){
                               Role role = (Role)this.project.getRoles().get(n);
                               if (role.getPortType().getQName().getLocalPart().equals(item.localName)){
                                   role.setPortType(fPortType);
                                   if (project.getExtWsdl()!=null){
                                       ExtWsdl extWsdl = project.getExtWsdl();
                                       Definition extWsdlDef = extWsdl.getExtWsdl();
                                       List exts = extWsdlDef.getExtensibilityElements();
                                       for (int m = 0;m < exts.size();m++){
                                              UnknownExtensibilityElement ext = (UnknownExtensibilityElement)exts.get(m);
                                              Element fElement = ext.getElement();
                                              NodeList fList = fElement.getElementsByTagName("plnk:role");
                                              for (int k=0;k<fList.getLength();k++){
                                                  Element fLinkRole = (Element)fList.item(k);
                                                  if (fLinkRole.getAttribute("name").equals(role.getName())){
                                                      Element fLinkPortType = (Element)fLinkRole.getElementsByTagName("plnk:portType").item(0);
                                                      String prefix = extWsdlDef.getPrefix(fPortType.getQName().getNamespaceURI());
                                                      // substring starts at the colon and keeps it, so
                                                      // "old:OrderPT" with prefix "ns1" becomes
                                                      // "ns1:OrderPT". The current value needs a colon:
                                                      // without one, indexOf gives -1 and substring throws
                                                      // StringIndexOutOfBoundsException.
                                                      fLinkPortType.setAttribute("name",prefix+fLinkPortType.getAttribute("name").substring(fLinkPortType.getAttribute("name").indexOf(":"),fLinkPortType.getAttribute("name").length()));
                                                  }
                                              }
                                              ext.setElement(fElement);
                                          }
                                          // The extension WSDL is saved to <active
                                          // dir>/output/bpel/<process name>_ext.wsdl, or
                                          // work_ext.wsdl without a process, once per matching
                                          // role. Errors are printed and not rethrown.
                                          WSDLWriter write = extWsdl.getWSDLFactory().newWSDLWriter();
                                          String fileName="work";
                                          if (project.getProcess()!=null)
                                            fileName = project.getProcess().getAtNameValue();
                                          try {
                                              String str = GetActiveProjectDir.getactiveprodir()+File.separator+"output"+File.separator+"bpel"+ File.separator +
                                                           fileName+"_ext.wsdl";
                                              Document doc = write.getDocument(extWsdlDef);
                                              try {
                                                  writeXmlFile(str,doc);
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                          } catch (WSDLException e) {
                                              e.printStackTrace();
                                          }
                                   }
                               }
                           }
                           // Only the first unqualified namesake in the index is rebound.
                           break;
               }
            }
        }

        // No equal port type and no unqualified namesake was found, so the port type is added as a
        // new entry.
        if (found==false){
            item = new WSDLRegistryEntry();
            item.sourceWSDL = (ImportedWSDL)project.imports.get(wsdlFilename);
            item.namespace = fPortType.getQName().getNamespaceURI();
            item.localName = fPortType.getQName().getLocalPart();
            item.type="portType";
            item.userObject=fPortType;
            addEntry(item);
        }
      }

    }
  /**
   * Serialises the whole document to the given path as indented XML in GB2312 encoding, replacing
   * any existing file. It always returns 0, and every failure propagates to the caller as an
   * exception.
   */
  private long writeXmlFile(String localPath,Document doc) throws Exception{
     DOMSource domSource = new DOMSource(doc);
     File fileToWriteTo = new File(localPath);
     StreamResult rs = new StreamResult(fileToWriteTo);
     Transformer transformerTest = TransformerFactory.newInstance().newTransformer();
     // The transformer's current output properties are read, adjusted and set back, so settings
     // not touched here keep their defaults.
     Properties properties = transformerTest.getOutputProperties();
     properties.setProperty(OutputKeys.ENCODING, "GB2312");
     properties.setProperty(OutputKeys.METHOD, "xml");
     properties.setProperty(OutputKeys.INDENT, "yes");
     transformerTest.setOutputProperties(properties);
     transformerTest.transform(domSource, rs);
     return 0;
}

    /**
     * Bindings go only into database, with no index and no duplicate check, so registering the
     * same file twice lists each binding twice.
     */
    private void analyseWSDLDefinitionBindings(String wsdlFilename, Map bindings) {
        if (bindings==null) return;

        Iterator it=bindings.values().iterator();
        while (it.hasNext()) {
            Binding binding=(Binding)it.next();
            WSDLRegistryEntry item=new WSDLRegistryEntry();
            item.sourceWSDL = (ImportedWSDL)project.imports.get(wsdlFilename);
            item.namespace = binding.getQName().getNamespaceURI();
            item.localName = binding.getQName().getLocalPart();
            item.type="binding";
            item.userObject=binding;

            addEntry(item);
        }
    }

    /**
     * Services are handled like bindings: they go only into database, which is why the service
     * lookups scan it by kind.
     */
    private void analyseWSDLDefinitionServices(String wsdlFilename, Map services) {
        if (services==null) return;

        Iterator it=services.values().iterator();
        while (it.hasNext()) {
            Service service=(Service)it.next();
            WSDLRegistryEntry item=new WSDLRegistryEntry();
            item.sourceWSDL = (ImportedWSDL)project.imports.get(wsdlFilename);
            item.namespace = service.getQName().getNamespaceURI();
            item.localName = service.getQName().getLocalPart();
            item.type="service";
            item.userObject=service;
            addEntry(item);
        }
    }

    /**
     * A null iw matches every source, and a null or empty type matches every kind. Sources are
     * compared by toString, so two distinct ImportedWSDL objects with the same text count as the
     * same source. For example, (null, "service") returns every service. The result is always a
     * new vector.
     */
    private Vector findItemInDatabase(ImportedWSDL iw,String type) {
        Vector items = new Vector();

        Iterator it = database.iterator();
        while (it.hasNext()) {
            WSDLRegistryEntry item = (WSDLRegistryEntry)it.next();


            boolean found = true;

            if (iw!=null) {
               if (item.sourceWSDL.toString().equals(iw.toString()))
                   found = true;
                else
                    found = false;
            }
            if ((type!=null)&&(!type.equals(""))) {
                if(item.type.equals(type)) {
                    found = found&true;
                }
                else
                    found = false;
            }
            if (found)
                items.add(item);
        }
        return items;
    }

    /**
     * iw must not be null because its toString is taken. Entries of va are kept when their source
     * prints the same text, and a new vector is returned.
     */
    private Vector findItem(ImportedWSDL iw,Vector va) {
        Vector items = new Vector();

        String sw=iw.toString();
        Iterator it = va.iterator();

        while (it.hasNext()) {
            WSDLRegistryEntry item = (WSDLRegistryEntry)it.next();
            if (item.sourceWSDL.toString().equals(sw)) {
                items.add(item);
            }
        }
        return items;
    }

    public Vector findTypes() {
        return findTypes(null);
    }
    /**
     * With a null argument the internal index vector itself is returned rather than a copy, so it
     * reflects later registrations, and cleanAll empties it. A non-null argument gives a new
     * filtered vector.
     */
    public Vector findTypes(ImportedWSDL iw) {
        if (iw==null) return typeIndex;
        return findItem(iw, typeIndex);
    }

    public Vector findMessages() {
        return findMessages(null);
    }
    public Vector findMessages(ImportedWSDL iw) {
        if (iw==null) return messageIndex;
        return findItem(iw, messageIndex);
    }

    public Vector findPortTypes() {
        return findPortTypes(null);
    }
    public Vector findPortTypes(ImportedWSDL iw) {
        if (iw==null) return portTypeIndex;
        return findItem(iw, portTypeIndex);
    }

    /**
     *
     * @return  return all services that imported
     */
    public Vector findServices() {
        // Services have no index of their own, so this scans the whole database by kind.
        return findItemInDatabase(null,"service");
    }
    public Vector findServices(ImportedWSDL iw) {
        return findItemInDatabase(iw,"service");
    }

    /**
     * Combines the URIs collected in nslist with every entry's namespace. The clone keeps entry
     * namespaces out of nslist itself. Duplicates collapse through the map keys, and the order
     * follows HashMap iteration, so it is unspecified.
     */
    public Vector findAllNamespace() {
        Vector c = new Vector();
        String namespace=null;
        Map _nslist=(Map)(((HashMap)nslist).clone());

        Iterator it=database.iterator();
        while(it.hasNext()) {
            WSDLRegistryEntry wsdl = (WSDLRegistryEntry)it.next();
            _nslist.put(wsdl.namespace, wsdl.namespace);
        }

        Collection col=_nslist.values();
        Iterator nsiter = col.iterator();
        while (nsiter.hasNext()) {
            namespace = (String)nsiter.next();
            c.add(namespace);
        }
        return c;
    }

    /**
     * Returns the first import whose retrieve mode is "UserDefined" in the iteration order of
     * project.imports, or null when there is none.
     */
    private ImportedWSDL getUserDefinedImportedWSDL() {
        Collection col=project.imports.values();
        Iterator it=col.iterator();
        ImportedWSDL wsdl=null;
        while (it.hasNext()) {
            ImportedWSDL item=(ImportedWSDL)it.next();
            if (item.wsdlRetrieveMode.equals("UserDefined")) {
                wsdl=item;
                break;
            }
        }
        return wsdl;
    }

    /**
     * Converts the definition to a DOM with WSDLWriterImpl and writes its document element to the
     * file at url with an XML declaration. The definition and url are also printed to standard
     * output.
     */
    private void saveWSDLDefinition(Definition def, String url) {
        WSDLWriterImpl writer = new WSDLWriterImpl();

        Document document=null;
        try {
        	System.out.println("def:"+def);
            document = writer.getDocument(def);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Element e=document.getDocumentElement();
System.out.println("WSDLRegistry replicaUrl:"+url);

        File file=new File(url);
        Source source=new DOMSource(e);
        Result result=new StreamResult(file);
        TransformerFactory factory=TransformerFactory.newInstance();
        Transformer transformer=null;
        try {
            transformer=factory.newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.transform(source, result);
        } catch (Exception e2) {
                e2.printStackTrace();
        }
    }

    /**
     * At least one import must have retrieve mode "UserDefined"; otherwise iw is null and reading
     * its replica URL throws NullPointerException. The given definition is then used for the
     * user-defined import while all indexes are rebuilt from scratch.
     */
    public void updateUserDefinedWSDL(Definition wsdl) {
        ImportedWSDL iw=getUserDefinedImportedWSDL();
        String wsdlReplicaUrl=iw.wsdlReplicaUrl;

        //clean all cache
        cleanAll();
        //reload all wsdl
        reloadAllWSDLs(wsdl);
    }

    /**
     * Clears the master vector and all three indexes but leaves nslist, so namespace URIs gathered
     * before survive a reload.
     */
    private void cleanAll() {
        database.clear();
        portTypeIndex.clear();
        typeIndex.clear();
        messageIndex.clear();
    }

    /**
     * Each import is re-registered under its replica URL. A user-defined import uses the supplied
     * definition, or one loaded from its replica URL when none was supplied, and every other
     * import is loaded through project.getWSDLDefinition.
     */
    private void reloadAllWSDLs(Definition wsdl) {

        Iterator it=project.imports.values().iterator();
        while (it.hasNext()) {
            ImportedWSDL item=(ImportedWSDL)it.next();
            if (item.wsdlRetrieveMode.equals("UserDefined")) {
                // Once wsdl has been set it stays set, so any further user-defined import in the
                // same loop is registered with that same definition.
                if (wsdl==null) wsdl=project.getUserWSDLDefinition(item.wsdlReplicaUrl);
                registeWSDL(item.wsdlReplicaUrl, wsdl);
            } else {
                registeWSDL(item.wsdlReplicaUrl, project.getWSDLDefinition(item.wsdlReplicaUrl));
            }
        }
    }

    /**
     * Returns the first entry whose namespace and local name both equal the arguments, or null.
     * Matching is exact, so "" and null are different namespaces, and an entry whose namespace is
     * null throws NullPointerException when reached.
     */
    private WSDLRegistryEntry findWSDLRegistryEntry(Iterator iter, String namespace, String localName) {
        WSDLRegistryEntry item=null;
        while (iter.hasNext()) {
            item=(WSDLRegistryEntry)iter.next();
            if ((item.namespace.equals(namespace)) && item.localName.equals(localName))
                return item;
        }
        return null;
    }

    public WSDLRegistryEntry findPortType(String namespace, String localName) {
        return findWSDLRegistryEntry(portTypeIndex.iterator(),namespace, localName);

    }
    public WSDLRegistryEntry findType(String namespace, String localName) {
        return findWSDLRegistryEntry(typeIndex.iterator(),namespace, localName);
    }
    public WSDLRegistryEntry findMessage(String namespace, String localName) {
        return findWSDLRegistryEntry(messageIndex.iterator(),namespace, localName);
    }
    /**
     * Searches only service entries, so the first service with this namespace and name is
     * returned.
     */
    public WSDLRegistryEntry findService(String namespace, String localName) {
        // A fresh service-only vector is built on each call, because services are held only in
        // database.
        return findWSDLRegistryEntry(findItemInDatabase(null,"service").iterator(),namespace, localName);
    }

    /**
     * Placement follows the entry's type string, not the method name, so an entry typed "message"
     * passed here goes into messageIndex.
     */
    public void addPortType(WSDLRegistryEntry wsdlDef) {
        addEntry(wsdlDef);
    }
    public void removePortType(WSDLRegistryEntry wsdlDef) {
        removeEntry(wsdlDef);
    }
    public void addMessage(WSDLRegistryEntry wsdlDef) {
        addEntry(wsdlDef);
    }
    public void removeMessage(WSDLRegistryEntry wsdlDef) {
        removeEntry(wsdlDef);
    }

    /**
     * Recursively visits one activity. Invoke, Receive, Reply and onMessage branches whose
     * portType equals the bare local name get the extension WSDL's prefix for the new namespace,
     * and the process is saved after each change. Sequence, Flow, While and Scope recurse into
     * their children, Switch into each case and otherwise, and Pick into its branches. Other
     * activity kinds are ignored. A match needs project.getExtWsdl() to be non-null.
     */
    private void judgeActivity(Metaset oAct,PortType fPortType){
        if (oAct instanceof Invoke){
           Invoke fInvoke = (Invoke)oAct;
           // Attributes that already contain a colon are skipped, so an attribute is never
           // prefixed twice.
           if ((fInvoke.getAtPortTypeValue().indexOf(":")==-1)
               &&(fInvoke.getAtPortTypeValue().equals(fPortType.getQName().getLocalPart()))){
               String prefix = project.getExtWsdl().getExtWsdl().getPrefix(fPortType.getQName().getNamespaceURI());
               fInvoke.setAtPortTypeValue(prefix+":"+fPortType.getQName().getLocalPart());
               project.getProcess().write();
           }
        }else{
            if (oAct instanceof Receive){
               Receive fReceive = (Receive)oAct;
               if ((fReceive.getAtPortTypeValue().indexOf(":")==-1)
                   &&(fReceive.getAtPortTypeValue().equals(fPortType.getQName().getLocalPart()))){
                   String prefix = project.getExtWsdl().getExtWsdl().getPrefix(fPortType.getQName().getNamespaceURI());
                   fReceive.setAtPortTypeValue(prefix+":"+fPortType.getQName().getLocalPart());
                   project.getProcess().write();
               }
            }else{
                if (oAct instanceof Reply){
                    Reply fReply = (Reply)oAct;
                    if ((fReply.getAtPortTypeValue().indexOf(":")==-1)
                        &&(fReply.getAtPortTypeValue().equals(fPortType.getQName().getLocalPart()))){
                        String prefix = project.getExtWsdl().getExtWsdl().getPrefix(fPortType.getQName().getNamespaceURI());
                        fReply.setAtPortTypeValue(prefix+":"+fPortType.getQName().getLocalPart());
                        project.getProcess().write();
                    }
                 }else{
            	if ((oAct instanceof Sequence)||(oAct instanceof Flow)||(oAct instanceof While)||(oAct instanceof Scope)){
                    // The child list is fetched through filter again on each loop step, so the
                    // children are re-queried rather than captured once.
                    if (oAct.filter(".\\*").getChilds()!=null){
                        for (int i=0;i<oAct.filter(".\\*").getChilds().size();i++){
                        	Metaset oItem = (Metaset)oAct.filter(".\\*").getChilds().get(i);
                            judgeActivity(oItem,fPortType);
                        }
                    }
            	}else{
            		if (oAct instanceof Switch){
                		Switch fSwitch = (Switch)oAct;
                		// Each case is visited only when it has an activity; the otherwise branch
                		// is checked separately below.
                		if (fSwitch.filter(".\\case")!=null){
                			Metaset fCases = fSwitch.filter(".\\case");
                            for (int i=0;i<fCases.getChilds().size();i++){
                                Case fCase = (Case)fCases.getChilds().get(i);
                                if (fCase.getActivity()!=null){
                                    judgeActivity(fCase.getActivity(),fPortType);
                                }
                            }
                		}
                		OtherWise fOtherWise = fSwitch.getOtherWise();
                		if (fOtherWise!=null){
                			if (fOtherWise.getActivity()!=null){
                			    judgeActivity(fOtherWise.getActivity(),fPortType);
                			}
                		}
            		}
            		else{
                		if (oAct instanceof Pick){
                			Pick fPick = (Pick)oAct;
                			if (fPick.filter("\\onMessage")!=null){
                				Metaset fOnMessage = fPick.filter(".\\onMessage");
                				for (int i=0;i<fOnMessage.getChilds().size();i++){
                					OnMessage fMessage = (OnMessage)fOnMessage.getChilds().get(i);
                					// Like Invoke, an onMessage branch carries its own portType
                					// attribute, so it is re-prefixed before its nested activity
                					// is visited.
                					if ((fMessage.getAtPortTypeValue().indexOf(":")==-1)
                       				 &&(fMessage.getAtPortTypeValue().equals(fPortType.getQName().getLocalPart()))){
                                      String prefix = project.getExtWsdl().getExtWsdl().getPrefix(fPortType.getQName().getNamespaceURI());
                					  fMessage.setAtPortTypeValue(prefix+":"+fPortType.getQName().getLocalPart());
                                      project.getProcess().write();
                					}
                					if (fMessage.getActivity()!=null){
                                        judgeActivity(fMessage.getActivity(),fPortType);
                					}
                				}
                			}
                			if (fPick.filter("\\onAlarm")!=null){
                				Metaset fOnAlarm = fPick.filter(".\\onAlarm");
                				// onAlarm branches have no portType, so only their nested
                				// activities are searched.
                				for (int i=0;i<fOnAlarm.getChilds().size();i++){
                					OnAlarm fAlarm = (OnAlarm)fOnAlarm.getChilds().get(i);
                					if (fAlarm.getActivity()!=null){
                                        judgeActivity(fAlarm.getActivity(),fPortType);
                					}
                				}
                			}
                		}
            		}
            	}
            }
           }
        }
    }

}
