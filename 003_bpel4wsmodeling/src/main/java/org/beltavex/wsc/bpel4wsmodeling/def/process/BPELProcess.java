/*
 * Holds a BPEL process as a tree of Metaset elements under a root named "process", with its
 * attributes kept in fields so typed getters and setters can reach them. The tree is built either
 * with default attributes or by copying an existing Metaset tree: createLableByServicesSet maps
 * each element name to a typed element, setAttValueBySS merges in the source attributes, and
 * allChilds repeats this recursively. The add and delete methods find the top-level sections with
 * filter, create them in a fixed order when missing, and notify the registered child listeners.
 * Renaming the process updates the derived namespaces, renames the files in output/bpel and
 * notifies the property listeners. write serializes the tree to a .bpel file.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IProcessChildListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IProcessPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;

/**
 * Bpel Process
 */
public class BPELProcess
{
	/** Represents the bpel process by use metaset*/
	Metaset process;
	/** Represents the name attribute of process*/
	Attribute name;
	/** Represents the targetNamespace attribute of process*/
	Attribute targetNamespace;
	/** Represents the querylanguage attribute of process*/
	Attribute queryLanguage;
	/** Represents the expression attribute of process*/
	Attribute expressionLanguage;
	/** Represents the suppressJoinFailure attribute of process*/
	Attribute suppressJoinFailure;
	/** Represents the enableInstanceCompensation attribute of process*/
	Attribute enableInstanceCompensation;
	/** Represents the abstractProcess attribute of process*/
	Attribute abstractProcess;
	/** Represents the attribute of namespace of bpel*/
	Attribute xmlns;
	/** Represents the attribute of namespace of partner link of process*/
	Attribute plinkNs;
	/** Represents the attribute of namespace of internal property*/
	Attribute props;
	/** Represents partners element of process*/
	Partners partners;
	/** Represents partnerLinks element of process*/
	PartnerLinks partnerLinks;
	/** Represents variables element of process*/
	Variables variables;
	/** Represents correlationSets element of process*/
	CorrelationSets correlationSets;
	/** Represents faultHandlers element of process*/
	FaultHandlers faultHandlers;
	/** Represents compensationHandler element of process*/
	CompensationHandler compensationHandler;
	/** Represents eventHandlers element of process*/
	EventHandlers eventHandlers;
	//store the listeners of propertyChanged 
	private List propertyListners = new Vector();
	//store the listeners of childInsert or childDelete
	private List childListeners = new Vector();
	
	/**
	 * constructor function
	 * create the metaset of process and assign the default values to its attribute
	 * @param
	 * none
	 */
	public BPELProcess()
	{
		process = new Metaset("process");
		name = new Attribute("name","process");
		targetNamespace = new Attribute("targetNamespace", "http://your.target.namespace/" +name.getValue() );
		queryLanguage = new Attribute("queryLanguage", "http://www.w3.org/TR/1999/REC-xpath-19991116");
		expressionLanguage = new Attribute("expressionLanguage", "http://www.w3.org/TR/1999/REC-xpath-19991116");
		suppressJoinFailure = new Attribute("suppressJoinFailure", "no");
		enableInstanceCompensation = new Attribute("enableInstanceCompensation", "no");
		abstractProcess = new Attribute("abstractProcess", "yes");
		xmlns = new Attribute("xmlns", "http://schemas.xmlsoap.org/ws/2003/03/business-process/");
	    plinkNs = new Attribute("xmlns:tns", "http://your.target.namespace/" +this.name.getValue() );
		props = new Attribute("xmlns:props", "http://org.beltavex/properties");
		
		process.add(name);
		process.add(targetNamespace);
		process.add(xmlns);
		process.add(queryLanguage);
		process.add(expressionLanguage);
		process.add(suppressJoinFailure);
		process.add(enableInstanceCompensation);
		process.add(abstractProcess);
		process.add(plinkNs);
		process.add(props);
		
		// Renames the existing files in output/bpel to the default name, so a file "old_ext.wsdl"
		// there becomes "process_ext.wsdl".
		this.renameFiles();
	}
	
