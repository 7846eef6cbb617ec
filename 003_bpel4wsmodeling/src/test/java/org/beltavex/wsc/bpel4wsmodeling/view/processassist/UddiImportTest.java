/*
 * Runs the tool's UDDI import wizard against a local registry server loaded from a generated XML
 * file, then checks the files and registry entries the import leaves in the project. Before each
 * test a free port is found and the registry is started on it. The uddi.server system property
 * then points the tool's inquiries at that server, which is stopped after each test. The wizard
 * helper clicks through the steps, choosing list rows by prefix and recording every list it sees.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.beltavex.stubs.uddi.UddiRegistry;
import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.ToolDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/** Importing a WSDL found in a UDDI registry, through the tree menu's wizard, against the registry stand-in. */
public class UddiImportTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	HttpServer registry;
	int port;

	@BeforeClass
	public static void start() throws Exception {
		ToolDriver.start();
	}

	/** A registry with the shop's interface offered by one business, and an interface that nobody offers. */
	@Before
	public void startRegistry() throws Exception {
		// Port 0 lets the system pick a free port; the socket is closed again so the registry can
		// bind to it.
		ServerSocket s = new ServerSocket(0);
		port = s.getLocalPort();
		s.close();
		File dir = tmp.newFolder("registry");
		Files.copy(new File(getClass().getResource("/shop.wsdl").toURI()).toPath(), new File(dir, "shop.wsdl").toPath());
		String access = "http://localhost:" + port + "/services/Shop";
		// Both tModels point at the same overview URL, but only ShopInterface (uuid:a2) is named
		// in the binding template of the one business, so choosing Unused finds no service.
		String xml = "<registry xmlns='urn:uddi-org:api_v2'>"
				+ "<tModel tModelKey='uuid:a1'><name>Unused</name><overviewDoc><overviewURL>" + access + "?wsdl</overviewURL></overviewDoc></tModel>"
				+ "<tModel tModelKey='uuid:a2'><name>ShopInterface</name><overviewDoc><overviewURL>" + access
				+ "?wsdl</overviewURL></overviewDoc></tModel>"
				+ "<businessEntity businessKey='b1'><name>Shop Inc</name><businessServices>"
				+ "<businessService serviceKey='s1' businessKey='b1'><name>ShopService</name><bindingTemplates>"
				+ "<bindingTemplate bindingKey='t1' serviceKey='s1'><accessPoint URLType='http'>" + access + "</accessPoint>"
				+ "<tModelInstanceDetails><tModelInstanceInfo tModelKey='uuid:a2'><instanceDetails><overviewDoc>"
				+ "<overviewURL>shop.wsdl</overviewURL></overviewDoc></instanceDetails></tModelInstanceInfo>"
				+ "</tModelInstanceDetails></bindingTemplate></bindingTemplates></businessService>"
				+ "</businessServices></businessEntity></registry>";
		File file = new File(dir, "registry.xml");
		Files.write(file.toPath(), xml.getBytes("UTF-8"));
		registry = new UddiRegistry(file).start(port);
		// This is set after the server starts, so the tool's inquiries reach this registry.
		System.setProperty("uddi.server", "http://localhost:" + port + "/uddi/inquiry");
	}

	@After
	public void stopRegistry() {
		registry.stop(0);
	}

	/** Walks the wizard: Next at each step, taking the row of that name in each list; the act records each list. */
	static GuiDriver.Act wizard(final String tModel, final StringBuffer seen) {
		return new GuiDriver.Act() {
			public void on(Window w) {
				click(w, "Next");
				choose(w, tModel, seen);
				click(w, "Next");
				// When the chosen interface has no service, the wizard has already closed at this
				// point, and the act ends here.
				if (!w.isShowing()) {
					return;
				}
				choose(w, "ShopService", seen);
				click(w, "Next");
				// An empty prefix matches every row, so the last access point is taken.
				choose(w, "", seen);
				click(w, "Import the WSDL file");
				click(w, "OK");
			}
		};
	}

	static void click(Window w, String text) {
		((JButton) GuiDriver.find(w, JButton.class, text)).doClick();
	}

	/**
	 * Each row is added to seen followed by ';', and a '|' ends the list; the last row that starts
	 * with the text is the one selected.
	 */
	static void choose(Window w, String row, StringBuffer seen) {
		JList list = (JList) GuiDriver.find(w, JList.class, null);
		for (int i = 0; i < list.getModel().getSize(); i++) {
			seen.append(list.getModel().getElementAt(i)).append(';');
			if (String.valueOf(list.getModel().getElementAt(i)).startsWith(row)) {
				list.setSelectedIndex(i);
			}
		}
		seen.append('|');
	}

	@Test
	public void theWsdlOfAServiceFoundForAnInterfaceIsImported() throws Exception {
		Project project = ToolDriver.newProject("p" + System.nanoTime(), tmp.newFolder());
		StringBuffer seen = new StringBuffer();
		GuiDriver.Waiter wizard = GuiDriver.when(NewPartner.class, wizard("ShopInterface", seen));
		ToolDriver.choose(ToolDriver.treeMenu(), "From UDDI");
		wizard.join();
		// In this trace the interface list shows both tModels, the service list shows ShopService,
		// and the last list shows the service's WSDL address.
		assertEquals("Unused;ShopInterface;|ShopService;|http://localhost:" + port + "/services/Shop?wsdl;|", seen.toString());
		// The import is saved in the imports folder as Shop.wsdl, and its port type is registered
		// under the urn:shop namespace.
		assertTrue(new File(GetActiveProjectDir.getactiveprodir(), "imports/Shop.wsdl").isFile());
		assertEquals(1, project.imports.size());
		assertNotNull(project.getWSDLRegistry().findPortType("urn:shop", "ShopPT"));
	}

	@Test
	public void backFromTheLastStepWhenTheRegistryIsGoneIsHandledByTheWizard() throws Exception {
		ToolDriver.newProject("p" + System.nanoTime(), tmp.newFolder());
		GuiDriver.Waiter wizard = GuiDriver.when(NewPartner.class, new GuiDriver.Act() {
			public void on(Window w) {
				click(w, "Next");
				choose(w, "ShopInterface", new StringBuffer());
				click(w, "Next");
				choose(w, "ShopService", new StringBuffer());
				click(w, "Next");
				// The registry is stopped at the last step, so going Back has no server to reach.
				registry.stop(0);
				click(w, "Back");
				w.dispose();
			}
		});
		ToolDriver.choose(ToolDriver.treeMenu(), "From UDDI");
		wizard.join();
		// The acted flag shows that the act ran through to the end.
		assertTrue(wizard.acted);
	}

	@Test
	public void anInterfaceThatNoBusinessOffersFindsNothing() throws Exception {
		Project project = ToolDriver.newProject("p" + System.nanoTime(), tmp.newFolder());
		// The message box saying that nothing was found is answered with OK by its own waiter.
		GuiDriver.Waiter nothing = GuiDriver.answer(JOptionPane.OK_OPTION);
		GuiDriver.Waiter wizard = GuiDriver.when(NewPartner.class, wizard("Unused", new StringBuffer()));
		ToolDriver.choose(ToolDriver.treeMenu(), "From UDDI");
		wizard.join();
		nothing.join();
		assertTrue(nothing.acted);
		assertEquals(0, project.imports.size());
		// Nothing is imported: the project has no import and the imports folder is empty.
		assertEquals(0, new File(GetActiveProjectDir.getactiveprodir(), "imports").list().length);
	}
}
