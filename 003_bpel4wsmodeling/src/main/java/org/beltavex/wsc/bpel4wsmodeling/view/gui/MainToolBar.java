/*
 * Builds the application's tool bar: a project combo box and six project buttons that stay on the
 * bar, then a debug toggle and a group of debug buttons whose presence and enabled state follow
 * the debugger. Project buttons hand their clicks to action objects, and the combo box passes the
 * chosen name to WorkSpace.openProject. The tool bar registers itself as a listener on the DebugOp
 * singleton, so DebugOp's state callbacks add, remove, enable or disable the debug buttons. The
 * toggle and debug buttons send their requests to DebugOp through adapter objects, and the debug
 * buttons stay hidden until DebugOp reports that debug mode was entered.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import org.beltavex.wsc.bpel4wsmodeling.debug.operate.DebugOp;
import org.beltavex.wsc.bpel4wsmodeling.debug.operate.IDebugStateListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.resource.ResourceManager;
import org.beltavex.wsc.bpel4wsmodeling.view.action.AboutAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.CloseProjectAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.CreateProjectAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.OpenProjectAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.QuitAppAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.SaveProjectAction;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Define the tool bar(include project tool bar and debug tool bar)
 */
public class MainToolBar extends JToolBar implements IDebugStateListener {
    //get resource bundle
    ResourceBundle res = ResChoose.getLanguage();

    JButton jButtonNewProject = new JButton();
    JButton jButtonOpenProject = new JButton();
    /**
     * Lists the WorkSpace project names; after jbInit, choosing one calls WorkSpace.openProject
     * with the selected name and true.
     */
    JComboBox jComboBoxImportedProject = new JComboBox();
    JButton jButtonSaveProject = new JButton();
    JButton jButtonCloseProject = new JButton();
    JButton jButtonQuit = new JButton();
    JButton jButtonHelp = new JButton();

    /**
     * The label comes from the resource bundle's debug key, and the toggle starts unselected,
     * which matches the debug buttons being hidden at startup.
     */
    private JToggleButton switchButton = new JToggleButton(res
            .getString("debug"), false);

    private JButton startButton;

    private JButton resumeButton;

    private JButton stepIntoButton;

    private JButton stepOverButton;

    private JButton stepOutButton;

    private JButton terminateButton;

    /**
     * Holds the six debug buttons in a fixed order that the rest of the class relies on: 0 start,
     * 1 resume, 2 terminate, 3 step into, 4 step over, 5 step out. jbInit pairs index i with
     * icons[i+6] and buttonTipString[i], and enterDebug skips index 2.
     */
    JButton[] debugButtons = new JButton[6];

    /**
     * One empty 6-pixel border shared by every tool-bar button; jbInit creates it before any
     * button uses it.
     */
    Border toolBarButBorder;

    //main frame
    MainFrame mainFrame;

    /**
     * The constructor of the class.
     * @param mainFrame MainFrame
     */
    public MainToolBar(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
        // Each button is stored both in its named field, where its listener is attached, and in
        // debugButtons, which the loops use; the slot order sets the order the buttons appear in
        // when added.
        debugButtons[0] = this.startButton = new JButton();
        debugButtons[1] = this.resumeButton = new JButton();
        debugButtons[2] = this.terminateButton = new JButton();

        debugButtons[3] = this.stepIntoButton = new JButton();
        debugButtons[4] = this.stepOverButton = new JButton();
        debugButtons[5] = this.stepOutButton = new JButton();

        // From here on, DebugOp's state changes reach entered, start, running, pause, terminate
        // and quited below; the debug buttons those methods change were created just above.
        DebugOp.getInstance().addListener(this);
        jbInit();
    }