	/**
	 * Converts the root first. When the root is named "process", that sets this.process and every
	 * attribute field. allChilds then copies the rest of the source tree under the converted root.
	 */
	public BPELProcess(Metaset root)
	{
		Metaset processset =  createLableByServicesSet(root);
		allChilds(processset,root);
	}
	
	/**
	 * construct all children node
	 * @param father
	 * root
	 */
	public void allChilds(Metaset father,Metaset ss )
	{
		// step by step check the metaset to fill the value into the bpel lable
		for (int i = 0; i < ss.getChilds().size(); i++)
		{
			// Walks depth-first in list order, so sibling order in the copy matches the source; a
			// node with an empty child list ends the recursion.
			Metaset child = (Metaset)ss.getChilds().get(i);
			Metaset el = createLableByServicesSet(child);
			// The converted child is linked both ways, added to father and given father as its
			// parent, before recursion, so its own children attach beneath it.
			father.add(el);
			//father becomes father after statement
			el.setFather(father);
			// Recurses with the converted node as the new father and the source child as the tree
			// to read.
			allChilds(el,child);
		}
	}
	
	/**
	 * create the bpel lable by metaset
	 * fill with value by atriibutes in metaset
	 * @param ss
	 */
	public Metaset createLableByServicesSet(Metaset ss )                 
	{
		// Chooses the typed element class from the source element's name. Every branch assigns
		// etprocess, so the method never returns null.
		Metaset etprocess = null;
		
		// intern() is what makes the == comparisons below work: string literals are interned, so
		// an equal name read from a non-interned string matches only after interning. Without it,
		// every name would fall through to the generic branch.
		String cat = ss.getName().intern(); 	
		if (cat == "process")
		{
			etprocess = new Metaset("process");
			this.process = etprocess; 
			this.name = new Attribute("name","process");
			this.targetNamespace = new Attribute("targetNamespace", "http://your.target.namespace/" + this.name.getValue());
			this.queryLanguage = new Attribute("queryLanguage", "http://www.w3.org/TR/1999/REC-xpath-19991116");
			this.expressionLanguage = new Attribute("expressionLanguage", "http://www.w3.org/TR/1999/REC-xpath-19991116");
			this.suppressJoinFailure = new Attribute("suppressJoinFailure", "no");
			this.enableInstanceCompensation = new Attribute("enableInstanceCompensation", "no");
			this.abstractProcess = new Attribute("abstractProcess", "yes");
			this.xmlns = new Attribute("xmlns", "http://schemas.xmlsoap.org/ws/2003/03/business-process/");
		    this.plinkNs = new Attribute("xmlns:tns", "http://your.target.namespace/" + this.name.getValue());
			this.props = new Attribute("xmlns:props", "http://org.beltavex/properties");
			process.add(this.name);
			process.add(this.targetNamespace);
			process.add(this.xmlns);
			process.add(this.queryLanguage);
			process.add(this.expressionLanguage);
			process.add(this.suppressJoinFailure);
			process.add(this.enableInstanceCompensation);
			process.add(this.abstractProcess);
			process.add(this.plinkNs);
			process.add(this.props);
			this.setAttValueBySS(process,ss);
		}
		else if (cat == "partnerLinks")
		{
			// Container elements such as this one take no attributes from the source; only their
			// children are filled in later by allChilds.
			etprocess = new PartnerLinks();	
		}
		else if (cat == "partnerLink")
		{
			etprocess = new PartnerLink();	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "variables")
		{
			etprocess = new Variables();	 
		}
		else if (cat == "variable")
		{
			etprocess = new Variable();	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "transactionSet")
		{
			etprocess = new TransactionSet();	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "transactionSets")
		{
			etprocess = new TransactionSets();	
		}
		else if (cat == "transaction")
		{
			etprocess = new Transaction();	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "sequence")
		{
			etprocess = new Sequence();	 
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "receive")
		{
			etprocess = new Receive();	  
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "reply")
		{
			etprocess = new Reply();	 
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "invoke")
		{
			etprocess = new Invoke();
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "assign")
		{
			etprocess = new Assign();	 
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "switch")
		{
			etprocess = new Switch();	 
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "case")
		{
			etprocess = new Case();	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "otherwise")
		{
			etprocess = new OtherWise();	 
	 	
		}
		else if (cat == "while")
		{
			etprocess = new While();	 	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "flow")
		{
			etprocess = new Flow();
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "terminate")
		{
			etprocess = new Terminate();	 	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "scope")
		{
			etprocess = new Scope();	 	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "pick")
		{
			etprocess = new Pick();	 	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "onMessage")
		{
			etprocess = new OnMessage();	 	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "onAlarm")
		{
			etprocess = new OnAlarm();	 	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "wait")
		{
			etprocess = new Wait();	 	
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "empty")
		{
			etprocess = new Empty();	 
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "throw")
		{
			etprocess = new Throw();	 
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "compensate")
		{
			etprocess = new Compensate();	 
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "correlationSets")
		{
			etprocess = new CorrelationSets();	 
	 	  
		}
		else if (cat == "correlationSet")
		{
			etprocess = new CorrelationSet();	 
	 	  	this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "faultHandlers")
		{
			etprocess = new FaultHandlers();	 
	 	  
		}
		else if (cat == "catch")
		{
			etprocess = new Catch();	 
			this.setAttValueBySS(etprocess,ss);
		}
		else if (cat == "catchAll")
		{
			etprocess = new CatchAll();	 
	  	  
		}
		else if (cat == "compensationHandler")
		{
			etprocess = new CompensationHandler();	 
	 
		}
		else if (cat == "eventHandlers")
		{
			etprocess = new EventHandlers();	  
		}
		else if(cat == "correlations")
		{
			etprocess = new Correlations();
		}
		else if(cat == "correlation")
		{
			etprocess = new Correlation();
			this.setAttValueBySS(etprocess,ss);
		}
		else if(cat == "target")
		{
			etprocess = new Target();
			this.setAttValueBySS(etprocess,ss);
		}
		else if(cat == "source")
		{
			etprocess = new Source();
			this.setAttValueBySS(etprocess,ss);
		}
		else if(cat == "links")
		{
			etprocess = new Links();
		}
		else if(cat == "link")
		{
			etprocess = new Link();
			this.setAttValueBySS(etprocess,ss);
		}
		else if(cat == "copy")
		{
			etprocess = new Copy();
		}
		else if(cat == "from")
		{
			etprocess = new From();
			this.setAttValueBySS(etprocess,ss);
		}
		else if(cat == "to")
		{
			etprocess = new To();
			this.setAttValueBySS(etprocess,ss);
		}
		//someone else
		else
		{
			 // Unrecognized names still survive the copy, as a plain Metaset with the same name
			 // and all source attributes.
			 etprocess = new Metaset(cat);
			this.setAttValueBySS(etprocess,ss);
		} 

		return etprocess;
	}
	
