/*
 * Edits the attributes and correlations of one invoke activity through two Swing tables: a
 * two-column attribute table with one editor per row, and a display-only table of correlation
 * sets. The constructor copies the invoke's attributes into snapshot fields, builds both tables
 * and attaches listeners that write each edit back into the invoke and then call process.write().
 * The attribute combo boxes cascade: choosing a partner link refills the port type box, choosing a
 * port type refills the operation box, and choosing an operation refills both variable boxes with
 * variables whose message type matches. setAttTable must run after construction: it fills every
 * combo box from the process's partner links with listeners detached, then reselects the snapshot
 * values. The correlations list is kept index-parallel to the correlation table rows, which the
 * right-click menu and deleteCorrelation both rely on.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.PortType;

import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlations;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLinks;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.OperationWrapper;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class InvokeProperty extends AbstractActProperty {

    ResourceBundle res = ResChoose.getLanguage();

    /**
     * The superclass's act cast to Invoke in the constructor, so both names refer to the same
     * activity object.
     */
    Invoke invoke;

    /**
     * Editor for row 3; its items are partner link names from the process, filled by setAttTable.
     */
    JComboBox jComboxPartnerLink;

    /**
     * Editor for row 4; holds WSDLRegistryEntry items, refilled by setAttTable and by the partner
     * link listener.
     */
    JComboBox jComboxPortType;

    /**
     * Editor for row 5; holds OperationWrapper items, refilled by setAttTable and by the port type
     * listener.
     */
    JComboBox jComboxOperation;

    /**
     * Editors for rows 6 and 7; both hold variable names as String, refilled by setAttTable and by
     * the operation listener.
     */
    JComboBox jComboxInputVariable;

    JComboBox jComboxOutputVariable;

    Project project;

    MainFrame frame = MainFrame.getmainFrame();

    /**
     * Snapshot fields from here to suppressJoinFailure are read once in initAttTable; the
     * listeners write to the invoke, not to these, so setAttTable always reselects the values
     * present at construction.
     */
    String partnerLink = null;

    String portType = null;

    String operation = null;

    String variableIn = null;

    String variableOut = null;

    String name = null;

    String joinCondition = null;

    String suppressJoinFailure = null;


    /**
     * Created in initCorrelationTable and handed out by getCorrelationTable.
     */
    JTable jCorrelationTable;

    DefaultTableModel defaultCorrelationTableModel;

    //correlations只管关联表中的显示
    List correlations = new Vector();

    /**
     * 初始化两个界面，属性表，和关联表
     * @param figure
     */
    public InvokeProperty(Figure figure) {
        // The superclass supplies act, process, figure and the attribute table model and table
        // used below.
        super(figure);

        // Throws ClassCastException if the figure's activity is not an Invoke.
        invoke = (Invoke) act;
        project = frame.getProject();
        // Every cell reports not editable, so correlations are shown only; changes go through the
        // right-click menu. The model must exist before initCorrelationTable fills it.
        defaultCorrelationTableModel = new DefaultTableModel() {
            public boolean isCellEditable(int a, int b){
                return false;
            }
        };
        this.initAttTable();
        this.initCorrelationTable();
    }

    /**
     * 关联表的初始化，也定义了弹出菜单的弹出
     */
    private void initCorrelationTable(){

        // Resets the model to zero rows and a single "Correlations" column before rows are
        // appended.
        defaultCorrelationTableModel.setDataVector(new Object[][]{//新建一个表格模型
                },
                new Object[]{"Correlations"});

        // With no correlations element, or one with no children, the table stays empty.
        if(invoke.getCorrelations()!=null&&invoke.getCorrelations().getChilds().size()>0)
	    {
            // Each Correlation is appended both to correlations and as a row showing its set
            // attribute, so row i always describes correlations.get(i).
            for(int i = 0;i<((Correlations)invoke.getCorrelations().car()).getChilds().size();i++)//遍历invoke中的所有关联组关联
            {
                Correlation c = (Correlation)((Correlations)invoke.getCorrelations().car()).getChilds().get(i);
                correlations.add(c);
                Object[] o = new Object[]{c.getAtSetValue()};
                defaultCorrelationTableModel.addRow(o);//向表格模型中加入行
            }
    	}

        jCorrelationTable = new JTable(defaultCorrelationTableModel);//同属性表一样方式，初始化关联表

        jCorrelationTable.addMouseListener(new MouseAdapter() {//鼠标事件监听器
            public void mouseClicked(MouseEvent e) {        //处理鼠标点击集合
                // BUTTON3 is the right mouse button; other buttons are ignored.
                if (e.getButton() == MouseEvent.BUTTON3) {
                    //弹出菜单是右键，所以只管右键，根据选中的第几行关联去弹出框
                    int row = jCorrelationTable.getSelectedRow();
                    // Acts on the currently selected row, not on the clicked point; with no
                    // selection, no menu opens.
                    if(row==-1)return;
                    else{
                        // Valid only while correlations and the table rows stay in the same order.
                        Correlation c = (Correlation)correlations.get(row);
                        InvokePropertyRightMenu popup = new InvokePropertyRightMenu(c,figure);
                        popup.show(jCorrelationTable, e.getX(), e.getY());
                    }
                }
            }
        });

    }

    /**
     * 初始化属性表，和设置属性表中的属性listener
     */
    void initAttTable(){

        // portType must be non-null here, since indexOf is called on it below.
        partnerLink = invoke.getAtPartnerLinkValue();
        portType = invoke.getAtPortTypeValue();
        operation = invoke.getAtOperationValue();
        variableIn = invoke.getAtInVariableValue();
        variableOut = invoke.getAtOutVariableValue();
        name = act.getAtNameValue();
        joinCondition = act.getAtJoinConditionValue();
        suppressJoinFailure = act.getAtsuppressJoinFailureValue();

        String porttype = null;

        // A prefixed port type is shown with its prefix resolved against the invoke's namespace
        // declarations, e.g. "ns1:Foo" with ns1 bound to "urn:x" shows as "urn:x:Foo"; lastIndexOf
        // splits at the final colon.
        if(portType.indexOf(":")!=-1){

            String prefix = portType.substring(0,portType.lastIndexOf(":"));
            String ns = MetasetUtil.getActualNamespace(invoke,prefix);
            String localPart = portType.substring(portType.lastIndexOf(":")+1,portType.length());
            porttype = ns+":"+localPart;

        }else{
            porttype = portType;
        }

        // Eight rows in fixed order; row index i is edited by ce i through setEditorAt below, so
        // reordering rows means reordering the editors too.
        defaultAttTableModel.setDataVector(new Object[][]{//新建一个表格模型
                {"name",name},
                {"joinCondition",joinCondition},
                {"suppressJoinFailure",suppressJoinFailure},
                {"partnerLink",partnerLink},
                {"portType",porttype},
                {"operation",operation},
                {"inputVariable",variableIn},
                {"outputVariable",variableOut},
                },
                new Object[]{res.getString("propertyname"),res.getString("propertyvalue")});//属性转换为中文

        //一个属性一个editor
        txtname = new JTextField();
        // The combo boxes start empty; setAttTable fills them.
        txtjoinCondition = new JTextField();
        comBoxsuppressJoinFailure = new JComboBox();
        jComboxPartnerLink = new JComboBox();
        jComboxPortType = new JComboBox();
        jComboxOperation = new JComboBox();
        jComboxInputVariable = new JComboBox();
        jComboxOutputVariable = new JComboBox();

        //设置每个属性的listener，设置完后更新到实体
        txtname.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
                // The name is written only when Enter is pressed, not on every keystroke.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    //attribute
                    act.setAtNameValue(txtname.getText());
                    //refresh process view
                    process.write();
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });

        txtjoinCondition.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
            }

            // As with the name, only Enter writes the join condition to the activity.
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    //attribute
                    act.setAtJoinConditionValue(txtjoinCondition.getText());
                    //refresh process view
                    process.write();
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });

        // Each write to the activity is followed by process.write() so the process view reflects
        // it.
        comBoxsuppressJoinFailure.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if(e.getSource().equals(comBoxsuppressJoinFailure)){
                    // Stores "yes" or "no", the only items setAttTable puts in this box.
                    act.setAtSuppressJoinFailureValue(comBoxsuppressJoinFailure.getSelectedItem().toString());
                    process.write();
                }
            }

        });

        jComboxPartnerLink.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if(e.getSource().equals(jComboxPartnerLink)){

                    // A null selection means the box was emptied; the invoke then gets an empty
                    // partner link.
                    if(jComboxPartnerLink.getSelectedItem()!=null){

                            String selectedName = (String)jComboxPartnerLink.getSelectedItem();
                            invoke.setAtPartnerLinkValue(selectedName);
                            process.write();

                            if(selectedName!=null && selectedName!=""){

                            // Looks the partner link up by name in the process's partner links
                            // container and reads its partnerLinkType QName.
                            PartnerLink pl = ((PartnerLinks)(process.getPartnerLinks().car())).getPartnerLinkByName(selectedName);

                            String plType = pl.getAtPartnerLinkTypeValue();//ns:pltype,plType本来就是用qname表示的
                            // Only the "tns:" prefix is stripped, e.g. "tns:ShipLT" becomes
                            // "ShipLT"; other prefixes are passed whole to the project lookup.
                            if(plType.startsWith("tns:")){
                                plType = plType.substring(plType.indexOf(":")+1,plType.length());
                            }

                            PartnerLinkType plinkType  = MainFrame.getmainFrame().getProject().getPLinkTypeByName(plType);

                            //刷新PortType下拉列表
                            jComboxPortType.removeAllItems();
                            // Only the partner role's port type is offered, as one registry entry.
                            PortType tempPortType = plinkType.getPartnerRole().getPortType();
                            WSDLRegistryEntry pTypeEntry = project.getWSDLRegistry().findPortType(tempPortType.getQName().getNamespaceURI(),tempPortType.getQName().getLocalPart());
                            jComboxPortType.addItem(pTypeEntry);
                        }
                    }else{//选择为空时
                        invoke.setAtPartnerLinkValue("");
                        process.write();
                    }

                }
            }

        });

        jComboxPortType.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if(e.getSource().equals (jComboxPortType)){
                    if(jComboxPortType.getSelectedItem()!=null){
                        WSDLRegistryEntry ptRE = (WSDLRegistryEntry)jComboxPortType.getSelectedItem();
                        // The port type is stored with whatever prefix the process binds to the
                        // entry's namespace, e.g. namespace bound to "ns2" and local name
                        // "OrderPT" gives "ns2:OrderPT"; with no binding only the local name is
                        // stored.
                        String prefix = MetasetUtil.getPrefix(process.getProcess(), ptRE.namespace);
                        String portName = null;
                        if(prefix==null){
                            portName = ptRE.localName;//就存成localname
                        }else{//否则存qname
                            portName = prefix+":"+ptRE.localName;
                        }

                        invoke.setAtPortTypeValue(portName);
                        process.write();

                        //根据选出的porttype，修改相关operation
                        PortType ptt = (PortType)ptRE.userObject;

                        if(ptt!=null){
                            //刷新operation下拉列表
                            jComboxOperation.removeAllItems();
                            // Each operation is wrapped in OperationWrapper; the wrapper is what
                            // the box holds and what the operation listener unwraps.
                            List list = ptt.getOperations();
                            for(int i = 0;i<list.size();i++){
                                Operation oper = (Operation)list.get(i);
                                OperationWrapper newOper = new OperationWrapper(oper);
                                jComboxOperation.addItem(newOper);
                            }
                        }

                    }else{//选择为空时
                        invoke.setAtPortTypeValue("");
                        process.write();
                    }

                }
            }

        });

        jComboxOperation.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if(e.getSource().equals(jComboxOperation)){
                    if(jComboxOperation.getSelectedItem()!=null){
                        OperationWrapper operationWrapper = (OperationWrapper)jComboxOperation.getSelectedItem();
                        Operation oper = operationWrapper.getWrappedOperation();
                        // Only the operation's name is stored on the invoke.
                        String operName = oper.getName();
                        invoke.setAtOperationValue(operName);
                        process.write();

                        if(operationWrapper!=null){

                            //刷新inputvariable下拉列表
                            jComboxInputVariable.removeAllItems();

                            //刷新outputvariable下拉列表
                            jComboxOutputVariable.removeAllItems();

                            // A variable matches when its messageType names the operation's input
                            // or output message; it may be added to both boxes.
                            List list = figure.getVariableList();
                            for(int i = 0;i<list.size();i++){
                                Variable varible = (Variable)list.get(i);
                                String varName = varible.getAtNameValue();

                                // An unprefixed messageType is compared with the message's local
                                // part only, so "POReq" matches a message named POReq in any
                                // namespace.
                                if(varible.getAtMessageTypeValue().indexOf(":")==-1){//可以直接用信息名比较

                                    if(oper.getInput()!=null&&
                                            varible.getAtMessageTypeValue().equals(oper.getInput().getMessage().getQName().getLocalPart())){
                                            jComboxInputVariable.addItem(varName);
                                    }
                                    if(oper.getOutput()!=null&&
                                            varible.getAtMessageTypeValue().equals(oper.getOutput().getMessage().getQName().getLocalPart())){
                                            jComboxOutputVariable.addItem(varName);
                                    }

                                }else{//须把qname的命名空间转化为prefix，再比较
                                    if(oper.getInput()!=null){
                                        Message msg = oper.getInput().getMessage();
                                        // The message namespace is turned into the process's
                                        // prefix before comparing, e.g. {urn:a}POReq with urn:a
                                        // bound to "po" matches messageType "po:POReq".
                                        String prefix = MetasetUtil.getPrefix(process.getProcess(), msg.getQName().getNamespaceURI());

                                        if(varible.getAtMessageTypeValue().equals(prefix+":"+oper.getInput().getMessage().getQName().getLocalPart())){
                                            jComboxInputVariable.addItem(varName);
                                        }

                                    }
                                    if(oper.getOutput()!=null){
                                        Message msg = oper.getOutput().getMessage();
                                        String prefix = MetasetUtil.getPrefix(process.getProcess(), msg.getQName().getNamespaceURI());
                                        if(varible.getAtMessageTypeValue().equals(prefix+":"+oper.getOutput().getMessage().getQName().getLocalPart())){
                                            jComboxOutputVariable.addItem(varName);
                                        }
                                    }
                                }
                            }
                        }
                    }else{//选择为空时
                        invoke.setAtOperationValue("");
                        process.write();
                    }
                }
            }

        });

        jComboxInputVariable.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if(e.getSource().equals(jComboxInputVariable))
                {//选项就是变量名，直接更新
                    // The selected item is passed as is, including null when the operation
                    // listener empties the box.
                    invoke.setAtInVariableValue((String)jComboxInputVariable.getSelectedItem());
                    process.write();
                }
            }

        });

        jComboxOutputVariable.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if(e.getSource().equals(jComboxOutputVariable)){
                    invoke.setAtOutVariableValue((String)jComboxOutputVariable.getSelectedItem());
                    process.write();
                }
            }

        });

        EachRowRenderer renderer = new EachRowRenderer();
        // Per-row editor for the attribute table; the value column uses it together with a per-row
        // renderer.
        EachRowEditor rowEditor = new EachRowEditor(jAttTable);//实例化一个自由编辑器

        DefaultCellEditor ce0 = new DefaultCellEditor(txtname);//实例化一个默认的编辑器
        DefaultCellEditor ce1 = new DefaultCellEditor(txtjoinCondition);
        DefaultCellEditor ce2 = new DefaultCellEditor(comBoxsuppressJoinFailure);
        DefaultCellEditor ce3 = new DefaultCellEditor(jComboxPartnerLink);
        DefaultCellEditor ce4 = new DefaultCellEditor(jComboxPortType);
        DefaultCellEditor ce5 = new DefaultCellEditor(jComboxOperation);
        DefaultCellEditor ce6 = new DefaultCellEditor(jComboxInputVariable);
        DefaultCellEditor ce7 = new DefaultCellEditor(jComboxOutputVariable);

        rowEditor.setEditorAt(0, ce0);//每个属性的编辑器都有所不同
        rowEditor.setEditorAt(1, ce1);
        rowEditor.setEditorAt(2, ce2);
        rowEditor.setEditorAt(3, ce3);
        rowEditor.setEditorAt(4, ce4);
        rowEditor.setEditorAt(5, ce5);
        rowEditor.setEditorAt(6, ce6);
        rowEditor.setEditorAt(7, ce7);

        jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(renderer);
        jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(rowEditor);

    }

    /**
     * Copies are not shown in this panel, so these hooks do nothing here.
     */
    public void addCopy(Copy c){
    }

    public void deleteCopy(Copy c){

    }

    /**
     * input,output 变量的联动较长，建议再看看
     *
     */
    public void setAttTable(){

        // Filling and selecting items fires action events, so every combo box's listeners are
        // detached first and restored at the end; this keeps the refill from writing to the invoke
        // or starting the cascade. Lists map as n to suppressJoinFailure, p to partner link, o to
        // port type, i to operation, u to input and the unnamed list to output.
        List listn = new Vector<ActionListener>();
        List listp = new Vector<ActionListener>();
        List listo = new Vector<ActionListener>();
        List listi = new Vector<ActionListener>();
        List listu = new Vector<ActionListener>();
        List list = new Vector<ActionListener>();
        // Counting down while re-reading getActionListeners() keeps the index valid as the array
        // shrinks, e.g. with 2 listeners it removes [1] then [0]. The boxes also carry the
        // listener DefaultCellEditor adds, so that one is saved and restored too.
        int n=comBoxsuppressJoinFailure.getActionListeners().length-1;
        int p=jComboxPartnerLink.getActionListeners().length-1;
        int o=jComboxPortType.getActionListeners().length-1;
        int q=jComboxOperation.getActionListeners().length-1;
        int u=jComboxInputVariable.getActionListeners().length-1;
        int v=jComboxOutputVariable.getActionListeners().length-1;
        for (;n>=0;n--){//遍历之前的所有actionlistener
            ActionListener al = comBoxsuppressJoinFailure.getActionListeners()[n];
            listn.add(al);//把al存储起来，一会再给comBoxsuppressJoinFailure加上。
            comBoxsuppressJoinFailure.removeActionListener(al);//把listener全都去掉。
        }
        for (;p>=0;p--){//遍历之前的所有actionlistener
            ActionListener al = jComboxPartnerLink.getActionListeners()[p];
            listp.add(al);//把al存储起来，一会再给jComboxPartnerLink加上。
            jComboxPartnerLink.removeActionListener(al);//把listener全都去掉。
        }
        for (;o>=0;o--){//遍历之前的所有actionlistener
            ActionListener al = jComboxPortType.getActionListeners()[o];
            listo.add(al);//把al存储起来，一会再给jComboxPortType加上。
            jComboxPortType.removeActionListener(al);//把listener全都去掉。
        }
        for (;q>=0;q--){//遍历之前的所有actionlistener
            ActionListener al = jComboxOperation.getActionListeners()[q];
            listi.add(al);//把al存储起来，一会再给jComboxOperation加上。
            jComboxOperation.removeActionListener(al);//把listener全都去掉。
        }
        for (;u>=0;u--){//遍历之前的所有actionlistener
            ActionListener al = jComboxInputVariable.getActionListeners()[u];
            listu.add(al);//把al存储起来，一会再给jComboxInputVariable加上。
            jComboxInputVariable.removeActionListener(al);//把listener全都去掉。
        }
        for (;v>=0;v--){//遍历之前的所有actionlistener
            ActionListener al = jComboxOutputVariable.getActionListeners()[v];
            list.add(al);//把al存储起来，一会再给jComboxOutputVariable加上。
            jComboxOutputVariable.removeActionListener(al);//把listener全都去掉。
        }

        jComboxPartnerLink.removeAllItems();//把已有的项去掉，不然会有重复显示
        jComboxPortType.removeAllItems();
        jComboxOperation.removeAllItems();
        jComboxInputVariable.removeAllItems();
        jComboxOutputVariable.removeAllItems();

        // suppressJoinFailure always gets exactly "yes" and "no"; the first addItem selects "yes".
        comBoxsuppressJoinFailure.removeAllItems();
        comBoxsuppressJoinFailure.addItem("yes");
        comBoxsuppressJoinFailure.addItem("no");

        // For each partner link this adds its name, one port type entry for its partner role,
        // every operation of that port type and, per operation, every matching variable, so the
        // boxes hold the union across all partner links.
        if(process.getPartnerLinks()!=null&&process.getPartnerLinks().getChilds().size()>0){

        	List plList = process.getPartnerLinks().car().getChilds();

            for(int i =0;i<plList.size();i++){

                PartnerLink temppl = (PartnerLink)plList.get(i);

                String pname = temppl.getAtNameValue();
                jComboxPartnerLink.addItem(pname);

                String plType = null;
                // Same "tns:" stripping as in the partner link listener.
                if(temppl.getAtPartnerLinkTypeValue().startsWith("tns:")){

                    plType = temppl.getAtPartnerLinkTypeValue().substring(temppl.getAtPartnerLinkTypeValue().indexOf(":")+1,temppl.getAtPartnerLinkTypeValue().length());

                }else{
                    plType = temppl.getAtPartnerLinkTypeValue();
                }
                PartnerLinkType plinkType  = MainFrame.getmainFrame().getProject().getPLinkTypeByName(plType);

                PortType tempPortType = plinkType.getPartnerRole().getPortType();
                //and prepare the displaytext for porttype object
                WSDLRegistryEntry pTypeEntry = project.getWSDLRegistry().findPortType(tempPortType.getQName().getNamespaceURI(), tempPortType.getQName().getLocalPart());
                jComboxPortType.addItem(pTypeEntry);

                //刷新operation下拉列表
                List operList = tempPortType.getOperations();
                for(int j = 0;j<operList.size();j++){
                    Operation oper = (Operation)operList.get(j);
                    OperationWrapper newOper = new OperationWrapper(oper);

                    jComboxOperation.addItem(newOper);

                    // Matching below is the same as in the operation listener; a variable matching
                    // several operations is added once per match.
                    List varList = figure.getVariableList();

                	for(int k = 0;k<varList.size();k++){
                		Variable varible = (Variable)varList.get(k);
                		String varName = varible.getAtNameValue();

                		if(varible.getAtMessageTypeValue().indexOf(":")==-1){//判断此变量是否使用qname,没有就可以直接用信息名比较

                            if(oper.getInput()!=null&&
                                    varible.getAtMessageTypeValue().equals(oper.getInput().getMessage().getQName().getLocalPart())){
            	                	jComboxInputVariable.addItem(varName);
                            }
                            if(oper.getOutput()!=null&&
                                    varible.getAtMessageTypeValue().equals(oper.getOutput().getMessage().getQName().getLocalPart())){
    	                	jComboxOutputVariable.addItem(varName);
                            }

                		}else{//有命名空间，则必须把ns的qname转换成prefix再比较
                            if(oper.getInput()!=null){
                                Message msg = oper.getInput().getMessage();
                                String prefix = MetasetUtil.getPrefix(process.getProcess(), msg.getQName().getNamespaceURI());

                                if(varible.getAtMessageTypeValue().equals(prefix+":"+oper.getInput().getMessage().getQName().getLocalPart())){
        	                        jComboxInputVariable.addItem(varName);
                                }

                            }
                            if(oper.getOutput()!=null){
                                Message msg = oper.getOutput().getMessage();
                                String prefix = MetasetUtil.getPrefix(process.getProcess(), msg.getQName().getNamespaceURI());

                                if(varible.getAtMessageTypeValue().equals(prefix+":"+oper.getOutput().getMessage().getQName().getLocalPart())){
        	                        jComboxOutputVariable.addItem(varName);
                                }

                            }

                		}
                	}

                }

            }

        }

        // Listeners are still detached, so these selections only change the display.
        if(invoke!=null){

            //添加后，把数据更新到列表显示
            txtname.setText(this.name);
            txtjoinCondition.setText(this.joinCondition);
            // If the stored value is neither "yes" nor "no", the box keeps "yes" selected.
            for(int k=0;k<comBoxsuppressJoinFailure.getItemCount();k++){
                String item = (String)comBoxsuppressJoinFailure.getItemAt(k);
                if(item.equals(this.suppressJoinFailure)){
                    comBoxsuppressJoinFailure.setSelectedIndex(k);
                    break;
                }
            }

            // Selects the partner link whose name equals the stored one; with no match the first
            // item stays selected.
            if(partnerLink!=null&&partnerLink!=""){

                for(int k=0;k<jComboxPartnerLink.getItemCount();k++){
                    String item = (String)jComboxPartnerLink.getItemAt(k);
                    if(partnerLink.equals(item)){
                        jComboxPartnerLink.setSelectedIndex(k);
                        break;
                    }
                }

            }

            if(portType!=null&&portType!=""){

                for(int k=0;k<jComboxPortType.getItemCount();k++){
                    WSDLRegistryEntry item = (WSDLRegistryEntry)jComboxPortType.getItemAt(k);

                    // A prefixed port type matches an entry by resolved namespace plus local name,
                    // e.g. "ns1:Foo" with ns1 bound to "urn:x" matches namespace "urn:x" and local
                    // name "Foo"; an unprefixed one matches on local name only.
                    if(portType.indexOf(":")!=-1){

                        String prefix = portType.substring(0,portType.lastIndexOf(":"));
                        String ns = MetasetUtil.getActualNamespace(invoke,prefix);
                        String localPart = portType.substring(portType.lastIndexOf(":")+1,portType.length());

                        if(ns.equals(item.namespace)&& localPart.equals(item.localName)){
                            jComboxPortType.setSelectedIndex(k);
                            break;
                        }
                    }else{
                        if(portType.equals(item.localName)){
                            jComboxPortType.setSelectedIndex(k);
                            break;
                        }
                    }
                }

            }

            if(operation!=null&&operation!=""){

                // Operations are matched by name through the wrapper.
                for(int k=0;k<jComboxOperation.getItemCount();k++){
                    OperationWrapper item = (OperationWrapper)jComboxOperation.getItemAt(k);
                    if(item.getOperationName().equals(operation)){
                        jComboxOperation.setSelectedIndex(k);
                        break;
                    }
                }

            }

            if(variableIn!=null&&variableIn!=""){

                // Variables are matched by name; the boxes hold plain strings.
                for(int k=0;k<jComboxInputVariable.getItemCount();k++){
                    String item = (String)jComboxInputVariable.getItemAt(k);
                    if(item.equals(variableIn)){
                        jComboxInputVariable.setSelectedIndex(k);
                        break;
                    }
                }

            }

            if(variableOut!=null&&variableOut!=""){

                for(int k=0;k<jComboxOutputVariable.getItemCount();k++){
                    String item = (String)jComboxOutputVariable.getItemAt(k);
                    if(item.equals(variableOut)){
                        jComboxOutputVariable.setSelectedIndex(k);
                        break;
                    }
                }

            }

        }

        //存在list中的actionlistener，需从原来的actionlistener中移回
        for(int k =0;k<listn.size();k++){
            // Listeners are re-added in saved order, which is the reverse of their registration
            // order.
            ActionListener al = (ActionListener)listn.get(k);
            comBoxsuppressJoinFailure.addActionListener(al);
        }
        for(int k =0;k<listp.size();k++){
            ActionListener al = (ActionListener)listp.get(k);
            jComboxPartnerLink.addActionListener(al);
        }
        for(int k =0;k<listo.size();k++){
            ActionListener al = (ActionListener)listo.get(k);
            jComboxPortType.addActionListener(al);
        }
        for(int k =0;k<listi.size();k++){
            ActionListener al = (ActionListener)listi.get(k);
            jComboxOperation.addActionListener(al);
        }
        for(int k =0;k<listu.size();k++){
            ActionListener al = (ActionListener)listu.get(k);
            jComboxInputVariable.addActionListener(al);
        }
        for(int k =0;k<list.size();k++){
            ActionListener al = (ActionListener)list.get(k);
            jComboxOutputVariable.addActionListener(al);
        }
    }

    public void addCorrelation(Correlation o){
        // A correlation already present, by equals, is ignored; new ones are appended at the end,
        // keeping list and rows parallel.
        if(!(correlations.contains(o))){


            correlations.add(o);
            Object[] ot = new Object[]{o.getAtSetValue()};
            defaultCorrelationTableModel.addRow(ot);//向表格中增加行

        }
    }

    /**
     *根据o是否包含在关联表中，看要不要删除
     * @param o
     */
    public void deleteCorrelation(Correlation o){

        if(correlations.contains(o)){
            // The row index must be taken before removing from the list, since indexOf returns -1
            // afterwards.
            defaultCorrelationTableModel.removeRow(correlations.indexOf(o));
            correlations.remove(o);
        }

    }

    /**
     * Both correlatinNameUpdate overloads do nothing in this panel.
     */
    public void correlatinNameUpdate(String correlationname){

    }

    /**
     * Non-null once the constructor has finished.
     */
    public JTable getCorrelationTable(){
        return this.jCorrelationTable;
    }

    public void correlatinNameUpdate(Correlation corrulation,String oldname){

    }


}
