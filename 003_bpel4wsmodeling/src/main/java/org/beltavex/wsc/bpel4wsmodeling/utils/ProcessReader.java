/*
 * Loads a BPEL process file into a project and converts its activity tree into a matching tree of
 * diagram figures. The constructor parses the file into a Metaset and wraps it in a BPELProcess
 * stored on the Project. If parsing fails, the error is printed and the project's process is not
 * set. createFigureByServicesSet walks the activity tree recursively, so the resulting figure tree
 * has the same shape as the process model.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Activity;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Assign;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Case;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Compensate;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Empty;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Flow;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Pick;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Receive;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Reply;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Scope;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Sequence;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Switch;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Terminate;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Throw;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Transaction;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Wait;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.While;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.CaseFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.FlowFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.MetaFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.OnAlarmFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.OnMessageFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.OtherwiseFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.PickFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.ScopeFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.SequenceFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.SwitchFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WhileFigure;

public class ProcessReader{

	public ProcessReader(String path ,Project project) 
	{
			try{
				
				// The whole file is read into a Metaset tree first, and BPELProcess builds its
				// activity objects from that tree.
				Metaset processSS = Metaset.create(path);
				
				BPELProcess bpelProcess = new BPELProcess(processSS);//读入dom树
				project.setProcess(bpelProcess);	
				}
				catch(Exception ex)
				{
					System.out.println("解析有异常  ProcessReader.java");
					ex.printStackTrace();
			
				}
		
	}
			/**
			 * Dispatches on the node's runtime type. Simple activities become leaf MetaFigures.
			 * Each container first builds figures for its children by recursion and then passes
			 * them to the matching composite figure constructor. A node of any other type gets a
			 * printed message and null, and when it is a child that null is added to the parent's
			 * list as it is. Each call creates new figures; nothing is cached or shared between
			 * calls.
			 */
			public static Figure createFigureByServicesSet(Metaset ss)
			{
				// These ten activity types have no child activities drawn, so they become leaf
				// figures with no children.
				if(ss instanceof Invoke || ss instanceof Receive || ss instanceof Reply || ss instanceof Assign || ss instanceof Empty || ss instanceof Terminate
						|| ss instanceof Throw || ss instanceof Wait || ss instanceof Compensate || ss instanceof Transaction) 
					
				{	MetaFigure mf = new MetaFigure(ss);
					return mf;
				}	
				//复合
				else if (ss instanceof Sequence)
				{
					List figures = new Vector();
					// Child figures keep the sequence's child order, which is also the drawing
					// order.
					for(int i=0;i<ss.getChilds().size();i++)
					{
						Metaset st =(Metaset)ss.getChilds().get(i);
						Figure f = createFigureByServicesSet(st);
						figures.add(f);
					}
					SequenceFigure sf = new SequenceFigure(ss,figures);
					return sf;
				}
				//SCOPE，没考搜事件部件
				else if( ss instanceof Scope)
				{
					List figures = new Vector();
					Scope sp=(Scope)ss;
					// Only the scope's main activity becomes a child figure. A scope with no
					// activity gets an empty figure list.
					if(sp.getActivity()!=null)
					{
						Activity act = sp.getActivity();
						Figure f = createFigureByServicesSet(act);
						figures.add(f);
					}
					ScopeFigure spf=new ScopeFigure(sp,figures);
					return spf;
					
				}
				//WHILE
				else if(ss instanceof While)
				{
					List figures = new Vector();
					While wh=(While)ss;
					if(wh.getActivity()!=null)
					{
						Activity act = wh.getActivity();
						Figure f = createFigureByServicesSet(act);
						figures.add(f);
					}
					WhileFigure wf=new WhileFigure(wh,figures);
					return wf;
				}
				//PICK,没考搜FaultHandlers, CompenSateHandlers
				else if(ss instanceof Pick)
				{
				
				List figures = new Vector();
				Pick pick=(Pick)ss;
				List onMessages=new Vector();
				List onAlarms=new Vector();
				// The combined list holds every onMessage figure first and then every onAlarm
				// figure. The two separate lists hold the same figure objects split by kind, so
				// the PickFigure sees each branch twice.
				if(pick.getOnMessages().getChilds()!=null)
				{
					for(int i=0;i<pick.getOnMessages().getChilds().size();i++)
					{
						OnMessage onMessage=(OnMessage)pick.getOnMessages().getChilds().get(i);
						Figure f = createFigureByServicesSet(onMessage);
						
						figures.add(f);
								onMessages.add(f);
					}
				}
				if(pick.getOnAlarms().getChilds()!=null)
				{
					for(int j=0;j<pick.getOnAlarms().getChilds().size();j++)
					{
						OnAlarm onAlarm=(OnAlarm)pick.getOnAlarms().getChilds().get(j);
						Figure f = createFigureByServicesSet(onAlarm);
						figures.add(f);
								onAlarms.add(f);
					}
				}
				PickFigure pf = new PickFigure(pick,figures,onMessages,onAlarms);
				return pf;
				}
				//SWITCH
				else if(ss instanceof Switch)
				{
				List figures = new Vector();
				Switch swt=(Switch)ss;
				List cases=new Vector();
				List otherwises=new Vector();
				// As with pick, the combined list holds the case figures in order followed by at
				// most one otherwise figure, and the cases and otherwises lists hold the same
				// objects split by kind.
				if(swt.getCases().getChilds()!=null)
				{
					for(int i=0;i<swt.getCases().getChilds().size();i++)
					{
						Case caseclause=(Case)swt.getCases().getChilds().get(i);
						Figure f = createFigureByServicesSet(caseclause);
						figures.add(f);
						cases.add(f);
					}
				}
				if(swt.getOtherWise()!=null)
				{
					OtherWise otherwise=swt.getOtherWise();
					Figure f = createFigureByServicesSet(otherwise);
					figures.add(f);
					otherwises.add(f);
				}
				SwitchFigure swf = new SwitchFigure(swt,figures,cases,otherwises);
				return swf;
				}
				//FLOW ,没有考虑LINKS
				else if (ss instanceof Flow)
					
				{
					List figures = new Vector();
					Flow flow =(Flow)ss;
					// Flow children are converted in list order. Links between them are not
					// carried into the figures.
					if(flow.getActivities().size()>0)
					{
						for(int i=0;i<flow.getActivities().size();i++)
						{
							Activity act =(Activity) flow.getActivities().get(i);
							Figure f = createFigureByServicesSet(act);
							figures.add(f);
						}
					}
					FlowFigure ff = new FlowFigure(ss,figures);				
					return ff;
				}
//			CASE
				else if (ss instanceof Case)
				{
					// Case, otherwise, onAlarm and onMessage all follow the same pattern: at most
					// one child figure, built from their single activity, or an empty list when
					// that activity is null.
					List figures = new Vector();
					Case caseClause =(Case)ss;
					if(caseClause.getActivity()!=null)
					{
						Activity act=caseClause.getActivity();
						Figure f = createFigureByServicesSet(act);
						figures.add(f);
					}
					CaseFigure cf = new CaseFigure(caseClause,figures);
					return cf;
				}
//			OtherWise
				else if (ss instanceof OtherWise)
				{
					List figures = new Vector();
					OtherWise otherwise =(OtherWise)ss;
					if(otherwise.getActivity()!=null)
					{
						Activity act=otherwise.getActivity();
						Figure f = createFigureByServicesSet(act);
						figures.add(f);
					}
					OtherwiseFigure of = new OtherwiseFigure(otherwise,figures);
					return of;
				}
//			OnAlarm
				else if (ss instanceof OnAlarm)
				{
					List figures = new Vector();
					OnAlarm onAlarm =(OnAlarm)ss;
					if(onAlarm.getActivity()!=null)
					{
						Activity act=onAlarm.getActivity();
						Figure f = createFigureByServicesSet(act);
						figures.add(f);
					}
					OnAlarmFigure oaf = new OnAlarmFigure(onAlarm,figures);
					return oaf;
				}
//			OnMessage
				else if (ss instanceof OnMessage)
				{
					List figures = new Vector();
					OnMessage onMessage =(OnMessage)ss;
					if(onMessage.getActivity()!=null)
					{
						Activity act=onMessage.getActivity();
						Figure f = createFigureByServicesSet(act);
						figures.add(f);
					}
					OnMessageFigure omf = new OnMessageFigure(onMessage,figures);
					return omf;
				}
				else 
				{
					// Reached for any node type not listed above.
					System.out.println("出错：不属于任何一种图元");
					return null;
				}
		
			}
			
	}