	/**
	 * put the attributes into element metaset
	 * @param el
	 * @param ss
	 */
	public void setAttValueBySS(Metaset el,Metaset ss)
	{
		// Merges the attributes by name. A source attribute whose name already exists on el
		// overwrites that value; otherwise it is added. For example, el holding name="process"
		// merged with ss holding name="Order" and foo="x" ends with name="Order" plus foo="x".
		for (int i=0;i<ss.getAttributes().size();i++)
		{
			Attribute att = (Attribute)ss.getAttributes().get(i);

			boolean isinsert = false;
			
			
			for (int j=0;j<el.getAttributes().size();j++)
			{
				Attribute c = (Attribute)el.getAttributes().get(j);
				
				if(att.getName().equals( c.getName()) )
				{
					c.setValue(att.getValue());
					isinsert = true;
					//break
					j= el.getAttributes().size() ;
				}
			}
			if (isinsert == false)
			{
				el.add(att);
			}
		}
	}

	/**
	 * Works on the process Metaset directly; the attribute fields and their typed accessors are
	 * not updated.
	 */
	public void addAttribute(Attribute att)
	{ 	
		process.add(att);
	} 	 	

	public void deleteAttribute(Attribute att)
	{
		process.remove(att);
	}
	
	public void setAtNameValue(String value)
	{
		if(!this.getAtNameValue().equals(value))	{

		this.name.setValue(value);
		this.setAtTargetNamespaceValue("http://your.target.namespace/" + value);
		this.plinkNs.setValue("http://your.target.namespace/" + value);
		// Must come after the name is set, because renameFiles reads the new name through
		// getAtNameValue.
		this.renameFiles();
		
		// Listeners are told last, once the attributes and files already carry the new name.
		this.fireNameUpdated(value);
		}
	}
	/**
	 * ensure autoconsistent of name elements
	 */
	private void renameFiles() {
		// Does nothing when output/bpel under the active project is not a directory.
		String workPath = GetActiveProjectDir.getactiveprodir();
		File baseDir = new File(workPath+File.separator+"output"+File.separator+"bpel");
		if(baseDir.isDirectory()) {
			// listed once: a renamed file can move in a new listing and push another past the index
			File[] files = baseDir.listFiles();
			for(int i=0;i< files.length;i++) {
				File file = files[i];
				// Subdirectories are skipped; only regular files are renamed.
				if(!file.isFile()) continue;
				// Suffixes are checked in this order with else-if, so each file is renamed at most
				// once. For example, "a_ext.wsdl" becomes "<name>_ext.wsdl", and the ".wsdl" files
				// never reach the ".bpel" test.
				if(file.getName().endsWith("_ext.wsdl")) { //process the partnerlink
					 file.renameTo(new File(baseDir.getAbsolutePath()+File.separator+this.getAtNameValue()+"_ext.wsdl"));
				}else if(file.getName().endsWith("_property.wsdl")) { //process the properties
					 file.renameTo(new File(baseDir.getAbsolutePath()+File.separator+this.getAtNameValue()+"_property.wsdl"));
				}else if(file.getName().endsWith(".bpel")) { //process process name
					 file.renameTo(new File(baseDir.getAbsolutePath()+File.separator+this.getAtNameValue()+".bpel"));
				}
			}
		}
	}

