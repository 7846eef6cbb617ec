/*
 * Drives the navigation tree's Design items and the project property tables, then checks what the
 * tool writes to the ext, property and element files and what it reads back when a project is
 * reopened. The main window opens once per class, and each test gets a new project with the shop
 * WSDL imported. Each design helper registers a waiter that fills the dialog, chooses the tree
 * menu item and then joins the waiter. The process tests also use these static helpers to set up
 * roles, partner link types and properties.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.wsdl.Operation;
import javax.wsdl.PortType;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.ToolDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Designing roles, partner link types, properties, aliases and port types from the navigation tree. */
public class ProjectDesignTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	Project project;

	@BeforeClass
	public static void start() throws Exception {
		ToolDriver.start();
	}

	@Before
	public void projectWithShopWsdl() throws Exception {
		// Unique names keep each test's project apart in the shared workspace.
		project = ToolDriver.newProject("p" + System.nanoTime(), tmp.newFolder());
		project.importWSDL("local", new File(getClass().getResource("/shop.wsdl").toURI()).getPath());
	}

	/** Picks the item whose text ends so. */
	public static void select(JComboBox box, String text) {
		// The loop does not stop at a match, so the last item ending in the text wins. An empty
		// text matches every item and so selects the last one, and a text that matches nothing
		// leaves the selection as it was. Matching by suffix lets ShopPT find an item that carries
		// a namespace prefix.
		for (int i = 0; i < box.getItemCount(); i++) {
			if (String.valueOf(box.getItemAt(i)).endsWith(text)) {
				box.setSelectedIndex(i);
			}
		}
	}

	/** Opens the tree menu's Design item; the act fills the dialog that it opens. */
	static void design(String item, Class dialog, GuiDriver.Act act) throws Exception {
		// The waiter starts before the menu item is clicked, because the item opens the dialog;
		// join waits until the act has filled it and pressed its button.
		Thread t = GuiDriver.when(dialog, act);
		ToolDriver.choose(ToolDriver.treeMenu(), item);
		t.join();
	}

	static void role(final String name) throws Exception {
		design("role", RoleDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				RoleDialog d = (RoleDialog) w;
				d.jTextFieldRole.setText(name);
				select(d.jComboBoxPortType, "ShopPT");
				d.jButtonOk.doClick();
			}
		});
	}

	static void partnerLinkType(final String name, final String partnerRole, final String myRole) throws Exception {
		design("partnerLinkType", PartnerLinkTypeDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				PartnerLinkTypeDialog d = (PartnerLinkTypeDialog) w;
				d.jTextFieldPLT.setText(name);
				select(d.jComboBoxPRole, partnerRole);
				// Clearing the my-role box leaves the type with no my role unless one is named.
				d.jComboBoxMyRole.setSelectedIndex(-1);
				if (myRole != null) {
					select(d.jComboBoxMyRole, myRole);
				}
				d.jButtonOK.doClick();
			}
		});
	}

	static void property(final String name, final String type) throws Exception {
		design("property", PropertyDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				PropertyDialog d = (PropertyDialog) w;
				d.jTextFieldName.setText(name);
				select(d.jComboBoxType, type);
				d.jButtonOK.doClick();
			}
		});
	}

	@Test
	public void roleAndPartnerLinkTypeAreWrittenToTheExtWsdl() throws Exception {
		role("buyer");
		// The role keeps the port type that was chosen by suffix.
		assertEquals("ShopPT", project.getRoleByName("buyer").getPortType().getQName().getLocalPart());
		partnerLinkType("shopLT", "buyer", null);
		String ext = ToolDriver.read("output/bpel/work_ext.wsdl");
		assertTrue(ext, ext.matches("(?s).*<plnk:partnerLinkType name=\"shopLT\">\\s*<plnk:role name=\"buyer\">\\s*"
				+ "<plnk:portType name=\"ns\\d:ShopPT\"/>.*"));

		// Messages already shown are skipped, so only the lines added while the project reopens
		// are checked for errors.
		javax.swing.ListModel messages = ToolDriver.frame.getOutputWindow().getMessagePane().getModel();
		int shown = messages.getSize();
		WorkSpace.getInstance().openProject(GetActiveProjectDir.getactiveprodir() + File.separator + project.getProjectName() + ".awp");
		for (int i = shown; i < messages.getSize(); i++) {
			assertFalse("the tool's own ext WSDL reads back", String.valueOf(messages.getElementAt(i)).contains("has errors"));
		}
	}

	@Test
	public void partnerLinkTypesSharingRolesKeepBothRolesOnReopen() throws Exception {
		role("buyer");
		role("seller");
		// The two types use the same two roles in opposite places, and both roles of each must
		// survive the reopen.
		partnerLinkType("orderLT", "seller", "buyer");
		partnerLinkType("returnLT", "buyer", "seller");
		// The project is saved and then opened again from its .awp file in the active project
		// folder; the reopened copy is looked up by name in the workspace.
		WorkSpace.getInstance().saveProject(project);
		WorkSpace.getInstance().openProject(GetActiveProjectDir.getactiveprodir() + File.separator + project.getProjectName() + ".awp");
		Project reopened = (Project) WorkSpace.getInstance().getProjects().get(project.getProjectName());
		String[] names = {"orderLT", "returnLT"};
		for (int i = 0; i < names.length; i++) {
			PartnerLinkType plt = reopened.getPLinkTypeByName(names[i]);
			assertNotNull(names[i], plt.getPartnerRole());
			assertNotNull(names[i], plt.getMyRole());
		}
		// Rewriting the ext WSDL from the reopened project must put returnLT's partner role,
		// buyer, as its first role.
		reopened.modifyPartnerLinkType();
		assertTrue(ToolDriver.read("output/bpel/work_ext.wsdl").matches("(?s).*<plnk:partnerLinkType name=\"returnLT\">\\s*<plnk:role name=\"buyer\">.*"));
	}

	@Test
	public void propertyAndAliasAreWrittenToThePropertyWsdl() throws Exception {
		property("orderId", "string");
		design("propertyAlias", PropertyAliasDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				PropertyAliasDialog d = (PropertyAliasDialog) w;
				select(d.jComboBoxProName, "orderId");
				// The alias ties orderId to the id part of orderMsg, the three values checked in
				// the property WSDL below.
				select(d.jComboBoxMesType, "orderMsg");
				select(d.jComboBoxPart, "id");
				d.jButtonOK.doClick();
			}
		});
		String props = ToolDriver.read("output/bpel/work_property.wsdl");
		assertTrue(props, props.matches("(?s).*<bpws:property name=\"orderId\" type=\"xsd:string\"/>.*"));
		assertTrue(props, props.matches("(?s).*<bpws:propertyAlias messageType=\"ns\\d:orderMsg\" part=\"id\" propertyName=\"orderId\"/>.*"));
	}

	@Test
	public void portTypeDesignedIsReadBackWhenTheProjectOpens() throws Exception {
		design("portType", PortTypeDesignDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				PortTypeDesignDialog d = (PortTypeDesignDialog) w;
				d.jTextFieldPortType.setText("BankPT");
				d.jTextFieldOp.setText("pay");
				d.jTextFieldInput.setText("payRequest");
				d.jTextFieldOutput.setText("payResponse");
				// Add puts the operation into the dialog before OK stores the port type.
				d.jButtonAdd.doClick();
				d.jButtonOK.doClick();
			}
		});
		assertTrue(ToolDriver.read("output/bpel/work.element").contains("<portType name=\"BankPT\">"));
		String awp = GetActiveProjectDir.getactiveprodir() + File.separator + project.getProjectName() + ".awp";
		WorkSpace.getInstance().openProject(awp);
		// After the reopen the designed port type is found under an empty namespace, and its one
		// operation carries both message names.
		WSDLRegistryEntry entry = WorkSpace.getInstance().getActiveProject().getWSDLRegistry().findPortType("", "BankPT");
		Operation pay = (Operation) ((PortType) entry.userObject).getOperations().get(0);
		assertEquals("payRequest", pay.getInput().getMessage().getQName().getLocalPart());
		assertEquals("payResponse", pay.getOutput().getMessage().getQName().getLocalPart());
	}

	@Test
	public void projectTablesListTheDesignsAndTheirRowMenusEditAndDelete() throws Exception {
		role("buyer");
		property("orderId", "string");
		// A left click on the tree root shows the project tables; the first JTable found is the
		// roles table.
		ToolDriver.clickTreeRoot(java.awt.event.MouseEvent.BUTTON1);
		JTable roles = (JTable) GuiDriver.find(ToolDriver.frame.jPropertyPane, JTable.class, null);
		assertEquals("buyer", roles.getValueAt(0, 0).toString());
		ToolDriver.choose(ToolDriver.menu(roles, 0), "Delete");
		assertNull(project.getRoleByName("buyer"));
		assertEquals(0, roles.getRowCount());

		// The pane's third component is taken as the scroll pane of the properties table.
		JTable properties = (JTable) ((javax.swing.JScrollPane) ToolDriver.frame.jPropertyPane.getComponent(2))
				.getViewport().getView();
		Thread t = GuiDriver.when(PropertyDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				PropertyDialog d = (PropertyDialog) w;
				select(d.jComboBoxType, "int");
				d.jButtonOK.doClick();
			}
		});
		// Edit brings the property dialog back, and the waiter above switches its type to int.
		ToolDriver.choose(ToolDriver.menu(properties, 0), "Edit");
		t.join();
		assertTrue(ToolDriver.read("output/bpel/work_property.wsdl").contains("<bpws:property name=\"orderId\" type=\"xsd:int\"/>"));
	}

	@Test
	public void aDesignWithAnEmptyNameIsNotAdded() throws Exception {
		// This adds a property with an empty name, then confirms a port type dialog with nothing
		// typed.
		property("", "string");
		design("portType", PortTypeDesignDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				((PortTypeDesignDialog) w).jButtonOK.doClick();
			}
		});
		assertEquals(0, project.getProperties().size());
		// No port type is registered under an empty name.
		assertNull(project.getWSDLRegistry().findPortType("", ""));
	}

	@Test
	public void aDesignWhoseNameIsTakenIsRefused() throws Exception {
		property("orderId", "string");
		// Adding a second property under a taken name raises a message box, which is answered with
		// OK in advance.
		GuiDriver.answer(JOptionPane.OK_OPTION);
		property("orderId", "int");
		assertEquals(1, project.getProperties().size());
		role("buyer");
		partnerLinkType("shopLT", "buyer", null);
		GuiDriver.answer(JOptionPane.OK_OPTION);
		partnerLinkType("shopLT", "buyer", null);
		assertEquals(1, project.getPlinkType().size());
		// Refusing the duplicate type leaves the role it uses in place, and a second buyer role is
		// not added either.
		assertNotNull(project.getRoleByName("buyer"));
		role("buyer");
		assertEquals(1, project.getRoles().size());
	}
}
