/*
 * Loads a BPEL file into a BPELProcess stored on the project, and turns a process's activity tree
 * into a matching tree of Figure objects. createFigureByServicesSet decides by runtime class.
 * Basic activities become leaf MetaFigures, while structured activities recurse into their child
 * activities and wrap the child figures they get back. Case, OtherWise, OnAlarm and OnMessage are
 * reached mostly through the Switch and Pick branches. An unrecognised object gives a warning and
 * a null figure, which its parent adds to its child list like any other figure.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Assign;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Compensate;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Empty;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Flow;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Pick;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Receive;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Reply;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Sequence;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Switch;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Terminate;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Throw;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Transaction;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Wait;
import org.beltavex.wsc.bpel4wsmodeling.def.process.While;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.CaseFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.FlowFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.MetaFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.OnAlarmFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.OnMessageFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.OtherwiseFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.PickFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.ScopeFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SequenceFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SwitchFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.WhileFigure;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ProcessReader {

	/**
	 * The bundle is fetched once when the class loads, so these messages do not follow a later
	 * language switch.
	 */
	private static ResourceBundle res = ResChoose.getLanguage();
	
	public ProcessReader(String path,Project project){
		Metaset process=null;
		try{
			//建立metaset抽象语法树
			process=Metaset.create(path);
			//建立BPELProcess(Project类中的过程模型对象)
			BPELProcess prcs=new BPELProcess(process);
			// This is reached only when both parsing and building the BPELProcess succeed;
			// otherwise a fatal message is shown and the project's process is left unchanged.
			project.setProcess(prcs);
		}catch(Exception e){
			Print.showMessage(res.getString("PR_ErrorInBPELFile"), Print.MESSAGE_TYPE_FATAL_ERROR);
		}
	}

	
	/**
	 * createFigureByServicesSet	根据服务集合配置图元集合
	 * 
	 * @param ms
	 * @return
	 */	
	public static Figure createFigureByServicesSet(Metaset ms){
		//只具有assign或其他活动
		if((ms instanceof Invoke)||(ms instanceof Receive)||(ms instanceof Reply)||(ms instanceof Assign)||
				(ms instanceof Empty)||(ms instanceof Terminate)||(ms instanceof Throw)||(ms instanceof Wait)
				||(ms instanceof Compensate)||(ms instanceof Transaction))
			return new MetaFigure(ms);
		//具有活动集合
		else if(ms instanceof Sequence){
			// Every direct child of a Sequence is treated as an activity, and the figures keep the
			// children's order.
			List children=new Vector();
			for(int i=0;i<ms.getChilds().size();i++)
				children.add(ProcessReader.createFigureByServicesSet((Metaset)ms.getChilds().get(i)));
			return new SequenceFigure(ms,children);
		}
		//具有一个活动
		else if(ms instanceof Scope){
			List children=new Vector();
			Scope scope=(Scope)ms;
			// A scope holds at most one activity; without one, the figure gets an empty child
			// list.
			if(scope.getActivity()!=null)
				children.add(ProcessReader.createFigureByServicesSet(scope.getActivity()));
			return new ScopeFigure(scope,children);
		}
		else if(ms instanceof While){
			List children=new Vector();
			While while_=(While)ms;
			if(while_.getActivity()!=null)
				children.add(ProcessReader.createFigureByServicesSet(while_.getActivity()));
			return new WhileFigure(while_,children);
		}
		//具有事件处理器的活动
		else if(ms instanceof Pick){
			// children gets the onMessage figures first and then the onAlarm figures, while
			// e_children and a_children keep each kind separately. For example, 2 onMessages and 1
			// onAlarm give [m1, m2, a1], [m1, m2] and [a1].
			List children=new Vector();
			Pick pick=(Pick)ms;
			List e_children=new Vector();
			List a_children=new Vector();
			if(pick.getOnMessages().getChilds()!=null)
				for(int i=0;i<pick.getOnMessages().getChilds().size();i++){
					// Every child of getOnMessages must be an OnMessage, or the cast fails.
					Figure temp=ProcessReader.createFigureByServicesSet((OnMessage)(pick.getOnMessages().getChilds().get(i)));
					children.add(temp);
					e_children.add(temp);
				}				
			if(pick.getOnAlarms().getChilds()!=null)
				for(int i=0;i<pick.getOnAlarms().getChilds().size();i++){
					Figure temp=ProcessReader.createFigureByServicesSet((OnAlarm)(pick.getOnAlarms().getChilds().get(i)));
					children.add(temp);
					a_children.add(temp);
				}
			return new PickFigure(pick,children,e_children,a_children);
			}
		else if(ms instanceof Switch){
			// Case figures come first and the otherwise figure last. o_children holds at most one
			// figure.
			List children=new Vector();
			Switch sw=(Switch)ms;
			List c_children=new Vector();
			List o_children=new Vector();
			if(sw.getCases().getChilds()!=null)
				for(int i=0;i<sw.getCases().getChilds().size();i++){
					Figure temp=ProcessReader.createFigureByServicesSet((Case)(sw.getCases().getChilds().get(i)));
					children.add(temp);
					c_children.add(temp);
				}					
			if(sw.getOtherWise()!=null){
				Figure temp=ProcessReader.createFigureByServicesSet(sw.getOtherWise());
				children.add(temp);
				o_children.add(temp);
			}
				
			return new SwitchFigure(sw,children,c_children,o_children);
		}
		else if(ms instanceof Flow){
			List children=new Vector();
			Flow flow=(Flow)ms;
			// A flow's activities come from getActivities, not from getChilds, and each must be an
			// Activity.
			if(flow.getActivities().size()>0)
				for(int i=0;i<flow.getActivities().size();i++)
					children.add(ProcessReader.createFigureByServicesSet((Activity)flow.getActivities().get(i)));
			// The FlowFigure is given the original Metaset rather than the cast Flow.
			return new FlowFigure(ms,children);
		}
		else if(ms instanceof Case){
			List children=new Vector();
			Case case_=(Case)ms;
			if(case_.getActivity()!=null)
				children.add(ProcessReader.createFigureByServicesSet(case_.getActivity()));
			return new CaseFigure(case_,children);					
		}
		else if(ms instanceof OtherWise){
			List children=new Vector();
			OtherWise ow=(OtherWise)ms;
			if(ow.getActivity()!=null)
				children.add(ProcessReader.createFigureByServicesSet(ow.getActivity()));
			return new OtherwiseFigure(ow,children);					
		}
		else if(ms instanceof OnAlarm){
			List children=new Vector();
			OnAlarm oa=(OnAlarm)ms;
			if(oa.getActivity()!=null)
				children.add(ProcessReader.createFigureByServicesSet(oa.getActivity()));
			return new OnAlarmFigure(oa,children);				
		}
		else if(ms instanceof OnMessage){
			List children=new Vector();
			OnMessage om=(OnMessage)ms;
			if(om.getActivity()!=null)
				children.add(ProcessReader.createFigureByServicesSet(om.getActivity()));
			return new OnMessageFigure(om,children);	
		}
		
		else {
			// A null argument also lands here, because every instanceof test is false for null.
			Print.showMessage(res.getString("PR_NoStandardLabelName"), Print.MESSAGE_TYPE_WARNING);
			return null;
		}
	}
}