	public String getAtNameValue()
	{
		return this.name.getValue();
	} 	
	
	/**
	 * Only targetNamespace changes; xmlns:tns keeps its old value, which only setAtNameValue
	 * updates.
	 */
	public void setAtTargetNamespaceValue(String value)
	{
		this.targetNamespace.setValue(value);
	}
	
	public String getAtTargetNamespaceValue()
	{
		return this.targetNamespace.getValue();
	} 	
	
	public void setAtQueryLanguageValue(String value)
	{
		this.queryLanguage.setValue(value);
	} 	
	
	public String getAtQueryLanguageValue()
	{
		return this.queryLanguage.getValue();
	} 	
	
	public void setAtExpressionLanguageValue(String value)
	{
		this.expressionLanguage.setValue(value);
	} 	
	
	public String getAtExpressionLanguageValue()
	{
		return this.expressionLanguage.getValue();
	} 	
	
	public void setAtSuppressJoinFailureValue(String value)
	{
		this.suppressJoinFailure.setValue(value);
	} 	
	
	public String getAtSuppressJoinFailureValue()
	{
		return this.suppressJoinFailure.getValue();
	} 	
	
	public void setAtEnableInstanceCompensationValue(String value)
	{
		this.enableInstanceCompensation.setValue(value);
	} 	
	
