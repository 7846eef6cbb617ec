/*
 * Builds the main window: menu bar, toolbar, status bar and nested split panes holding the
 * navigation tree, an edit panel, a property panel and the output window. getmainFrame lazily
 * creates one shared instance, whose constructor registers it with the workspace and lays out the
 * components in jbInit. Project events swap the navigation and edit panels, caching one of each
 * per project, and toggle the WSAR export item. Other code fills the property panel through
 * setProcessProperty and the setProperty overloads.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IProjectListener;
import org.beltavex.wsc.bpel4wsmodeling.resource.ResourceManager;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AboutAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.CloseProjectAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.CreateProjectAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.GenerateDeploymentUnitAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.OpenProjectAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.QuitAppAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.SaveProjectAction;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 主窗体界面，包括工具栏，导航栏，编辑面板等等
 */
public class MainFrame extends JFrame implements IProjectListener{
	private static MainFrame mainFrame = null;
	//主工具图标
	private ImageIcon[] image = new ImageIcon[10];
	//主图标
	private ImageIcon mainImage;
	//获取文字资源
	ResourceBundle res=ResChoose.getLanguage();
	//主面板
	JPanel contentPane;
	//主工具条
	MainToolBar mainToolBar = new MainToolBar(this);
	//状态栏
	JLabel statusBar = new JLabel();
	//主菜单
	JMenuBar jMenuBar = new JMenuBar();
	JMenu jMenuFile = new JMenu();
	//工程菜单
	JProjectMenu jMenuProject= new JProjectMenu();
	JMenu jMenuTool = new JMenu();
	JMenu jMenuHelp = new JMenu();
	/**
	 * Instance initializers run in textual order, so res is already loaded when these labels are
	 * looked up.
	 */
	private JMenuItem jMenuItemCreateWSAR = new JMenuItem(res.getString("createWSAR"));
	/**
	 * Both check items start selected, matching the toolbar and the output window being shown at
	 * start-up.
	 */
	private JCheckBoxMenuItem jMenuItemToolBar = new JCheckBoxMenuItem(res.getString("menuItemToolBar"),true);
	private JCheckBoxMenuItem jMenuItemOutput = new JCheckBoxMenuItem(res.getString("menuItemOutput"),true);
	//二级菜单项
	JMenuItem JMenuItemNewProject= new JMenuItem(res.getString("new"));
	JMenuItem JMenuItemOpenProject= new JMenuItem(res.getString("open"));
	JMenuItem JMenuItemSaveProject= new JMenuItem(res.getString("save"));
	JMenuItem JMenuItemCloseProject= new JMenuItem(res.getString("close"));
	JMenuItem JMenuItemQuit= new JMenuItem(res.getString("quit"));
	JMenuItem JMenuItemAbout= new JMenuItem(res.getString("about"));
	//分割面板
	JSplitPane jMainAndOutputPane = new JSplitPane();
	JSplitPane jTreeAndOtherPane = new JSplitPane();
	OutputWindow outputWindow = new OutputWindow();	//输出窗口
	JScrollPane jTreeScrollPane = new JScrollPane();
	JPanel jTreePane = new JPanel();	//导航栏
	JSplitPane jViewAndProperty = new JSplitPane();	//属性窗口和节点编辑面板
	public JPanel jPropertyPane= new JPanel();	//属性窗口
	JPanel jPanelView = new JPanel();	//节点编辑面板
	/**
	 * This is the project last created or opened; closing or removing does not reset it, so
	 * getProject may still return it afterwards.
	 */
	Project project;
	
	/**
	 * These are the panels of the project currently shown; each create or open event replaces
	 * them, and a close or remove takes them out of the view.
	 */
	public NavigationPane navigationpane = null;
	public EditPane editPane = null;
	/**
	 * These are raw maps keyed by Project, holding NavigationPane and EditPane values. Opening
	 * reuses the cached panels, creating rebuilds them and overwrites the entries, and removing
	 * deletes them.
	 */
	public Map projToNav = new HashMap();
	public Map projToEdit = new HashMap();

