/*
 * Keeps a BPEL process document as a tree of Metaset nodes rooted at a process element, with the
 * root's attributes also held in fields so that getters and setters read and write the tree
 * directly. A tree is either built empty by the no-argument constructor or mirrored from a parsed
 * Metaset. In the mirrored case, createLableByServicesSet maps each tag name to a typed node and
 * setAttValueBySS copies attributes across. The add and delete methods manage container children
 * such as partnerLinks, variables and correlationSets, keep them in a fixed order at the front,
 * and notify registered listeners. Renaming the process also renames generated files in the
 * project's output/bpel folder, and write serialises the tree there as <name>.bpel.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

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
import org.beltavex.wsc.bpel4wsmodeling.utils.GetActiveProjectDir;

public class BPELProcess {
	/**
	 * Root element of the tree. Each attribute field below is the very Attribute object added to
	 * it, so setting a field's value changes what the process serialises.
	 */
	Metaset process;

	Attribute name;

	Attribute targetNamespace;

	Attribute queryLanguage;

	Attribute expressionLanguage;

	Attribute suppressJoinFailure;

	Attribute enableInstanceCompensation;

	Attribute abstractProcess;

	Attribute xmlns;
	

	Attribute plinkNs;
	
	Attribute props;
    
	/**
	 * Cached references to container children. The delete methods remove whatever object the
	 * matching field holds. The partner link, variable and correlation set methods refresh their
	 * field from the tree before using it.
	 */
	Partners partners;

	PartnerLinks partnerLinks;

	Variables variables;

	CorrelationSets correlationSets;

	FaultHandlers faultHandlers;

	CompensationHandler compensationHandler;
	
	EventHandlers eventHandlers;
	
	/**
	 * Both listener lists are Vectors. The add methods skip a listener already present by equals,
	 * and the fire methods call listeners in registration order.
	 */
	private List propertyListners = new Vector();
	
	private List childListeners = new Vector();

	public BPELProcess() {
		process = new Metaset("process");
		name = new Attribute("name", "process");
		targetNamespace = new Attribute("targetNamespace", "http://your.target.namespace/" + name.getValue());
		queryLanguage = new Attribute("queryLanguage",
				"http://www.w3.org/TR/1999/REC-xpath-19991116");
		expressionLanguage = new Attribute("expressionLanguage",
				"http://www.w3.org/TR/1999/REC-xpath-19991116");
		suppressJoinFailure = new Attribute("suppressJoinFailure",
				"no");
		enableInstanceCompensation = new Attribute(
				"enableInstanceCompensation", "no");
		abstractProcess = new Attribute("abstractProcess", "yes");
		xmlns = new Attribute("xmlns",
				"http://schemas.xmlsoap.org/ws/2003/03/business-process/");
		plinkNs = new Attribute("xmlns:tns", "http://your.target.namespace/" + name.getValue());
		props = new Attribute("xmlns:props", "http://org.beltavex/properties");
		this.process.add(name);
		this.process.add(targetNamespace);
		this.process.add(xmlns);
		this.process.add(queryLanguage);
		this.process.add(expressionLanguage);
		this.process.add(suppressJoinFailure);
		this.process.add(enableInstanceCompensation);
		this.process.add(abstractProcess);
		this.process.add(plinkNs);
		this.process.add(props);		
		// Renames any existing files in output/bpel so they match the default name process.
		renameFiles();
	}

	/**
	 * Mirrors a parsed tree. The root goes through createLableByServicesSet, which sets the field
	 * process only when the root's tag is process. allChilds then copies every descendant beneath
	 * it.
	 */
	public BPELProcess(Metaset proc) {
		
		Metaset process = createLableByServicesSet(proc);
		
		allChilds(process, proc);
		
	}

	/**
	 * Recursive depth-first copy. For each child of ssXml in order, a typed node is created,
	 * appended under ssProcess and given ssProcess as its father, and then its own children are
	 * copied beneath it. A child with an empty child list ends that branch of the recursion.
	 */
	public void allChilds(Metaset ssProcess,Metaset ssXml) {
		Metaset ssPro;
		Metaset ssTemp;
		for (int i=0;i<ssXml.getChilds().size();i++) {
			ssTemp=(Metaset)ssXml.getChilds().get(i);
			ssPro=createLableByServicesSet(ssTemp);
			ssProcess.add(ssPro);
			ssPro.setFather(ssProcess);
			allChilds(ssPro,ssTemp);
		}
	}


	/**
	 * Factory keyed on the tag name, returning a typed node for each known BPEL element. Most
	 * types get the source attributes copied with setAttValueBySS. Containers such as
	 * partnerLinks, variables, otherwise, catchAll and copy are returned without attributes.
	 * Children are not handled here; allChilds adds them.
	 */
	public Metaset createLableByServicesSet(Metaset ss) {
		Metaset process;
		PartnerLinks plks;
		PartnerLink pl;
		Variables vars;
		Variable var;
		TransactionSet tset;
		TransactionSets tsets;
		Transaction t;
		
		String name=ss.getName();
		// Interning lets the == tests below compare against string literals, which are interned. A
		// null name matches no branch and reaches the generic fallback at the end.
		if (name!=null) name=name.intern();
		if (name=="process") {
			process=new Metaset("process");
			this.process=process;
			this.name = new Attribute("name", "process");
			targetNamespace = new Attribute("targetNamespace", "http://your.target.namespace/" + this.name.getValue());
			queryLanguage = new Attribute("queryLanguage",
					"http://www.w3.org/TR/1999/REC-xpath-19991116");
			expressionLanguage = new Attribute("expressionLanguage",
					"http://www.w3.org/TR/1999/REC-xpath-19991116");
			suppressJoinFailure = new Attribute("suppressJoinFailure",
					"no");
			enableInstanceCompensation = new Attribute(
					"enableInstanceCompensation", "no");
			abstractProcess = new Attribute("abstractProcess", "yes");
			xmlns = new Attribute("xmlns",
					"http://schemas.xmlsoap.org/ws/2003/03/business-process/");
			plinkNs = new Attribute("xmlns:tns", "http://your.target.namespace/" + this.name.getValue());
			props = new Attribute("xmlns:props", "http://org.beltavex/properties");
			this.process.add(this.name);
			this.process.add(targetNamespace);
			this.process.add(xmlns);
			this.process.add(queryLanguage);
			this.process.add(expressionLanguage);
			this.process.add(suppressJoinFailure);
			this.process.add(enableInstanceCompensation);
			this.process.add(abstractProcess);
			this.process.add(plinkNs);
			this.process.add(props);

			// Because copying happens after the defaults are added, source values override them
			// and unknown source attributes are appended after xmlns:props.
			this.setAttValueBySS(this.process,ss);
			return process;
		}
		if (name=="partnerLinks") {
			plks=new PartnerLinks();
			
			return plks;
		}
		if (name=="partnerLink") {
			pl=new PartnerLink();
			this.setAttValueBySS(pl,ss);
			return pl;
		}
		if (name=="variables") {
			vars=new Variables();
			return vars;
		}
		if (name=="variable") {
			var =new Variable();
			this.setAttValueBySS(var,ss);
			return var;
		}
		if (name=="transactionSet") {
			tset =new TransactionSet();
			this.setAttValueBySS(tset,ss);
			return tset;
		}
		if (name=="transactionSets") {
			tsets=new TransactionSets();
			
			return tsets;
		}
		if (name=="transaction") {
			t =new Transaction();
			this.setAttValueBySS(t,ss);
			return t;
		}
		if (name=="sequence") {
			Sequence sequence;
			sequence=new Sequence();
			this.setAttValueBySS(sequence,ss);
			return sequence;
		}
		if (name=="receive") {
			Receive receive;
			receive=new Receive();
			this.setAttValueBySS(receive,ss);
			return receive;
		}
		if (name=="reply") {
			Reply reply;
			reply=new Reply();
			this.setAttValueBySS(reply,ss);
			return reply;
		}	
		if (name == "invoke") {
			Invoke invoke;
			invoke=new Invoke();
			this.setAttValueBySS(invoke,ss);
			return invoke;
		}
		if(name == "assign"){
			Assign assign;
			assign=new Assign();
			this.setAttValueBySS(assign,ss);
			return assign;
		}
		if(name == "switch"){
			Switch switchAct;
			switchAct=new Switch();
			this.setAttValueBySS(switchAct,ss);
			return switchAct;
		}
		if(name == "case"){
			Case caseAct;
			caseAct=new Case();
			this.setAttValueBySS(caseAct,ss);
			return caseAct;
		}
		if(name == "otherwise"){
			OtherWise otherwise=new OtherWise();
			return otherwise;
		}	
		if(name == "while"){
			While whileAct;
			whileAct=new While();
			this.setAttValueBySS(whileAct,ss);
			return whileAct;
		}
		if(name == "flow"){
			Flow flow;
			flow=new Flow();
			this.setAttValueBySS(flow,ss);
			return flow;
		}
		if(name == "terminate"){
			Terminate terminate;
			terminate=new Terminate();
			this.setAttValueBySS(terminate,ss);
			return terminate;
		}	
		if(name == "scope"){
			Scope scope;
			scope=new Scope();
			this.setAttValueBySS(scope,ss);
			return scope;
		}
		if(name == "pick"){
			Pick pick;
			pick=new Pick();
			this.setAttValueBySS(pick,ss);
			return pick;
		}
		if(name == "onMessage"){
			OnMessage onMessage;
			onMessage=new OnMessage();
			this.setAttValueBySS(onMessage,ss);
			return onMessage;
		}	
		if(name == "onAlarm"){
			OnAlarm onAlarm;
			onAlarm=new OnAlarm();
			this.setAttValueBySS(onAlarm,ss);
			return onAlarm;
		}
		if(name == "wait"){
			Wait wait;
			wait=new Wait();
			this.setAttValueBySS(wait,ss);			
			return wait;
		}
		if(name == "empty"){	
			Empty empty;
			empty=new Empty();
			this.setAttValueBySS(empty,ss);
			return empty;
		}
		if(name == "throw"){
			Throw throwAct;
			throwAct=new Throw();
			this.setAttValueBySS(throwAct,ss);
			return throwAct;
		}
		if(name == "compensate"){
			Compensate compensate;
			compensate=new Compensate();
			this.setAttValueBySS(compensate,ss);
			return compensate;
		}
		if (name=="correlationSets") {
			CorrelationSets corsets;
			corsets=new CorrelationSets();
			return corsets;
		}
		if (name=="correlationSet") {
			CorrelationSet corset;
			corset=new CorrelationSet();
			this.setAttValueBySS(corset,ss);
			return corset;
		}
		if (name=="faultHandlers") {
			FaultHandlers fls;
			fls=new FaultHandlers();
			return fls;
		}
		if (name=="catch") {
			Catch catchAct;
			catchAct = new Catch();
			this.setAttValueBySS(catchAct,ss);
			return catchAct;
		}
		if (name=="catchAll") {
			CatchAll catchAll;
			catchAll=new CatchAll();
			return catchAll;
		}
		if (name == "compensationHandler") {
			CompensationHandler comH;
			comH=new CompensationHandler();
			return comH;
		}
		if (name == "eventHandlers") {
			EventHandlers eH;
			eH=new EventHandlers();
			return eH;
		}
		if (name == "correlations") {
			Correlations cors;
			cors = new Correlations();
			return cors;
		}
		if(name == "correlation"){
			Correlation cor;
			cor = new Correlation();
			this.setAttValueBySS(cor,ss);
			return cor;
		}
		if(name == "target"){
			Target target;
			target = new Target();
			this.setAttValueBySS(target, ss);
			return target;
		}
		if(name == "source"){
			Source source;
			source = new Source();
			this.setAttValueBySS(source, ss);
			return source;
		}
		if(name == "links"){
			Links links;
			links = new Links();
			return links;
		}
		if(name == "link"){
			Link link;
			link = new Link();
			this.setAttValueBySS(link, ss);
			return link;
		}
		if(name == "copy"){
			Copy copy;
			copy = new Copy();
			return copy;
		}
		if(name == "from"){
			From from;
			from = new From();
			this.setAttValueBySS(from, ss);
			return from;
		}
		if(name == "to"){
			To to;
			to = new To();
			this.setAttValueBySS(to, ss);
			return to;
		}
		// Unknown tags are kept rather than dropped. After a message naming the tag is printed, a
		// plain Metaset with that name and the source attributes takes its place, so the tree
		// keeps every element.
		System.out.println("无法解析这样的标签（BPELProcess。java）,创建这样的标签，名字是：" + name);
//		 创建这样的标签
		Metaset ssLabel;
		ssLabel = new Metaset(name);
		this.setAttValueBySS(ssLabel,ss);
		return ssLabel;
	}
	
	/**
	 * Merges attributes by name. Each source attribute's value goes to the target attribute with
	 * the same name; if there is none, the source's own Attribute object is passed to add.
	 * Example: a target holding name=process and a source holding name=order and foo=1 gives
	 * name=order plus an added foo=1. Duplicate names in the source are applied in order, so the
	 * later value wins.
	 */
	public void setAttValueBySS(Metaset ssProcess,Metaset ssXml) {
		Attribute attXml;
		Attribute attProcess;
		boolean flag;
		for (int i=0;i<ssXml.getAttributes().size();i++) {
			attXml=(Attribute)ssXml.getAttributes().get(i);
			flag=false;
			for (int j=0;j<ssProcess.getAttributes().size();j++) {
				attProcess=(Attribute)ssProcess.getAttributes().get(j);
				// Only the first matching target attribute is updated, because the loop breaks on
				// a match.
				if (attXml.getName().equals(attProcess.getName())) {
					attProcess.setValue(attXml.getValue());
					flag=true;
					break;
				}
			}
			if (!flag) {
				attProcess=attXml;
				ssProcess.add(attProcess);
			}
		}
	}
	
	
	public void addAttribute(Attribute att) {
		process.add(att);
	}

	public void deleteAttribute(Attribute att) {
		process.remove(att);
	}

	public void setAtNameValue(String n) {
		String oldName = this.getAtNameValue();
		if (!oldName.equals(n))
		{
			this.name.setValue(n);
			this.setAtTargetNamespaceValue("http://your.target.namespace/"
					+ n);
			this.plinkNs.setValue("http://your.target.namespace/" + n);
			this.renameFiles();
			this.fireNameUpdated(n);
		}
	}
	
	/**
	 * Renames files in <project>/output/bpel by suffix to the current process name. For example,
	 * with the name order, x_ext.wsdl becomes order_ext.wsdl and y.bpel becomes order.bpel. If the
	 * folder does not exist nothing happens, and the boolean returned by renameTo is not checked.
	 */
	private void renameFiles(){
	    String root=GetActiveProjectDir.getactiveprodir();
	    File dir=new File(root+File.separator+"output"+File.separator+"bpel");	   
	    if(dir.isDirectory()){
	           for(int i=0;i<dir.listFiles().length;i++){
	             File file=dir.listFiles()[i];
	             if(file.isFile()){
	              // The suffixes are tested in this order, and a file matching none of them is
	              // left alone.
	              if(file.getName().endsWith("_ext.wsdl")){ 
	                file.renameTo(new File(dir.getAbsolutePath()+File.separator+this.getAtNameValue()+"_ext.wsdl"));
	             }else if(file.getName().endsWith("_property.wsdl")){	            	 
	            	 file.renameTo(new File(dir.getAbsolutePath()+File.separator+this.getAtNameValue()+"_property.wsdl"));
	             }else if(file.getName().endsWith(".bpel")){
	            	 file.renameTo(new File(dir.getAbsolutePath()+File.separator+this.getAtNameValue()+".bpel")); 
	             }
	        }
	    }    
	  }
	}

	public String getAtNameValue() {
		return this.name.getValue();
	}

	public void setAtTargetNamespaceValue(String v) {
		this.targetNamespace.setValue(v);
	}

	public String getAtTargetNamespaceValue() {
		return this.targetNamespace.getValue();
	}

	public void setAtQueryLanguageValue(String n) {
		this.queryLanguage.setValue(n);
	}

	public String getAtQueryLanguageValue() {
		return this.queryLanguage.getValue();
	}

	public void setAtExpressionLanguageValue(String n) {
		this.expressionLanguage.setValue(n);
	}

	public String getAtExpressionLanguageValue() {
		return this.expressionLanguage.getValue();
	}

	public void setAtSuppressJoinFailureValue(String n) {
		this.suppressJoinFailure.setValue(n);
	}

	public String getAtSuppressJoinFailureValue() {
		return this.suppressJoinFailure.getValue();
	}

	public void setAtEnableInstanceCompensationValue(String n) {
		this.enableInstanceCompensation.setValue(n);
	}

	public String getAtEnableInstanceCompensationValue() {
		return this.enableInstanceCompensation.getValue();
	}

	public void setAtAbstractProcessValue(String n) {
		this.abstractProcess.setValue(n);
	}

	public String getAtAbstractProcessValue() {
		return this.abstractProcess.getValue();
	}

	public void setAtXmlnsValue(String n) {
		this.xmlns.setValue(n);
	}

	public String getAtXmlnsValue() {
		return this.xmlns.getValue();
	}

	/**
	 * Adds the partners child only when the lookup finds none, since filter yields null in that
	 * case. A second call while one exists is ignored and the field keeps the first.
	 */
	public void addPartners(Partners partners) {
		if (process.filter(".\\partners") == null) {
			process.add(partners);
			partners.setFather(process);
			this.partners = partners;
		}
	}

	/**
	 * Removes the object held in the partners field, which only addPartners sets.
	 */
	public void deletesPartners() {
		process.remove(this.partners);
	}

	public Metaset getPartners() {
		return process.filter(".\\partners");
	}

	/**
	 * On first use, creates the partnerLinks container at index 0 so it stays first among the
	 * process children. Later calls reuse the first existing container returned by car. Listeners
	 * hear of the link only when the container's addPartnerLink returns true.
	 */
	public void addPartnerLink(PartnerLink partnerLink) {
		if (process.filter(".\\partnerLinks") == null) {
			this.partnerLinks = new PartnerLinks();
			this.process.insert(partnerLinks, 0);
			partnerLinks.setFather(process);
		} else {
			this.partnerLinks = (PartnerLinks)this.getPartnerLinks().car();
		}
		
		if(this.partnerLinks.addPartnerLink(partnerLink))
			this.firePartnerLinkAdded(partnerLink);
	}

	/**
	 * Listeners are told before the link is removed. When the container is left with no children
	 * it is removed from the process as well, so the next addPartnerLink recreates it.
	 */
	public void deletePartnerLink(PartnerLink partnerLink) {
		this.firePartnerLinkDeleted(partnerLink);
		this.partnerLinks = (PartnerLinks) this.getPartnerLinks().car();
		this.partnerLinks.deletePartnerLink(partnerLink);
		if (this.partnerLinks.getChilds().size() == 0)
			this.deletePartnerLinks();
	}

	/**
	 * Unlike the single-item add methods, this one appends at the end and fires no event. A call
	 * while a partnerLinks child exists is ignored.
	 */
	public void addPartnerLinks(PartnerLinks partnerLinks) {
		if (process.filter(".\\partnerLinks") == null) {
			process.add(partnerLinks);
			partnerLinks.setFather(process);
			this.partnerLinks = partnerLinks;
		}
	}

	public void deletePartnerLinks() {
		process.remove(this.partnerLinks);
	}

	public Metaset getPartnerLinks() {
		return process.filter(".\\partnerLinks");
	}

	/**
	 * A new variables container is placed right after partnerLinks, or at index 0 when there is
	 * none, which keeps partnerLinks before variables. Example: with partnerLinks at position 0,
	 * variables goes to position 1.
	 */
	public void addVariable(Variable variable) {
		if (process.filter(".\\variables") == null) {
			this.variables = new Variables();
			if (process.filter(".\\partnerLinks") == null) {
				process.insert(variables, 0);
				variables.setFather(process);
			} else {
				// getServicesSetPosition gives the index of the partnerLinks node among the
				// process children.
				int i = process.getServicesSetPosition((process.filter(".\\partnerLinks")).car());
				process.insert(variables, i + 1);
				variables.setFather(process);
			}
		} else {
			this.variables = (Variables) this.getVariables().car();
		}
		if (this.variables.addVariable(variable))
			this.fireVariableAdded(variable);
	}

	public void deleteVariable(Variable variable) {
		this.fireVariableDeleted(variable);
		this.variables = (Variables) this.getVariables().car();
		this.variables.deleteVariable(variable);
		if (this.variables.getChilds().size() == 0)
			this.deleteVariables();
	}

	public void addVariables(Variables variables) {
		if (process.filter(".\\variables") == null) {
			process.add(variables);
			variables.setFather(process);
			this.variables = variables;
		}
	}

	public void deleteVariables() {
		process.remove(this.variables);
	}

	public Metaset getVariables() {
		return process.filter(".\\variables");
	}

	public void addCorrelationSets(CorrelationSets correlationSets) {
		if (process.filter(".\\correlationSets") == null) {
			process.add(correlationSets);
			correlationSets.setFather(process);
			this.correlationSets = correlationSets;
		}
	}

	/**
	 * Follows the same pattern one level further. A new correlationSets container goes after
	 * variables if present, else after partnerLinks, else at index 0, so the front order is
	 * partnerLinks, variables, correlationSets.
	 */
	public void addCorrelationSet(CorrelationSet correlationSet) {
		if (process.filter(".\\correlationSets") == null) {
			correlationSets = new CorrelationSets();
			if (process.filter(".\\variables") == null) {
				if (process.filter(".\\partnerLinks") == null) {
					process.insert(correlationSets, 0);
					correlationSets.setFather(process);
				} else {
					int i = process.getServicesSetPosition((process
							.filter(".\\partnerLinks")).car());
					process.insert(correlationSets, i + 1);
					correlationSets.setFather(process);
				}
			} else {
				process.insert(correlationSets, process.getServicesSetPosition((process
								.filter(".\\variables")).car()) + 1);
				correlationSets.setFather(process);
			}
		} else
			correlationSets = (CorrelationSets)(getCorrelationSets()).car();
		
		if(correlationSets.addCorrelationSet(correlationSet))
			this.fireCorrelationSetAdded(correlationSet);
	}

	/**
	 * As with variables, listeners are notified first and an emptied container is removed.
	 */
	public void deleteCorrelationSet(CorrelationSet correlationSet) {
		this.fireCorrelationSetDeleted(correlationSet);
		correlationSets = (CorrelationSets)this.getCorrelationSets().car();
		correlationSets.deleteCorrelationSet(correlationSet);
		if (correlationSets.getChilds().size() == 0)
			deleteCorrelationSets();
	}

	public void deleteCorrelationSets() {
		process.remove(correlationSets);
	}

	public Metaset getCorrelationSets() {
		return process.filter(".\\correlationSets");
	}

	public void addFaultHandlers(FaultHandlers faultHandlers) {
		if (process.filter(".\\faultHandlers") == null) {
			process.add(faultHandlers);
			faultHandlers.setFather(process);
			this.faultHandlers = faultHandlers;
		}
	}

	public void deleteFaultHandlers() {
		process.remove(faultHandlers);
	}

	public Metaset getFaultHandlers() {
		return process.filter(".\\faultHandlers");
	}

	public void addCompensationHandler(
			CompensationHandler compensationHandler) {
		if (process.filter(".\\compensationHandler") == null) {
			process.add(compensationHandler);
			compensationHandler.setFather(process);
			this.compensationHandler = compensationHandler;
		}
	}

	public void deleteCompensationHandler() {
		process.remove(compensationHandler);
	}

	public Metaset getCompensationHandler() {
		return process.filter(".\\compensationHandler");
	}

	public void addEventHandlers(EventHandlers eventHandlers) {
		if (process.filter(".\\eventHandlers") == null) {
			process.add(eventHandlers);
			eventHandlers.setFather(process);
			this.eventHandlers = eventHandlers;
		}
	}

	public void deleteEventHandlers() {
		process.remove(eventHandlers);
	}

	public Metaset getEventHandlers() {
		return process.filter(".\\eventHandlers");
	}

	/**
	 * Adds the activity only when the process has none of the fifteen listed activity kinds as a
	 * child. A call made while any of them is present is ignored.
	 */
	public void addActivity(Activity activity) {
		if (process.filter(".\\invoke") == null
				&& process.filter(".\\receive") == null
				&& process.filter(".\\reply") == null
				&& process.filter(".\\assign") == null
				&& process.filter(".\\wait") == null
				&& process.filter(".\\throw") == null
				&& process.filter(".\\scope") == null
				&& process.filter(".\\sequence") == null
				&& process.filter(".\\while") == null
				&& process.filter(".\\switch") == null
				&& process.filter(".\\flow") == null
				&& process.filter(".\\pick") == null
				&& process.filter(".\\empty") == null
				&& process.filter(".\\compensate") == null
				&& process.filter(".\\terminate") == null) {
			process.add(activity);
			activity.setFather(process);
		}
	}

	/**
	 * Checks the same fifteen kinds in the fixed order invoke, receive, reply through terminate
	 * and returns the first match cast to its type, or null when none is present.
	 */
	public Activity getActivity() {
		if (process.filter(".\\invoke") != null)
			return (Invoke) process.filter(".\\invoke").car();
		else if (process.filter(".\\receive") != null)
			return (Receive) process.filter(".\\receive").car();
		else if (process.filter(".\\reply") != null)
			return (Reply) process.filter(".\\reply").car();
		else if (process.filter(".\\assign") != null)
			return (Assign) process.filter(".\\assign").car();
		else if (process.filter(".\\wait") != null)
			return (Wait) process.filter(".\\wait").car();
		else if (process.filter(".\\throw") != null)
			return (Throw) process.filter(".\\throw").car();
		else if (process.filter(".\\scope") != null)
			return (Scope) process.filter(".\\scope").car();
		else if (process.filter(".\\sequence") != null)
			return (Sequence) process.filter(".\\sequence").car();
		else if (process.filter(".\\while") != null)
			return (While) process.filter(".\\while").car();
		else if (process.filter(".\\switch") != null)
			return (Switch) process.filter(".\\switch").car();
		else if (process.filter(".\\flow") != null)
			return (Flow) process.filter(".\\flow").car();
		else if (process.filter(".\\pick") != null)
			return (Pick) process.filter(".\\pick").car();
		else if (process.filter(".\\empty") != null)
			return (Empty) process.filter(".\\empty").car();
		else if (process.filter(".\\compensate") != null)
			return (Compensate) process.filter(".\\compensate").car();
		else if (process.filter(".\\terminate") != null)
			return (Terminate) process.filter(".\\terminate").car();
		else
			return null;
	}

	/**
	 * After removal, getActivity returns null unless another activity child of a listed kind
	 * remains.
	 */
	public void deleteactivity(Activity activity) {
		process.remove(activity);
	}

	public Metaset getProcess() {
		return process;
	}

	public void addPropertyListeners(IProcessPropertyListener l)
	{
		if(!this.propertyListners.contains(l))
			this.propertyListners.add(l);
	}
	
	public void addChildListeners(IProcessChildListener l) {
		if(!this.childListeners.contains(l))
			this.childListeners.add(l);
	}
	
	/**
	 * Events are dispatched on the caller's thread. A listener that throws stops the remaining
	 * listeners from being called, and the exception reaches the caller.
	 */
	private void fireNameUpdated(String name){
		Iterator iter = this.propertyListners.iterator();
		while(iter.hasNext())
		{
			IProcessPropertyListener element = (IProcessPropertyListener) iter.next();
			element.nameUpdate(name);
		}
	}
	
	private void fireVariableAdded(Variable var){
		Iterator iter = this.childListeners.iterator();
		while(iter.hasNext())
		{
			IProcessChildListener element = (IProcessChildListener) iter.next();
			element.addVariable(var);
		}
	}
	
	
	private void fireVariableDeleted(Variable var){
		Iterator iter = this.childListeners.iterator();
		while(iter.hasNext())
		{
			IProcessChildListener element = (IProcessChildListener) iter.next();
			element.deleteVariable(var);
		}
	}
	
	private void firePartnerLinkAdded(PartnerLink plink){
		Iterator iter = this.childListeners.iterator();
		while(iter.hasNext())
		{
			IProcessChildListener element = (IProcessChildListener) iter.next();
			element.addPartnerLink(plink);
		}
	}
	
	private void firePartnerLinkDeleted(PartnerLink plink){
		Iterator iter = this.childListeners.iterator();
		while(iter.hasNext())
		{
			IProcessChildListener element = (IProcessChildListener) iter.next();
			element.deletePartnerLink(plink);
		}
	}
	
	private void fireCorrelationSetAdded(CorrelationSet c){
		Iterator iter = this.childListeners.iterator();
		while(iter.hasNext())
		{
			IProcessChildListener element = (IProcessChildListener) iter.next();
			element.addCorrelationSet(c);
		}
	}
	
	private void fireCorrelationSetDeleted(CorrelationSet c){
		Iterator iter = this.childListeners.iterator();
		while(iter.hasNext())
		{
			IProcessChildListener element = (IProcessChildListener) iter.next();
			element.deleteCorrelationSet(c);
		}
	}
	
	/**
	 * Writes <project>/output/bpel/<name>.bpel as an XML declaration naming gb2312 followed by the
	 * toXML output. Both parts are encoded as GB2312, so the declared and actual encodings agree.
	 * An existing file is overwritten, and any IOException is rethrown unchecked.
	 */
	public void write(){
	 FileOutputStream f=null;
	 try{
	  f=new FileOutputStream(GetActiveProjectDir.getactiveprodir()
		         +File.separator+"output"+File.separator+"bpel"
		         +File.separator+this.getAtNameValue()+".bpel");
	  f.write(("<?xml version=\"1.0\" encoding=\"gb2312\"?>").getBytes("GB2312"));
	  f.write(process.toXML().getBytes("GB2312"));
	  f.close();	 
	 }catch(IOException e){
		 throw new RuntimeException(e);
	 }
	}
}