	public String getAtEnableInstanceCompensationValue()
	{
		return this.enableInstanceCompensation.getValue();
	} 	
	
	public void setAtAbstractProcessValue(String value)
	{
		this.abstractProcess.setValue(value);
	} 	
	
	public String getAtAbstractProcessValue()
	{
		return this.abstractProcess.getValue();
	} 	
	
	public void setAtXmlnsValue(String value)
	{
		this.xmlns.setValue(value);
	} 	
	
	public String getAtXmlnsValue()
	{
		return this.xmlns.getValue();
	} 
	
	/**
	 * filter returns null when no such child exists. If a partners element is already present, the
	 * argument is ignored and the field is left as it was.
	 */
	public void addPartners(Partners part)
	{
		if(this.process.filter(".\\partners") == null){
			this.process.add(part);
			part.setFather(this.process);
			this.partners = part;
		}
	}
	
	public void deletesPartners()
	{
		// Removes the element held in the field, which only addPartners sets.
		this.process.remove( this.partners);
	}
	
	public Metaset getPartners()
	{
		return this.process.filter(".\\partners");
	}
	
	/**
	 * Creates the partnerLinks container as the first child of the process when it is missing;
	 * otherwise reuses the first existing one via car().
	 */
	public void addPartnerLink(PartnerLink el)
	{
		if(this.process.filter(".\\partnerLinks") == null){
			this.partnerLinks = new PartnerLinks();
			this.process.insert(this.partnerLinks,0);
			this.partnerLinks.setFather(this.process);
		}else{
			this.partnerLinks = (PartnerLinks)this.getPartnerLinks().car();
		}
		// Listeners are notified only when PartnerLinks.addPartnerLink reports that the link was
		// added.
		if(this.partnerLinks.addPartnerLink(el))
			this.firePartnerLinkAdded(el);
	}
	
	public void deletePartnerLink(PartnerLink el)
	{
		// Listeners are notified before the removal, while the link is still in the tree.
		this.firePartnerLinkDeleted(el);
		// Re-reads the container from the tree instead of trusting the field, which is not set
		// when the tree came from the Metaset constructor.
		this.partnerLinks = (PartnerLinks)this.getPartnerLinks().car();
		
		this.partnerLinks.deletePartnerLink(el);
		// An emptied container is removed; the next addPartnerLink creates it again at index 0.
		if(this.partnerLinks.getChilds().size() == 0){
			this.deletePartnerLinks();
		}
	}
	
	/**
	 * Unlike addPartnerLink, this appends at the end rather than at index 0, and only when no
	 * partnerLinks element exists yet.
	 */
	public void addPartnerLinks( PartnerLinks pls)
	{
		if(this.process.filter(".\\partnerLinks") == null){
			this.process.add(pls);
			pls.setFather(this.process);
			this.partnerLinks = pls;
		}
	}
	
	public void deletePartnerLinks()
	{
		this.process.remove(this.partnerLinks);
	}
	
	public Metaset  getPartnerLinks()
	{
		return this.process.filter(".\\partnerLinks");
	} 	 	
	 	
	/**
	 * Keeps variables directly after partnerLinks: with partnerLinks at position 0, variables is
	 * inserted at 1; with no partnerLinks, it goes first.
	 */
	public void addVariable(Variable el)
	{
		if(this.process.filter(".\\variables") == null){
			this.variables = new Variables();
			if(this.process.filter(".\\partnerLinks") == null){
				this.process.insert(this.variables,0);
				this.variables.setFather(this.process);
			}else{
				int I = this.process.getServicesSetPosition(this.process.filter(".\\partnerLinks").car());
				this.process.insert(this.variables,I+1);
				this.variables.setFather(this.process);
			}
		}else{
			// An existing container is reused, so only one variables element is kept.
			this.variables = (Variables)this.getVariables().car();
		}
		// The event fires only when Variables.addVariable reports that the variable was added.
		if(this.variables.addVariable(el))
			this.fireVariableAdded(el);
	}
	
