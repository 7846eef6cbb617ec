/*
 * Holds the state of one modeling project and keeps three views of it in step: the in-memory lists
 * of layers, imported WSDLs, partner link types, roles, properties and property aliases; the
 * listeners told of each change; and two generated WSDL files under the active project's
 * output/bpel directory. Layer events first set activeLayer, then go to ILayerListener instances,
 * while role, partner link type, property and alias changes go to IProjectChildListener instances.
 * Importing or defining a WSDL stores an ImportedWSDL keyed by its replica path, gives its target
 * namespace an nsN prefix in the extension WSDL and the process, and then registers the definition
 * in wsdlRegistry. Adding or removing a partner link type, property or alias through the
 * one-argument forms rebuilds the matching WSDL from the current lists and rewrites its file. The
 * overloads that take a boolean only notify, so a later rewrite is needed before the file matches
 * the lists.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.Message;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IProjectChildListener;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.ILayerListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Layer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.ExtWsdl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyWsdl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Role;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.ImportedWSDL;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistry;
import org.beltavex.wsc.bpel4wsmodeling.utils.FileUtility;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.utils.XMLUtils;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Data of one modeling project: its layers, imported WSDLs, partner link types,
 * roles, properties and property aliases.
 */
public class Project {

	/**
	 * Resource bundle chosen by ResChoose when the project is built; every dialog and error text
	 * in this class is looked up in it by key.
	 */
	private ResourceBundle res = ResChoose.getLanguage();
	
	String name = null;

	String path = null;

	String description = null;

	/**
	 * Layers made by createWSDLLayer and createGraphLayer, in creation order.
	 */
	List layers = new Vector();

	/**
	 * Set by the create and open events and cleared to null by the close and remove events, so it
	 * holds the layer that listeners were last told about.
	 */
	Layer activeLayer = null;

	/**
	 * ILayerListener instances; addListener keeps each one in the list at most once.
	 */
	List listeners = new Vector();

	/**
	 * IProjectChildListener instances, told of role, partner link type, property and property
	 * alias changes in the order they registered.
	 */
	List propertyListeners = new Vector();
	
	/**
	 * Maps a replica path relative to the project directory, such as <sep>imports<sep>Order.wsdl,
	 * to its ImportedWSDL; a later entry under the same key replaces the earlier one.
	 */
	public Map imports = new HashMap();
	
	/**
	 * DOM of the last file parsed by getWSDLDefinition; each call overwrites it.
	 */
	private Document docment = null;
	
	public WSDLRegistry wsdlRegistry = new WSDLRegistry(this);
	
	/**
	 * Process shared with the graph layer; the value of its getAtNameValue names the two generated
	 * WSDL files, which are named work_ext.wsdl and work_property.wsdl while it is null.
	 */
	BPELProcess process = null;
	
	/**
	 * Holder of the extension WSDL, created on first use by newUserDefWSDL, importWSDL or
	 * reWriteExtWSDL; each of them refreshes wsdlExt from it before use.
	 */
	ExtWsdl wsdlExtClass;
	/**
	 * Definition inside wsdlExtClass that carries the plnk:partnerLinkType elements, the nsN
	 * prefixes of imported namespaces and the Import elements added by newUserDefWSDL.
	 */
	public javax.wsdl.Definition wsdlExt=null;
	/**
	 * Partner link types, unique by name when added through addPlinkType; reWriteExtWSDL writes
	 * one element per entry.
	 */
	public List plinkTypes=new Vector();
	/**
	 * Roles, unique by name when added through addRole.
	 */
	public List roles=new Vector();
	
	/**
	 * Properties, unique by name when added through addProperty; reWritePropertyWSDL writes each
	 * as a bpws:property element.
	 */
	public List properties=new Vector();
	/**
	 * Property aliases, at most one per property name when added through addPropertyAlias;
	 * deleteProperty also removes the alias of the deleted property.
	 */
	public List propertyAliases=new Vector();
	/**
	 * Holder of the property WSDL, created on first use with a fixed target namespace and the bpws
	 * prefix; wsdlProperty is refreshed from it before each use.
	 */
	PropertyWsdl propertyWsdl;
	javax.wsdl.Definition wsdlProperty;
	/**
	 * The writer and reader below are created on first use by their getters unless a setter has
	 * supplied one.
	 */
	ElementWriter eleWriter;
	ElementReader elementReader;

	/**
	 * The constructors are protected, so projects are created from within this package; any field
	 * not passed in stays null.
	 */
	protected Project() {
	}

	protected Project(String name) {
		this.name = name;
	}

	protected Project(String name, String description, String path) {
		this.name = name;
		this.description = description;
		this.path = path;
	}

	public void setProjectName(String name) {
		this.name = name;
	}

	public String getProjectName() {
		return this.name;
	}

	public void setProjectPath(String path) {
		this.path = path;
	}

	public String getProjectPath() {
		return this.path;
	}

	/**
	 * Each directory path is built by plain concatenation onto path, so a project path of /p gives
	 * /p/imports on a system whose separator is a slash.
	 */
	public String getImportDirPath() {
		return path + File.separator + "imports";
	}

	/**
	 * For path /p this gives /p/output/bpel; the two WSDL rewrites build the same layout, but from
	 * the active project directory rather than from path.
	 */
	public String getBpelDirPath() {
		return path + File.separator + "output" + File.separator + "bpel";
	}
	
	public String getDebugDirPath() {
		return path + File.separator + "debug";
	}

	public void setProjectDes(String description) {
		this.description = description;
	}

	public String getProjectDes() {
		return this.description;
	}

