/*
 * Runs a five-step dialog that browses a UDDI registry to pick a partner service and hands two
 * URLs back to its caller. The first step takes the registry address. The second lists the tModels
 * found by a "%" name search and stores the overview document URL of the chosen one in spTypeURL.
 * The third lists the services tied to that tModel, and the fourth lists each binding access point
 * of the chosen service with "?wsdl" added, storing the selected one in instanceOverviewURL; the
 * fifth asks for confirmation. Each step builder empties the content pane, queries through the
 * shared proxy and returns its panel for the clicked button to add, while selections pass between
 * steps through fields and result vectors that Back buttons clear before rebuilding.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;
import org.uddi4j.client.UDDIProxy;
import org.uddi4j.datatype.binding.AccessPoint;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.BusinessList;
import org.uddi4j.response.ServiceDetail;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.ServiceList;
import org.uddi4j.response.TModelDetail;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.response.TModelInfos;
import org.uddi4j.util.TModelBag;
import org.uddi4j.util.TModelKey;

public class NewPartner extends JDialog{
	Container contentPane;
	JPanel firstPanel,secondPanel,thirdPanel,fourPanel,fifthPanel;
	String UDDIServerURL;
	JButton nextButton,cancelButton,finishButton,preButton;
	/**
	 * Empty border created by the constructor and reused by the outer panel of every later step,
	 * so it must exist before the second step is built.
	 */
	Border padding;
	JTextField UDDIServer;
	/**
	 * One proxy serves every step; the second step points its inquiry and publish URLs at the
	 * entered registry and later steps reuse that setting.
	 */
	UDDIProxy proxy=new UDDIProxy();
	/**
	 * Names and keys of the found tModels, filled in the same loop as tModelInfoVector so one list
	 * index picks the same tModel in all three.
	 */
	Vector tModelNameVector=new Vector();
	Vector tModelKeyVector=new Vector();
	Vector tModelInfoVector=new Vector();
	Vector serviceInfoVector=new Vector();
	/**
	 * Businesses found in the third step; scanned to match a service's business key to its
	 * provider's name for the tooltip and the summary.
	 */
	Vector allBusinessVector=new Vector();
	/**
	 * Services of the third step in list order, so a selected row indexes straight into it.
	 */
	Vector allServiceVector=new Vector();
	/**
	 * WSDL locations of the fourth step in list order.
	 */
	Vector allInstanceVector=new Vector();
	/**
	 * Set to each tModel while listing, then to the chosen one when the third step is built; the
	 * summary reads its name.
	 */
	TModelInfo tModelInfo=null;
	JList UDDIresult,serviceResult,instanceResult;
	ServiceInfo service;
	BusinessInfo business;
	/**
	 * Selected row of the tModel list, -1 until chosen; Back from the fourth step reuses it to
	 * rebuild the third.
	 */
	int keyIndex=-1;
	/**
	 * Selected row of whichever service or WSDL list is showing; reset to -1 when the fourth step
	 * is built.
	 */
	int index=-1;
	/**
	 * Overview document URL of the chosen tModel, returned by getSPTypeURL; nulled when a registry
	 * call fails.
	 */
	String spTypeURL;
	/**
	 * WSDL location returned by getInstanceURL; nulled by Cancel in the last two steps and on
	 * failures.
	 */
	String instanceOverviewURL;
	 /**
	  * Source of every label, button and message text, looked up by key.
	  */
	 ResourceBundle res = ResChoose.getLanguage();
	/**
	 * The owner is the application's main frame, s the title and t the modal flag given to
	 * JDialog; the one-cell grid shows one step panel at a time.
	 */
	public NewPartner(String s,boolean t){
		super(MainFrame.getmainFrame(),s,t);
		contentPane=getContentPane();
		contentPane.setLayout(new GridLayout(1,1));
		firstPanel=createFirstBox();
			padding = BorderFactory.createEmptyBorder(15, 15, 5, 15);
		firstPanel.setBorder(padding);
		contentPane.add(firstPanel,BorderLayout.CENTER);
			

	}

	/**
	 * Same setup as the other constructor, with the owner frame passed in.
	 */
	public NewPartner(MainFrame newFrame,String s,boolean t){
		super(newFrame,s,t);
		contentPane=getContentPane();
		contentPane.setLayout(new GridLayout(1,1));
		firstPanel=createFirstBox();
			padding = BorderFactory.createEmptyBorder(15, 15, 5, 15);
		firstPanel.setBorder(padding);
		contentPane.add(firstPanel,BorderLayout.CENTER);
			

	}
	
	/**
	 * Builds the registry-address step; Next reads the field at click time, and since the second
	 * step's builder has already cleared the pane, a non-null panel only needs adding.
	 */
	private JPanel createFirstBox(){
		JPanel panel,panel2;
		JLabel label=new JLabel(res.getString("uddiServer")); 
		UDDIServer= new JTextField(50);
		// The system property uddi.server, where it is set, gives the registry to offer.
		UDDIServer.setText(System.getProperty("uddi.server", "http://192.168.2.111:9000/uddi/servlet/uddirouter"));
		nextButton=new JButton(res.getString("nextStep"));
		nextButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Kept so Back from the third step can rerun the tModel search on the same
				// registry.
				UDDIServerURL=UDDIServer.getText();
				secondPanel=createSecondBox(UDDIServerURL);
				if(secondPanel!=null){
					contentPane.add(secondPanel);
					// pack lays out the new panel, then the fixed size replaces the packed one.
					pack();
					setSize(400, 400);
					show();
				}

			}

		});
		// Disposes without touching the URL fields, so the getters return whatever they already
		// held.
		cancelButton=new JButton(res.getString("no"));
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				dispose();
			}
		});
		panel=new JPanel();
		panel2=new JPanel();
		panel.setLayout(new GridLayout(3,1,0,10));
		panel.add(label);
		panel.add(UDDIServer);
		panel2.setLayout(new FlowLayout());
		panel2.add(nextButton);
		panel2.add(cancelButton);
		panel.add(panel2);
		return panel;
	}

	/**
	 * Lists the tModels of the registry at s. An empty result warns and returns null; any
	 * exception warns, disposes the dialog and returns null; both paths null both URL fields.
	 */
	private JPanel createSecondBox(String s){
		JScrollPane scrollPane;
		JPanel panel,panel1,panel2;
		JLabel label,label1,label2;
		panel=new JPanel();
	
		label=new JLabel("     "+ res.getString("tModelList")); 
		contentPane.removeAll();		
		try{
			proxy.setInquiryURL(s);
			proxy.setPublishURL(s);
			String name=new String("%");
			// Searches by the name pattern "%" with no other filters; the returned info vector
			// replaces tModelInfoVector.
			TModelInfos tModelInfos=proxy.find_tModel(name, null, null, null, 0).getTModelInfos();
			tModelInfoVector=tModelInfos.getTModelInfoVector();
			if(tModelInfoVector.size()<1){					
				JOptionPane.showConfirmDialog(null,res.getString("nofound"), res.getString("warning"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				spTypeURL=null;
				instanceOverviewURL=null;
				return null;
			}
			// The name and key vectors are appended to, not replaced, so Back buttons clear them
			// first to keep rows and indexes aligned.
			for (int i=0;i<tModelInfoVector.size();i++){
				tModelInfo=(TModelInfo)tModelInfoVector.elementAt(i);
				tModelNameVector.add(new String(tModelInfo.getNameString()));
				tModelKeyVector.add(new String(tModelInfo.getTModelKey()));
			}
		}catch(Exception e){
				JOptionPane.showConfirmDialog(null, res.getString("cannotconnect"), res.getString("warning"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				spTypeURL=null;
				instanceOverviewURL=null;
				dispose();
				return null;
		}
		// The list shows the name vector itself, so row i is tModel i.
		UDDIresult=new JList(tModelNameVector);
		scrollPane=new JScrollPane(UDDIresult);
		UDDIresult.setVisibleRowCount(5);
		UDDIresult.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				try{
				JList source=(JList)e.getSource();
				// A cleared selection gives -1 and only shows a warning.
				keyIndex=source.getSelectedIndex();
				if(keyIndex<0)	
					JOptionPane.showConfirmDialog(null, res.getString("choosefirst"), res.getString("warning"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				else{
				UDDIresult.setToolTipText(res.getString("servicetypeyouchoose")+((TModelInfo)tModelInfoVector.elementAt(keyIndex)).getNameString());
					String str=(String)tModelKeyVector.elementAt(keyIndex);
					// Fetches the full tModel by key and keeps the overview URL of the first
					// tModel in the detail; any failure prints a message and nulls both URL
					// fields.
					TModelDetail tModelDetail=proxy.get_tModelDetail(str);
					Vector vector=tModelDetail.getTModelVector();
					TModel tModel=(TModel)vector.elementAt(0);
					spTypeURL=tModel.getOverviewDoc().getOverviewURLString();
				}	
				}catch(Exception ex){
					System.out.println(res.getString("errorgettmodel") + ex.toString());
				spTypeURL=null;
				instanceOverviewURL=null;
				}	
			}
		});
		nextButton=new JButton(res.getString("defineservicelocationtype"));
		nextButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// Checks the live selection, then builds the third step from keyIndex as set
					// by the listener.
					if(UDDIresult.getSelectedIndex()<0){					
						JOptionPane.showConfirmDialog(null, res.getString("choosebusinesstypeYouneed"), res.getString("warning"),JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
					}else{
					thirdPanel=createThirdBox(keyIndex);
					if(thirdPanel!=null){
						contentPane.add(thirdPanel);
						show();
					}
				}
			}
		});
		preButton=new JButton(" "+res.getString("back"));
		preButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Clears the three tModel vectors and rebuilds the first step, which presets the
				// field again, then shrinks the dialog to 400 by 180.
				tModelInfoVector.removeAllElements();
				tModelNameVector.removeAllElements();
				tModelKeyVector.removeAllElements();
				// createFirstBox always returns a panel, so the pane is always emptied before the
				// add.
				firstPanel=createFirstBox();
				if(firstPanel!=null){
					contentPane.removeAll();
				}
				contentPane.add(firstPanel);
				setSize(400, 180);
				show();
			}
		
		});
		cancelButton=new JButton(res.getString("no"));
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				dispose();
			}
		});
		// Label on top, list padded by blank labels in the centre, buttons at the bottom; the
		// third and fourth steps repeat this layout.
		panel1=new JPanel();
		panel1.setLayout(new BorderLayout());
		panel1.setBorder(padding);

	
		label1=new JLabel("    "); 
		label2=new JLabel("  "); 
		panel1.add(label,BorderLayout.NORTH);
		panel2=new JPanel();
		panel2.setLayout(new BorderLayout());
		panel2.add(label1, BorderLayout.NORTH);
		panel2.add(new JLabel("       "), BorderLayout.WEST);
		panel2.add(new JLabel("       "), BorderLayout.EAST);
		panel2.add(label2, BorderLayout.SOUTH);
		panel2.add(scrollPane,BorderLayout.CENTER);	
		panel1.add(panel2, BorderLayout.CENTER);
		panel.setLayout(new FlowLayout());
		panel.add(preButton);
		panel.add(nextButton);
		panel.add(cancelButton);
		panel1.add(panel, BorderLayout.SOUTH);
	return panel1;
	}
	/**
	 * Lists the services tied to the tModel at theKeyIndex. If no business matches it warns, nulls
	 * both URLs, disposes and returns null; any exception nulls both URLs, prints it and returns
	 * null.
	 */
	private JPanel createThirdBox(int theKeyIndex){			
		JScrollPane scrollPane;
		JPanel panel,panel1,panel2;
		JLabel label,label1,label2;

		String tModelKey=null;
		panel=new JPanel();
		label=new JLabel("     "+ res.getString("businessServices")); 
		contentPane.removeAll();
		// tModelInfo now names the chosen tModel, which the summary reads.
		tModelInfo=(TModelInfo)tModelInfoVector.elementAt(theKeyIndex);
		tModelKey=tModelInfo.getTModelKey();
		TModelBag tModelBag=new TModelBag();
		// An empty key leaves the bag without keys; otherwise the bag holds only the chosen key.
		if(!tModelKey.equals(""))		
		{   Vector keyVector=new Vector();
			keyVector.addElement(new TModelKey(tModelKey));
			tModelBag.setTModelKeyVector(keyVector);
		}
		try{
			Vector vector=null;
			// Both searches use the same bag: businesses first, kept for name lookup, then
			// services with an empty business key.
			BusinessList businessList=proxy.find_business(null, null, null, null,tModelBag, null, 0);
			Vector businessInfoVector=businessList.getBusinessInfos().getBusinessInfoVector();
			if(businessInfoVector.size()<1){					
				JOptionPane.showConfirmDialog(null, res.getString("nofound"), res.getString("warning"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				spTypeURL=null;
				instanceOverviewURL=null;
				dispose();
				return null;
			}	
			for(int i=0;i< businessInfoVector.size();i++){
				business=(BusinessInfo)businessInfoVector.elementAt(i);
				allBusinessVector.add(business);
			}
			ServiceList serviceList=proxy.find_service("", null, null, tModelBag, null, 0);
			serviceInfoVector=serviceList.getServiceInfos().getServiceInfoVector();	
			for(int i=0;i<serviceInfoVector.size();i++){
				service=(ServiceInfo)serviceInfoVector.elementAt(i);
				allServiceVector.addElement(service);
				
			}								
		}catch(Exception e){
			spTypeURL=null;
			instanceOverviewURL=null;
			System.out.println(e);
			return null;
		}
		// Names are copied in allServiceVector order, so a list row indexes both.
		String[] aServiceName=new String[allServiceVector.size()];		
		for(int i=0;i< allServiceVector.size();i++){
			aServiceName[i]=((ServiceInfo)allServiceVector.elementAt(i)).getNameString();
		} 
		serviceResult=new JList(aServiceName);
		scrollPane=new JScrollPane(serviceResult);

		serviceResult.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
				JList source=(JList)e.getSource();
				index=source.getSelectedIndex();
			   // Stores the chosen service for the later steps and finds its provider by business
			   // key; with several matches the tooltip shows the last.
			   service=(ServiceInfo)allServiceVector.elementAt(index);
			   for(int i=0;i< allBusinessVector.size();i++){
					business=(BusinessInfo)allBusinessVector.elementAt(i);
					if(service.getBusinessKey().equals(business.getBusinessKey()))
						serviceResult.setToolTipText(res.getString("whatyouchoose")+business.getNameString()+res.getString("provided")+ service.getNameString()+res.getString("service"));
					}
		   }
		});
		nextButton=new JButton(res.getString("nextStep"));
		nextButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(serviceResult.getSelectedIndex()<0)					
					JOptionPane.showConfirmDialog(null, res.getString("needRelatedwithoneWSDL"), res.getString("warning"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				else{
					// The service passed on is the one the listener stored.
					JPanel thisPanel=createFourthBox(service);
					if(thisPanel!=null){
						contentPane.add(thisPanel);
						show();
					}
				}	
			}
		});
		preButton=new JButton(res.getString("back"));
		preButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
			// Clears the service and tModel vectors and reruns the tModel search on the stored
			// URL; createSecondBox empties the pane itself.
			serviceInfoVector.removeAllElements();
			allServiceVector.removeAllElements();
			tModelNameVector.removeAllElements();
			tModelKeyVector.removeAllElements();
			tModelInfoVector.removeAllElements();
			JPanel tempPanel=createSecondBox(UDDIServerURL);
			if(tempPanel!=null){
			contentPane.add(tempPanel);
			show();
			}
			}
		
		});
		cancelButton=new JButton(res.getString("no"));
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				dispose();
			}
		});
		panel1=new JPanel();
		panel1.setLayout(new BorderLayout());
		panel1.setBorder(padding);
		label1=new JLabel(" "); 
		label2=new JLabel("  "); 
		panel1.add(label,BorderLayout.NORTH);
		panel2=new JPanel();
		panel2.setLayout(new BorderLayout());
		panel2.add(label1, BorderLayout.NORTH);
		panel2.add(new JLabel("       "), BorderLayout.WEST);
		panel2.add(new JLabel("       "), BorderLayout.EAST);
		panel2.add(label2, BorderLayout.SOUTH);
		
		panel2.add(scrollPane,BorderLayout.CENTER);	
		

		panel1.add(panel2, BorderLayout.CENTER);
		panel.setLayout(new FlowLayout());
		panel.add(preButton);
		panel.add(nextButton);
		panel.add(cancelButton);
		panel1.add(panel, BorderLayout.SOUTH);
	return panel1;
 }
	/**
	 * Lists WSDL locations for theService, reading only the first BusinessService of its detail;
	 * index is reset because the new list starts unselected.
	 */
	private JPanel createFourthBox(ServiceInfo theService){					
			index=-1;
			JScrollPane scrollPane;
			String instanceName;
			JPanel panel,panel1,panel2;
			JLabel label,label1,label2;
			panel=new JPanel();
			
		label=new JLabel("     "+ res.getString("businessServiceWSDLURL")); 
		contentPane.removeAll();

		try{
			instanceName=theService.getNameString();
			ServiceDetail serviceDetail=proxy.get_serviceDetail(theService.getServiceKey());
			Vector serviceVector=serviceDetail.getBusinessServiceVector();
			BusinessService businessService=(BusinessService)serviceVector.elementAt(0);
			Vector templateVector=businessService.getBindingTemplates().getBindingTemplateVector();
            String[] bindingTemplateName=new String[templateVector.size()];
			// each binding's access point with "?wsdl" appended is offered as a WSDL location
			for(int i=0;i<templateVector.size();i++){	
				BindingTemplate bindingTemplate=(BindingTemplate)templateVector.elementAt(i);
				AccessPoint accessPoint=bindingTemplate.getAccessPoint();
				bindingTemplateName[i]=accessPoint.getText();
				System.out.println();
				// For example, access point text X becomes X?wsdl; the field ends holding the last
				// location, which the tooltip below shows.
				instanceOverviewURL=bindingTemplateName[i]+"?wsdl";
				allInstanceVector.addElement(instanceOverviewURL);
			}

		}catch(Exception e){}
		String[] overviewUrl=new String[allInstanceVector.size()];		
		for(int i=0;i< allInstanceVector.size();i++){
					overviewUrl[i]= (String)allInstanceVector.elementAt(i);
		} 
		instanceResult=new JList(overviewUrl);
		scrollPane=new JScrollPane(instanceResult);
		instanceResult.setToolTipText(res.getString("whatyouneed") + service.getNameString()+res.getString("businessServiceWSDLURLaddress")+ instanceOverviewURL);
		instanceResult.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){
			   JList source=(JList)e.getSource();
			   index=source.getSelectedIndex();
			   // The chosen location replaces the last-added one in instanceOverviewURL.
			   instanceOverviewURL=(String)allInstanceVector.elementAt(index);
		   }
		});
		nextButton=new JButton(res.getString("importWSDLfile"));
		nextButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Requiring a row ensures instanceOverviewURL holds a selected location, not just
				// the last one added.
				if(instanceResult.getSelectedIndex()<0)					
					JOptionPane.showConfirmDialog(null, res.getString("pleasechoosebusinessService"), res.getString("warning"),
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				else{
					JPanel thisPanel=createFifthBox();
					if(thisPanel!=null){
						contentPane.add(thisPanel);
						
						setSize(400, 200);
						show();
					}
				}	
			}
		});
		preButton=new JButton(res.getString("back"));
		preButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
			// Clears the WSDL and service vectors and rebuilds the third step from keyIndex,
			// rerunning both searches.
			allInstanceVector.removeAllElements();
			serviceInfoVector.removeAllElements();
			allServiceVector.removeAllElements();
			JPanel tempPanel=createThirdBox(keyIndex);
			if(tempPanel!=null){
			contentPane.add(tempPanel);
			show();
			}
			}
		
		});
		cancelButton=new JButton(res.getString("no"));
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Only the WSDL location is nulled; spTypeURL keeps the tModel choice.
				instanceOverviewURL=null;
				dispose();
			}
		});
		panel1=new JPanel();
		panel1.setLayout(new BorderLayout());
		panel1.setBorder(padding);
		label1=new JLabel(" "); 
		label2=new JLabel("  "); 
		panel1.add(label,BorderLayout.NORTH);
		panel2=new JPanel();
		panel2.setLayout(new BorderLayout());
		panel2.add(label1, BorderLayout.NORTH);
		panel2.add(new JLabel("       "), BorderLayout.WEST);
		panel2.add(new JLabel("       "), BorderLayout.EAST);
		panel2.add(label2, BorderLayout.SOUTH);
		panel2.add(scrollPane,BorderLayout.CENTER);	
		panel1.add(panel2, BorderLayout.CENTER);
		panel.setLayout(new FlowLayout());
		panel.add(preButton);
		panel.add(nextButton);
		panel.add(cancelButton);
		panel1.add(panel, BorderLayout.SOUTH);
		return panel1;
 }
	/**
	 * Builds the confirmation step: a text area naming the chosen tModel, service, provider and
	 * WSDL location. Yes disposes keeping both URLs; No nulls only instanceOverviewURL.
	 */
	private JPanel createFifthBox(){				   					
		JPanel panel,panel1,panel2;
		JTextArea area;
		panel=new JPanel();
		contentPane.removeAll();		
		String busName="";
		// busName stays empty if no listed business has the service's key; with several matches
		// the last wins.
		for(int i=0;i< allBusinessVector.size();i++){
			business=(BusinessInfo)allBusinessVector.elementAt(i);
			if(service.getBusinessKey().equals(business.getBusinessKey()))
				busName=res.getString("businessEntity") + business.getNameString(); 
			}
		String message =
		res.getString("youhavechoosed") + tModelInfo.getNameString().toString()+res.getString("tModel")+ "\n"+
		res.getString("choosedservicename")+service.getNameString() + "\n"+
		busName + "\n"+
		res.getString("thisbusinessServiceWSDLURL")+ instanceOverviewURL + "\n";
		
		

		area=new JTextArea(message);
		nextButton=new JButton(res.getString("yes"));
		nextButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
				dispose();
			}
		});
		cancelButton=new JButton(res.getString("no"));
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				instanceOverviewURL=null;
				dispose();
			}
		});
		
		panel.setLayout(new BorderLayout());
		panel.setBorder(padding);

		panel.add(new Label(""), BorderLayout.NORTH);
		
		panel1=new JPanel();
		panel1.add(new JScrollPane(area));
		panel.add(panel1,BorderLayout.CENTER);

		panel2=new JPanel();
		panel2.setLayout(new FlowLayout());
		panel2.add(nextButton);
		panel2.add(cancelButton);
		panel.add(panel2, BorderLayout.SOUTH);
		panel.setOpaque(false);
		return panel;	
		
	
 }

 /**
  * Read once the dialog is closed; holds the overview URL of the last tModel selection, or null
  * after a failed registry call.
  */
 public String getSPTypeURL(){
		return this.spTypeURL;
 		
 }
 /**
  * The selected WSDL location, or null when the fourth or fifth step is cancelled.
  */
 public String getInstanceURL(){
		return this.instanceOverviewURL;
}

}
