/*
 * Drives the running tool through ToolDriver and GuiDriver. Tests import WSDL files through the
 * Project menu or open a user-defined WSDL, then edit it by right-clicking tree nodes and choosing
 * popup items; every dialog an edit opens is answered by an enter waiter started before the click.
 * Afterwards the written file under imports is parsed with wsdl4j and its messages, port types,
 * bindings and services are checked, along with the project's WSDL registry. The tool is started
 * once for the class, and each test makes a new project in its own folder.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.tree.TreePath;
import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.factory.WSDLFactory;
import javax.xml.namespace.QName;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util.WSDLReader;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.ToolDriver;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.RoleDialog;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Importing WSDL files and editing the user-defined WSDL in its tree; each result is read back with wsdl4j. */
public class WsdlEditingTest {
	/**
	 * The target namespace a user-defined WSDL is written with; tests build their QNames in it.
	 */
	static final String TNS = "http://www.modeler.example/userdefined";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The tree pane of the user-defined WSDL opened last; op walks and clicks its tree.
	 */
	WSDLTreePane pane;

	@BeforeClass
	public static void start() throws Exception {
		ToolDriver.start();
	}

	/** Project > the item of that text (in its submenus too). */
	static void projectMenu(final String item) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				// Menu index 1 is the Project menu; find descends into its popup and submenus, as
				// GuiDriver.collect does for menus, and takes the first item with that text.
				JMenu project = ToolDriver.frame.getJMenuBar().getMenu(1);
				((JMenuItem) GuiDriver.find(project, JMenuItem.class, item)).doClick();
			}
		});
	}

	/** Project > Import WSDL > Local file, choosing the file. */
	Project importLocal(final File wsdl) throws Exception {
		// The nanoTime suffix gives each project made in this class its own name.
		Project project = ToolDriver.newProject("p" + System.nanoTime(), tmp.newFolder());
		// The chooser is modal and the menu click blocks until it closes, so its waiter must be
		// started first.
		GuiDriver.when(JFileChooser.class, new GuiDriver.Act() {
			public void on(Window w) {
				JFileChooser chooser = (JFileChooser) GuiDriver.find(w, JFileChooser.class, null);
				chooser.setSelectedFile(wsdl);
				chooser.approveSelection();
			}
		});
		projectMenu("Local file");
		return project;
	}

	/** A new project, then Project > User-defined WSDL with this binding type. */
	Project userDefined(final String bindingType) throws Exception {
		Project project = ToolDriver.newProject("p" + System.nanoTime(), tmp.newFolder());
		// Answers the definition property editor the menu item opens: name shopdef, the given
		// binding type, then OK.
		GuiDriver.when(DefinitionPropertyEditorClass(), new GuiDriver.Act() {
			public void on(Window w) {
				((JTextField) GuiDriver.find(w, JTextField.class, null)).setText("shopdef");
				((JComboBox) GuiDriver.find(w, JComboBox.class, null)).setSelectedItem(bindingType);
				((JButton) GuiDriver.find(w, JButton.class, "OK")).doClick();
			}
		});
		projectMenu("User-defined WSDL");
		// Read after the menu item returns; the reopen test shows instance refers to a different
		// pane after each open.
		pane = WSDLTreePane.instance;
		return project;
	}

	static Class DefinitionPropertyEditorClass() {
		return org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.DefinitionPropertyEditor.class;
	}

	/**
	 * Right-clicks the tree node reached by the names in the path ("" takes the first child, a null
	 * path is the definition itself) and chooses the item, entering the answers into the dialogs
	 * that it opens.
	 */
	void op(String path, String item, String[] answers) throws Exception {
		// One waiter per answer, all started before the click, because each dialog is modal and
		// the click below does not return until it is answered; each waiter takes a different
		// window.
		GuiDriver.Waiter[] waiters = new GuiDriver.Waiter[answers.length];
		for (int i = 0; i < answers.length; i++) {
			waiters[i] = GuiDriver.enter(answers[i]);
		}
		MyTreeNode node = (MyTreeNode) pane.getWSDLTree().getModel().getRoot();
		// A split limit of -1 keeps trailing empty names, so "portTypes//" gives three names:
		// portTypes, then the first child, then its first child.
		String[] names = path == null ? new String[0] : path.split("/", -1);
		for (int i = 0; i < names.length; i++) {
			MyTreeNode next = null;
			// Children are scanned last to first and next is overwritten on each match, so it ends
			// on the first matching child; an empty name matches every child and so takes child 0.
			for (int j = node.getChildCount() - 1; j >= 0; j--) {
				MyTreeNode child = (MyTreeNode) node.getChildAt(j);
				// A child matches on its user object as text, for example toi:order for the
				// message renamed to order.
				if (names[i].length() == 0 || names[i].equals(String.valueOf(child.getUserObject()))) {
					next = child;
				}
			}
			// With no match node becomes null, and building the TreePath below then throws.
			node = next;
		}
		final TreePath treePath = new TreePath(node.getPath());
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				pane.getWSDLTree().setSelectionPath(treePath);
				Rectangle r = pane.getWSDLTree().getPathBounds(treePath);
				// A right-button click two pixels inside the node's row, flagged as a popup
				// trigger, so the tree's mouse handling shows its popup menu.
				pane.getWSDLTree().dispatchEvent(new MouseEvent(pane.getWSDLTree(), MouseEvent.MOUSE_CLICKED, 0, 0,
						r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3));
			}
		});
		// The shown popup is the first element of the menu selection path; ToolDriver.choose picks
		// the item from it.
		ToolDriver.choose((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0], item);
		for (int i = 0; i < waiters.length; i++) {
			// join waits for each waiter; acted stays false if its dialog never appeared within
			// waitFor's roughly 10 seconds or its act threw.
			waiters[i].join();
			assertTrue(item + " asked for no " + answers[i], waiters[i].acted);
		}
	}

	void op(String path, String item) throws Exception {
		op(path, item, new String[0]);
	}

	void op(String path, String item, String answer) throws Exception {
		op(path, item, new String[] {answer});
	}

	static Definition read(String path) throws Exception {
		javax.wsdl.xml.WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
		// Imports are not followed, so an import naming a file that does not exist, such as
		// other.wsdl, does not stop the read.
		reader.setFeature("javax.wsdl.importDocuments", false);
		// The path is taken relative to the active project directory, where imported and
		// user-defined files sit under imports.
		return reader.readWSDL(null,
				new File(GetActiveProjectDir.getactiveprodir(), path).getPath());
	}

	/**
	 * A message with a typed part, and a port type with an operation using it. Default names
	 * count on across definitions, so every element is renamed before it is referred to.
	 */
	void messageAndPortType() throws Exception {
		// Each empty name reaches the first child at its level, here the one element just added;
		// once renamed, a node is addressed by its new text.
		op("messages", "Add message");
		op("messages/", "Add part");
		op("messages/", "Rename", "order");
		// The message node is now reached as toi:order, while its part is still taken by the empty
		// name.
		op("messages/toi:order/", "Set type", "xsd:string");
		op("portTypes", "Add portType");
		op("portTypes/", "Rename", "ShopPT");
		op("portTypes/", "Add operation");
		op("portTypes//", "Rename", "buy");
		op("portTypes//", "Add input");
		op("portTypes//", "Add output");
		op("portTypes//", "Add fault");
		// Input and output both refer to the order message; the fault is left without a message.
		op("portTypes///input", "Set message", "toi:order");
		op("portTypes///output", "Set message", "toi:order");
	}

	/** A binding of the port type with its operation, and a service whose port uses it. */
	void bindingAndService() throws Exception {
		// These steps read BINDING_TYPE and BINDING_OPERATION, so each binding test must set them
		// first.
		op("bindings", "添加binding");
		op("bindings/", "Rename", "ShopBinding");
		op("bindings/", BINDING_TYPE, "toi:ShopPT");
		op("bindings/", BINDING_OPERATION);
		// The operation is chosen by its text, which includes its input and output message names.
		op("bindings//", "Choose operation", "buy(toi:order,toi:order)");
		op("services", "Add service");
		op("services/", "Rename", "ShopService");
		op("services/", "Add port");
		op("services//", "Rename", "ShopPort");
		op("services//", "Set binding", "toi:ShopBinding");
	}

	/** The SOAP and HTTP binding menus name these two items differently. */
	static String BINDING_TYPE, BINDING_OPERATION;

	@Test
	public void importedWsdlIsCopiedRegisteredAndOffersItsPortTypes() throws Exception {
		// The file comes from the test classpath; importing copies it to imports/shop.wsdl, which
		// is what read parses.
		Project project = importLocal(new File(getClass().getResource("/shop.wsdl").toURI()));
		PortType shop = read("imports/shop.wsdl").getPortType(new QName("urn:shop", "ShopPT"));
		assertEquals("order", ((Operation) shop.getOperations().get(0)).getName());
		assertNotNull(project.getWSDLRegistry().findPortType("urn:shop", "ShopPT"));
		// The extension WSDL must hold a prefix for the imported namespace once the import is
		// registered.
		assertNotNull(project.getExtWsdl().getExtWsdl().getPrefix("urn:shop"));
		RoleDialog roles = new RoleDialog(ToolDriver.frame, project);
		// setDialog fills the role choices, and the first port type offered must be the imported
		// one.
		roles.setDialog();
		JComboBox portTypes = (JComboBox) GuiDriver.find(roles, JComboBox.class, null);
		assertTrue(portTypes.getItemAt(0).toString().endsWith("ShopPT"));
		roles.dispose();
	}

	@Test
	public void aFileThatIsNoWsdlIsRefused() throws Exception {
		File bad = tmp.newFile("notes.wsdl");
		Files.write(bad.toPath(), "just text".getBytes("UTF-8"));
		Project project = importLocal(bad);
		// A refused file leaves imports empty, and the failure is reported in the second to last
		// line of the output window.
		assertTrue(project.imports.isEmpty());
		javax.swing.ListModel messages = ToolDriver.frame.getOutputWindow().getMessagePane().getModel();
		String text = String.valueOf(messages.getElementAt(messages.getSize() - 2));
		assertTrue(text, text.endsWith("WSDL import failed"));
	}

	@Test
	public void userDefinedWsdlIsWrittenAndReopensInATab() throws Exception {
		Project project = userDefined("soap");
		// Opening the user-defined WSDL writes the file at once, with the fixed target namespace.
		assertEquals(TNS, read("imports/userDefined.wsdl").getTargetNamespace());
		op("messages", "Add message");
		op("messages/", "Rename", "order");
		// Opening again gives a new pane in a second tab, which must show the one message added
		// before.
		projectMenu("User-defined WSDL");
		WSDLTreePane reopened = WSDLTreePane.instance;
		assertTrue(reopened != pane);
		// Child 2 of the root is the messages node.
		MyTreeNode messages = (MyTreeNode) ((MyTreeNode) reopened.getWSDLTree().getModel().getRoot()).getChildAt(2);
		assertEquals(1, messages.getChildCount());
		assertEquals(2, ToolDriver.frame.editPane.getTabCount());
		assertNotNull(project.getWSDLRegistry().findMessage(TNS, "order"));
	}

	@Test
	public void unionTypeIsReadWithAllItsMemberTypes() throws Exception {
		File file = tmp.newFile("union.wsdl");
		Files.write(file.toPath(), ("<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\" targetNamespace=\"" + TNS + "\">"
				+ "<types><schema><simpleType name=\"id\"><union memberTypes=\"xsd:int xsd:string\"/></simpleType></schema></types>"
				+ "</definitions>").getBytes("UTF-8"));
		Definition def = new WSDLReader(file).readWSDL();
		SchemaEx schema = (SchemaEx) def.getTypes().getExtensibilityElements().get(0);
		// getMemberTypes joins the member types with a space after each one, so the expected
		// string ends in a space.
		assertEquals("xsd:int xsd:string ", ((SimpleTypeEx) schema.getSimpleTypes().get(0)).getMemberTypes());
	}

	@Test
	public void messagesAndPortTypesEditedInTheTreeAreWritten() throws Exception {
		Project project = userDefined("soap");
		messageAndPortType();
		Definition def = read("imports/userDefined.wsdl");
		Message order = def.getMessage(new QName(TNS, "order"));
		// xsd:string entered as the part type must resolve to the XML Schema string QName.
		assertEquals(new QName("http://www.w3.org/2001/XMLSchema", "string"),
				((javax.wsdl.Part) order.getParts().values().iterator().next()).getTypeName());
		Operation op = def.getPortType(new QName(TNS, "ShopPT")).getOperation("buy", null, null);
		assertEquals(order.getQName(), op.getInput().getMessage().getQName());
		assertEquals(order.getQName(), op.getOutput().getMessage().getQName());
		// The fault added without a message is still written.
		assertEquals(1, op.getFaults().size());
		assertNotNull(project.getWSDLRegistry().findPortType(TNS, "ShopPT"));
	}

	@Test
	public void soapBindingAndServiceEditedInTheTreeAreWritten() throws Exception {
		userDefined("soap");
		messageAndPortType();
		// These labels are read by bindingAndService and must match the SOAP binding menu items.
		BINDING_TYPE = "设置type";
		BINDING_OPERATION = "添加operation";
		bindingAndService();
		op("bindings/", "添加soap:binding");
		// After the rename the binding node is reached by its text toi:ShopBinding and its
		// operation by buy.
		op("bindings/toi:ShopBinding/buy", "Add soap:operation");
		op("bindings/toi:ShopBinding/buy", "Add input");
		op("bindings/toi:ShopBinding/buy/input", "Add soap:body");
		op("services//", "Add soap:address");
		op("services///soap:address", "Set location", "http://localhost:9/shop");
		Definition def = read("imports/userDefined.wsdl");
		Binding binding = def.getBinding(new QName(TNS, "ShopBinding"));
		assertEquals("ShopPT", binding.getPortType().getQName().getLocalPart());
		assertEquals(new QName("http://schemas.xmlsoap.org/wsdl/soap/", "binding"),
				((ExtensibilityElement) binding.getExtensibilityElements().get(0)).getElementType());
		BindingOperation bop = binding.getBindingOperation("buy", null, null);
		assertEquals(new QName("http://schemas.xmlsoap.org/wsdl/soap/", "body"),
				((ExtensibilityElement) bop.getBindingInput().getExtensibilityElements().get(0)).getElementType());
		Port port = def.getService(new QName(TNS, "ShopService")).getPort("ShopPort");
		assertEquals(binding.getQName(), port.getBinding().getQName());
		assertEquals("http://localhost:9/shop",
				((javax.wsdl.extensions.soap.SOAPAddress) port.getExtensibilityElements().get(0)).getLocationURI());
	}

	@Test
	public void httpBindingAndServiceEditedInTheTreeAreWritten() throws Exception {
		userDefined("http");
		messageAndPortType();
		// The HTTP binding menus use these labels for the same two items.
		BINDING_TYPE = "Set type";
		BINDING_OPERATION = "Add operation";
		bindingAndService();
		op("bindings/", "Add http:binding");
		op("bindings//http:binding", "Set verb", "POST");
		op("bindings/toi:ShopBinding/buy", "Add http:operation");
		op("bindings/toi:ShopBinding/buy/http:operation", "Set location", "/order");
		op("bindings/toi:ShopBinding/buy", "Add input");
		op("bindings/toi:ShopBinding/buy/input", "添加http:urlEncoded");
		op("services//", "Add http:address");
		// Here the address node is taken by the empty name rather than by its label.
		op("services///", "设置location", "http://localhost:9/shop");
		Definition def = read("imports/userDefined.wsdl");
		Binding binding = def.getBinding(new QName(TNS, "ShopBinding"));
		assertEquals("POST", ((javax.wsdl.extensions.http.HTTPBinding) binding.getExtensibilityElements().get(0)).getVerb());
		BindingOperation bop = binding.getBindingOperation("buy", null, null);
		assertEquals("/order", ((javax.wsdl.extensions.http.HTTPOperation) bop.getExtensibilityElements().get(0)).getLocationURI());
		assertTrue(bop.getBindingInput().getExtensibilityElements().get(0) instanceof javax.wsdl.extensions.http.HTTPUrlEncoded);
		Port port = def.getService(new QName(TNS, "ShopService")).getPort("ShopPort");
		assertEquals("http://localhost:9/shop",
				((javax.wsdl.extensions.http.HTTPAddress) port.getExtensibilityElements().get(0)).getLocationURI());
	}

	@Test
	public void definitionNameAndTargetNamespaceAreWritten() throws Exception {
		userDefined("soap");
		// A null path selects the root node, the definition itself.
		op(null, "设置name", "shop2");
		op(null, "设置targetNamespace", "urn:shop2");
		Definition def = read("imports/userDefined.wsdl");
		assertEquals("shop2", def.getQName().getLocalPart());
		assertEquals("urn:shop2", def.getTargetNamespace());
	}

	@Test
	public void importSchemaRenameAndDeleteAreWritten() throws Exception {
		userDefined("soap");
		op("imports", "Add import");
		op("imports/", "Set namespace", "urn:other");
		op("imports/", "Set location", "other.wsdl");
		op("types", "Add schema");
		op("portTypes", "Add portType");
		op("portTypes/", "Add operation");
		op("portTypes/", "Rename", "ShopPT");
		// Deletes the only operation, so ShopPT is written with none and stays the single port
		// type.
		op("portTypes/toi:ShopPT/", "Delete");
		Definition def = read("imports/userDefined.wsdl");
		assertEquals("other.wsdl", ((javax.wsdl.Import) def.getImports("urn:other").get(0)).getLocationURI());
		// One schema was added, so types holds exactly one extensibility element.
		assertEquals(1, def.getTypes().getExtensibilityElements().size());
		PortType shop = def.getPortType(new QName(TNS, "ShopPT"));
		assertEquals(0, shop.getOperations().size());
		assertEquals(1, def.getPortTypes().size());
	}
}
