/*
 * Reads an element file and builds WSDL objects from it, registering them in the project's WSDL
 * registry. The constructor runs the chain loadPortType, then loadOperation, then loadInMessage
 * and loadOutMessage once for each element entry. Each entry's portType becomes a PortTypeImpl
 * whose operations get an input and an output message when the entry names them. Every port type
 * and message is registered with an empty namespace and no source WSDL. getPortTypeEntrys later
 * re-reads the same file and looks those port types up in the registry by name.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.wsdl.Message;
import javax.xml.namespace.QName;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.InputImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.MessageImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.OperationImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.OperationWrapper;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.OutputImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PortTypeImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;

/**
 * 建立element对象(BPEL与WSDL元素的结合)
 *
 */
public class ElementReader {
	Project project;
	Metaset elementsSS;		//保存元素对象
	String path;
	/**
	 * 构造元素对象
	 * @param path 元素文件的路径
	 * @param project 所属的工程文件
	 */
	public ElementReader(String path,Project project){
		this.project=project;
		this.path=path;
		// The reader is registered with the project before the file is read, so the project holds
		// it even when loading below stops early; an exception in any element ends the loop, and
		// the elements after it are not loaded.
		project.setElementReader(this);
		//加载元素文件
		try{
			elementsSS=Metaset.create(path);
			// Each child of the filtered set is one element entry, and each is passed to
			// loadPortType in file order.
			Metaset elementSet=elementsSS.filter(".\\element");
			int count=elementSet.getChilds().size();//element个数
			for(int i=0;i<count;i++){
				Metaset mye=(Metaset)elementSet.getChilds().get(i);
				loadPortType(mye);
			}
		}catch(Exception e){}
	}
	/**
	 * 获取所有portType实例
	 * @return
	 */
	public List getPortTypeEntrys(){
		List portTypes=new Vector();
		try{
			// The file is parsed again on every call and replaces elementsSS, so edits made to the
			// file since construction are seen. A read failure prints the trace and yields an
			// empty list.
			elementsSS=Metaset.create(path);
		}catch(Exception e){
			e.printStackTrace();
			return portTypes;
		}
		Metaset elementSet=elementsSS.filter(".\\element");
		// When the file has no element entries this returns null rather than an empty list, so
		// callers must handle both.
		if(elementSet==null) return null;
		int count=elementSet.getChilds().size();//element个数
		for(int i=0;i<count;i++){
			Metaset mye=(Metaset)elementSet.getChilds().get(i);
			Metaset port=mye.filter(".\\portType").car();
			// The port type's name is taken from its first attribute, whatever that attribute is
			// called.
			String name=((Attribute)port.getAttributes().get(0)).getValue();
			// The lookup uses the empty namespace, which is the namespace loadPortType registers
			// these port types under.
			portTypes.add(project.getWSDLRegistry().findPortType("",name));
		}
		return portTypes;	
	}
	/**
	 * 
	 * 根据元素文件中的element元素 的 portType子元素 创建PortTypeImpl
	 * 并载入operation和相应的message
	 * @param metaElement        element元素
	 */
	public void loadPortType(Metaset metaElement){
		// Only the first portType child of the element is used.
		Metaset metaPortType=metaElement.filter(".\\portType").car();
		String name;
		//建立PortTypeImpl
		PortTypeImpl portTypeI=new PortTypeImpl();
		name=((Attribute)metaPortType.getAttributes().get(0)).getValue();
		portTypeI.setQName(new QName("", name));
		//将PortTypeImpl加入到WSDL注册表
		WSDLRegistryEntry entry=new WSDLRegistryEntry();
		entry.sourceWSDL=null;
		// The QName was built with an empty namespace, so the registry entry's namespace is empty
		// too.
		entry.namespace=portTypeI.getQName().getNamespaceURI();
		entry.localName=portTypeI.getQName().getLocalPart();
		entry.type="portType";
		entry.userObject=portTypeI;
		// The entry is registered before its operations are loaded, and the registry holds the
		// same object that loadOperation then fills.
		project.wsdlRegistry.addPortType(entry);
		//载入对应operation
		loadOperation(metaPortType,portTypeI);
	}
	/**
	 * 根据portType元素 创建operaton实例
	 * @param metaPortType   portType元素
	 * @param portTypeI      actual portTypeI
	 */
	private void loadOperation(Metaset metaPortType,PortTypeImpl portTypeI){
		Iterator itr=metaPortType.filter(".\\operation").getChilds().iterator();
		while(itr.hasNext()){
			Metaset metaOperation=(Metaset)itr.next();
			OperationImpl operation=new OperationImpl();
			//建立operationI对象
			String name=((Attribute)metaOperation.getAttributes().get(0)).getValue();
			operation.setName(name);
			new OperationWrapper(operation);
			//加载inmessage
			Message inMessageI=loadInMessage(metaOperation);
			if(inMessageI!=null){
				InputImpl input=new InputImpl();
				input.setMessage(inMessageI);
				operation.setInput(input);
			}
			//加载outmessage
			Message outMessageI=loadOutMessage(metaOperation);
			if(outMessageI!=null){
				OutputImpl output=new OutputImpl();
				output.setMessage(outMessageI);
				operation.setOutput(output);
			}
			//将OperationImpl加入到portType
			portTypeI.addOperation(operation);
		}
	}
	/**
	 * Creates a MessageImpl named by the first attribute of the first inMessage child and
	 * registers it as a message. A new object is created and registered each time, even when two
	 * operations name the same message.
	 */
	private Message loadInMessage(Metaset metaOperation){
		if(metaOperation.filter(".\\inMessage")!=null){
			String name=((Attribute)metaOperation.filter(".\\inMessage").car().getAttributes().get(0)).getValue();
			MessageImpl message=new MessageImpl();
			message.setQName(new QName("", name));
			WSDLRegistryEntry entry=new WSDLRegistryEntry();
			entry.sourceWSDL=null;
			entry.namespace=message.getQName().getNamespaceURI();
			entry.localName=message.getQName().getLocalPart();
			entry.type="message";
			entry.userObject=message;
			project.wsdlRegistry.addMessage(entry);
			return message;
		}else return null;
	}
	/**
	 * Works like loadInMessage, but for the outMessage child, and it is registered under the same
	 * message type.
	 */
	private Message loadOutMessage(Metaset metaOperation){
		if(metaOperation.filter(".\\outMessage")!=null){
			String name=((Attribute)metaOperation.filter(".\\outMessage").car().getAttributes().get(0)).getValue();
			MessageImpl message=new MessageImpl();
			message.setQName(new QName("", name));
			WSDLRegistryEntry entry=new WSDLRegistryEntry();
			entry.sourceWSDL=null;
			entry.namespace=message.getQName().getNamespaceURI();
			entry.localName=message.getQName().getLocalPart();
			entry.type="message";
			entry.userObject=message;
			project.wsdlRegistry.addMessage(entry);
			return message;
		}else return null;
	}
}