	/**
	 * The new layer wraps an empty DefinitionEx; it is appended to layers and then announced,
	 * which also makes it the active layer.
	 */
	public WSDLLayer createWSDLLayer() {
		WSDLLayer wLayer = new WSDLLayer(new DefinitionEx());
		layers.add(wLayer);
		fireLayerCreated(wLayer);
		return wLayer;
	}

	/**
	 * Same as the form above, but the layer wraps the definition the caller passes in.
	 */
	public WSDLLayer createWSDLLayer(DefinitionEx def) {
		WSDLLayer wLayer = new WSDLLayer(def);
		layers.add(wLayer);
		fireLayerCreated(wLayer);
		
		return wLayer;
	}
	
	/**
	 * Creates a graph layer for the current process, or for a new one if none exists yet.
	 */
	public GraphLayer createGraphLayer() {
		// Reuses the project's process when there is one, so every graph layer of a project shares
		// a single BPELProcess.
		GraphLayer gLayer = null;
		if(process ==null){
			gLayer = new GraphLayer();
		}else{
			gLayer = new GraphLayer(process);
		}
		// setProcess runs in both cases, so afterwards the project holds exactly the process the
		// new layer uses.
		setProcess(gLayer.getBPELProcess());
		layers.add(gLayer);
		// Listeners hear of the layer before its main figure is set below, so during the callback
		// the layer has no main figure yet.
		fireLayerCreated(gLayer);
		// A layer whose process has no figure is returned without a main figure and without any
		// layout step.
		if (gLayer.getFigureProcess() != null)
		{
			gLayer.setMainFigure(gLayer.getFigureProcess(), true);
			// lay out the main figure when it is a structured figure
			if(gLayer.getMainFigure() instanceof StructFigure){
				StructFigure sf = (StructFigure)gLayer.getMainFigure();
				// The layout is applied before the update event is fired.
				sf.setLayout();
				sf.fireFigureLayoutUpated();
			}
		}
		
		return gLayer;
	}

	/**
	 * Does not add the layer to layers; it only makes it active and notifies the listeners.
	 */
	public void openLayer(Layer layer) {
		fireLayerOpened(layer);
	}

	/**
	 * The layer stays in layers; only activeLayer is cleared and the listeners are told.
	 */
	public void closeLayer(Layer layer) {
		fireLayerClosed(layer);
	}