	public MainFrame() {
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		WorkSpace.getInstance().addListener(this);
		try {
			jbInit();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		//关闭主窗体时交由QuitAppAction处理退出
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// A close request never hides or disposes the frame by itself; each one builds a
		// QuitAppAction and calls quitApp, which decides what happens.
		addWindowListener(new WindowListener(){
			public void windowOpened(WindowEvent e) {
			}
			public void windowClosing(WindowEvent e) {
				QuitAppAction quit = new QuitAppAction();
				quit.quitApp();
			}
			public void windowClosed(WindowEvent e) {
			}
			public void windowIconified(WindowEvent e){
			}
			public void windowDeiconified(WindowEvent e){
			}
			public void windowActivated(WindowEvent e){
			}
			public void windowDeactivated(WindowEvent e){
			}
		});
	}
	private void jbInit() throws Exception {
		//装入工具条图标
		image[0] = ResourceManager.getImageIcon("project.new");
		image[1] = ResourceManager.getImageIcon("project.open");
		image[2] = ResourceManager.getImageIcon("project.save");
		image[3] = ResourceManager.getImageIcon("project.close");
		image[4] = ResourceManager.getImageIcon("project.quit");
		// Only slots 0 to 5 of the ten-slot array are filled, so slots 6 to 9 stay null, and no
		// other method in this class reads the array.
		image[5] = ResourceManager.getImageIcon("project.help");
		//装入标题栏图标
		mainImage = ResourceManager.getImageIcon("main");
		setIconImage(mainImage.getImage());
		this.setTitle("WebSASE Web Service Workflow Designer v2.0");
		
		//注册窗体监听，在主窗体放大或缩小时改变各子面板大小
		this.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				this_componentResized(e);
			}
		});
		
		// A JFrame's default content pane is a JPanel with BorderLayout, which the NORTH, SOUTH
		// and center adds below rely on.
		contentPane = (JPanel) this.getContentPane();
		statusBar.setText(res.getString("auther"));
		jMenuFile.setText(res.getString("file"));
		jMenuBar.add(jMenuFile);
		jMenuProject.setText(res.getString("JPorjectMenu_project"));
		jMenuBar.add(jMenuProject);
		jMenuTool.setText(res.getString("tool"));
		jMenuBar.add(jMenuTool);
		jMenuHelp.setText(res.getString("help"));
		jMenuBar.add(jMenuHelp);
		
		//文件二级子菜单
		jMenuFile.add(JMenuItemNewProject);
		jMenuFile.add(JMenuItemOpenProject);
		jMenuFile.add(JMenuItemSaveProject);
		jMenuFile.add(JMenuItemCloseProject);
		jMenuFile.add(JMenuItemQuit);
		//文件二级子菜单注册事件监听
		JMenuItemNewProject.addActionListener(new CreateProjectAction(this));
		JMenuItemOpenProject.addActionListener(new OpenProjectAction());
		JMenuItemSaveProject.addActionListener(new SaveProjectAction());
		JMenuItemCloseProject.addActionListener(new CloseProjectAction());
		JMenuItemQuit.addActionListener(new QuitAppAction());

		//工具二级子菜单
		//添加到jMenuTool内
		jMenuTool.add(jMenuItemCreateWSAR);
		jMenuItemCreateWSAR.setEnabled(false);
		jMenuTool.addSeparator();
		jMenuTool.add(jMenuItemToolBar);
		jMenuTool.add(jMenuItemOutput);

		jMenuItemOutput.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Unchecking removes the output window from the lower half. Checking puts it
					// back and resets the divider to 80% of the frame height, so a frame 800 px
					// high gives 640.
					if(!jMenuItemOutput.isSelected()){
						jMainAndOutputPane.setBottomComponent(null);
					}
					else{
						jMainAndOutputPane.setBottomComponent(outputWindow);
						jMainAndOutputPane.setDividerLocation((int)(0.8*getHeight()));
						
					}
					validate();
				}
			}
		);
		//将工具按钮项"显示"菜单注册到工具条
		jMenuItemToolBar.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// On a JFrame, remove forwards to the content pane, so this undoes the NORTH
					// add made in the other branch.
					if(!jMenuItemToolBar.isSelected())
						remove(mainToolBar);
					else
						contentPane.add(mainToolBar,BorderLayout.NORTH);
					validate();
					}			
				}
		);
		//帮助二级子菜单
		jMenuHelp.add(JMenuItemAbout);
		JMenuItemAbout.addActionListener(new AboutAction());

		//界面布局
		jMainAndOutputPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// The vertical split puts the tree/other split above the output window. That split holds
		// the navigation panel on the left and the view/property split on the right, which holds
		// the edit view and the properties.
		jMainAndOutputPane.setTopComponent(jTreeAndOtherPane);
		jMainAndOutputPane.setBottomComponent(outputWindow);
		jMainAndOutputPane.setDividerSize(4);
		jTreeAndOtherPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		jTreeAndOtherPane.setRightComponent(jViewAndProperty);
		jTreePane.setLayout(new BorderLayout());
		jTreeAndOtherPane.setLeftComponent(jTreePane);
		// This location is superseded by the pixel locations set at the end of jbInit and on every
		// resize.
		jTreeAndOtherPane.setDividerLocation(0.3);
		jTreeAndOtherPane.setDividerSize(4);
		jViewAndProperty.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		jViewAndProperty.setLeftComponent(jPanelView);
		jViewAndProperty.setRightComponent(jPropertyPane);
		jViewAndProperty.setDividerSize(4);
		jPropertyPane.setLayout(new BorderLayout());
		this.setJMenuBar(jMenuBar);
		
		contentPane.add(mainToolBar,BorderLayout.NORTH);
		contentPane.add(statusBar,BorderLayout.SOUTH);
		contentPane.add(jMainAndOutputPane);
		// The frame has no size yet at this point, so all three locations compute to 0. The real
		// positions come from this_componentResized once the frame is sized, for example by the
		// setSize call in GUI.
		jMainAndOutputPane.setDividerLocation((int)(0.8*this.getHeight()));
		jTreeAndOtherPane.setDividerLocation((int)(0.15*this.getWidth()));
		jViewAndProperty.setDividerLocation((int)(0.65*this.getWidth()));
	}
	
	/**
	 * Keeps fixed fractions of the frame size: the output divider at 80% of the height, the tree
	 * divider at 15% and the property divider at 65% of the width. A 1280×1024 frame gives 819,
	 * 192 and 832 px.
	 */
	void this_componentResized(ComponentEvent e) {  
		jMainAndOutputPane.setDividerLocation((int)(0.8*this.getHeight()));
		jTreeAndOtherPane.setDividerLocation((int)(0.15*this.getWidth()));
		jViewAndProperty.setDividerLocation((int)(0.65*this.getWidth()));
	}
	
	/**
	 * The first call creates the frame, which runs jbInit and registers it with the workspace;
	 * every later call returns that same object.
	 */
	public static MainFrame getmainFrame(){
		if (mainFrame == null)
			mainFrame = new MainFrame();
		return mainFrame;
	}

	/**
	 * This always builds new panels, even when cached ones exist, and overwrites the map entries.
	 * The combo box gets and selects the name only while the workspace's project map does not yet
	 * contain this project.
	 */
	public void projectCreated(Project project) {
		//工具子菜单的生成工程发布包
		// The WSAR item is enabled while a project is shown and disabled again on close or remove.
		setCreateWSARAction(project);
		
		if(!WorkSpace.getInstance().getProjects().containsValue(project))
		{
			//工具栏ComboBox
			mainToolBar.getJComboBoxImportedProject().addItem(project.getProjectName());
			mainToolBar.getJComboBoxImportedProject().setEnabled(true);
			mainToolBar.getJComboBoxImportedProject().setSelectedItem(project.getProjectName());
		}
		this.project = project;
		
		//增加导航栏
		navigationpane = new NavigationPane(project);
		// Calling removeAll first keeps exactly one panel in the BorderLayout center, and
		// jPanelView is handled the same way below.
		jTreePane.removeAll();
		jTreePane.add(navigationpane);
		this.navigationpane.setMainFrame(this);
		
		//增加节点编辑面板
		jPanelView.setLayout(new BorderLayout());
		editPane = new EditPane(project);
		jPanelView.removeAll();
		jPanelView.add(editPane);
		
		projToNav.put(project, navigationpane);
		projToEdit.put(project, editPane);
		
		jTreePane.validate();
		jPanelView.validate();
		repaint();
	}
	
	/**
	 * Unlike projectCreated, this reuses the cached panels when they exist, so their state
	 * survives switching projects. It also clears the property panel.
	 */
	public void projectOpened(Project project) {
		//工具子菜单的生成工程发布包
		setCreateWSARAction(project);
		
		if(!WorkSpace.getInstance().getProjects().containsValue(project))
		{
			//工具栏ComboBox
			mainToolBar.getJComboBoxImportedProject().addItem(project.getProjectName());
			mainToolBar.getJComboBoxImportedProject().setEnabled(true);
			mainToolBar.getJComboBoxImportedProject().setSelectedItem(project.getProjectName());
		}
		this.project = project;
		
		//增加导航栏
		navigationpane = (NavigationPane) projToNav.get(project);
		// A project opened without an earlier create event in this frame gets new panels, which
		// are cached for later opens.
		if (navigationpane == null){
			navigationpane = new NavigationPane(project);
			projToNav.put(project, navigationpane);
		}
		jTreePane.removeAll();
		jTreePane.add(navigationpane);
		this.navigationpane.setMainFrame(this);
		
		//增加节点编辑面板
		jPanelView.setLayout(new BorderLayout());

		editPane = (EditPane) this.projToEdit.get(project);
		if (editPane == null){
			editPane = new EditPane(project);
			projToEdit.put(project, editPane);
		}
		jPanelView.removeAll();
		jPanelView.add(editPane);
		
		jPropertyPane.removeAll();
		
		jTreePane.validate();
		jPanelView.validate();
		repaint();
	}

	/**
	 * The WSAR item exports the project shown: the action of the one shown before is dropped.
	 */
	private void setCreateWSARAction(Project project) {
		// Removing the old listeners first matters: otherwise each create or open would add
		// another GenerateDeploymentUnitAction, and one click would run them all.
		this.jMenuItemCreateWSAR.setEnabled(true);
		ActionListener[] old = this.jMenuItemCreateWSAR.getActionListeners();
		for (int i = 0; i < old.length; i++) this.jMenuItemCreateWSAR.removeActionListener(old[i]);
		this.jMenuItemCreateWSAR.addActionListener(new GenerateDeploymentUnitAction(project));
	}

	/**
	 * Closing only detaches the current panels; the maps keep them, so a later open can reuse
	 * them. The combo selection is cleared, but the item stays.
	 */
	public void projectClosed(Project project) {
		this.jMenuItemCreateWSAR.setEnabled(false);
		mainToolBar.getJComboBoxImportedProject().setSelectedIndex(-1);
		
		//动态删除
		this.jTreePane.remove(navigationpane);
		this.jPanelView.remove(editPane);
		this.jPropertyPane.removeAll();
		
		this.jTreePane.validate();
		this.jPanelView.validate();
		this.repaint();
	}

	/**
	 * Unlike close, this also drops the project's cache entries and its combo box item, so a later
	 * open builds fresh panels.
	 */
	public void projectRemoved(Project project) {
		//工具子菜单的生成工程发布包
		this.jMenuItemCreateWSAR.setEnabled(false);
		this.mainToolBar.getJComboBoxImportedProject().removeItem(project.getProjectName());
		//map
		projToNav.remove(project);
		projToEdit.remove(project);
		//动态删除
		this.jTreePane.remove(navigationpane);
		this.jPanelView.remove(editPane);
		this.jPropertyPane.removeAll();

		this.jTreePane.validate();
		this.jPanelView.validate();
		this.repaint();
	}

	public void projectSaved(Project project) {

	}
	
	/**
	 * 在属性窗口添加4个属性小窗口用以显示流程的各种属性 
	 * @param firstPane 用以存放选择流程类型的属性小窗口
	 * @param secondPane 用以表示流程是否原子的属性小窗口
	 * @param thirdPane 用以存放流程的<variables>的属性小窗口
	 * @param fourthPane 用以存放流程的<partners>的属性小窗口
	 */
	public void setProcessProperty(JScrollPane firstPane, JScrollPane secondPane, JScrollPane thirdPane, JScrollPane fourthPane) {
		// This replaces everything the property panel held with a 4-row grid, filled top to bottom
		// in argument order.
		jPropertyPane.removeAll();
		jPropertyPane.setLayout(new GridLayout(4, 1));
		jPropertyPane.add(firstPane);
		jPropertyPane.add(secondPane);
		jPropertyPane.add(thirdPane);
		jPropertyPane.add(fourthPane);
		jPropertyPane.validate();
	}
	
	/**
	 * 在属性窗口中显示出任务的属性信息
	 * @param pane 用以存放某任务相关信息的属性窗口
	 */
	public void setProperty(JScrollPane pane) {
		// The overloads differ only in grid size: one row here and two rows in the two-pane
		// version.
		jPropertyPane.removeAll();
		jPropertyPane.setLayout(new GridLayout(1, 1));
		jPropertyPane.add(pane);
		jPropertyPane.validate();
	}
	
	public void setProperty(JScrollPane paneA, JScrollPane paneB) {
		jPropertyPane.removeAll();
		jPropertyPane.setLayout(new GridLayout(2, 1));
		jPropertyPane.add(paneA);
		jPropertyPane.add(paneB);
		jPropertyPane.validate();
	}
	
	/**
	 * The number of rows matches the list length, so three panes give a 3×1 grid. An empty list
	 * shows one empty scroll pane. Every element must be a JScrollPane, or the cast throws a
	 * ClassCastException.
	 */
	public void setProperty(List list) {
		jPropertyPane.removeAll();
		if (list.size() > 0) {
			jPropertyPane.setLayout(new GridLayout(list.size(), 1));
			for (int i = 0; i < list.size(); i++) {
				JScrollPane pane = (JScrollPane)list.get(i);
				jPropertyPane.add(pane);
			}
		}
		else {
			jPropertyPane.setLayout(new GridLayout(1, 1));
			JScrollPane pane = new JScrollPane();
			jPropertyPane.add(pane);
		}
		jPropertyPane.validate();
	}

	public Project getProject(){
		return this.project;
	}

	public OutputWindow getOutputWindow() {
		return outputWindow;
	}
}
