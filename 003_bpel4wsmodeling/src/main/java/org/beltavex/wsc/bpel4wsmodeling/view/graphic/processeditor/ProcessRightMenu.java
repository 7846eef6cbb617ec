/*
 * Builds the popup menu for the process as a whole in the editor. It lays out items for partner
 * links, variables, correlation sets, catch and catchAll handlers, the compensation handler and
 * onMessage/onAlarm events, in groups split by separators. The first three items hand their work
 * to action classes bound to the graph layer. The rest change the BPELProcess from
 * graphLayer.getBPELProcess() directly and then call write() on it. The faultHandlers and
 * eventHandlers helpers supply the container that the catch and event items add to.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.processeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Catch;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CatchAll;
import org.beltavex.wsc.bpel4wsmodeling.def.process.CompensationHandler;
import org.beltavex.wsc.bpel4wsmodeling.def.process.EventHandlers;
import org.beltavex.wsc.bpel4wsmodeling.def.process.FaultHandlers;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.view.action.CreatCorrelationSetAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.CreatePartnerLinkAction;
import org.beltavex.wsc.bpel4wsmodeling.view.action.CreateVariableAction;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * ProcessRightMenu is the Right click menu in the editor
 * 
 */
public class ProcessRightMenu extends JPopupMenu {
    /**
     * Declared above the menu items because field initializers run in textual order; below them,
     * each getString call would hit a null bundle.
     */
    ResourceBundle res = ResChoose.getLanguage();
    private GraphLayer graphLayer;
    private PartnerLink plink;
    private JMenuItem addPartnerLink = new JMenuItem(res
            .getString("addPartnerlink"));
    private JMenuItem addVariable = new JMenuItem(res.getString("addVariable"));
    private JMenuItem addCorrelationSet = new JMenuItem(res
            .getString("addCorrelationSet"));

    private JMenuItem addCatch = new JMenuItem(res.getString("addCatch"));

    private JMenuItem addCatchAll = new JMenuItem(res.getString("addCatchAll"));

    /**
     * The bundle must hold an entry under exactly addComensationHandler, or getString throws
     * MissingResourceException while the menu is built.
     */
    private JMenuItem addCompensationHandler = new JMenuItem(res
            .getString("addComensationHandler"));

    private JMenuItem addOnMessage = new JMenuItem(res
            .getString("addOnMessage"));

    private JMenuItem addOnAlarm = new JMenuItem(res.getString("addOnAlarm"));

    /**
     * Construct
     * 
     */
    public ProcessRightMenu(GraphLayer graphLayer) {

        // Must be set before the listeners are wired, because the three create-actions below
        // receive this.graphLayer when they are constructed.
        this.graphLayer = graphLayer;

        add(addPartnerLink);
        add(addVariable);

        addSeparator();

        add(addCorrelationSet);
        addSeparator();

        add(addCatch);
        add(addCatchAll);
        addSeparator();

        add(addCompensationHandler);
        addSeparator();

        add(addOnMessage);
        add(addOnAlarm);

        // These three items give their work to shared action classes bound to the graph layer,
        // rather than editing the model in this class.
        addVariable
                .addActionListener(new CreateVariableAction(this.graphLayer));
        addPartnerLink
                .addActionListener(new CreatePartnerLinkAction(this.graphLayer));

        addCorrelationSet
                .addActionListener(new CreatCorrelationSetAction(
                        this.graphLayer));
        // The handlers and the process's event handlers are added through the model's own adders,
        // which keep one faultHandlers, compensationHandler and eventHandlers element.
        addCatch.addActionListener(new ActionListener() {
            // Fetches the fault-handler container through faultHandlers(), appends an empty Catch,
            // then calls write(); the write comes after the change so it includes the new catch.
            public void actionPerformed(ActionEvent e) {
                faultHandlers().addCatch(new Catch());
                ProcessRightMenu.this.graphLayer.getBPELProcess().write();
            }
        });
        addCatchAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                faultHandlers().addCatchAll(new CatchAll());
                ProcessRightMenu.this.graphLayer.getBPELProcess().write();
            }
        });
        addCompensationHandler.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // No helper is needed here because the process takes the CompensationHandler
                // directly, before the same write step.
                BPELProcess process = ProcessRightMenu.this.graphLayer.getBPELProcess();
                process.addCompensationHandler(new CompensationHandler());
                process.write();
            }
        });
        addOnMessage.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                eventHandlers().addOnMessage(new OnMessage());
                ProcessRightMenu.this.graphLayer.getBPELProcess().write();
            }
        });
        addOnAlarm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                eventHandlers().addOnAlarm(new OnAlarm());
                ProcessRightMenu.this.graphLayer.getBPELProcess().write();
            }
        });
    }

    /**
     * Calls addFaultHandlers with a new FaultHandlers on every use, then returns the head of
     * getFaultHandlers() through car(), cast to FaultHandlers. Whether that head is the new object
     * or an earlier one depends on addFaultHandlers. The cast throws ClassCastException if the
     * head is of another type.
     */
    private FaultHandlers faultHandlers() {
        BPELProcess process = graphLayer.getBPELProcess();
        process.addFaultHandlers(new FaultHandlers());
        return (FaultHandlers) process.getFaultHandlers().car();
    }

    /**
     * Same pattern as faultHandlers, applied to the event-handler container that the onMessage and
     * onAlarm items add to.
     */
    private EventHandlers eventHandlers() {
        BPELProcess process = graphLayer.getBPELProcess();
        process.addEventHandlers(new EventHandlers());
        return (EventHandlers) process.getEventHandlers().car();
    }
}