	public void deleteVariable(Variable el)
	{
		// Notifies first, then removes, and drops the container once it is empty.
		this.fireVariableDeleted(el);
			
		this.variables = (Variables)this.getVariables().car();
		this.variables.deleteVariable(el);
		if(this.variables.getChilds().size() == 0)
		{
			this.deleteVariables();
		}
	}
	
	/**
	 * Appends at the end and only when absent, with no placement relative to partnerLinks.
	 */
	public void addVariables(Variables pls)
	{
		if(this.process.filter(".\\variables") == null){
			this.process.add(pls);
			pls.setFather(this.process);
			this.variables = pls;
		}
	}
	
	public void deleteVariables()
	{
		this.process.remove(this.variables);
	}
			
	public Metaset  getVariables()
	{
		return this.process.filter(".\\variables");
	} 	
	 	
	public void addCorrelationSets(CorrelationSets pls)
	{
		if(this.process.filter(".\\correlationSets") == null){
			this.process.add(pls);
			pls.setFather(this.process);
			this.correlationSets = pls;
		}
	}
	
	/**
	 * Keeps the order partnerLinks, variables, correlationSets: with partnerLinks at 0 and
	 * variables at 1, correlationSets goes to 2. Without variables it follows partnerLinks, and
	 * with neither it goes first.
	 */
	public void addCorrelationSet(CorrelationSet el)
	{
		if(this.process.filter(".\\correlationSets") == null){
			this.correlationSets = new CorrelationSets();
			if(this.process.filter(".\\variables") == null) {
				if(this.process.filter(".\\partnerLinks") == null){
					this.process.insert(this.correlationSets,0);
					this.correlationSets.setFather(this.process);
				}else{
					int I = this.process.getServicesSetPosition(this.process.filter(".\\partnerLinks").car());
					this.process.insert(this.correlationSets,I+1);
					this.correlationSets.setFather(this.process);
				}
			}else {
				int I = this.process.getServicesSetPosition(this.process.filter(".\\variables").car());
				this.process.insert(this.correlationSets,I+1);
				this.correlationSets.setFather(this.process);
			}
		}else{
			this.correlationSets = (CorrelationSets)this.getCorrelationSets().car();
		}
		if(this.correlationSets.addCorrelationSet(el))
			this.fireCorrelationSetAdded(el);
	}
	
	/**
	 * Same pattern as deleteVariable: notify, remove, then drop the empty container.
	 */
	public void  deleteCorrelationSet(CorrelationSet el)
	{
		this.fireCorrelationSetDeleted(el);
		
		this.correlationSets = (CorrelationSets)this.getCorrelationSets().car(); 
		
		this.correlationSets.deleteCorrelationSet(el);
		if(this.correlationSets.getChilds().size() == 0){
			this.deleteCorrelationSets();
		}
	}
	
	public void deleteCorrelationSets()
	{
		this.process.remove(this.correlationSets);
	}
				
	public Metaset  getCorrelationSets()
	{
		return this.process.filter(".\\correlationSets");
	} 	 	 

	/**
	 * Like the other section adders, this appends only when no faultHandlers element exists;
	 * otherwise the argument is ignored.
	 */
	public void addFaultHandlers(FaultHandlers pls)
	{
		if(this.process.filter(".\\faultHandlers") == null){
			this.process.add(pls);
			pls.setFather(this.process);
			this.faultHandlers = pls;
		}
	}
	
	public void deleteFaultHandlers()
	{
		this.process.remove(this.faultHandlers);
	}

	public Metaset  getFaultHandlers()
	{
		return this.process.filter(".\\faultHandlers");
	} 	
	
	/**
	 * Single-instance rule: a second compensationHandler is ignored, not added.
	 */
	public void addCompensationHandler(CompensationHandler pls)
	{
		if(this.process.filter(".\\compensationHandler") == null){
			this.process.add(pls);
			pls.setFather(this.process);
			this.compensationHandler = pls;
		}
	}
	