    private void jbInit() {
        //set icon
        ImageIcon[] icons=new ImageIcon[12];

        // Icons 0-5 belong to the project buttons and 6-11 to the debug buttons, in debugButtons
        // order, so the debug loop can use icons[i+6].
        icons[0]=ResourceManager.getImageIcon("project.new");
        icons[1]=ResourceManager.getImageIcon("project.open");
        icons[2]=ResourceManager.getImageIcon("project.save");
        icons[3]=ResourceManager.getImageIcon("project.close");
        icons[4]=ResourceManager.getImageIcon("project.quit");
        icons[5]=ResourceManager.getImageIcon("project.help");

        icons[6]=ResourceManager.getImageIcon("debug.start");
        icons[7]=ResourceManager.getImageIcon("debug.resume");
        icons[8]=ResourceManager.getImageIcon("debug.terminate");
        icons[9]=ResourceManager.getImageIcon("debug.stepinto");
        icons[10]=ResourceManager.getImageIcon("debug.stepover");
        icons[11]=ResourceManager.getImageIcon("debug.stepout");

        //set border
        toolBarButBorder = BorderFactory.createEmptyBorder(6, 6, 6, 6);

        //Set active project in ProjectComBox  
        if (WorkSpace.getInstance().getProjects().isEmpty()) {
            // With no projects the combo box stays empty and disabled; it is filled only here, so
            // projects added later are not listed by this method.
            jComboBoxImportedProject.setEnabled(false);
        } else {
            jComboBoxImportedProject.setEnabled(true);

            // The map keys become the items, and setSelectedItem below matches them against the
            // active project's name.
            for (Iterator projects = WorkSpace.getInstance().getProjects()
                    .keySet().iterator(); projects.hasNext();) {
                jComboBoxImportedProject.addItem(projects.next());
            }
            if (WorkSpace.getInstance().getActiveProject() != null) {
                jComboBoxImportedProject.setSelectedItem(WorkSpace
                        .getInstance().getActiveProject().getProjectName());
            } else {
                // Adding the first item leaves it selected, so index -1 clears the selection when
                // no project is active even though the list is not empty.
                jComboBoxImportedProject.setSelectedIndex(-1);
            }
        }
        jComboBoxImportedProject.setBackground(Color.LIGHT_GRAY);
        jComboBoxImportedProject.setMaximumSize(new Dimension(100, 30));
        // The listener is attached after the items are added and selected, so filling the box here
        // does not call openProject; later selection changes, by the user or through
        // setSelectedItem, do.
        jComboBoxImportedProject.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                WorkSpace.getInstance().openProject(
                        (String) jComboBoxImportedProject.getSelectedItem(),
                        true);
            }
        });
        add(jComboBoxImportedProject);

        //New Project button
        jButtonNewProject.setIcon(icons[0]);
        // The 30x30 maximum size stops the tool bar's layout from stretching the button; each
        // project button below repeats these same four settings.
        jButtonNewProject.setMargin(new Insets(2, 14, 2, 14));
        jButtonNewProject.setBorder(toolBarButBorder);
        jButtonNewProject.setMaximumSize(new Dimension(30, 30));
        jButtonNewProject.setToolTipText(res.getString("new"));
        // CreateProjectAction is the only project action given the main frame; the others are
        // built without arguments.
        jButtonNewProject.addActionListener(new CreateProjectAction(mainFrame));
        add(jButtonNewProject);

        //Open Project button
        jButtonOpenProject.setIcon(icons[1]);
        jButtonOpenProject.setMargin(new Insets(2, 14, 2, 14));
        jButtonOpenProject.setBorder(toolBarButBorder);
        jButtonOpenProject.setMaximumSize(new Dimension(30, 30));
        jButtonOpenProject.setToolTipText(res.getString("open"));
        jButtonOpenProject.addActionListener(new OpenProjectAction());
        add(jButtonOpenProject);

        //Save Project button
        jButtonSaveProject.setIcon(icons[2]);
        jButtonSaveProject.setMargin(new Insets(2, 14, 2, 14));
        jButtonSaveProject.setBorder(toolBarButBorder);
        jButtonSaveProject.setMaximumSize(new Dimension(30, 30));
        jButtonSaveProject.setToolTipText(res.getString("save"));
        jButtonSaveProject.addActionListener(new SaveProjectAction());
        add(jButtonSaveProject);

        //Close Project button
        jButtonCloseProject.setIcon(icons[3]);
        jButtonCloseProject.setMargin(new Insets(2, 14, 2, 14));
        jButtonCloseProject.setBorder(toolBarButBorder);
        jButtonCloseProject.setMaximumSize(new Dimension(30, 30));
        jButtonCloseProject.setToolTipText(res.getString("close"));
        jButtonCloseProject.addActionListener(new CloseProjectAction());
        add(jButtonCloseProject);

        //Quit Application button
        jButtonQuit.setIcon(icons[4]);
        jButtonQuit.setMargin(new Insets(2, 14, 2, 14));
        jButtonQuit.setBorder(toolBarButBorder);
        jButtonQuit.setMaximumSize(new Dimension(30, 30));
        jButtonQuit.setToolTipText(res.getString("quit"));
        jButtonQuit.addActionListener(new QuitAppAction());
        add(jButtonQuit);

        //Help button
        jButtonHelp.setIcon(icons[5]);
        jButtonHelp.setMargin(new Insets(2, 14, 2, 14));
        jButtonHelp.setBorder(toolBarButBorder);
        jButtonHelp.setMaximumSize(new Dimension(30, 30));
        jButtonHelp.setToolTipText(res.getString("help"));
        jButtonHelp.addActionListener(new AboutAction());
        add(jButtonHelp);

        //Switcher button
        switchButton.setToolTipText(res.getString("switchDebug"));
        switchButton.setMargin(new Insets(2, 14, 2, 14));
        switchButton.setBorder(toolBarButBorder);
        // Its maximum width is 70, not 30 like the icon buttons, because the toggle shows a text
        // label instead of an icon.
        switchButton.setMaximumSize(new Dimension(70, 30));

        add(switchButton);

        //Debug buttons
        String buttonTipString[] = { "start", "resume", "stop", "stepInto",
                "stepOver", "stepOut" };
 
        for (int i = 0; i < debugButtons.length; i++) {
            // Worked case: i = 2 gives terminateButton icons[8] (debug.terminate) and the tool tip
            // stop. These tips are literal strings, unlike the resource-bundle tips on the project
            // buttons.
            debugButtons[i].setToolTipText(buttonTipString[i]);
            debugButtons[i].setIcon(icons[i+6]);
            debugButtons[i].setMargin(new Insets(2, 14, 2, 14));
            debugButtons[i].setBorder(toolBarButBorder);
            debugButtons[i].setMaximumSize(new Dimension(30, 30));
        }

        // Adding and then removing the debug buttons leaves none of them on the bar at startup;
        // they appear only when DebugOp later calls entered.
        enterDebug();
        quitDebug();

        switchButton
                .addActionListener(new DebugToolBar_switchButton_actionAdapter(
                        this));
        startButton
                .addActionListener(new DebugToolBar_startButton_actionAdapter(
                        this));
        stepIntoButton
                .addActionListener(new DebugToolBar_stepIntoButton_actionAdapter(
                        this));
        stepOverButton
                .addActionListener(new DebugToolBar_stepOverButton_actionAdapter(
                        this));
        stepOutButton
                .addActionListener(new DebugToolBar_stepOutButton_actionAdapter(
                        this));
        resumeButton
                .addActionListener(new DebugToolBar_resumeButton_actionAdapter(
                        this));
        terminateButton
                .addActionListener(new DebugToolBar_terminateButton_actionAdapter(
                        this));
    }

    /**
     * Add all debug buttons, but except terminateButton
     */
    private void enterDebug() {
        // Index 2 is terminateButton, so start, resume and the three step buttons are appended
        // after the toggle, and this class never places terminateButton on the bar.
        for (int i = 0; i < debugButtons.length; i++) {
            JButton button = debugButtons[i];
            //except terminateButton;
            if (i != 2) {
                this.add(button);
            }
        }
        // updateUI re-installs the look-and-feel delegate, which lays out and repaints the bar
        // with its new buttons.
        MainToolBar.this.updateUI();
    }

    /**
     * Remove all debug buttons.
     */
    private void quitDebug() {
        for (int i = 0; i < debugButtons.length; i++) {
            JButton button = debugButtons[i];
            // Removing a button that is not on the bar, such as terminateButton or any button
            // before entered was called, does nothing, so quitDebug can run in any state.
            this.remove(button);
        }
        MainToolBar.this.updateUI();
    }

    /*
     * IDebugStateListener callbacks, called when the debug state changes.
     */
    public void entered() {
        // DebugOp states map onto the bar like this: entered shows the buttons, start and running
        // disable them, pause and terminate enable them, and quited hides them.
        enterDebug();
    }

    public void start() {
        debugOperable(false);
    }

    public void running() {
        debugOperable(false);
    }

    public void pause() {
        debugOperable(true);
    }

    public void terminate() {
        debugOperable(true);
    }

    public void quited() {
        quitDebug();
    }

    /**
     * Set the enabled state of all debug buttons.
     * @param operable boolean
     */
    private void debugOperable(boolean operable) {
        // All six buttons change together, including terminateButton, so no state enables only
        // part of the group.
        for (int i = 0; i < debugButtons.length; i++) {
            debugButtons[i].setEnabled(operable);
        }
        // updateUI is deferred to the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MainToolBar.this.updateUI();
            }
        });
    }

    // following process the Button event
    public void switchButton_actionPerformed(ActionEvent e) {
        // With no active project, neither enterDebug nor quitDebug is sent, and the toggle is put
        // back to its unselected state.
        if (WorkSpace.getInstance().getActiveProject() == null) {
            switchButton.setSelected(false);
            return;
        }

        // The toggle's new selected state picks the request: selected asks DebugOp to enter debug
        // mode, unselected asks it to quit. The buttons change only when DebugOp calls back
        // entered or quited.
        if (switchButton.isSelected()) {
            DebugOp.getInstance().enterDebug();
        } else {
            DebugOp.getInstance().quitDebug();
        }
    }

    public void startButton_actionPerformed(ActionEvent e) {
        // Like the other debug handlers below, this only forwards to DebugOp; the buttons are
        // enabled or disabled only by DebugOp's start, running, pause or terminate callback.
        DebugOp.getInstance().startDebug();
    }

    public void stepIntoButton_actionPerformed(ActionEvent e) {
        DebugOp.getInstance().stepInto();
    }

    public void stepOverButton_actionPerformed(ActionEvent e) {
        DebugOp.getInstance().stepOver();
    }

    public void stepOutButton_actionPerformed(ActionEvent e) {
        DebugOp.getInstance().stepOut();
    }

    public void terminateButton_actionPerformed(ActionEvent e) {
        DebugOp.getInstance().terminateDebug();
    }

    public void resumeButton_actionPerformed(ActionEvent e) {
        DebugOp.getInstance().resume();
    }

    public JComboBox getJComboBoxImportedProject() {
        return jComboBoxImportedProject;
    }

    public void setJComboBoxImportedProject(
            JComboBox jComboBoxImportedProject) {
        // Replaces only the field: the combo box added to the bar in jbInit stays there with its
        // listener, and that listener reads the selected item from whatever this field holds when
        // it fires.
        this.jComboBoxImportedProject = jComboBoxImportedProject;
    }

}
