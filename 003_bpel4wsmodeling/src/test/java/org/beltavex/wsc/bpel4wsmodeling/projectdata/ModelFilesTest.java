/*
 * Round-trips project files through the model layer. A BPELProcess built in code is written and
 * then read back by ProcessReader into a Project; hand-written process and extension-WSDL files
 * are read; and a file written by ProjectWriter is read back by ProjectReader. Each test works in
 * its own temporary folder, and the process test points GetActiveProjectDir at it, since the
 * process is then read from output/bpel under that folder.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Assign;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Receive;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Reply;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Sequence;
import org.beltavex.wsc.bpel4wsmodeling.def.process.TransactionSet;
import org.beltavex.wsc.bpel4wsmodeling.def.process.TransactionSets;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The files of a project through the model layer: the process file and the project file. */
public class ModelFilesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void processWrittenIsReadBackWithItsActivitiesAttributesAndNamespaces() throws Exception {
		File dir = tmp.newFolder("p");
		// The output/bpel folder is made before the write; the file is later read from there as
		// order.bpel, named after the process.
		new File(dir, "output/bpel").mkdirs();
		GetActiveProjectDir.setdir(dir.getPath());

		BPELProcess bp = new BPELProcess();
		bp.setAtNameValue("order");
		// The namespace is declared on the process node but checked after reading from the top
		// activity, not from the process node.
		MetasetUtil.addNameSpace(bp.getProcess(), "ns1", "urn:shop");
		PartnerLink pl = new PartnerLink();
		pl.setAtNameValue("buyer");
		bp.addPartnerLink(pl);
		Variable v = new Variable();
		v.setAtNameValue("request");
		v.setAtMessageTypeValue("ns1:orderMsg");
		bp.addVariable(v);
		Sequence seq = new Sequence();
		bp.addActivity(seq);
		Receive rcv = new Receive();
		rcv.setAtNameValue("get");
		rcv.setAtPartnerLinkValue("buyer");
		seq.addActivity(rcv);
		// Assign and Reply get no attributes; only their element names are compared after reading.
		seq.addActivity(new Assign());
		seq.addActivity(new Reply());
		bp.write();

		// ProcessReader is built only for what it does to the project; the result is taken from
		// project.getProcess().
		Project project = new Project("p", "", dir.getPath());
		new ProcessReader(new File(dir, "output/bpel/order.bpel").getPath(), project);
		BPELProcess read = project.getProcess();

		assertEquals("order", read.getAtNameValue());
		assertEquals("urn:shop", MetasetUtil.getActualNamespace(read.getActivity(), "ns1"));
		Sequence readSeq = (Sequence) read.getActivity();
		// Activities must come back in the order they were added to the sequence.
		assertEquals("[receive, assign, reply]", names(readSeq.getActivities()).toString());
		Receive readRcv = (Receive) readSeq.getActivities().get(0);
		// Compares name=value lists, so both the values and the order of the receive's attributes
		// must survive the round trip.
		assertEquals(attributes(rcv), attributes(readRcv));
		// car() takes the first child, so this is the first partner link inside the read
		// partnerLinks container.
		assertEquals("buyer", ((PartnerLink) read.getPartnerLinks().car().car()).getAtNameValue());
		assertEquals("ns1:orderMsg", ((Variable) read.getVariables().car().car()).getAtMessageTypeValue());
	}

	@Test
	public void transactionSetsAreReadIntoTheirContainerWithTheirAttributes() throws Exception {
		File file = tmp.newFile("tx.bpel");
		// Written by hand, with transactionSets placed before the process's activity.
		Files.write(file.toPath(), ("<process name=\"tx\"><transactionSets><transactionSet name=\"t1\" "
				+ "coordinatorUrl=\"http://localhost/c\" action=\"pay\"/></transactionSets><empty/></process>").getBytes("UTF-8"));
		Project project = new Project("p", "", tmp.getRoot().getPath());
		new ProcessReader(file.getPath(), project);
		Metaset sets = project.getProcess().getProcess().filter(".\\transactionSets");
		// The reader builds the model classes, not plain Metasets, for the container and for each
		// set in it.
		assertTrue(sets.car() instanceof TransactionSets);
		TransactionSet set = (TransactionSet) sets.car().car();
		assertEquals("t1", set.getAtNameValue());
		assertEquals("pay", set.getAtActionValue());
	}

	@Test
	public void extWsdlThatBeginsWithACommentIsRead() throws Exception {
		File file = tmp.newFile("p_ext.wsdl");
		// A comment sits between the XML declaration and the definitions element, which is the
		// case under test.
		Files.write(file.toPath(), ("<?xml version=\"1.0\"?><!-- partner link types --><definitions "
				+ "xmlns=\"http://schemas.xmlsoap.org/wsdl/\" targetNamespace=\"urn:ext\"/>").getBytes("UTF-8"));
		Project project = new Project("p", "", tmp.getRoot().getPath());
		new ExtWsdlReader(project).readExtWsdl(file.getPath());
		assertEquals("urn:ext", project.getExtWsdl().getExtWsdl().getTargetNamespace());
	}

	@Test
	public void projectFileWrittenIsReadBackWithNameAndWsdls() throws Exception {
		String path = new File(tmp.getRoot(), "demo.awp").getPath();
		ProjectWriter writer = new ProjectWriter(path);
		writer.setProjectName("demo");
		writer.setAtProjectDescription("a demo");
		Metaset wsdl = new Metaset("wsdl");
		// The replica path is built with File.separator; after reading only its ending is checked.
		wsdl.add(new Attribute("replica", File.separator + "imports" + File.separator + "shop.wsdl"));
		wsdl.add(new Attribute("retrieveMode", "local"));
		wsdl.add(new Attribute("url", "/home/u/shop.wsdl"));
		writer.addWsdl(wsdl);
		writer.write();

		ProjectReader reader = new ProjectReader(path);
		assertEquals("demo", reader.getProjectName());
		assertEquals("a demo", reader.getProjectDes());
		// One wsdl entry was added, so exactly one must be read back.
		assertEquals(1, reader.wsdls.getChilds().size());
		Metaset read = (Metaset) reader.wsdls.getChilds().get(0);
		assertEquals("local", read.selector(".\\", "retrieveMode"));
		assertTrue(read.selector(".\\", "replica").endsWith("shop.wsdl"));
	}

	private static List names(List metasets) {
		List names = new ArrayList();
		for (int i = 0; i < metasets.size(); i++) {
			names.add(((Metaset) metasets.get(i)).getName());
		}
		return names;
	}

	/**
	 * Renders attributes as name=value strings in their stored order, so two nodes can be compared
	 * as lists.
	 */
	private static List attributes(Metaset m) {
		List atts = new ArrayList();
		for (int i = 0; i < m.getAttributes().size(); i++) {
			Attribute a = (Attribute) m.getAttributes().get(i);
			atts.add(a.getName() + "=" + a.getValue());
		}
		return atts;
	}
}