	public void deleteCompensationHandler()
	{
		this.process.remove(this.compensationHandler);
	}
	
	public Metaset  getCompensationHandler()
	{
		return this.process.filter(".\\compensationHandler");
	} 
	
	/**
	 * Single-instance rule again: the argument is ignored when eventHandlers already exists.
	 */
	public void addEventHandlers(EventHandlers pls)
	{
		if(this.process.filter(".\\eventHandlers") == null){
			this.process.add(pls);
			pls.setFather(this.process);
			this.eventHandlers = pls;
		}
	}
	
	public void deleteEventHandlers()
	{
		this.process.remove( this.eventHandlers);
	}
	
	public Metaset getEventHandlers()
	{
		return this.process.filter(".\\eventHandlers");
	} 	
	
	/**
	 * adds the activity only if the process has no activity yet
	 */
	public void addActivity(Activity el)
	{
		// Checks fifteen activity names among the process's children; if any one is present, el is
		// silently not added, so the process holds at most one activity added this way.
		if(this.process.filter(".\\invoke") == null && this.process.filter(".\\receive") == null && this.process.filter(".\\reply") == null
			&& this.process.filter(".\\assign") == null && this.process.filter(".\\wait") == null && this.process.filter(".\\throw") == null
			&& this.process.filter(".\\scope") == null && this.process.filter(".\\sequence") == null && this.process.filter(".\\while") == null
			&& this.process.filter(".\\switch") == null && this.process.filter(".\\flow") == null && this.process.filter(".\\pick") == null
			&& this.process.filter(".\\empty") == null && this.process.filter(".\\compensate") == null && this.process.filter(".\\terminate") == null){
			this.process.add(el);
			el.setFather(this.process);
		}
	}

	public Activity getActivity()
	{
		// Returns the first activity found, checking the names in this fixed order, or null when
		// none of the fifteen is present.
		if(this.process.filter(".\\invoke") != null){
			return (Invoke)this.process.filter(".\\invoke").car();
		}else if(this.process.filter(".\\receive") != null){
		return (Receive)this.process.filter(".\\receive").car();
		}else if(this.process.filter(".\\reply") != null){
		return (Reply)this.process.filter(".\\reply").car();
		}else if(this.process.filter(".\\assign") != null){
		return (Assign)this.process.filter(".\\assign").car();
		}else if(this.process.filter(".\\wait") != null){
		return (Wait)this.process.filter(".\\wait").car();
		}else if(this.process.filter(".\\throw") != null){
		return (Throw)this.process.filter(".\\throw").car();
		}else if(this.process.filter(".\\scope") != null){
		return (Scope)this.process.filter(".\\scope").car();
		}else if(this.process.filter(".\\sequence") != null){
		return (Sequence)this.process.filter(".\\sequence").car();
		}else if(this.process.filter(".\\while") != null){
		return (While)this.process.filter(".\\while").car();
		}else if(this.process.filter(".\\switch") != null){
		return (Switch)this.process.filter(".\\switch").car();
		}else if(this.process.filter(".\\flow") != null){
		return (Flow)this.process.filter(".\\flow").car();
		}else if(this.process.filter(".\\pick") != null){
		return (Pick)this.process.filter(".\\pick").car();
		}else if(this.process.filter(".\\empty") != null){
		return (Empty)this.process.filter(".\\empty").car();
		}else if(this.process.filter(".\\compensate") != null){
		return (Compensate)this.process.filter(".\\compensate").car();
		}else if(this.process.filter(".\\terminate") != null){
		return (Terminate)this.process.filter(".\\terminate").car();
		}
		
		return null;
	} 	
					  
	/**
	 * Removes the given element from the process Metaset; nothing is fired.
	 */
	public void deleteactivity(Activity el)
	{
		this.process.remove(el);
	}
	
