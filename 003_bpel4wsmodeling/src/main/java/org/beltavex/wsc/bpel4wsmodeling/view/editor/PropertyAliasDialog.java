/*
 * Lets the user create or edit a correlation property alias by picking a project property, a WSDL
 * message from the project's registry and one of that message's parts. It then writes the
 * project's property WSDL to output/bpel/<process name or "work">_property.wsdl under the active
 * project directory. setDialog must be called before the dialog is shown, because jbInit only lays
 * out empty combos. Choosing a message refills the part combo. On OK, a new alias is added and its
 * element appended to the WSDL, or an edited alias is changed in place and all alias elements are
 * rebuilt from the project list. The Definition held in wsdlProperty is shared by both writers and
 * by getElementByPropertyAliasImpl, which takes message prefixes from it.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.PropertyWsdl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.ImportedWSDL;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistry;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;
import org.beltavex.wsc.bpel4wsmodeling.utils.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PropertyAliasDialog extends JDialog{
	Project project=null;
	/**
	 * When null the dialog creates a new alias; otherwise it edits this object in place.
	 */
	PropertyAlias propertyAlias = null;
	JPanel jPanelPropertyAlias=new JPanel();
	JLabel jLabelProName=new JLabel();
	JComboBox jComboBoxProName=new JComboBox();
	JLabel jLabelMesType=new JLabel();
	JComboBox jComboBoxMesType=new JComboBox();
	JComboBox jComboBoxPart=new JComboBox();
	JLabel jLabelPart=new JLabel();
	JButton jButtonOK=new JButton();
	JButton jButtonCancel=new JButton();
    PropertyWsdl propertyWsdl;
    /**
     * The Definition owned by propertyWsdl. It must be set before any alias element is built,
     * because getElementByPropertyAliasImpl resolves namespace prefixes through it.
     */
    Definition wsdlProperty;
	public PropertyAliasDialog(Project proj, MainFrame mainframe, PropertyAlias propertyAlias) {
		super(mainframe);
			project=proj;
			this.propertyAlias=propertyAlias;
            // This may be null when the project has no property WSDL yet; both writer methods then
            // create one.
            propertyWsdl = this.project.getPropertyWsdl();
		
	  try {
	    jbInit();
	  } catch (Exception e) {
	    e.printStackTrace();
	  }
		}
	private void jbInit() throws Exception{
		// The panel uses absolute positioning, so every component relies on its setBounds
		// rectangle.
		jPanelPropertyAlias.setLayout(null);
		jLabelProName.setText("PropertyName");
		jLabelProName.setBounds(new Rectangle(29, 43, 85, 26));
		jComboBoxProName.setBounds(new Rectangle(150, 47, 243, 26));
		jLabelMesType.setText("MessageType");
		jLabelMesType.setBounds(new Rectangle(25, 120, 76, 23));
		jComboBoxMesType.setBounds(new Rectangle(151, 114, 242, 26));
		// The listener is registered before any items exist. Adding the first message to the empty
		// combo selects it and fires this listener, so the part combo fills as soon as setDialog
		// adds messages.
		jComboBoxMesType.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
              jComboBoxMesType_actionPerformed( e );
            }
        } );
		jComboBoxPart.setBounds(new Rectangle(152, 185, 241, 26));
		jLabelPart.setText("Part");
		jLabelPart.setBounds(new Rectangle(25, 188, 67, 23));
		jButtonOK.setBounds(new Rectangle(205, 244, 69, 25));
		jButtonOK.setText("OK");
		jButtonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOK_actionPerformed(e);
			}
		});
		jButtonCancel.setText("Cancel");
		jButtonCancel.setBounds(new Rectangle(288, 243, 69, 25));
		jButtonCancel.setText("Cancel");
		jButtonCancel.setBounds(new Rectangle(312, 243, 71, 26));
		jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}
		});
		getContentPane().add(jPanelPropertyAlias, "Center" );
		jPanelPropertyAlias.add(jLabelProName, null);
		jPanelPropertyAlias.add(jComboBoxProName, null);
		jPanelPropertyAlias.add(jLabelMesType, null);
		jPanelPropertyAlias.add(jComboBoxMesType, null);
		jPanelPropertyAlias.add(jComboBoxPart, null);
		jPanelPropertyAlias.add(jLabelPart, null);
		jPanelPropertyAlias.add(jButtonCancel, null);
		
		jPanelPropertyAlias.add(jButtonOK, null);
		
		
	}
	/**
	 * Rebuilds all three combos from the current project each time it is called. In edit mode it
	 * also preselects the alias's property, message and part.
	 */
	public void setDialog(){
		this.jComboBoxProName.removeAllItems();
		List properties = this.project.getProperties();
		for(int i=0;i<properties.size();i++){
			// The items are Property objects, which the combo displays through toString. The OK
			// handler casts the selection back to Property.
			this.jComboBoxProName.addItem(properties.get(i));		
		}
		this.jComboBoxMesType.removeAllItems();
		this.jComboBoxPart.removeAllItems();
		
		// Without a registry the message combo stays empty.
		if (this.project.getWSDLRegistry() != null) {
		WSDLRegistry wsdlRegistry = this.project.getWSDLRegistry();
		
		List messages = wsdlRegistry.findMessages();
		for (int j = 0; j < messages.size(); j++) {
			WSDLRegistryEntry wre = (WSDLRegistryEntry) messages.get(j);
			this.jComboBoxMesType.addItem(wre);
		}
		}
		
		if(this.propertyAlias!=null){
            // Edit mode loads the Definition here so prefixes can be resolved later. This step
            // requires propertyWsdl to be non-null.
            this.wsdlProperty = propertyWsdl.getPropertyWsdl();
			for(int i=0;i<this.jComboBoxProName.getItemCount();i++){
				Property p = (Property)jComboBoxProName.getItemAt(i);
				// Properties are matched by name. If several match, the last one stays selected;
				// if none match, the first item remains selected.
				if(p.getName().equals(this.propertyAlias.getPropertyName())){
					jComboBoxProName.setSelectedIndex(i);										
				}
			}
            for (int i = 0; i < this.jComboBoxMesType.getItemCount(); i++) {
                WSDLRegistryEntry wre = (WSDLRegistryEntry) this.jComboBoxMesType.getItemAt(i);
                String mesPrefix = wsdlProperty.getPrefix(wre.namespace);
                QName mesQName = new QName(wre.namespace, wre.localName);

                // A message matches when both the namespace and the local name of the registry
                // entry equal those of the alias's message QName.
                if (mesQName.equals(propertyAlias.getMessageType().getQName())) {
                    // When the index changes, this fires the message listener, which refills the
                    // part combo with that message's parts before the loop below searches it. At
                    // index 0 the parts were already filled when the first message was added.
                    jComboBoxMesType.setSelectedIndex(i);

                    for (int j = 0; j < this.jComboBoxPart.getItemCount(); j++) {
                        String partName = (String) jComboBoxPart.getItemAt(j);

                        if (partName.equals(propertyAlias.getPart())) {
                            jComboBoxPart.setSelectedIndex(j);
                        }
                    }
                }
            }
		}
		
	}
	
	/**
	 * Builds a fresh alias from the current selections, then either adds it or copies it into the
	 * alias being edited. The dialog always closes at the end.
	 */
	public void jButtonOK_actionPerformed(ActionEvent e){
		
        PropertyAlias newPrAlias = new PropertyAlias();

        // Both the property and message combos must have a selection, because their items are cast
        // and dereferenced.
        Property proName = (Property) jComboBoxProName.getSelectedItem();
        newPrAlias.setPropertyName(proName.getName());

        WSDLRegistryEntry wre = (WSDLRegistryEntry) jComboBoxMesType.getSelectedItem();
        newPrAlias.setMessageType((Message) wre.userObject);

        // The part is left unset when the chosen message has no parts.
        if (jComboBoxPart.getSelectedItem() != null) {
            newPrAlias.setPart(jComboBoxPart.getSelectedItem().toString());
        }

        // Create mode uses PropertyAlias.equals to look for an equal alias in the project. If one
        // is found, nothing is added or written and the dialog just closes.
        if (this.propertyAlias == null) { //new alias
            boolean flag = false;

            for (int i = 0; i < project.getPropertyAliases().size(); i++) { //check duplicate
                PropertyAlias prAlias = (PropertyAlias) project.getPropertyAliases().get(i);

                // The scan stops at the first equal alias.
                if (prAlias.equals(newPrAlias)) {
                    flag = true;
                }

                if (flag) {
                    break;
                }
            }

            if (!flag) { //no duplicate

                propertyAlias = new PropertyAlias();

                propertyAlias = newPrAlias;
                project.addPropertyAlias(propertyAlias);
                // The single-argument writer appends only this alias's element to the existing
                // WSDL.
                this.propertyWsdlWriter(propertyAlias); //here we do not check the whole list for duplication
            }
        } else { //updating old alias
            // Edit mode runs the same scan. If an equal alias already exists, which includes the
            // edited alias itself when nothing was changed, the fields are left untouched.
            boolean flag = false;

            for (int i = 0; i < project.getPropertyAliases().size(); i++) {
                PropertyAlias prAlias = (PropertyAlias) project.getPropertyAliases().get(i);

                if (prAlias.equals(newPrAlias)) {
                    flag = true;
                }

                if (flag) {
                    break;
                }
            }

            if (!flag) {
                // Changes the object passed to the constructor rather than replacing it.
                propertyAlias.setPropertyName(proName.getName());
                propertyAlias.setMessageType((Message) wre.userObject);
                propertyAlias.setPart(jComboBoxPart.getSelectedItem() != null ? jComboBoxPart.getSelectedItem().toString() : null);
            }

            // The WSDL is rewritten in every edit case, rebuilding every propertyAlias element
            // from the project list.
            this.propertyWsdlWriter();
        }

        this.dispose();
	}
	
	public void jButtonCancel_actionPerformed(ActionEvent e){
		this.dispose();
	}
	/**
	 * Clears the part combo and adds the part names of the selected message, in the iteration
	 * order of its parts map. A message must be selected, because the entry is dereferenced.
	 */
	void jComboBoxMesType_actionPerformed(ActionEvent e){
        this.jComboBoxPart.removeAllItems();
              WSDLRegistryEntry wre = (WSDLRegistryEntry) jComboBoxMesType.getSelectedItem();
              Message message = (Message) wre.userObject;

                if (message.getParts() != null) {
                    Iterator iter = message.getParts().values().iterator();

                    while (iter.hasNext()) {
                        Part part = (Part) iter.next();
                        this.jComboBoxPart.addItem(part.getName());
                    }
                }
	}
	

    /**
     * Appends one alias element without removing the existing ones, then writes the file. For
     * example, a process named "order" produces <active dir>/output/bpel/order_property.wsdl.
     */
    public void propertyWsdlWriter(PropertyAlias propertyAlias) {
        // On first use, a PropertyWsdl is created and registered with the project, given a fixed
        // target namespace, and bound to the "bpws" prefix.
        if (this.propertyWsdl == null) {
              this.propertyWsdl = new PropertyWsdl();
              project.setPropertyWsdl(propertyWsdl);


            this.wsdlProperty = propertyWsdl.getPropertyWsdl();
            this.wsdlProperty.setTargetNamespace("http://org.beltavex/properties");
            this.wsdlProperty.addNamespace("bpws",
                                         "http://schemas.xmlsoap.org/ws/2003/03/business-process/");
        } else {
            this.wsdlProperty = propertyWsdl.getPropertyWsdl();
        }

        //add new namespaces
        Iterator importedWSDLIterator = project.imports.values().iterator();

        // Each imported WSDL whose target namespace has no prefix yet gets one from
        // Project.getCandidateName, based on "ns". Later messageType attributes can then use
        // prefix:localName.
        while (importedWSDLIterator.hasNext()) {
            ImportedWSDL thisImportedWSDL = (ImportedWSDL) importedWSDLIterator.next();

            if (wsdlProperty.getPrefix(thisImportedWSDL.wsdlTargetNamespace) == null) {
                wsdlProperty.addNamespace(Project.getCandidateName(wsdlProperty.getNamespaces(), "ns"),
                                          thisImportedWSDL.wsdlTargetNamespace);
            }
        }


        // The DOM element is wrapped as an unknown extensibility element so the WSDL writer
        // outputs it unchanged.
        UnknownExtensibilityElement uee = new UnknownExtensibilityElement();
        Element userElement = this.getElementByPropertyAliasImpl(propertyAlias);
        uee.setElement(userElement);
        wsdlProperty.addExtensibilityElement(uee);
        
        WSDLWriter wsdlWriter = propertyWsdl.getWSDLFactory().newWSDLWriter();
        String fileName = null;
        // The file name comes from the process name, or "work" when the project has no process.
        if(this.project.getProcess()!=null){
        fileName = this.project.getProcess().getAtNameValue();
        } else {
            fileName = "work";
        }
        try {
        String filePath=GetActiveProjectDir.getactiveprodir()+File.separator+"output"+File.separator+"bpel"+File.separator+fileName+"_property"+ ".wsdl";
        // getDocument turns the Definition into a DOM. A WSDLException here ends the method
        // without writing anything.
        Document doc = wsdlWriter.getDocument(wsdlProperty);
    try {
      // mkdirs creates output/bpel when it is missing. Write failures are printed and also shown
      // to the user in a message box.
      new File(filePath).getParentFile().mkdirs();
      writeXmlFile(filePath, doc);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this, "Could not write " + filePath + ": " + ex.getMessage(),
                                    "Error", JOptionPane.ERROR_MESSAGE);
    }
        System.out.println("PropertyAliasDialog.java \u5f97\u6539");
      } catch (WSDLException e)
        {}

    }


    /**
     * Rebuilds the alias elements from scratch: it removes every existing propertyAlias element,
     * then adds one per alias in the project list, in order.
     */
    public void propertyWsdlWriter() {
        if (this.propertyWsdl == null) {
              this.propertyWsdl = new PropertyWsdl();
              project.setPropertyWsdl(propertyWsdl);


            this.wsdlProperty = propertyWsdl.getPropertyWsdl();
            this.wsdlProperty.setTargetNamespace("http://org.beltavex/properties");
            this.wsdlProperty.addNamespace("bpws",
                                         "http://schemas.xmlsoap.org/ws/2003/03/business-process/");
        } else {
            this.wsdlProperty = propertyWsdl.getPropertyWsdl();
        }

        //add new namespaces
        Iterator importedWSDLIterator = project.imports.values().iterator();

        while (importedWSDLIterator.hasNext()) {
            ImportedWSDL thisImportedWSDL = (ImportedWSDL) importedWSDLIterator.next();

            if (wsdlProperty.getPrefix(thisImportedWSDL.wsdlTargetNamespace) == null) {
                wsdlProperty.addNamespace(Project.getCandidateName(wsdlProperty.getNamespaces(), "ns"),
                                          thisImportedWSDL.wsdlTargetNamespace);
            }
        }

        // The index moves back after each removal so the element that shifts into the freed slot
        // is not skipped. For example, with [alias, alias, other]: the first alias is taken with
        // i=1, removed, and i becomes 0. The second alias is then removed the same way. "other" is
        // taken with i=1 and kept, and the loop ends with size 1.
        int i = 0;

        while (i < wsdlProperty.getExtensibilityElements().size()) {
            ExtensibilityElement ee = (ExtensibilityElement) wsdlProperty.getExtensibilityElements().get(i++);

            if (ee instanceof UnknownExtensibilityElement) {
                Element eleTemp = ((UnknownExtensibilityElement) ee).getElement();

                // Elements are matched by the node name that getElementByPropertyAliasImpl
                // assigns. Other extensibility elements are kept.
                if (eleTemp.getNodeName().equals("bpws:propertyAlias")) {
                    wsdlProperty.getExtensibilityElements().remove(ee);
                    i--;
                }
            }
        }
        Iterator iter = project.getPropertyAliases().iterator();

        while (iter.hasNext()) {
            PropertyAlias propertyAlias = (PropertyAlias) iter.next();

            UnknownExtensibilityElement uee = new UnknownExtensibilityElement();
            Element userElement = this.getElementByPropertyAliasImpl(propertyAlias);
            uee.setElement(userElement);
            wsdlProperty.addExtensibilityElement(uee);
        }
        WSDLWriter wsdlWriter = propertyWsdl.getWSDLFactory().newWSDLWriter();
        String fileName = null;
        if(this.project.getProcess()!=null){
        fileName = this.project.getProcess().getAtNameValue();
        } else {
            fileName = "work";
        }
        try {
        String filePath=GetActiveProjectDir.getactiveprodir()+File.separator+"output"+File.separator+"bpel"+File.separator+fileName+"_property"+ ".wsdl";
        Document doc = wsdlWriter.getDocument(wsdlProperty);
    try {
      // Here errors are only printed, not shown to the user.
      writeXmlFile(filePath, doc);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
        System.out.println("PropertyAliasDialog.java \u5f97\u6539");
      } catch (WSDLException e)
        {}

    }
    
  /**
   * Serializes the DOM through an identity Transformer as indented XML in GB2312 encoding,
   * replacing any existing file. It always returns 0, and any error is thrown to the caller.
   */
  public  long writeXmlFile(String path, Document doc) throws Exception {
    DOMSource domSource = new DOMSource(doc);
    File file = new File(path);
    StreamResult streamResult = new StreamResult(file);
    TransformerFactory tf = TransformerFactory.newInstance();
    Transformer transformer = tf.newTransformer();
    Properties properties = transformer.getOutputProperties();
    properties.setProperty(OutputKeys.ENCODING, "GB2312");
    properties.setProperty(OutputKeys.METHOD, "xml");
    properties.setProperty(OutputKeys.INDENT, "yes");
    transformer.setOutputProperties(properties);
    transformer.transform(domSource, streamResult);
    return 0;
  }
  /**
   * Builds a standalone propertyAlias element in a new Document with the attributes propertyName,
   * messageType and part. For example, a message {urn:x}OrderMsg whose namespace has the prefix
   * ns1 gives messageType="ns1:OrderMsg". If no DocumentBuilder can be created, the result is
   * null.
   */
  private Element getElementByPropertyAliasImpl(PropertyAlias propertyAlias) {
    Element eleResult = null;
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

    DocumentBuilder builder = null;

    try {
      builder = factory.newDocumentBuilder();

      Document doc = builder.newDocument();
      eleResult = doc.createElement("bpws:propertyAlias");

      Message message=propertyAlias.getMessageType();

      // Prefixes are looked up in wsdlProperty, so the message's namespace must already be
      // declared there, as the writers do for imported WSDLs.
      String mesPrefix=this.wsdlProperty.getPrefix(message.getQName().getNamespaceURI());
      String mesName=mesPrefix+":"+message.getQName().getLocalPart();
      eleResult.setAttribute("propertyName",propertyAlias.getPropertyName());
      eleResult.setAttribute("messageType",mesName);
      eleResult.setAttribute("part",propertyAlias.getPart());


      }
    catch (Exception e) {}

      return eleResult;

}

}
