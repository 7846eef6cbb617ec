/*
 * On a mouse release over a nominal figure, creates a figure of the type chosen on the main
 * frame's tool bar and has the nominal figure replaced by it. In debug mode the debug id is read
 * from the services set of the figure's parent, which may be an activity, case, otherwise, alarm
 * or message branch. If an id is found and it is not on the WSWF stack, a warning is shown and
 * nothing changes. After the replacement, that same set is passed to WSWF with the id.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.DataFactory;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.NominalFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * <p>Title: BPEL Editor</p>
 * <p>Description: BPEL Editor for Java</p>
 * <p>Replace the operation of activities</p>
 */
public class ReplacceReleaser extends AReleaser
{
  ResourceBundle res = ResChoose.getLanguage();
  /**
   * Constructor
   * @param viewer FigureViewer
   */
  public ReplacceReleaser(FigureViewer viewer)
  {
    super(viewer);
  }

  /**
   * Replace the activities
   * @param e MouseEvent
   */
  void releasedAction(MouseEvent e)
  {
    // No figure for the selected type means the release does nothing.
    Figure newFigure = DataFactory.createFigureByType(MainFrame.getmainFrame().editPane.toolBar.getFigureType());
    if(newFigure==null)
        return;
    Figure otherFigure=myViewer.getFigure();
    if(otherFigure instanceof NominalFigure){
        Metaset root = null;
        String debugID = null;
        if(otherFigure.getOwner().isInDebug()){
            root = otherFigure.getParent().getServicesSet();
            // A set of any other kind leaves debugID null, which skips the stack check, and null
            // is then what WSWF.replace receives.
            if(root instanceof Activity)
                debugID = ((Activity)root).getAtDebugIdValue();
            else if(root instanceof Case)
                debugID = ((Case)root).getAtDebugIdValue();
            else if(root instanceof OtherWise)
                debugID = ((OtherWise)root).getAtDebugIdValue();
            else if(root instanceof OnAlarm)
                debugID = ((OnAlarm)root).getAtDebugIdValue();
            else if(root instanceof OnMessage)
                debugID = ((OnMessage)root).getAtDebugIdValue();
            if(debugID!=null&&!WSWF.inStack(debugID)){
              JOptionPane.showMessageDialog(MainFrame.getmainFrame(),
                         res.getString("cannotAddremoveactivity"),
                         res.getString("warning"),
                         JOptionPane.ERROR_MESSAGE);
              return;
            }                         
        }
        
             
        ((NominalFigure)otherFigure).replaced(newFigure);
        // The root and id were read before replacing, so WSWF gets the parent's set under the id
        // checked above.
        if(otherFigure.getOwner().isInDebug())
            WSWF.replace(root,debugID);
    }
  }
}