	/** 
	 * get the element of bpelprocess, his name is process
	 * @param 
	 * none
	 */  
	public Metaset getProcess()
	{
		return this.process;
	} 	
	

	/**
	 * A listener is registered once; contains compares with equals, so a duplicate registration is
	 * ignored.
	 */
	public void addPropertyListeners(IProcessPropertyListener l)
	{
		if(!propertyListners.contains(l))
			propertyListners.add(l);
	}

	public void addChildListeners(IProcessChildListener l)
	{
		if(!childListeners.contains(l))
			childListeners.add(l);
	}
	
	/**
	 * Listeners are called in registration order; an exception from one stops the rest and reaches
	 * the caller.
	 */
	private void fireNameUpdated(String value)
	{
		Iterator iter = propertyListners.iterator();
		IProcessPropertyListener l;
		while(iter.hasNext())
		{
			l = (IProcessPropertyListener)iter.next();
			l.nameUpdate(value);
		}
	}

	/**
	 * Fired from addVariable only after the variable was actually added.
	 */
	private void fireVariableAdded(Variable v)
	{
		Iterator iter = childListeners.iterator();
		IProcessChildListener l;
		while(iter.hasNext())
		{
			l = (IProcessChildListener)iter.next();
			l.addVariable(v);
		}
	}

	/**
	 * Fired from deleteVariable before the variable is removed.
	 */
	private void fireVariableDeleted(Variable v)
	{
		Iterator iter = childListeners.iterator();
		IProcessChildListener l;
		while(iter.hasNext())
		{
			l = (IProcessChildListener)iter.next();
			l.deleteVariable(v);
		}
	}

	private void firePartnerLinkAdded(PartnerLink v)
	{
		Iterator iter = childListeners.iterator();
		IProcessChildListener l;
		while(iter.hasNext())
		{
			l = (IProcessChildListener)iter.next();
			l.addPartnerLink(v);
		}
	}

	private void firePartnerLinkDeleted(PartnerLink v)
	{
		Iterator iter = childListeners.iterator();
		IProcessChildListener l;
		while(iter.hasNext())
		{
			l = (IProcessChildListener)iter.next();
			l.deletePartnerLink(v);
		}
	}

	private void fireCorrelationSetAdded(CorrelationSet v)
	{
		Iterator iter = childListeners.iterator();
		IProcessChildListener l;
		while(iter.hasNext())
		{
			l = (IProcessChildListener)iter.next();
			l.addCorrelationSet(v);
		}
	}

	private void fireCorrelationSetDeleted(CorrelationSet v)
	{
		Iterator iter = childListeners.iterator();
		IProcessChildListener l;
		while(iter.hasNext())
		{
			l = (IProcessChildListener)iter.next();
			l.deleteCorrelationSet(v);
		}
	}
	
	/**
	 * writes the process as a .bpel file into the output directory of the active project
	 */
	public void write()
	{
		// The target is output/bpel/<name>.bpel under the active project, which matches the
		// ".bpel" name renameFiles keeps in step. FileOutputStream creates or truncates the file.
		FileOutputStream fo = null;
		
		try
		{
			fo = new FileOutputStream( GetActiveProjectDir.getactiveprodir() + File.separator + "output" + File.separator + "bpel" + File.separator +  this.getAtNameValue() + ".bpel" );
			
			// The declaration names gb2312 and its bytes are encoded with the same charset as the
			// body, so the file's encoding matches what it declares.
			byte[] def = "<?xml version=\"1.0\" encoding=\"gb2312\"?>".getBytes("gb2312");
			fo.write(def );
			
			fo.write(this.process.toXMLModel().getBytes("gb2312"));
			
			fo.close();
		}catch(IOException e)
		{
			// On an I/O failure, such as a missing output directory, the stream is closed if it
			// was opened and the error is only printed; the caller is not told.
			if(fo != null) try { fo.close(); } catch(IOException ce) {}
			e.printStackTrace();
			
		}
	}
}