	/**
	 * activeLayer is set before the loop, so a listener that calls getActiveLayer during the
	 * callback already gets the new layer.
	 */
	private void fireLayerCreated(Layer layer) {
		activeLayer = layer;
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			ILayerListener listener = (ILayerListener) it.next();
			listener.layerCreated(activeLayer);
		}
	}

	private void fireLayerOpened(Layer layer) {
		activeLayer = layer;
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			ILayerListener listener = (ILayerListener) it.next();
			listener.layerOpened(activeLayer);
		}
	}

	/**
	 * activeLayer is already null when the listeners run, so they receive the closed layer through
	 * the argument instead.
	 */
	private void fireLayerClosed(Layer layer) {
		activeLayer = null;
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			ILayerListener listener = (ILayerListener) it.next();
			listener.layerClosed(layer);
		}
	}

	private void fireLayerRemoved(Layer layer) {
		activeLayer = null;
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			ILayerListener listener = (ILayerListener) it.next();
			listener.layerRemoved(layer);
		}
	}

	/**
	 * Each of these fire methods calls the property listeners in registration order on the
	 * caller's thread; an exception thrown by one listener stops the rest and reaches the caller.
	 */
	private void fireRoleAdded(Role role) {
		Iterator it = propertyListeners.iterator();
		while (it.hasNext()) {
			IProjectChildListener listener =  (IProjectChildListener) it.next();
			listener.addRole(role) ;
		}
	}

	private void fireRoleDeleted(Role role) {
		Iterator it = propertyListeners.iterator();
		while (it.hasNext()) {
			IProjectChildListener listener =  (IProjectChildListener) it.next();
			listener.deleteRole(role) ;
		}
	}

	private void firePartnerLinkTypeAdded(PartnerLinkType partnerLinkType) {
		Iterator it = propertyListeners.iterator();
		while (it.hasNext()) {
			IProjectChildListener listener =  (IProjectChildListener) it.next();
			listener.addPartnerLinkType(partnerLinkType);
		}
	}

	private void firePartnerLinkTypeDeleted(PartnerLinkType partnerLinkType) {
		Iterator it = propertyListeners.iterator();
		while (it.hasNext()) {
			IProjectChildListener listener =  (IProjectChildListener) it.next();
			listener.deletePartnerLinkType(partnerLinkType);
		}
	}
	
	private void firePropertyAdded(Property property) {
		Iterator it = propertyListeners.iterator();
		while (it.hasNext()) {
			IProjectChildListener listener =  (IProjectChildListener) it.next();
			listener.addProperty(property);
		}
	}

	private void firePropertyDeleted(Property property) {
		Iterator it = propertyListeners.iterator();
		while (it.hasNext()) {
			IProjectChildListener listener =  (IProjectChildListener) it.next();
			listener.deleteProperty(property);
		}
	}

	private void firePropertyAliasAdded(PropertyAlias propertyAlias) {
		Iterator it = propertyListeners.iterator();
		while (it.hasNext()) {
			IProjectChildListener listener =  (IProjectChildListener) it.next();
			listener.addPropertyAlias(propertyAlias);
		}
	}

	private void firePropertyAliasDeleted(PropertyAlias propertyAlias) {
		Iterator it = propertyListeners.iterator();
		while (it.hasNext()) {
			IProjectChildListener listener =  (IProjectChildListener) it.next();
			listener.deletePropertyAlias(propertyAlias);
		}
	}

	/**
	 * contains uses equals, so a listener equal to one already registered is not added a second
	 * time.
	 */
	public void addListener(ILayerListener _listener) {
		if (!listeners.contains(_listener)) {
			listeners.add(_listener);
		}
	}

	/**
	 * Removing a listener that is not registered does nothing.
	 */
	public void removeListener(ILayerListener _listener)
	{
		if (listeners.contains(_listener))
		{
			listeners.remove(_listener);
		}
	}

	public void addPropertyListener(IProjectChildListener _listener) {
		if (!propertyListeners.contains(_listener)) {
			propertyListeners.add(_listener);
		}
	}

	public void removePropertyListener(IProjectChildListener _listener)
	{
		if (propertyListeners.contains(_listener))
		{
			propertyListeners.remove(_listener);
		}
	}

	/**
	 * Registers a user-defined WSDL under the imports directory and makes its
	 * namespace known to the extension WSDL, the property WSDL and the process.
	 */
	public File newUserDefWSDL(DefinitionEx def){
		File newWSDLFile=null;
		// Every user-defined WSDL gets this same replica path, so a second call replaces the first
		// entry in imports and registers the new definition under the same key.
		String relativePath = File.separator + "imports" + File.separator
		+ "userDefined" + ".wsdl";
		ImportedWSDL importd = new ImportedWSDL();
		// The recorded location is a localized label from the bundle rather than a file or URL.
		importd.wsdlLocation = res.getString("Pro_UDWSDLFile");
			importd.wsdlRetrieveMode = "UserDefined";
		importd.wsdlReplicaUrl = relativePath;
		
		imports.put(relativePath, importd);

		// The namespace is filled in after the entry is stored; the map holds this same object, so
		// the loop below already sees it.
		importd.wsdlTargetNamespace = def.getTargetNamespace();
		
		// The first use creates the extension WSDL and binds the plnk prefix; later calls reuse
		// the existing definition.
		if(this.wsdlExtClass==null){
				wsdlExtClass=new ExtWsdl();
				setExtWsdl(wsdlExtClass);
				wsdlExt=wsdlExtClass.getExtWsdl();
				wsdlExt.addNamespace("plnk","http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
		}else{
				wsdlExt=wsdlExtClass.getExtWsdl();
		}
		// The property WSDL is created the same way on first use, with its target namespace and
		// the bpws prefix set once.
		if(this.propertyWsdl==null){
			propertyWsdl=new PropertyWsdl();
			setPropertyWsdl(propertyWsdl);
			wsdlProperty=propertyWsdl.getPropertyWsdl();
			wsdlProperty.setTargetNamespace("http://org.beltavex/properties");
			wsdlProperty.addNamespace("bpws","http://schemas.xmlsoap.org/ws/2003/03/business-process/");
		}
		else
			wsdlProperty=propertyWsdl.getPropertyWsdl();
		// The loop covers every recorded import, not just the new one, so anything missing from
		// the three documents is filled in, while imports and prefixes already present are left as
		// they are.
		Iterator iter=imports.values().iterator();
		while(iter.hasNext())
		{
			ImportedWSDL importedWSDL=(ImportedWSDL)iter.next();
			// Only the file name of the replica is used below, so a replica at
			// <sep>imports<sep>Order.wsdl is referenced with the location Order.wsdl.
			File importedFile=new File(importedWSDL.wsdlReplicaUrl);
		
			// check whether the extension WSDL already imports this file
			boolean isHadImport=false;
			Vector importV;
			// getImports maps each namespace to a list of Import objects, hence the inner loop; an
			// import counts as present only when both its location and its namespace match.
			Iterator it=wsdlExt.getImports().values().iterator();
			while(it.hasNext())
			{
				importV=(Vector)it.next();
				for(int i=0;i<importV.size();i++)
				{
					Import elemImport=(Import)importV.get(i);
					if(importedFile.getName().equals(elemImport.getLocationURI())
					   &&importedWSDL.wsdlTargetNamespace.equals(elemImport.getNamespaceURI())){
						isHadImport=true;
						break;
					}
				}
				// The second break leaves the outer loop as soon as the inner loop has found a
				// match.
				if(isHadImport==true) break;
			}
			if(isHadImport==false)
			{
				
				Import elemImport=wsdlExt.createImport();
				elemImport.setLocationURI(importedFile.getName());
				elemImport.setNamespaceURI(importedWSDL.wsdlTargetNamespace);
				wsdlExt.addImport(elemImport);
				// A prefix is added only when the namespace has none; getCandidateName picks the
				// first free nsN, for example ns3 when ns1 and ns2 are taken.
				if (wsdlExt.getPrefix(importedWSDL.wsdlTargetNamespace) == null) {
					wsdlExt.addNamespace(getCandidateName(
							this.wsdlExt.getNamespaces(), "ns"),
							importedWSDL.wsdlTargetNamespace);
				}	
				
			}	
			if(wsdlProperty.getPrefix(importedWSDL.wsdlTargetNamespace)==null){
				wsdlProperty.addNamespace(getCandidateName(wsdlProperty.getNamespaces(),"ns"),
						importedWSDL.wsdlTargetNamespace);
			}
			// The process gets the prefix only if it already exists; a process created later gets
			// no prefixes for earlier imports from this method.
			if(getProcess()!=null){
				
				if (MetasetUtil.getPrefix(getProcess().getProcess(),
						importedWSDL.wsdlTargetNamespace) == null) {
					MetasetUtil.addNameSpace(this.getProcess().getProcess(), getCandidateName(
							MetasetUtil.getNameSpaces(this.getProcess().getProcess()), "ns"),
							importedWSDL.wsdlTargetNamespace);
				}
					
			}
			
		}
		
		// The definition is registered under the relative path; the returned File names that path
		// under the active project directory, and this method writes nothing there.
		this.wsdlRegistry.registeWSDL(relativePath, def);
		newWSDLFile=new File(GetActiveProjectDir.getactiveprodir()+relativePath);
		return newWSDLFile;
	}

	/**
	 * Copies a WSDL ("local" or "uddi") into the project's imports directory and registers it.
	 */
	public boolean importWSDL(String importMethod, String importWSDLPath) {
		try {
			// The replica is placed under the active project directory, which is taken from
			// GetActiveProjectDir rather than from this project's path field.
			String projectPath = GetActiveProjectDir.getactiveprodir();
			int n		= 0;
			int indexEnd	= 0;
			// Cuts the file name after the last platform separator, falling back to '/' for
			// URL-style paths, and up to the last ".wsdl". For example, "/tmp/a/Order.wsdl" gives
			// "Order" and the replica "<sep>imports<sep>Order.wsdl"; ".../Order?wsdl" gives "Order"
			// too.
			if(importWSDLPath.lastIndexOf(File.separator) != -1)		n = importWSDLPath.lastIndexOf(File.separator)+1;
			else   if(importWSDLPath.lastIndexOf("/") != -1)			n = importWSDLPath.lastIndexOf("/")+1;
			indexEnd = importWSDLPath.lastIndexOf(".wsdl");
			// An access point's "<name>?wsdl" has no ".wsdl": the name ends at the query.
			if (indexEnd < n) indexEnd = importWSDLPath.indexOf('?', n) == -1 ? importWSDLPath.length() : importWSDLPath.indexOf('?', n);
			// With no separator at all, n stays 0 and the whole name before .wsdl is used, so
			// Order.wsdl gives Order.
			String importFileName = importWSDLPath.substring(n, indexEnd);
			
			String relativePath = File.separator + "imports" + File.separator
					+ importFileName + ".wsdl";
			String importFilePath = projectPath + relativePath;
			
			// a WSDL with the same file name is already imported
			File oldfile = new File(importFilePath);
			// The clash check is by file name only, so two different services that are both named
			// Order.wsdl cannot both be imported; on a clash the error goes to the message pane
			// and a dialog, and nothing is stored.
			if(oldfile.exists()){
				Print.showMessage(res.getString("Pro_WSDLInError_Exist"),Print.MESSAGE_TYPE_ERROR);
				JOptionPane.showConfirmDialog(MainFrame.getmainFrame(), res.getString("Pro_SameServiceExist"), res.getString("Pro_Warning"), JOptionPane.OK_CANCEL_OPTION);
				return false;
			}
			
			// Any method other than local or uddi copies nothing, so the read-back below finds no
			// replica, yields null, and the method ends in the catch block with false.
			if (importMethod.equals("local"))
				FileUtility.copyFile(importWSDLPath, importFilePath);
			// For uddi the path is read as a WSDL document and written out through a WSDLWriter,
			// so the replica is a re-serialized copy rather than the original bytes.
			if (importMethod.equals("uddi")) {
				WSDLFactory wsdlFactory = WSDLFactory.newInstance();
				WSDLReader fileReader = wsdlFactory.newWSDLReader();
				Definition impor = fileReader.readWSDL(importWSDLPath);
				FileOutputStream out = new FileOutputStream(importFilePath);
				WSDLWriter qdlwriter = wsdlFactory.newWSDLWriter();
				qdlwriter.writeWSDL(impor, out);
				out.close();
			}

			ImportedWSDL importd = new ImportedWSDL();
			importd.wsdlLocation = importWSDLPath;
			importd.wsdlReplicaUrl = relativePath;
			importd.wsdlRetrieveMode = importMethod;

			// The target namespace can only be known after the replica is read back. A replica
			// that is no WSDL fails here, before the entry is stored in imports.
			Definition wsdlDef = getWSDLDefinition(relativePath);
			importd.wsdlTargetNamespace = wsdlDef.getTargetNamespace();
			imports.put(importd.wsdlReplicaUrl, importd);

			if(this.wsdlExtClass==null){
					wsdlExtClass=new ExtWsdl();
					setExtWsdl(wsdlExtClass);
					wsdlExt=wsdlExtClass.getExtWsdl();
					wsdlExt.addNamespace("plnk","http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
			}else{
					wsdlExt=wsdlExtClass.getExtWsdl();
			}
			// Unlike newUserDefWSDL, this loop only adds prefixes: it adds no Import element to
			// the extension WSDL and leaves the property WSDL to pick up the namespace in
			// reWritePropertyWSDL.
			Iterator iter=imports.values().iterator();
			while(iter.hasNext())
			{
				ImportedWSDL importedWSDL=(ImportedWSDL)iter.next();
			      
				if(wsdlExt.getPrefix(importedWSDL.wsdlTargetNamespace)==null)
				{
					wsdlExt.addNamespace(getCandidateName(this.wsdlExt.getNamespaces(),"ns"),
							importedWSDL.wsdlTargetNamespace);
				}
				if(getProcess()!=null)
				{
					if(MetasetUtil.getPrefix(this.getProcess().getProcess(), importedWSDL.wsdlTargetNamespace)==null){
						
						MetasetUtil.addNameSpace(getProcess().getProcess(),
								getCandidateName(MetasetUtil.getNameSpaces(getProcess().getProcess()), 
										"ns"), importedWSDL.wsdlTargetNamespace);
					}
						
				}	
				
			}
			// Registration comes last, so a failure above leaves the registry unchanged, although
			// the copied replica and, after the read-back, the imports entry may already exist.
			this.wsdlRegistry.registeWSDL(relativePath, wsdlDef);

			return true;
		} catch (Exception ex) {
			// Every exception, whether from copying, reading or writing, is reported as one fatal
			// message and turned into false.
			Print.showMessage(res.getString("WSDL\u5bfc\u5165\u5931\u8d25"),Print.MESSAGE_TYPE_FATAL_ERROR);
			return false;
		}
	}
	
	/**
	 * A path that does not contain the active project directory is taken as relative and prefixed
	 * with it, so <sep>imports<sep>Order.wsdl becomes that path under the project directory. The
	 * file is parsed to DOM first and passed to readWSDL with the path as base URI; a null path
	 * gives an empty new Definition, and any failure is printed and gives null.
	 */
	public Definition getWSDLDefinition(String filePath){
		Definition def = null;
		try{
			WSDLFactory wsdlFactory = WSDLFactory.newInstance();
			WSDLReader reader        = wsdlFactory.newWSDLReader();
			if(filePath !=null){
				if(filePath.indexOf(GetActiveProjectDir.getactiveprodir()) == -1)
					filePath = GetActiveProjectDir.getactiveprodir() + filePath;
				docment = XMLUtils.getDOMBuilder().parse(new File(filePath)); 
				def = reader.readWSDL(filePath, docment);
			}else 
				def = wsdlFactory.newDefinition();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		return def;
	}
	/**
	 * Uses the same path rule, but reads the file with the project's own wsdl12define reader into
	 * a DefinitionEx; a null path gives null, and nothing is caught here.
	 */
	public DefinitionEx getUserWSDLDefinition(String filePath){
		DefinitionEx def=null;
		if(filePath !=null){
			if(filePath.indexOf(GetActiveProjectDir.getactiveprodir()) == -1)
				filePath = GetActiveProjectDir.getactiveprodir() + filePath;
			def= (new org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util.WSDLReader(new File(filePath))).readWSDL();
		}
		
		return def;
	}

	/**
	 * Returns the first name prefix+N (N = 1, 2, ...) that is not yet a key of the map.
	 */
	public static String getCandidateName(Map namespaces, String prefix) {
		// The loop tests the mapped value, so a key mapped to null counts as free; a map holding
		// ns1 and ns2 gives ns3, and an empty map gives ns1.
		int count = 1;
		while (namespaces.get(prefix + String.valueOf(count)) != null) {
			count++;
		}
		return prefix + String.valueOf(count);
	}
	public ExtWsdl getExtWsdl(){
		return this.wsdlExtClass;
	}
	public void setExtWsdl(ExtWsdl extWsdl){
		this.wsdlExtClass=extWsdl;
	}
	public PropertyWsdl getPropertyWsdl(){
		return propertyWsdl;
	}
	public void setPropertyWsdl(PropertyWsdl propertyWsdl){
		this.propertyWsdl=propertyWsdl;
	}
	public List getRoles(){
		return roles;
	}

	/***
	 * Adds the role if no role with the same name exists and notifies the listeners.
	 * @param newRole
	 * @return true if the role was added
	 */
	public boolean addRole(Role newRole){
		// The name check runs first, and Vector.add returns true, so the second condition only
		// makes the add happen after the check has passed.
		Role tempRole=this.getRoleByName(newRole.getName());
		if(tempRole==null && roles.add(newRole)){
			fireRoleAdded(newRole);
			return true;
		}
		return false;
		
	}
	
	/**
	 * Listeners are told only if the role was in the list, found by equals; partner link types
	 * that refer to the role are not changed.
	 */
	public void deleteRole(Role role){
		if(roles.remove(role))
			this.fireRoleDeleted(role);
	}
	
    /**
     * Linear scan in insertion order that returns the first role whose name equals the argument,
     * or null; the size test before the loop does not change the result.
     */
    public Role getRoleByName(String name){
    	if(roles.size()>0){
	    	for(int i=0;i<roles.size();i++){
	    		Role role= (Role)roles.get(i);
	    		if(role.getName().equals(name))
	    			return role;
	    	}
    	}	
    	return null;
    }

	/***
	 * Adds the partner link type if its name is new, rewrites the extension WSDL
	 * and notifies the listeners.
	 * @param newPLinkType
	 * @return true if the partner link type was added
	 */
    public boolean addPlinkType(PartnerLinkType newPLinkType){
		// The extension file is rewritten before the listeners are notified, so a listener that
		// reads it sees the new partner link type.
		PartnerLinkType tempPartnerLinkType=this.getPLinkTypeByName(newPLinkType.getName());
		if(tempPartnerLinkType==null && plinkTypes.add(newPLinkType)){
			reWriteExtWSDL();
			firePartnerLinkTypeAdded(newPLinkType);
			return true;
		}
		return false;
		
	}
    
   /**
    * Adds and notifies without rewriting the extension WSDL, so the file shows the new type only
    * after a later reWriteExtWSDL, for instance through modifyPartnerLinkType.
    */
   public boolean addPlinkType(PartnerLinkType newPLinkType,boolean layerdirty){
	   PartnerLinkType tempPartnerLinkType=this.getPLinkTypeByName(newPLinkType.getName());
		if(tempPartnerLinkType==null && plinkTypes.add(newPLinkType)){
			firePartnerLinkTypeAdded(newPLinkType);
			return true;
		}
		return false;
	   
   }

	/**
	 * The file is rewritten and listeners told only when the object was in the list.
	 */
	public void deletePartnerLinkType(PartnerLinkType partnerLinkType){
		if(plinkTypes.remove(partnerLinkType))
		{
			this.reWriteExtWSDL();
			this.firePartnerLinkTypeDeleted(partnerLinkType);
		}
	}
	
	/**
	 * Rebuilds the file from the current list, so changes made directly to the stored partner link
	 * type objects reach the file.
	 */
	public void modifyPartnerLinkType(){
		this.reWriteExtWSDL();
	}

	/**
	 * Rebuilds the partner link types of the extension WSDL and writes it to the bpel output directory.
	 */
	public void reWriteExtWSDL(){
		if(this.wsdlExtClass==null){
			wsdlExtClass=new ExtWsdl();
			setExtWsdl(wsdlExtClass);
			wsdlExt=wsdlExtClass.getExtWsdl();
			wsdlExt.addNamespace("plnk","http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
		}else{
			wsdlExt=wsdlExtClass.getExtWsdl();
		}
		// Old plnk:partnerLinkType elements are matched by node name and removed; i is stepped
		// back after each removal so that the element shifted into slot i is not skipped, and
		// other extensibility elements stay.
		for(int i=0;i<wsdlExt.getExtensibilityElements().size();i++){
			ExtensibilityElement ele=(ExtensibilityElement)this.wsdlExt.getExtensibilityElements().get(i);
			if(ele instanceof UnknownExtensibilityElement)
				if(((UnknownExtensibilityElement)ele).getElement().getNodeName().equals("plnk:partnerLinkType")){
					this.wsdlExt.getExtensibilityElements().remove(ele);
					i--;
				}
		}
		// Each entry is rebuilt from its current roles, so the file follows the list in order and
		// content.
		Iterator iter=this.getPlinkType().iterator();
		while(iter.hasNext()){
			PartnerLinkType pl=(PartnerLinkType)iter.next();
			UnknownExtensibilityElement ele=new UnknownExtensibilityElement();
			ele.setElement(this.getElementByPartnerLinkTypeImpl(pl));
			wsdlExt.addExtensibilityElement(ele);
		}
		WSDLWriter w=this.wsdlExtClass.getWSDLFactory().newWSDLWriter();
		try{
			String processName="work";
			if(this.getProcess()!=null) processName=getProcess().getAtNameValue();
			String extFile = GetActiveProjectDir.getactiveprodir()
			+ File.separator + "output"+ File.separator + "bpel" +File.separator + processName + "_ext" + ".wsdl";
			Document doc=w.getDocument(wsdlExt);
			// A failed write is printed, and the in-memory definition keeps its new elements
			// either way.
			try {
				writeXmlFile(extFile, doc);
			}catch(Exception e){
				e.printStackTrace();
			}
		}catch(WSDLException e){
		}
	}
	/**
	 * Serializes through an identity Transformer with XML output, indentation and the encoding set
	 * below; it always returns 0, and any exception goes to the caller.
	 */
	private long writeXmlFile(String fileName, Document xmldoc)
			throws Exception {
		DOMSource xmlSource = new DOMSource(xmldoc);
		File xmlFile = new File(fileName);
		StreamResult outputTarget = new StreamResult(xmlFile);
		Transformer transformer = TransformerFactory.newInstance()
				.newTransformer();
		Properties properties = transformer.getOutputProperties();
		properties.setProperty(OutputKeys.ENCODING, "GB2312");
		properties.setProperty(OutputKeys.METHOD, "xml");
		properties.setProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperties(properties);
		transformer.transform(xmlSource, outputTarget);
		
		return 0;
	}
	/**
	 * Builds the element in a fresh Document of its own; the partner role comes before my role,
	 * each with one plnk:portType child, and a role that is null is left out. Port type prefixes
	 * come from wsdlExt, so a namespace without a prefix there is written as null:Local. An
	 * exception is printed and null or a partly built element is returned.
	 */
	private Element getElementByPartnerLinkTypeImpl(PartnerLinkType partnerLinkType){
						Element pe=null;
						DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
						Document doc = null;
						try{
							DocumentBuilder documentbuilder = factory.newDocumentBuilder();
							doc = documentbuilder.newDocument();
							String deTnsUri=partnerLinkType.getElementType().getNamespaceURI();
							
							pe = doc.createElement("plnk:partnerLinkType");

							pe.setAttribute("name", partnerLinkType.getName());
							Element role = null;
							Element portType =null;
							if(partnerLinkType.getPartnerRole()!=null){
								Role partnerRole = partnerLinkType.getPartnerRole();
								role = doc.createElement("plnk:role");
								role.setAttribute("name", partnerRole.getName());
								pe.appendChild(role);
								portType = doc.createElement("plnk:portType");
								String prefix = this.wsdlExt.getPrefix(partnerRole.getPortType().getQName().getNamespaceURI());
								portType.setAttribute("name", prefix+":"+partnerRole.getPortType().getQName().getLocalPart());
								role.appendChild(portType);
							}
							
							if(partnerLinkType.getMyRole()!=null){
								Role myrole = partnerLinkType.getMyRole();
								role = doc.createElement("plnk:role");
								role.setAttribute("name", myrole.getName());
								pe.appendChild(role);
								portType = doc.createElement("plnk:portType");
								String prefix = this.wsdlExt.getPrefix(myrole.getPortType().getQName().getNamespaceURI());
								portType.setAttribute("name", prefix+":"+myrole.getPortType().getQName().getLocalPart());
								role.appendChild(portType);
							}
							
						
						}catch(Exception e){
							e.printStackTrace();
						}
					return pe;
	}
	
	public List getPlinkType(){
		return this.plinkTypes;
	}
	
    /**
     * Returns the first partner link type whose name equals the argument, or null.
     */
    public PartnerLinkType getPLinkTypeByName(String name){
    	if(plinkTypes.size()>0){
	    	for(int i=0;i<plinkTypes.size();i++){
	    		PartnerLinkType pl= (PartnerLinkType)plinkTypes.get(i);
	    		if(pl.getName().equals(name))
	    			return pl;
	    	}
    	}	
    	return null;
    }
    /***********************Property*****************************************/
    /***
     * Adds the property if its name is new, rewrites the property WSDL and
     * notifies the listeners.
     * @param property
     * @return true if the property was added
     */
    public boolean addProperty(Property property){
    	// The property file is rewritten before listeners are notified, as with addPlinkType.
    	Property tempProperty=this.getPropertyByName(property.getName());
    	if(tempProperty==null && properties.add(property)){
    		this.reWritePropertyWSDL();
    		this.firePropertyAdded(property);
    		return true;
    	}
    	return false;
    }
    
   /**
    * Adds and notifies without rewriting the property WSDL, in the same way as the two-argument
    * addPlinkType.
    */
   public boolean addProperty(Property property,boolean flag){
	   Property tempProperty=this.getPropertyByName(property.getName());
   	   if(tempProperty==null && properties.add(property)){
   		   this.firePropertyAdded(property);
   		   return true;
   	   }
	   return false;
   }
    
    /***
     * Removes the property together with its property alias and rewrites the property WSDL.
     * @param property
     */
    public void deleteProperty(Property property){
    	// Only the single alias whose propertyName equals this property's name is removed,
    	// matching the one-alias-per-name rule of addPropertyAlias; alias listeners hear first,
    	// then the file is rewritten once, then property listeners are told.
    	if(properties.remove(property)){
    		PropertyAlias pa=null;
    		if((pa=this.getPropertyAliasByName(property.getName()))!=null){
    			this.propertyAliases.remove(pa);
    			this.firePropertyAliasDeleted(pa);
    		}	
    		this.reWritePropertyWSDL();
    		this.firePropertyDeleted(property);
    	}
    }
    /**
     * Rebuilds the property file from the current lists, so changes made to stored properties or
     * aliases reach the file.
     */
    public void modifyProperty(){
    	this.reWritePropertyWSDL();
    }
    private void reWritePropertyWSDL(){
    	if(this.propertyWsdl==null){
			propertyWsdl=new PropertyWsdl();
			setPropertyWsdl(propertyWsdl);
			wsdlProperty=propertyWsdl.getPropertyWsdl();
			wsdlProperty.setTargetNamespace("http://org.beltavex/properties");
			  wsdlProperty.addNamespace("bpws","http://schemas.xmlsoap.org/ws/2003/03/business-process/");
		}else{
			wsdlProperty=propertyWsdl.getPropertyWsdl();
		}
		// drop the old property and propertyAlias elements before adding the current ones
		for(int i=0;i<wsdlProperty.getExtensibilityElements().size();i++){
			ExtensibilityElement ele=(ExtensibilityElement)this.wsdlProperty.getExtensibilityElements().get(i);
			if(ele instanceof UnknownExtensibilityElement){
				Element temp=((UnknownExtensibilityElement)ele).getElement();
				if(temp.getNodeName().equals("bpws:property")||temp.getNodeName().equals("bpws:propertyAlias")){
					// i is stepped back after each removal so that the element shifted into slot i
					// is checked too.
					this.wsdlProperty.getExtensibilityElements().remove(ele);
					i--;
				}
			}	
		}
		Iterator iter=this.getProperties().iterator();
		UnknownExtensibilityElement ele;
		while(iter.hasNext()){
			Property tempProperty=(Property)iter.next();
			ele=new UnknownExtensibilityElement();
			ele.setElement(this.getElementByPropertyImpl(tempProperty));
			wsdlProperty.addExtensibilityElement(ele);
		}
		// Prefixes for all imported namespaces are ensured before the aliases are built, since
		// each alias looks up the prefix of its message's namespace in wsdlProperty.
		iter=imports.values().iterator();
		while(iter.hasNext()){
			ImportedWSDL importedWSDL=(ImportedWSDL)iter.next();
			if(wsdlProperty.getPrefix(importedWSDL.wsdlTargetNamespace)==null){
				wsdlProperty.addNamespace(getCandidateName(wsdlProperty.getNamespaces(),"ns"),
						importedWSDL.wsdlTargetNamespace);
			}
		}
		iter=this.getPropertyAliases().iterator();
		while(iter.hasNext()){
			PropertyAlias pl=(PropertyAlias)iter.next();
			ele=new UnknownExtensibilityElement();
			ele.setElement(this.getElementByPropertyAliasImpl(pl));
			wsdlProperty.addExtensibilityElement(ele);
		}
		WSDLWriter w=propertyWsdl.getWSDLFactory().newWSDLWriter();
		String processName="work";
		// The file is named after the process in the same way as the extension file, such as
		// Order_property.wsdl, or work_property.wsdl without a process.
		if(this.getProcess()!=null) processName=getProcess().getAtNameValue();
		try{
			String propFile = GetActiveProjectDir.getactiveprodir()
			+ File.separator + "output"+ File.separator + "bpel" +File.separator + processName + "_property"+ ".wsdl";
			Document doc=w.getDocument(wsdlProperty);
			try {
				writeXmlFile(propFile, doc);
			}catch(Exception e){
				e.printStackTrace();
			}
		}catch(WSDLException e){
		}
	}
    /**
     * type is written as getType returns it, with no prefix handling; an exception leaves the
     * result null.
     */
    private Element getElementByPropertyImpl(Property property){
    	        Element pe=null;
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				Document doc = null;
				try{
					DocumentBuilder documentbuilder = factory.newDocumentBuilder();
					doc = documentbuilder.newDocument();
					
					pe = doc.createElement("bpws:property");
					pe.setAttribute("name", property.getName());
					pe.setAttribute("type", property.getType());
				}catch(Exception e){
					
				}
				return pe;
    	
    }
    /**
     * messageType is written as prefix:local using the prefix wsdlProperty holds for the message's
     * namespace, so a namespace with no prefix gives null:local. An exception after the element is
     * created returns it with only the attributes set so far.
     */
    private Element getElementByPropertyAliasImpl(PropertyAlias propertyAlias){
		Element pe=null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document doc = null;
		try{
		  DocumentBuilder documentbuilder = factory.newDocumentBuilder();
					doc = documentbuilder.newDocument();
					
					pe = doc.createElement("bpws:propertyAlias");
					Message msg=propertyAlias.getMessageType();
					String prefix=this.wsdlProperty.getPrefix(msg.getQName().getNamespaceURI());
					String elementName=prefix+":"+msg.getQName().getLocalPart();
					pe.setAttribute("propertyName", propertyAlias.getPropertyName());
					pe.setAttribute("messageType", elementName);
					pe.setAttribute("part",propertyAlias.getPart());
				}catch(Exception e){
					
				}
		return pe;
	}
	
	public List getProperties(){
		return this.properties;
	}

    /**
     * With an empty list the loop does not run and null is returned; the first match by name wins.
     */
    public Property getPropertyByName(String name){
	    	for(int i=0;i<properties.size();i++){
	    		Property pl= (Property)properties.get(i);
	    		if(pl.getName().equals(name)){
	    			return pl;
	    		}	
	    	}
    	return null;
    }

    /***
     * Adds the property alias if none exists for its property name, rewrites the
     * property WSDL and notifies the listeners.
     * @param property
     * @return true if the alias was added
     */
    public boolean addPropertyAlias(PropertyAlias property){
    	// Uniqueness is by propertyName, not by message type, so a property can have at most one
    	// alias across all message types.
    	PropertyAlias tempProperty=this.getPropertyAliasByName(property.getPropertyName());
    	if(tempProperty==null && propertyAliases.add(property)){
    		this.reWritePropertyWSDL();
    		this.firePropertyAliasAdded(property);
    		return true;
    	}
    	return false;
    }
    
    /**
     * Adds and notifies without rewriting the property WSDL.
     */
    public boolean addPropertyAlias(PropertyAlias property,boolean flag){
    	PropertyAlias tempProperty=this.getPropertyAliasByName(property.getPropertyName());
      	if(tempProperty==null && propertyAliases.add(property)){
      		this.firePropertyAliasAdded(property);
      		return true;
      	}
      	return false;
      }

    /**
     * The file is rewritten and listeners told only when the alias was in the list.
     */
    public void deletePropertyAlias(PropertyAlias propertyAlias){
    	if(propertyAliases.remove(propertyAlias)){
    		this.reWritePropertyWSDL();
    		this.firePropertyAliasDeleted(propertyAlias);
    	}
    }

	public List getPropertyAliases(){
		return this.propertyAliases;
	}

    /**
     * Matches on getPropertyName, so this finds the alias that belongs to a property name.
     */
    public PropertyAlias getPropertyAliasByName(String name){
	    	for(int i=0;i<propertyAliases.size();i++){
	    		PropertyAlias pl= (PropertyAlias)propertyAliases.get(i);
	    		if(pl.getPropertyName().equals(name))
	    			return pl;
	    	}
    	return null;
    }
	public WSDLRegistry getWSDLRegistry() {
		return wsdlRegistry;
	}
	public BPELProcess getProcess() {
		return process;
	}
	public void setProcess(BPELProcess process) {
		this.process = process;
	}
	public void setElementWriter(ElementWriter eleWriter){
		this.eleWriter=eleWriter;
	}
	public ElementWriter getElementWriter(){
		// Created on first use; passing null to setElementWriter makes the next call create a
		// fresh writer.
		if(eleWriter==null){
			eleWriter=new ElementWriter();
			
		}	
		return eleWriter;
	}
	public void setElementReader(ElementReader elementReader){
		this.elementReader=elementReader;
	}
	public ElementReader getElementReader(){
		if(elementReader==null){
			// The reader is built only when WorkSpace has an element for the output/bpel directory
			// of the active project; otherwise null is returned and the lookup is tried again on
			// the next call.
			File ele=new File(GetActiveProjectDir.getactiveprodir()+
					File.separator + "output"+ File.separator + "bpel" );
			if(WorkSpace.getInstance().getEle(ele)!=null){
				elementReader = new ElementReader(WorkSpace.getInstance().getEle(ele),this);
			}
		}
		return elementReader;
	}
	public Layer getActiveLayer() {
		return activeLayer;
	}
	/**
	 * Sets the field without telling any listener, unlike openLayer and closeLayer.
	 */
	public void setActiveLayer(Layer activeLayer) {
		this.activeLayer = activeLayer;
	}
}
