/*
 * Builds and keeps current the Swing tables that show a BPEL process: one two-column table of the
 * process's eight attributes, and three one-column name lists for its partner links, variables and
 * correlation sets. The constructor fills all four tables from the process held by the GraphLayer.
 * It then registers this object as a property and child listener on the process, so the add,
 * delete and name-update callbacks keep the tables in step with the model. Each name table is
 * backed by a List whose index i matches table row i, and a right-click on a selected row opens a
 * ProcessPropertyRightMenu for that entry. When the tables are built and when the process name
 * changes, the project's extension WSDL gets the process targetNamespace and is written to disk.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.processeditor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.ICorrelationSetPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IPartnerLinkPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IProcessChildListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IProcessPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IVariablePropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSets;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLinks;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variables;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.ExtWsdl;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;
import org.w3c.dom.Document;

/**
 * Acts as the listener for the process and for each child it lists; the five interfaces supply the
 * add, delete and name-update callbacks below.
 */
public class ProcessProperty implements IProcessChildListener,
		IProcessPropertyListener, IVariablePropertyListener,
		IPartnerLinkPropertyListener,ICorrelationSetPropertyListener {

	GraphLayer myLayer;

	BPELProcess process;

	DefaultTableModel defaultAttTableModel;

	DefaultTableModel defaultPartnerLinkTableModel;

	DefaultTableModel defaultVariablesTableModel;

	DefaultTableModel defaultCorrelationSetTableModel;

	// table for the property of process
	JTable jAttTable;

	JTable jPartnerLinksTable;

	JTable jVariablesTable;

	JTable jCorrelationSetTable;

	// the textfield used in the Jtable
	JTextField txtname;

	JTextField txttargetNamespace;

	JTextField txtqueryLanguage;

	JTextField txtexpressionLanguage = new JTextField();

	JTextField txtsuppressJoinFailure;

	JTextField txtenableInstanceCompensation;

	JTextField txtabstractProcess;

	JTextField txtxmlns;

	/**
	 * Used only to reach the current Project when the extension WSDL is rewritten.
	 */
	MainFrame frame = MainFrame.getmainFrame();

	/**
	 * Partner links in table row order; the index of each link equals its row in
	 * defaultPartnerLinkTableModel, which the delete and right-click code relies on.
	 */
	List partnerLinks = new Vector();

	/**
	 * Variables in row order, kept in parallel with defaultVariablesTableModel in the same way.
	 */
	List variables = new Vector();

	/**
	 * Correlation sets in row order, kept in parallel with defaultCorrelationSetTableModel.
	 */
	List correlationSets = new Vector();
	
	/**
	 * Supplies the localized column headers; the attribute table's value column is later looked up
	 * by the same localized string.
	 */
	ResourceBundle res=ResChoose.getLanguage();

	/**
	 * The models must exist before the init methods fill them, and the listener registrations come
	 * after all tables, text fields and lists exist, since the callbacks write into them.
	 */
	public ProcessProperty(GraphLayer myLayer) {
		this.myLayer = myLayer;
		this.process = this.myLayer.getBPELProcess();
		// In the attribute table only column 1 (values) can be edited, never column 0 (names); the
		// three list models below refuse all edits, and their entries are changed through the
		// right-click menu instead.
		defaultAttTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return column == 1;
			}
		};

		defaultPartnerLinkTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};

		defaultVariablesTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};

		defaultCorrelationSetTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};

		initAttTable();

		initPartnerLinkeTable();

		initVariablesTable();

		initCorrelationSetTable();

		process.addPropertyListeners(this);

		process.addChildListeners(this);
	}

	/**
	 * Reads the eight attribute values from the process and puts them in rows 0 to 7 in a fixed
	 * order. Each row gets its own text-field editor through EachRowEditor, so the indices passed
	 * to setEditorAt must stay in step with the row order given to setDataVector. Ends by writing
	 * the extension WSDL.
	 */
	private void initAttTable() {
		String atNameValue = this.process.getAtNameValue();

		String atTargetNamespaceValue = this.process
				.getAtTargetNamespaceValue();

		String atQueryLanguageValue = this.process.getAtQueryLanguageValue();

		String atExpressionLanguageValue = this.process
				.getAtExpressionLanguageValue();

		String atSuppressJoinFailureValue = this.process
				.getAtSuppressJoinFailureValue();

		String atEnableInstanceCompensationValue = this.process
				.getAtEnableInstanceCompensationValue();

		String atAbstractProcessValue = this.process.getAtAbstractProcessValue();

		String atXmlnsValue = this.process.getAtXmlnsValue();

		defaultAttTableModel.setDataVector(new Object[][] {
				{ "name", atNameValue },
				{ "targetNamespace", atTargetNamespaceValue },
				{ "queryLanguage", atQueryLanguageValue },
				{ "expressionLanguage", atExpressionLanguageValue },
				{ "suppressJoinFailure", atSuppressJoinFailureValue },
				{ "enableInstanceCompensation", atEnableInstanceCompensationValue },
				{ "abstractProcess", atAbstractProcessValue }, { "xmlns", atXmlnsValue } },
				new Object[]  { 
				res.getString("propertyname"), res.getString("propertyvalue")});
		jAttTable = new JTable(defaultAttTableModel);
		txtname = new JTextField();
		// Pressing Enter in the name cell's editor pushes the typed text to the process through
		// setAtNameValue.
		txtname.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					process.setAtNameValue(txtname.getText());
					
				}
			}

			public void keyReleased(KeyEvent e) {

			}

			public void keyTyped(KeyEvent e) {

			}

		});

		txttargetNamespace = new JTextField();

		txtqueryLanguage = new JTextField();

		JTextField expressionLanguageField = new JTextField();

		txtsuppressJoinFailure = new JTextField();

		txtenableInstanceCompensation = new JTextField();

		txtabstractProcess = new JTextField();

		txtxmlns = new JTextField();

		EachRowRenderer eachRowRenderer = new EachRowRenderer();
		EachRowEditor eachRowEditor = new EachRowEditor(jAttTable);

		DefaultCellEditor editorname = new DefaultCellEditor(txtname);
		DefaultCellEditor editortargetNamespace = new DefaultCellEditor(
				txttargetNamespace);
		DefaultCellEditor editorqueryLanguage = new DefaultCellEditor(
				txtqueryLanguage);
		DefaultCellEditor editorexpressionLanguage = new DefaultCellEditor(
				expressionLanguageField);
		DefaultCellEditor editorsuppressJoinFailure = new DefaultCellEditor(
				txtsuppressJoinFailure);
		DefaultCellEditor editorenableInstanceCompensation = new DefaultCellEditor(
				txtenableInstanceCompensation);
		DefaultCellEditor editorabstractProcess = new DefaultCellEditor(
				txtabstractProcess);
		DefaultCellEditor editorxmlns = new DefaultCellEditor(txtxmlns);

		// 设定每一行的编辑器种类
		eachRowEditor.setEditorAt(0, editorname);
		eachRowEditor.setEditorAt(1, editortargetNamespace);
		eachRowEditor.setEditorAt(2, editorqueryLanguage);
		eachRowEditor.setEditorAt(3, editorexpressionLanguage);
		eachRowEditor.setEditorAt(4, editorsuppressJoinFailure);
		eachRowEditor.setEditorAt(5, editorenableInstanceCompensation);
		eachRowEditor.setEditorAt(6, editorabstractProcess);
		eachRowEditor.setEditorAt(7, editorxmlns);
		// getColumn finds a column by its header value, so this must be the same localized string
		// used as the header above; if nothing matches, JTable throws IllegalArgumentException.
		jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(eachRowRenderer);
		jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(eachRowEditor);
		// Writes the extension WSDL as soon as the table is built, so the file exists from the
		// start with the current targetNamespace.
		setExtWsdlTargetNameSpace();
	}

	/**
	 * Resets the model to one empty column, then appends each child of the PartnerLinks container
	 * through addPartnerLink, which also fills partnerLinks and registers this object on every
	 * link.
	 */
	public void initPartnerLinkeTable() {
		defaultPartnerLinkTableModel
				.setDataVector(new Object[][] {},
						new Object[] { "PartnerLinks" });

		// 如果哪怕只有一个Partnerlinks才有可能有partnerlink
		if (process.getPartnerLinks() != null) {
			// Only car() of the returned value is read as the container; each of its children is
			// cast to PartnerLink.
			PartnerLinks pls = (PartnerLinks) process.getPartnerLinks().car();
			for (int i = 0; i < pls.getChilds().size(); i++) {
				// 将Partnerlinks节点下的每一个partnerlink加入其中
				addPartnerLink((PartnerLink) (pls.getChilds().get(i)));
			}
		}

		jPartnerLinksTable = new JTable(defaultPartnerLinkTableModel);
		jPartnerLinksTable.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON3) {
					// getSelectedRow gives -1 when nothing is selected; otherwise the row index is
					// also the index into partnerLinks.
					int plinkNo = jPartnerLinksTable.getSelectedRow();
					if (plinkNo != -1) {
						PartnerLink clickPlink = (PartnerLink) partnerLinks
								.get(plinkNo);
						// A new menu is built on each right-click and bound to the clicked link
						// and this layer.
						ProcessPropertyRightMenu plinkRightMenu = new ProcessPropertyRightMenu(
								clickPlink, myLayer);
						plinkRightMenu.show(jPartnerLinksTable, e.getX(), e
								.getY());
					}
				}
			}
		});
	}

	/**
	 * Same pattern as initPartnerLinkeTable: the rows and the variables list are filled together
	 * through addVariable.
	 */
	public void initVariablesTable() {
		defaultVariablesTableModel.setDataVector(new Object[][] {},
				new Object[] { "Variables" });

		if (this.process.getVariables() != null) {
			Variables vs = (Variables) this.process.getVariables().car();
			for (int i = 0; i < vs.getChilds().size(); i++) {
				// 将Variables节点下的每一个variable加入其中
				addVariable((Variable) (vs.getChilds().get(i)));
			}
		}
		jVariablesTable = new JTable(defaultVariablesTableModel);
		jVariablesTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON3) {
					int variableNo = jVariablesTable.getSelectedRow();
					// The selected row, or -1 for none, also indexes the variables list.
					if (variableNo != -1) {
						Variable clickVariable = (Variable) variables
								.get(variableNo);
						ProcessPropertyRightMenu variableRightMenu = new ProcessPropertyRightMenu(
								clickVariable, myLayer);
						variableRightMenu.show(jVariablesTable, e.getX(), e
								.getY());
					}
				}
			}
		});
	}
	/**
	 * Same pattern again, for the correlation sets of the process.
	 */
	public void initCorrelationSetTable()
	{
		defaultCorrelationSetTableModel.setDataVector(new Object[][] {},
				new Object[] { "CorrelationSets" });

		if (this.process.getCorrelationSets() != null) {
			CorrelationSets css = (CorrelationSets) this.process.getCorrelationSets().car();
			for (int i = 0; i < css.getChilds().size(); i++) {
				// 将CorrelationSets节点下的每一个correlationSet加入其中
				addCorrelationSet((CorrelationSet) (css.getChilds().get(i)));
			}
		}
		jCorrelationSetTable = new JTable(defaultCorrelationSetTableModel);
		jCorrelationSetTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getButton() == MouseEvent.BUTTON3) {
					int correlationSetNo = jCorrelationSetTable.getSelectedRow();
					if (correlationSetNo != -1) {
						CorrelationSet clickCorrelationSet = (CorrelationSet) correlationSets
								.get(correlationSetNo);
						ProcessPropertyRightMenu correlationSetRightMenu = new ProcessPropertyRightMenu(
								clickCorrelationSet, myLayer);
						correlationSetRightMenu.show(jCorrelationSetTable, e.getX(), e
								.getY());
					}
				}
			}
		});
		
	}

	public JTable getAttributeTable() {
		return jAttTable;
	}

	public JTable getPartnerLinksTable() {
		return jPartnerLinksTable;
	}

	public JTable getVariablesTable() {
		return jVariablesTable;
	}
	public JTable getCorrelationSetTable()
	{
		return jCorrelationSetTable;
	}

	/**
	 * The contains check, which uses equals, makes a repeated add of the same variable do nothing,
	 * so there is no duplicate row and no second listener registration. A new variable's name
	 * becomes the last row, which matches its new index in variables.
	 */
	public void addVariable(Variable var) {
		if (!variables.contains(var)) {
			variables.add(var);
			Object[] varName = new Object[1];
			varName[0] = var.getAtNameValue();
			defaultVariablesTableModel.addRow(varName);
			var.addPropertyListeners(this);
		}
	}

	/**
	 * The row index must be taken while the variable is still in the list; removing it first would
	 * make indexOf return -1 and removeRow throw. Example: with [a, b, c], deleting b removes row
	 * 1, and a and c stay at rows 0 and 1 as in the list.
	 */
	public void deleteVariable(Variable var) {
		if (variables.contains(var)) {
			var.removePropertyListner(this);
			defaultVariablesTableModel.removeRow(variables.indexOf(var));
			variables.remove(var);
		}
	}

	/**
	 * Writes the given name into column 0 of that variable's row; variables not shown here are
	 * ignored.
	 */
	public void varNameUpdate(Variable var, String oldname) {
		if (variables.contains(var)) {
			defaultVariablesTableModel.setValueAt(oldname, variables.indexOf(var),
					0);
		}
	}
	

	/**
	 * Same bookkeeping as addVariable, for partner links.
	 */
	public void addPartnerLink(PartnerLink plink) {
		if (!partnerLinks.contains(plink)) {
			partnerLinks.add(plink);
			Object[] plinkName = new Object[1];
			plinkName[0] = plink.getAtNameValue();
			defaultPartnerLinkTableModel.addRow(plinkName);
			plink.addPropertyListeners(this);
		}
	}

	/**
	 * As in deleteVariable, the row index is read before the link leaves the list.
	 */
	public void deletePartnerLink(PartnerLink plink) {
		if (partnerLinks.contains(plink)) {
			plink.removePropertyListner(this);
			defaultPartnerLinkTableModel.removeRow(partnerLinks.indexOf(plink));
			partnerLinks.remove(plink);
		}
	}

	/**
	 * Writes the given name into column 0 of the link's row, if the link is listed.
	 */
	public void plinkNameUpdate(PartnerLink plink, String oldname) {
		if (partnerLinks.contains(plink)) {
			defaultPartnerLinkTableModel.setValueAt(oldname, partnerLinks
					.indexOf(plink), 0);
		}
	}

	public void addPartner() {
	}

	public void deletePartner() {
	}

	/**
	 * Copies the given name into the name cell editor, calls process.write(), then rewrites the
	 * extension WSDL, whose file name is built from the process's current name.
	 */
	public void nameUpdate(String oldname) {
		this.txtname.setText(oldname);
		process.write();
		setExtWsdlTargetNameSpace();
	}

	public void targetNamespaceUpdate() {

	}

	public void queryLanguageUpdate() {
	}

	public void expressionLanguageUpdate() {

	}

	public void suppressJoinFailureUpdate() {

	}

	public void enableInstanceCompensationUpdate() {

	}

	public void abstractProcessUpdate() {

	}

	public void xmlnsUpdate() {

	}
	//sets the targetNamespace of the extension wsdl file and writes it to disk
	public void setExtWsdlTargetNameSpace(){
//		object of current project model
		Project proj = frame.getProject();
//		object that deal with extwsdl
		ExtWsdl extWsdl = proj.getExtWsdl();
		String sName = null;
		Definition def;
//		if there is no a model of extwsdl exist a new ExtWsdl object is created 
		if (extWsdl==null){
			extWsdl = new ExtWsdl();
			proj.setExtWsdl(extWsdl);
			def = extWsdl.getExtWsdl();
//			set targetnamespace according to the value of targetnamespace of process attribute table
			def.setTargetNamespace(process.getAtTargetNamespaceValue());
//			add plink namespace to the extwsdl model
			def.addNamespace("plnk", "http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
		}
//		else set targetnamespace according to the value of targetnamespace of process attribute table
		else{
			def = extWsdl.getExtWsdl();
			def.setTargetNamespace(process.getAtTargetNamespaceValue());
		}
		
		
//		use extwsdl object to get WSDL writer object
//		then write the xml file to disk
		WSDLWriter wsdlW = extWsdl.getWSDLFactory().newWSDLWriter();
		try {
			String filePath; 
			// Example: with active project directory D and process name Order, the file is
			// D/output/bpel/Order_ext.wsdl (with the platform separator).
			filePath = GetActiveProjectDir.getactiveprodir() + File.separator + "output" + File.separator + "bpel" + File.separator +process.getAtNameValue()+ "_ext.wsdl";
			// getDocument can throw WSDLException, caught below; errors while writing are caught
			// separately in the inner block.
			Document doc = wsdlW.getDocument(def);
			try {
				long t1 = writeXmlFile(filePath, doc);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (WSDLException e) {
			e.printStackTrace();
		}
			 
	}
	//write xml file used by setExtWsdlTargetNameSpace()
	public long writeXmlFile(String filename,Document xmldoc) throws Exception{
	    // create document source
	    DOMSource source = new DOMSource(xmldoc);
	    // create document target
	    File file = new File(filename);
	    StreamResult result = new StreamResult(file);
	    // use template to set the format of xml document 
	    Transformer stf = TransformerFactory.newInstance().newTransformer();
	    // set encoding to GB2312
	    Properties outputPro = stf.getOutputProperties();
	    outputPro.setProperty(OutputKeys.ENCODING,"GB2312");
	    outputPro.setProperty(OutputKeys.METHOD,"xml");
	    outputPro.setProperty(OutputKeys.INDENT,"yes");
	    stf.setOutputProperties(outputPro);      
	    stf.transform(source,result); 
	    long id=0;
		return id;		 
	}

	/**
	 * Same bookkeeping as addVariable, for correlation sets.
	 */
	public void addCorrelationSet(CorrelationSet cs)
	{
		if (!correlationSets.contains(cs)) {
			correlationSets.add(cs);
			Object[] cName = new Object[1];
			cName[0] = cs.getAtNameValue();
			defaultCorrelationSetTableModel.addRow(cName);
			cs.addPropertyListeners(this);
		}
	}
	/**
	 * Reads the row index before the set leaves the list, as in deleteVariable.
	 */
	public void deleteCorrelationSet(CorrelationSet cs)
	{
		if (correlationSets.contains(cs)) {
			cs.removePropertyListner(this);
			defaultCorrelationSetTableModel.removeRow(correlationSets.indexOf(cs));
			correlationSets.remove(cs);
		}
	}
	/**
	 * Writes the given name into column 0 of the set's row, if the set is listed.
	 */
	public void correlationSetNameUpdate(CorrelationSet cs, String oldname)
	{
		if (correlationSets.contains(cs)) {
			defaultCorrelationSetTableModel.setValueAt(oldname, correlationSets.indexOf(cs),
					0);
		}
	}
		
}
