/*
 * Turns one WSDL model node into a read-only, two-column name/value table and keeps it current.
 * The constructor picks a filler method by the node's runtime type, and that method writes rows
 * into the shared propertyNV array. Null cells are then replaced by empty strings, and the array
 * is loaded into a separate JTable built on a non-editable model, which getTable returns. The
 * object registers itself as the node's property listener only when a filler matched. Each
 * propertyChanged call then repeats the same fill, clean and reload steps against the stored node.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingFaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingInputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ComplexTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.FaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPAddress;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPOperation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ImportEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.InputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEContent;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEXml;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MessageEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PartEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPAddress;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBody;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPFault;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPHeader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPOperation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ServiceEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.listeners.IPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class WSDLPropertyTable extends JTable implements IPropertyListener {

    /**
     * A per-instance bundle whose propertyname and propertyvalue keys give the two column headers
     * each time data is loaded.
     */
    ResourceBundle res = ResChoose.getLanguage();

    /**
     * This is the table actually shown: getTable returns it, and it stays null when the node's
     * type has no filler, so callers get null for such nodes.
     */
    JTable table = null;
    WSDLLabel label;
    /**
     * Holds rows of {name, value}. Each filler replaces it with a new array whose inner arrays
     * have length 2, and it is null until a filler runs or when none matches.
     */
    String[][] propertyNV = null;

    //构造方法
    public WSDLPropertyTable(WSDLLabel l) {
        // The label must be set before initPropertyNV, since every filler reads and casts this
        // field.
        this.label = l;

        initPropertyNV();
        // For a node type with no filler, no table is built and this object is not added to the
        // node's listeners.
        if (propertyNV != null) {
            regularizePropertyNV();
            MyTableModel model = new MyTableModel();
            table = new JTable(model);
            model.setDataVector(propertyNV, new String[]{res.getString("propertyname"), res.getString("propertyvalue")});
            // Registration comes last, after the model holds data, so a change notification sent
            // through the node finds the table already set.
            l.addIPropertyListener(this);
        }
    }

    //给NULL设置初值
    private void regularizePropertyNV() {
        // Swaps each null cell for an empty string, covering both null getter results and rows a
        // filler sized but never wrote. Example: the rows {"name", null} and {null, null} become
        // {"name", ""} and {"", ""}.
        for (int i = 0; i < propertyNV.length; i++) {
            for (int j = 0; j < propertyNV[i].length; j++) {
                if (propertyNV[i][j] == null)
                    propertyNV[i][j] = "";
            }
        }
    }

    //初始化propertyNV
    private void initPropertyNV() {
        // Reset first so that a node matching no branch leaves propertyNV null, rather than
        // keeping the rows from an earlier call.
        propertyNV = null;

        // Only the first matching instanceof test runs, so if a node's class passes more than one
        // test, the earlier branch decides its rows; keep this in mind when reordering the
        // branches.
        if (label instanceof DefinitionEx)
            definitionProperty();
        else if (label instanceof ImportEx)
            importProperty();
        else if (label instanceof SchemaEx)
            schemaProperty();
        else if (label instanceof ElementEx)
            elementProperty();
        else if (label instanceof ComplexTypeEx)
            complexTypeProperty();
        else if (label instanceof SimpleTypeEx)
            simpleTypeProperty();
        else if (label instanceof MessageEx)
            messageProperty();
        else if (label instanceof PartEx)
            partProperty();
        else if (label instanceof PortTypeEx)
            portTypeProperty();
        else if (label instanceof OperationEx)
            operationProperty();
        else if (label instanceof InputEx)
            inputProperty();
        else if (label instanceof OutputEx)
            outputProperty();
        else if (label instanceof FaultEx)
            faultProperty();
        else if (label instanceof BindingEx)
            bindingProperty();
        else if (label instanceof BindingOperationEx)
            bindingOperationProperty();
        else if (label instanceof BindingInputEx)
            bindingInputProperty();
        else if (label instanceof BindingOutputEx)
            bindingOutputProperty();
        else if (label instanceof BindingFaultEx)
            bindingFaultProperty();
        else if (label instanceof ServiceEx)
            serviceProperty();
        else if (label instanceof PortEx)
            portProperty();
        else if (label instanceof SOAPAddress)
            SOAPAddressProperty();
        else if (label instanceof SOAPBody)
            SOAPBodyProperty();
        else if (label instanceof SOAPHeader)
            SOAPHeaderProperty();
        else if (label instanceof SOAPFault)
            SOAPFaultProperty();
        else if (label instanceof SOAPOperation)
            SOAPOperationProperty();
        else if (label instanceof SOAPBinding)
            SOAPBindingProperty();
        else if (label instanceof HTTPAddress)
            HTTPAddressProperty();
        else if (label instanceof HTTPBinding)
            HTTPBindingProperty();
        else if (label instanceof HTTPOperation)
            HTTPOperationProperty();
        else if (label instanceof MIMEContent)
            MIMEContentProperty();
        else if (label instanceof MIMEXml)
            MIMEXmlProperty();
    }

    private void definitionProperty() {
        // Reserves two rows for name and targetNamespace plus one per namespace entry. Each
        // optional row that is skipped moves later rows up and leaves an unwritten row at the end.
        // Example: 3 namespace entries and no QName give 5 rows, with targetNamespace at row 0,
        // the entries at rows 1 to 3, and row 4 blank after regularizing.
        propertyNV = new String[((DefinitionEx) label).getNamespaces().size() + 2][2];

        int num = 0;
        if (((DefinitionEx) label).getQName() != null) {
            propertyNV[num][0] = "name";
            // Only the local part is shown, so the namespace of the QName does not appear in this
            // row.
            propertyNV[num][1] = ((DefinitionEx) label).getQName().getLocalPart();
            num++;
        }
        if (((DefinitionEx) label).getTargetNamespace() != null) {
            propertyNV[num][0] = "targetNamespace";
            propertyNV[num][1] = ((DefinitionEx) label).getTargetNamespace();
            num++;
        }
        // Each map key becomes a property name and its value the property value, in the map's own
        // iteration order; the cast relies on the keys being strings.
        for (String e : (Set<String>) ((DefinitionEx) label).getNamespaces().keySet()) {
            String ns = (String) ((DefinitionEx) label).getNamespaces().get(e);
            propertyNV[num][0] = e;
            propertyNV[num][1] = ns;
            num++;
        }
    }

    private void MIMEXmlProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "part";
        propertyNV[0][1] = ((MIMEXml) label).getPart();
    }

    private void schemaProperty() {
        // Uses the same scheme as definitionProperty, but with a single optional row for the
        // target namespace, so a missing one leaves the last row blank.
        propertyNV = new String[((SchemaEx) label).getNamespaces().size() + 1][2];

        int num = 0;
        if (((SchemaEx) label).getTargetNamespace() != null) {
            propertyNV[num][0] = SchemaEx.ATT_TNS;
            propertyNV[num][1] = ((SchemaEx) label).getTargetNamespace();
            num++;
        }
        for (String e : (Set<String>) ((SchemaEx) label).getNamespaces().keySet()) {
            String ns = (String) ((SchemaEx) label).getNamespaces().get(e);
            propertyNV[num][0] = e;
            propertyNV[num][1] = ns;
            num++;
        }
    }

    private void MIMEContentProperty() {
        // Fixed-size fillers like this one write the names first and the values after; a null
        // getter result is acceptable here because regularizing shows it as an empty cell.
        propertyNV = new String[2][2];

        propertyNV[0][0] = "part";
        propertyNV[1][0] = "type";

        propertyNV[0][1] = ((MIMEContent) label).getPart();
        propertyNV[1][1] = ((MIMEContent) label).getType();
    }

    private void HTTPOperationProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "location";
        propertyNV[0][1] = ((HTTPOperation) label).getLocation();
    }

    private void HTTPBindingProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "verb";
        propertyNV[0][1] = ((HTTPBinding) label).getVerb();
    }

    private void HTTPAddressProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "location";
        propertyNV[0][1] = ((HTTPAddress) label).getLocation();
    }

    private void SOAPBindingProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "style";
        propertyNV[1][0] = "transport";

        propertyNV[0][1] = ((SOAPBinding) label).getStyle();
        propertyNV[1][1] = ((SOAPBinding) label).getTransport();
    }

    private void SOAPOperationProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "soapAction";
        propertyNV[1][0] = "style";

        propertyNV[0][1] = ((SOAPOperation) label).getSoapAction();
        propertyNV[1][1] = ((SOAPOperation) label).getStyle();
    }

    private void SOAPFaultProperty() {
        propertyNV = new String[4][2];

        propertyNV[0][0] = "name";
        propertyNV[1][0] = "use";
        propertyNV[2][0] = "encodingStyle";
        propertyNV[3][0] = "namespace";

        propertyNV[0][1] = ((SOAPFault) label).getName();
        propertyNV[1][1] = ((SOAPFault) label).getUse();
        propertyNV[2][1] = ((SOAPFault) label).getEncodingStyle();
        propertyNV[3][1] = ((SOAPFault) label).getNamespace();
    }

    private void SOAPHeaderProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "element";
        propertyNV[1][0] = "fault";

        propertyNV[0][1] = ((SOAPHeader) label).getElement();
        propertyNV[1][1] = ((SOAPHeader) label).getFault();
    }

    private void SOAPBodyProperty() {
        propertyNV = new String[4][2];

        propertyNV[0][0] = "parts";
        propertyNV[1][0] = "use";
        propertyNV[2][0] = "encodingStyle";
        propertyNV[3][0] = "namespace";

        propertyNV[0][1] = ((SOAPBody) label).getParts();
        propertyNV[1][1] = ((SOAPBody) label).getUse();
        propertyNV[2][1] = ((SOAPBody) label).getEncodingStyle();
        propertyNV[3][1] = ((SOAPBody) label).getNamespace();
    }

    private void SOAPAddressProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "location";
        propertyNV[0][1] = ((SOAPAddress) label).getLocation();
    }

    private void portProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "name";
        propertyNV[1][0] = "binding";

        propertyNV[0][1] = ((PortEx) label).getName();
        try {
            // A NullPointerException anywhere along this chain is caught and leaves the value
            // null, which regularizing then shows as an empty cell. It may come from a missing
            // definition, binding or QName, or from inside QNameToString.
            propertyNV[1][1] = label.getDefinitionEx().QNameToString(((PortEx) label).getBinding().getQName());
        } catch (NullPointerException e) {
            propertyNV[1][1] = null;
        }
    }

    private void serviceProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((ServiceEx) label).getName();
    }

    private void bindingFaultProperty() {
        propertyNV = new String[1][2];

        // The row name comes from the BindingFaultEx.ATT_NAME constant, while the other binding
        // parts use the literal "name".
        propertyNV[0][0] = BindingFaultEx.ATT_NAME;
        propertyNV[0][1] = ((BindingFaultEx) label).getName();
    }

    private void bindingOutputProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((BindingOutputEx) label).getName();
    }

    private void bindingInputProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((BindingInputEx) label).getName();
    }

    private void bindingOperationProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((BindingOperationEx) label).getName();
    }

    private void bindingProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "name";
        propertyNV[1][0] = "type";

        propertyNV[0][1] = ((BindingEx) label).getName();
        try {
            // Uses the same guard as portProperty, here covering a missing port type or its QName.
            propertyNV[1][1] = label.getDefinitionEx().QNameToString(((BindingEx) label).getPortType().getQName());
        } catch (NullPointerException e) {
            propertyNV[1][1] = null;
        }
    }

    private void faultProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "name";
        propertyNV[1][0] = "message";

        propertyNV[0][1] = ((FaultEx) label).getName();
        try {
            // Uses the same guard as portProperty, here covering a missing message or its QName.
            propertyNV[1][1] = label.getDefinitionEx().QNameToString(((FaultEx) label).getMessage().getQName());
        } catch (NullPointerException e) {
            propertyNV[1][1] = null;
        }
    }

    private void outputProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "name";
        propertyNV[1][0] = "message";

        propertyNV[0][1] = ((OutputEx) label).getName();
        try {
            // Uses the same guard as portProperty, here covering a missing message or its QName.
            propertyNV[1][1] = label.getDefinitionEx().QNameToString(((OutputEx) label).getMessage().getQName());
        } catch (NullPointerException e) {
            propertyNV[1][1] = null;
        }
    }

    private void inputProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "name";
        propertyNV[1][0] = "message";

        propertyNV[0][1] = ((InputEx) label).getName();
        try {
            // Uses the same guard as portProperty, here covering a missing message or its QName.
            propertyNV[1][1] = label.getDefinitionEx().QNameToString(((InputEx) label).getMessage().getQName());
        } catch (NullPointerException e) {
            propertyNV[1][1] = null;
        }
    }

    private void operationProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((OperationEx) label).getName();
    }

    private void portTypeProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((PortTypeEx) label).getName();
    }

    private void partProperty() {
        propertyNV = new String[3][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((PartEx) label).getName();
        propertyNV[1][0] = "element";
        // These two conversions have no NullPointerException guard, so an exception thrown inside
        // them leaves this method and reaches the constructor or the propertyChanged call that
        // triggered it.
        propertyNV[1][1] = label.getDefinitionEx().QNameToString(((PartEx) label).getElementName());
        propertyNV[2][0] = "type";
        propertyNV[2][1] = label.getDefinitionEx().QNameToString(((PartEx) label).getTypeName());
    }

    private void messageProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((MessageEx) label).getName();
    }

    private void simpleTypeProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((SimpleTypeEx) label).getName();
        // The second row depends on the kind string, matched against the same atomic, list and
        // union words the editor's radio buttons show. Any other kind leaves row 1 unwritten, so
        // it appears as two empty cells. The kind must not be null, since equals is called on it.
        if (((SimpleTypeEx) label).getKind().equals("atomic")) {
            propertyNV[1][0] = "base";
            propertyNV[1][1] = ((SimpleTypeEx) label).getBaseType();
        } else if (((SimpleTypeEx) label).getKind().equals("list")) {
            propertyNV[1][0] = "itemType";
            propertyNV[1][1] = ((SimpleTypeEx) label).getItemType();
        } else if (((SimpleTypeEx) label).getKind().equals("union")) {
            propertyNV[1][0] = "memberTypes";
            propertyNV[1][1] = ((SimpleTypeEx) label).getMemberTypes();
        }
    }

    private void complexTypeProperty() {
        propertyNV = new String[1][2];

        propertyNV[0][0] = "name";
        propertyNV[0][1] = ((ComplexTypeEx) label).getName();
    }

    private void elementProperty() {
        propertyNV = new String[2][2];

        propertyNV[0][0] = "name";
        propertyNV[1][0] = "type";

        propertyNV[0][1] = ((ElementEx) label).getName();
        propertyNV[1][1] = ((ElementEx) label).getTypeEx();
    }

    private void importProperty() {
        //两个属性
        propertyNV = new String[2][2];

        propertyNV[0][0] = "namespace";
        propertyNV[1][0] = "location";

        propertyNV[0][1] = ((ImportEx) label).getNamespaceURI();
        propertyNV[1][1] = ((ImportEx) label).getLocationURI();
    }

    /**
     * Returns the inner table built in the constructor, not this object, and returns null when the
     * node's type has no filler.
     */
    public JTable getTable() {
        return table;
    }

    public void propertyChanged(WSDLLabel label) {
        // The argument is not read; the rows are always rebuilt from the label stored at
        // construction.
        initPropertyNV();
        if (propertyNV != null) {
            // setDataVector replaces all rows and column identifiers at once and fires a structure
            // change, so the columns are rebuilt on every update. If the refreshed node no longer
            // matches a filler, the previous rows stay on screen.
            regularizePropertyNV();
            ((MyTableModel) table.getModel()).setDataVector(propertyNV, new String[]{res.getString("propertyname"), res.getString("propertyvalue")});
        }
    }

    //为了不允许编辑
    class MyTableModel extends DefaultTableModel {

        /**
         * Returning false for every cell keeps the table read-only, so its values change only by
         * reloading from the node.
         */
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }

    }

}
