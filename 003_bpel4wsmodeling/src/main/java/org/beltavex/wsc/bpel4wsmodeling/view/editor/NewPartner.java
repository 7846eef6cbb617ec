/*
 * A five-step wizard dialog that searches a UDDI registry through one shared UDDIProxy. The user
 * enters a registry URL, then picks a service type (tModel) from all tModels found, then a service
 * that references that tModel, then one of that service's binding-template access points turned
 * into a "?wsdl" address, and finally confirms a summary. Each create method clears the content
 * pane and returns the next step's panel, and it returns null after disposing the dialog when its
 * query fails or finds nothing. The steps pass state through instance fields: the vectors,
 * keyIndex, tModelInfo and service. After the dialog closes, the caller reads the chosen overview
 * URL and instance address through the two getters.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import org.uddi4j.client.UDDIProxy;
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
import org.uddi4j.response.TModelList;
import org.uddi4j.util.TModelBag;
import org.uddi4j.util.TModelKey;

public class NewPartner extends JDialog {

	Container contentPane;
	JPanel firstPanel;
	JPanel secondPanel;
	JPanel thirdPanel;
	JPanel fourPanel;
	JPanel fifthPanel;
	String UDDIServerURL;
	JButton nextButton;
	JButton cancelButton;
	JButton finishButton;
	JButton preButton;
	Border padding;
	JTextField UDDIServer;
	/**
	 * Created once and reused by every step; its inquiry and publish URLs are set only when step
	 * two runs.
	 */
	UDDIProxy proxy = new UDDIProxy();
	/**
	 * Filled in the same order as tModelKeyVector and tModelInfoVector, so list row i maps to
	 * element i of each.
	 */
	Vector tModelNameVector = new Vector();
	Vector tModelKeyVector = new Vector();
	/**
	 * Replaced by the registry's response vector in createSecondBox; the selection listener and
	 * createThirdBox index into it with keyIndex.
	 */
	Vector tModelInfoVector = new Vector();
	Vector serviceInfoVector = new Vector();
	Vector allBusinessVector = new Vector();
	/**
	 * Holds the services for the chosen tModel in list-row order, so a row index in the step-three
	 * list picks the matching ServiceInfo.
	 */
	Vector allServiceVector = new Vector();
	Vector allInstanceVector = new Vector();
	/**
	 * Used as a loop variable in step two, then set to the chosen tModel in createThirdBox; the
	 * summary in step five reads its name.
	 */
	TModelInfo tModelInfo = null;
	JList UDDIresult;
	JList serviceResult;
	JList instanceResult;
	/**
	 * The service selected in step three; steps four and five read it for the detail lookup,
	 * tooltip and summary.
	 */
	ServiceInfo service;
	BusinessInfo business;
	/**
	 * Row chosen in the service-type list; the step-four back button passes it to createThirdBox
	 * again to redo the service search.
	 */
	int keyIndex = -1;
	int index = -1;
	/**
	 * Overview-document URL of the chosen tModel, set each time the type selection changes and
	 * nulled on failures.
	 */
	String spTypeURL;
	/**
	 * Final instance address; step four's list listener sets it, and the step-four and step-five
	 * cancel buttons null it.
	 */
	String instanceOverviewURL;

	/**
	 * Only builds and shows step one; the registry is not contacted until the user presses the
	 * next button.
	 */
	public NewPartner(MainFrame frame, String title, boolean b) {
		super(frame, title, b);
		contentPane = getContentPane();
		contentPane.setLayout(new GridLayout(1, 1));
		firstPanel = createFirstBox();
		padding = BorderFactory.createEmptyBorder(15, 15, 5, 15);
		firstPanel.setBorder(padding);
		contentPane.add(firstPanel, BorderLayout.CENTER);
	}

	/**
	 * Same as the other constructor but takes the owner frame from MainFrame.getmainFrame().
	 */
	public NewPartner(String title, boolean b) {
		super(MainFrame.getmainFrame(), title, b);
		contentPane = getContentPane();
		contentPane.setLayout(new GridLayout(1, 1));
		firstPanel = createFirstBox();
		padding = BorderFactory.createEmptyBorder(15, 15, 5, 15);
		firstPanel.setBorder(padding);
		contentPane.add(firstPanel, BorderLayout.CENTER);
	}

	/**
	 * Builds the URL entry step with a prefilled default registry address; the field value is read
	 * only when next is pressed.
	 */
	private JPanel createFirstBox() {
		JLabel label = new JLabel("UDDI服务器");
		UDDIServer = new JTextField(50);
		UDDIServer.setText("http://203.0.113.10:8090/uddi/servlet/uddirouter");
		nextButton = new JButton("下一步");
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				UDDIServerURL = UDDIServer.getText();
				// createSecondBox has already cleared the pane and disposed the dialog when it
				// returns null, so the panel is only added and shown on success.
				secondPanel = createSecondBox(UDDIServerURL);
				if (secondPanel != null) {
					contentPane.add(secondPanel);
					pack();
					// pack() first lays out the new panel, then the size is fixed at 400 by 400
					// for the list steps.
					setSize(400, 400);
					show();
				}
			}
		});
		cancelButton = new JButton("取消");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel mainPanel = new JPanel();
		JPanel buttonPanel = new JPanel();
		// Three rows with a 10-pixel gap: label, URL field, then the button row.
		mainPanel.setLayout(new GridLayout(3, 1, 0, 10));
		mainPanel.add(label);
		mainPanel.add(UDDIServer);
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.add(nextButton);
		buttonPanel.add(cancelButton);
		mainPanel.add(buttonPanel);
		return mainPanel;
	}

	/**
	 * Runs the tModel search against the given URL and builds the type-selection step, or returns
	 * null on empty or failed results.
	 */
	private JPanel createSecondBox(String UDDIServer) {

		JPanel buttonPanel = new JPanel();
		JLabel label = new JLabel("     服务类型查询结果:");
		// The previous step is removed before the query, so the pane is already empty if the query
		// fails and the dialog is disposed.
		contentPane.removeAll();
		TModelList tModelList = null;
		String tModelName = null;
		// 保存所有的服务类型
		try {
			proxy.setInquiryURL(UDDIServer);
			proxy.setPublishURL(UDDIServer);
			tModelName = new String("%");
			// Searches with the name pattern "%" and passes no identifier, category or qualifier
			// filters.
			tModelList = proxy.find_tModel(tModelName, null, null, null, 0);
			tModelInfoVector = tModelList.getTModelInfos()
					.getTModelInfoVector();
			// An empty result warns the user, nulls both result URLs and closes the dialog, so
			// callers see null from both getters.
			if (tModelInfoVector.size() < 1) {
				JOptionPane.showConfirmDialog(null, "查询结果为空", "警告",
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				spTypeURL = null;
				instanceOverviewURL = null;
				this.dispose();
				return null;
			} else {
				// Appends names and keys, so callers must empty these vectors first; the back
				// buttons do that. With three tModels, rows 0 to 2 map to keys 0 to 2.
				for (int i = 0; i < tModelInfoVector.size(); i++) {
					tModelInfo = (TModelInfo) tModelInfoVector.elementAt(i);
					tModelNameVector.add(new String(tModelInfo.getNameString()));
					tModelKeyVector.add(new String(tModelInfo.getTModelKey()));
				}
			}
		} catch (Exception ex) {
			JOptionPane.showConfirmDialog(null, "无法连接服务器，UDDI服务器拒绝服务！", "警告",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			spTypeURL = null;
			instanceOverviewURL = null;
			this.dispose();
			return null;
		}

		UDDIresult = new JList(tModelNameVector);
		JScrollPane scrollPane = new JScrollPane(UDDIresult);
		UDDIresult.setVisibleRowCount(5);
		UDDIresult.addListSelectionListener(new ListSelectionListener() {
			// Runs on every selection change, so spTypeURL always reflects the latest row; it
			// fetches that tModel's detail and uses the first tModel's overview URL.
			public void valueChanged(ListSelectionEvent e) {
				try {
					JList source = (JList) e.getSource();
					keyIndex = source.getSelectedIndex();
					if (keyIndex < 0) {
						JOptionPane.showConfirmDialog(null, "请先选择", "警告",
								JOptionPane.OK_CANCEL_OPTION,
								JOptionPane.WARNING_MESSAGE);
					} else {
						UDDIresult
								.setToolTipText(new StringBuffer("您现在选中的服务类型是:")
										.append(
												((TModelInfo) tModelInfoVector
														.elementAt(keyIndex))
														.getNameString()).toString());
						String tModelKey = (String) tModelKeyVector
								.elementAt(keyIndex);
						TModelDetail tModelDetail = proxy
								.get_tModelDetail(tModelKey);
						TModel tModel = (TModel) tModelDetail.getTModelVector()
								.elementAt(0);
						spTypeURL = tModel.getOverviewDoc()
								.getOverviewURLString();
					}
				} catch (Exception ex) {
					// A failed lookup, including a tModel without an overview document, only logs
					// the error and clears both URLs; the dialog stays open.
					System.out
							.println(new StringBuffer("读取tModel出错").append(
									ex.toString()).toString());
					spTypeURL = null;
					instanceOverviewURL = null;
				}
			}
		});

		nextButton = new JButton("定义服务定位方式");
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The button checks the list directly, so it refuses to continue until a row is
				// selected, even though keyIndex keeps its last value.
				if (UDDIresult.getSelectedIndex() < 0) {
					JOptionPane.showConfirmDialog(null, "请选择需要使用的服务类型",
							"警告", JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE);
				} else {
					thirdPanel = createThirdBox(keyIndex);
					if (thirdPanel != null) {
						contentPane.add(thirdPanel);
						show();
					}
				}
			}
		});

		preButton = new JButton(" 上一步");
		preButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The three tModel vectors are cleared so that a later createSecondBox call starts
				// its rows at index 0 again.
				tModelInfoVector.removeAllElements();
				tModelNameVector.removeAllElements();
				tModelKeyVector.removeAllElements();
				firstPanel = createFirstBox();
				if (firstPanel != null) {
					contentPane.removeAll();
				}
				contentPane.add(firstPanel);
				// Step one needs less height than the list steps, so the dialog shrinks to 400 by
				// 180.
				setSize(400, 180);
				show();
			}
		});

		cancelButton = new JButton("取消");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		// This local panel is what the caller stores in the secondPanel field. The blank labels
		// pad the list on all four sides inside a BorderLayout.
		JPanel secondPanel = new JPanel();
		secondPanel.setLayout(new BorderLayout());
		secondPanel.setBorder(padding);
		secondPanel.add(label, BorderLayout.NORTH);
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		centerPanel.add(new JLabel("    "), BorderLayout.NORTH);
		centerPanel.add(new JLabel("       "), BorderLayout.WEST);
		centerPanel.add(new JLabel("       "), BorderLayout.EAST);
		centerPanel.add(new JLabel("  "), BorderLayout.SOUTH);
		centerPanel.add(scrollPane, BorderLayout.CENTER);
		secondPanel.add(centerPanel, BorderLayout.CENTER);
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.add(preButton);
		buttonPanel.add(nextButton);
		buttonPanel.add(cancelButton);
		secondPanel.add(buttonPanel, BorderLayout.SOUTH);
		return secondPanel;
	}

	/**
	 * Finds the businesses and services that reference the tModel at keyIndex, and builds the
	 * service-selection step or returns null.
	 */
	private JPanel createThirdBox(int keyIndex) {
		JPanel buttonPanel = new JPanel();
		JLabel label = new JLabel("     服务查询结果:");
		contentPane.removeAll();
		tModelInfo = (TModelInfo) tModelInfoVector.elementAt(keyIndex);
		String strtModelKey = tModelInfo.getTModelKey();
		TModelBag tModelBag = new TModelBag();
		// With an empty key the bag stays empty, so neither search is limited to a tModel.
		if (!strtModelKey.equals("")) {
			Vector vecTModelKey = new Vector();
			vecTModelKey.addElement(new TModelKey(strtModelKey));
			tModelBag.setTModelKeyVector(vecTModelKey);
		}
		try {
			BusinessList businessList = null;
			// The tModel bag is the only filter given to the business search.
			businessList = proxy.find_business(null, null, null, null,
					tModelBag, null, 0);
			Vector businessInfoVector = businessList.getBusinessInfos()
					.getBusinessInfoVector();
			// No matching business ends the wizard just as an empty tModel search does, before
			// services are queried.
			if (businessInfoVector.size() < 1) {
				JOptionPane.showConfirmDialog(null, "查询结果为空！", "警告",
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
				spTypeURL = null;
				instanceOverviewURL = null;
				dispose();
				return null;
			} else {
				for (int i = 0; i < businessInfoVector.size(); i++) {
					business = (BusinessInfo) businessInfoVector.elementAt(i);
					// No back button clears this vector, so revisiting this step appends the same
					// businesses again. Later lookups compare business keys, so repeated entries
					// resolve to the same provider name.
					allBusinessVector.add(business); // 将所有相关的business放入Vector中
				}
			}
			// The service search is filtered only by the same tModel bag; its results fill the
			// list in response order.
			ServiceList serviceList = proxy.find_service("", null, null,
					tModelBag, null, 0);
			serviceInfoVector = serviceList.getServiceInfos()
					.getServiceInfoVector();
			for (int j = 0; j < serviceInfoVector.size(); j++) {
				service = (ServiceInfo) serviceInfoVector.elementAt(j);
				allServiceVector.addElement(service); // 将每个business下的相关service放入Vector中
			}
		} catch (Exception ex) {
			spTypeURL = null;
			instanceOverviewURL = null;
			System.out.println(ex);
			JOptionPane.showConfirmDialog(null, "无法连接服务器，UDDI服务器拒绝服务！", "警告",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			dispose();
			return null;

		}
		// The array keeps allServiceVector's order, so a list row index selects the matching
		// ServiceInfo in the listener.
		String[] serviceArray = new String[allServiceVector.size()];
		for (int i = 0; i < allServiceVector.size(); i++) {
			serviceArray[i] = ((ServiceInfo) allServiceVector.elementAt(i))
					.getNameString();
		}
		serviceResult = new JList(serviceArray);
		JScrollPane scrollPane = new JScrollPane(serviceResult);
		serviceResult.addListSelectionListener(new ListSelectionListener() {
			// Sets service to the selected row, then scans the businesses for the one whose key
			// matches the service's business key, to name the provider in the tooltip.
			public void valueChanged(ListSelectionEvent e) {
				JList source = (JList) e.getSource();
				index = source.getSelectedIndex();
				service = (ServiceInfo) allServiceVector.elementAt(index);
				for (int num = 0; num < allBusinessVector.size(); num++) {
					business = (BusinessInfo) allBusinessVector.elementAt(num);
					if ((service.getBusinessKey()).equals(business
							.getBusinessKey())) {

						serviceResult.setToolTipText(new StringBuffer(
								"您现在选中的是").append(
								business.getNameString()).append("提供的").append(
								service.getNameString()).append("服务").toString());
					}
				}
			}
		});
		nextButton = new JButton("下一步");
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (serviceResult.getSelectedIndex() < 0) {
					JOptionPane.showConfirmDialog(null,
							"这里需要UDDI服务器中的服务类型指向某WSDL定义", "警告",
							JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE);
				} else {
					// Passes the service field, which the listener set from the current selection.
					JPanel fourthPanel = createFourthBox(service);
					if (fourthPanel != null) {
						contentPane.add(fourthPanel);
						show();
					}
				}
			}
		});

		preButton = new JButton("上一步");
		preButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The service and tModel vectors are emptied before createSecondBox queries the
				// registry again, so neither list holds duplicates; the user must pick a type
				// again.
				serviceInfoVector.removeAllElements();
				allServiceVector.removeAllElements();
				tModelNameVector.removeAllElements();
				tModelKeyVector.removeAllElements();
				tModelInfoVector.removeAllElements();
				JPanel secondPanel = createSecondBox(UDDIServerURL);
				if (secondPanel != null) {
					contentPane.add(secondPanel);
					show();
				}
			}
		});

		cancelButton = new JButton("取消");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		JPanel thirdPanel = new JPanel();
		thirdPanel.setLayout(new BorderLayout());
		thirdPanel.setBorder(padding);
		thirdPanel.add(label, BorderLayout.NORTH);
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		centerPanel.add(new JLabel(" "), BorderLayout.NORTH);
		centerPanel.add(new JLabel("       "), BorderLayout.WEST);
		centerPanel.add(new JLabel("       "), BorderLayout.EAST);
		centerPanel.add(new JLabel("  "), BorderLayout.SOUTH);
		centerPanel.add(scrollPane, BorderLayout.CENTER);
		thirdPanel.add(centerPanel, BorderLayout.CENTER);
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.add(preButton);
		buttonPanel.add(nextButton);
		buttonPanel.add(cancelButton);
		thirdPanel.add(buttonPanel, BorderLayout.SOUTH);
		return thirdPanel;
	}

	/**
	 * Looks up the chosen service's detail and lists one "?wsdl" address per binding template of
	 * its first BusinessService.
	 */
	private JPanel createFourthBox(ServiceInfo si) {
		// Clears the service-list row so that it is not taken as an instance selection in this
		// step.
		index = -1;// 重置index
		JPanel buttonPanel = new JPanel();
		JLabel label = new JLabel("     服务实例查询结果:");
		contentPane.removeAll();

		try {
			si.getNameString();
			ServiceDetail serviceDetail = proxy.get_serviceDetail(si
					.getServiceKey());
			Vector bSVector = serviceDetail.getBusinessServiceVector();
			BusinessService bs = (BusinessService) bSVector.elementAt(0);
			Vector bindingTVector = bs.getBindingTemplates()
					.getBindingTemplateVector();
			String[] accessPointStr = new String[bindingTVector.size()];
			for (int i = 0; i < bindingTVector.size(); i++) {
				BindingTemplate bt = (BindingTemplate) bindingTVector
						.elementAt(i);
				// For an access point with text X, the list entry becomes X followed by "?wsdl";
				// String.valueOf turns a null text into the word null.
				accessPointStr[i] = bt.getAccessPoint().getText();
				System.out.println();

				// After the loop this holds the last template's address, and the list tooltip
				// below shows that value until the user picks a row.
				instanceOverviewURL = new StringBuffer(String.valueOf(accessPointStr[i]))
						.append("?wsdl").toString();
				allInstanceVector.addElement(instanceOverviewURL);
				System.out.print(new StringBuffer("instanceOverviewURL is ")
						.append(instanceOverviewURL).toString());
			}
		} catch (Exception e) {
			System.out.println(new StringBuffer("wsdl process error:").append(
					e).toString());
		}

		String[] instanceArray = new String[allInstanceVector.size()];
		for (int i = 0; i < allInstanceVector.size(); i++) {
			instanceArray[i] = (String) allInstanceVector.elementAt(i);
		}
		instanceResult = new JList(instanceArray);
		JScrollPane scrollPane = new JScrollPane(instanceResult);
		instanceResult.setToolTipText(new StringBuffer("您所需要的").append(
				service.getNameString()).append("服务实例的地址是").append(
				instanceOverviewURL).toString());

		instanceResult.addListSelectionListener(new ListSelectionListener() {
			// The selected row's address becomes the instance URL that getInstanceURL returns.
			public void valueChanged(ListSelectionEvent e) {
				JList source = (JList) e.getSource();
				index = source.getSelectedIndex();
				instanceOverviewURL = (String) allInstanceVector
						.elementAt(index);
			}
		});

		nextButton = new JButton("引入服务描述文件");
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Requires an explicit row choice before the summary step, even though
				// instanceOverviewURL already holds a default value.
				if (instanceResult.getSelectedIndex() < 0) {
					JOptionPane.showConfirmDialog(null, "请选择服务实例！", "警告",
							JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE);
				} else {
					JPanel fifthPanel = createFifthBox();
					if (fifthPanel != null) {
						contentPane.add(fifthPanel);
						setSize(400, 200);
						show();
					}
				}
			}
		});

		preButton = new JButton("上一步");
		preButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clears the instance and service results, then reruns createThirdBox with the
				// stored keyIndex, which queries the registry again.
				allInstanceVector.removeAllElements();
				instanceOverviewURL = null;
				serviceInfoVector.removeAllElements();
				allServiceVector.removeAllElements();
				JPanel thirdPanel = createThirdBox(keyIndex);
				if (thirdPanel != null) {
					contentPane.add(thirdPanel);
					show();
				}
			}
		});

		cancelButton = new JButton("取消");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancelling here keeps spTypeURL but nulls the instance address, so a caller can
				// tell that no instance was chosen.
				instanceOverviewURL = null;
				dispose();
			}
		});

		JPanel fourthPanel = new JPanel();
		fourthPanel.setLayout(new BorderLayout());
		fourthPanel.setBorder(padding);
		fourthPanel.add(label, BorderLayout.NORTH);
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		centerPanel.add(new JLabel(" "), BorderLayout.NORTH);
		centerPanel.add(new JLabel("       "), BorderLayout.WEST);
		centerPanel.add(new JLabel("       "), BorderLayout.EAST);
		centerPanel.add(new JLabel("  "), BorderLayout.SOUTH);
		centerPanel.add(scrollPane, BorderLayout.CENTER);
		fourthPanel.add(centerPanel, BorderLayout.CENTER);
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.add(preButton);
		buttonPanel.add(nextButton);
		buttonPanel.add(cancelButton);
		fourthPanel.add(buttonPanel, BorderLayout.SOUTH);
		return fourthPanel;
	}

	/**
	 * Builds a read-only summary of the selected type, service, provider and instance address,
	 * with buttons to confirm or discard.
	 */
	private JPanel createFifthBox() {
		JPanel fifthPanel = new JPanel();
		contentPane.removeAll();
		String s = "";
		// s holds the name of the last business whose key matches the service's key, and stays
		// empty if none matches.
		for (int num = 0; num < allBusinessVector.size(); num++) {
			business = (BusinessInfo) allBusinessVector.elementAt(num);
			if ((service.getBusinessKey()).equals(business.getBusinessKey())) {
				s = "该服务提供厂商:" + business.getNameString();
			}
		}
		// One line each for the type name, service name, provider and instance address.
		String allInformation = new StringBuffer("您选择了").append(
				tModelInfo.getNameString().toString()).append("类型的服务\n")
				.append("选择的服务名为:").append(service.getNameString()).append(
						"\n").append(s).append("\n").append("该服务实例的地址:").append(
						instanceOverviewURL).append("\n").toString();
		JTextArea allInfo = new JTextArea(allInformation);
		nextButton = new JButton("确定");
		// Confirming closes the dialog and keeps both result URLs for the caller.
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		cancelButton = new JButton("取消");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Discarding clears only the instance URL; spTypeURL still holds the chosen type's
				// overview URL.
				instanceOverviewURL = null;
				dispose();
			}
		});

		fifthPanel.setLayout(new BorderLayout());
		fifthPanel.setBorder(padding);
		fifthPanel.add(new Label(""), BorderLayout.NORTH);
		JPanel centerPanel = new JPanel();
		centerPanel.add(new JScrollPane(allInfo));
		fifthPanel.add(centerPanel, BorderLayout.CENTER);
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.add(nextButton);
		buttonPanel.add(cancelButton);
		fifthPanel.add(buttonPanel, BorderLayout.SOUTH);
		fifthPanel.setOpaque(false);
		return fifthPanel;
	}

	/**
	 * Returns the chosen tModel's overview URL, or null if a query or tModel lookup failed.
	 */
	public String getSPTypeURL() {
		return spTypeURL;
	}

	/**
	 * Returns the chosen "?wsdl" address, or null after a failure or after cancelling in step four
	 * or five.
	 */
	public String getInstanceURL() {
		return instanceOverviewURL;
	}
}
