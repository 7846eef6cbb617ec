package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.JoinendFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.MetaFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.NominalFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SequenceFigure;

/**
 * a {@link MouseInputListener} for {@link Figure}, which passes the mouse
 * events on to its presser, releaser, clicker and dragger
 * 
 */
public class FigureController implements MouseInputListener {
	/**
	 * the figure which is bound with this controller
	 */
	Figure myFigure;

	/**
	 * the component which is bound with this controller
	 */
	FigureViewer myViewer;

	/**
	 * the presser
	 */
	APresser myPresser;

	/**
	 * the releaser
	 */
	AReleaser myReleaser;

	/**
	 * the clicker
	 */
	AClicker myClicker;

	/**
	 * the dragger
	 */
	ADragger myDragger;

	/**
	 * constructor
	 * 
	 * @param _figure  the figure bound with this controller
	 * @param _viewer the component bound with this controller
	 */
	public FigureController(Figure _figure, FigureViewer _viewer) {
		myFigure = _figure;
		myViewer = _viewer;
		// A sequence, a meta figure whose parent is a sequence, or a join end whose grandparent is
		// a sequence gets an insert releaser. A nominal figure gets a replace releaser, and
		// everything else a releaser that does nothing. A join end must have a parent, or
		// getParent().getParent() throws.
		if (_figure instanceof SequenceFigure
				|| (_figure instanceof MetaFigure
						&& _figure.getParent() instanceof SequenceFigure)
				|| (_figure instanceof JoinendFigure && _figure.getParent()
						.getParent() instanceof SequenceFigure)) {
			myReleaser = new InsertReleaser(_viewer);
		} else if (_figure instanceof NominalFigure) {
			myReleaser = new ReplacceReleaser(_viewer);
		} else {
			myReleaser = new CommonReleaser(_viewer);
		}
		myPresser = new CommonPresser(_viewer);
		myClicker = new CommonClicker(_viewer);
		// The dragger is always created, but drags move only figures without a parent.
		myDragger = new CommonDragger(_viewer);
	}

	/**
	 * single left click, double left click and right click are passed on to
	 * the clicker
	 */
	public void mouseClicked(MouseEvent e) {
		// Left clicks with a count above two, and middle-button clicks, are ignored; right clicks
		// are handled at any count.
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) { // MouseEvent.BUTTON1:
																			// left
																			// button
			myClicker.singleClicked(e);
		} else if (e.getButton() == MouseEvent.BUTTON1
				&& e.getClickCount() == 2) {
			myClicker.doubleClicked(e);
		} else if (e.getButton() == MouseEvent.BUTTON3) { // MouseEvent.BUTTON3:
															// right button
			myClicker.rightClicked(e);
		}
	}

	/**
	 * typically not for all kinds of figures and any other kinds of components
	 */
	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * typically not for all kinds of figures and any other kinds of components
	 */
	public void mouseExited(MouseEvent e) {
	}

	/**
	 * press, pointed but not select
	 */
	public void mousePressed(MouseEvent e) { // set the last position to be the
												// current position
		myDragger.setLastLocation(e.getX(), e.getY());
	}

	/**
	 * the moved figure is released at some position, the releaser handles it
	 */
	public void mouseReleased(MouseEvent e) {
		// Called for every release, including the release that ends a plain click.
		myReleaser.releasedAction(e);
	}

	/**
	 * the figure is moved by the dragger
	 */
	public void mouseDragged(MouseEvent e) {
		// the figure can be dragged only if its parent is null, i.e., it is not
		// affected (managed) by its parent
		// for example, a subFigure of a compositionFigure cannot be dragged
		if (myFigure.getParent() == null)
			myDragger.dragInside(e);
	}

	/**
	 * the mouse has moved but is not pressed
	 */
	public void mouseMoved(MouseEvent e) {
	}
}
