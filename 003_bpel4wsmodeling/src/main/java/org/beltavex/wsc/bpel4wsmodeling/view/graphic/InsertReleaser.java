/*
 * On a mouse release over a figure, creates a figure of the type chosen on the main frame's tool
 * bar and inserts it into a sequence. The target is the parent sequence of a meta figure, the
 * sequence two levels above a join-end, or the released-on sequence itself. When the owning
 * process is in debug mode, the sequence's debug id must be on the WSWF stack; otherwise a warning
 * dialog is shown and nothing changes. After inserting, the sequence's services set is passed to
 * WSWF under that id. Releases over any other figure, or with no matching figure type, do nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.DataFactory;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.JoinendFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.MetaFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SequenceFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * <p>Title: BPEL Editor</p>
 * <p>Description: BPEL Editor for Java</p>
 * <p>Inserts a new activity into a sequence</p>
 */
public class InsertReleaser extends AReleaser
{
  ResourceBundle res = ResChoose.getLanguage();
  /**
   * Constructor
   * @param viewer FigureViewer
   */
  public InsertReleaser(FigureViewer viewer)
  {
    super(viewer);
  }

  /**
   * Add the new figure
   * @param e MouseEvent
   */
  void releasedAction(MouseEvent e)
  {
    // A null result means the selected type yields no figure, so the release changes nothing.
    Figure figure = DataFactory.createFigureByType(MainFrame.getmainFrame().editPane.toolBar.getFigureType());
    if(figure==null)
        return;
    Figure otherFigure=myViewer.getFigure();
       
    // Stays null outside debug mode, where WSWF is never consulted.
    String debugId = null;
    if (otherFigure instanceof MetaFigure){
      if ( ((MetaFigure)otherFigure).getParent() instanceof SequenceFigure){
        SequenceFigure sef = ( (SequenceFigure) ( (MetaFigure) otherFigure).getParent());
        if (otherFigure.getOwner().isInDebug() ){
            // The id is read before the sequence changes, so the later replace call uses the same
            // id that passed the stack check.
            debugId = ( (Activity) sef.getServicesSet()).getAtDebugIdValue();
            if(!WSWF.inStack(debugId)){
                JOptionPane.showMessageDialog(MainFrame.getmainFrame(),
                           res.getString("cannotAddremoveactivity"),
                           res.getString("warning"),
                           JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        if (figure != null) {
          figure.setOwner(otherFigure.getOwner());
          // The released-on figure is passed as the reference for where the new figure is placed
          // in the sequence.
          sef.addFigure(otherFigure, figure);
          
          if (otherFigure.getOwner().isInDebug()) {
            WSWF.replace(sef.getServicesSet(), debugId);
          }
        }
      }

    }else if (otherFigure instanceof JoinendFigure){
      // A join-end's parent is one level up; the insert goes ahead only when the next level up is
      // a sequence.
      if ( ((JoinendFigure)otherFigure).getParent().getParent() instanceof SequenceFigure){
        SequenceFigure sef = ((SequenceFigure) ((JoinendFigure)otherFigure).getParent().getParent());

        if (otherFigure.getOwner().isInDebug()) {
            debugId = ( (Activity) sef.getServicesSet()).getAtDebugIdValue();
            if(!WSWF.inStack(debugId)){
                JOptionPane.showMessageDialog(MainFrame.getmainFrame(),
                           res.getString("cannotAddremoveactivity"),
                           res.getString("warning"),
                           JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        if (figure != null) {
          figure.setOwner(otherFigure.getOwner());
          sef.addFigure(otherFigure, figure);
          if (otherFigure.getOwner().isInDebug()) {
            WSWF.replace(sef.getServicesSet(), debugId);
          }
        }
      }
    }else if(otherFigure instanceof SequenceFigure){
      // Here the sequence is both the target and the reference figure passed to addFigure.
      SequenceFigure sef = (SequenceFigure)otherFigure;
      
      if (otherFigure.getOwner().isInDebug()) {
          debugId = ( (Activity) sef.getServicesSet()).getAtDebugIdValue();
          if(!WSWF.inStack(debugId)){
              JOptionPane.showMessageDialog(MainFrame.getmainFrame(),
                         res.getString("cannotAddremoveactivity"),
                         res.getString("warning"),
                         JOptionPane.ERROR_MESSAGE);
              return;
          }
      }
      if (figure != null) {
        figure.setOwner(otherFigure.getOwner());
        ( (SequenceFigure) otherFigure).addFigure(otherFigure, figure);
        if (otherFigure.getOwner().isInDebug()) {
          WSWF.replace(sef.getServicesSet(), debugId);
        }
      }
    }
    
  }
}
