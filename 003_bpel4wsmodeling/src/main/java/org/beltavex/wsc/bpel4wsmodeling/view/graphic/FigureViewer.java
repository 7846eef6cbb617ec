package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicButtonUI;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureUpdatedListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;

/** 
 * the button which shows the image of a <code>Figure</code> and
 * listens to the mouse through a <code>FigureController</code>
 * 
 */

public class FigureViewer extends JButton implements IViewer, IFigureUpdatedListener
{

	/** 
	 * the <code>Figure</code> which it views 
	 */
	protected Figure figure;
	
	private FigureController myController = null;
	
	private boolean selected = false;
	
	private boolean debugged = false;

	/**
	 * The constructor
	 * @param _figure Figure, which the view (the constructing <code>this</code>) views
	 */
	public FigureViewer(Figure _figure)
	{
		figure = _figure;
		// A BasicButtonUI with an opaque white background and no painted border keeps the platform
		// look from drawing over the figure image.
		this.setUI(new BasicButtonUI());
		this.setBackground(Color.WHITE);
		this.setBorderPainted(false);
		this.setOpaque(true);	
		this.setController();
		// Layout changes then reset the bounds, and debug state changes repaint the viewer.
		this.figure.addLayoutListeners(this);
	}
	
	/**
	 * Example: a figure at x=100, y=40, 60 wide and 30 high gets bounds (70, 40, 60, 30).
	 */
	public void setBound()
	{
		//set the real size
		int width = figure.getWidth();
		int height = figure.getHeight();
		
		//set viewer's bound, the x of the figure is its horizontal center
		this.setBounds(figure.getX() - width/ 2, figure.getY(), width, height);
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Image img = null;
	    // In debug, an Activity picks its image from its breakpoint and stopped flags. A missing
	    // special image leaves img null, and nothing is drawn.
	    if(figure.getOwner().isInDebug() && figure.getServicesSet() instanceof Activity)
	    {
	    	boolean b0 = ((Activity)figure.getServicesSet()).isBreakPoint();
	    	boolean b1 = figure.isStopped();
	    	if(b0 && b1){
	    		if(figure.getStopDebugImage() != null){
	    			img = figure.getStopDebugImage().getImage();
	    		}
	    	}
	      else if(b0 && !b1){
	    	  if(figure.getDebugImage()!=null){
	    		  img = figure.getDebugImage().getImage();
	    	  }
	      }
	      else if(!b0&& b1){
	      	if(figure.getStopImage()!=null){
	      		img = figure.getStopImage().getImage();
	      	}
	      }
	      else{
	    	  img = figure.getImage().getImage();
	      }
	    }
	    else{
	    	img = figure.getImage().getImage();
	    }
		// The image is always drawn at the size of the normal icon, even when a debug image is
		// shown.
		if(g!= null && img != null)
			g.drawImage(img, 0,	0, figure.getImage().getIconWidth(), figure.getImage().getIconHeight(), null);
	}
	
	/** 
	 * update the bounds of this viewer after the layout of the figure changed
	 */
	public void figureLayoutUpdated()
	{
		setBound();
	}
	

	public void figurePropertyUpdated() {}
	
	public boolean isDebugged() {
		return debugged;
	}

	public void setDebugged(boolean debugged) {
		this.debugged = debugged;
	}

	public Figure getFigure()
	{
		return figure;
	}
	
	public void setFigure(Figure _figure)
	{
		figure = _figure;
	}
	
	/**
	 * @see IViewer#isSelected()
	 */
	@Override
	public boolean isSelected()
	{
		return selected;
	}
	
	/**
	 * @see IViewer#setSelected(boolean)
	 */
	@Override
	public void setSelected(boolean b)
	{
		// Overrides the AbstractButton method, so isSelected reports only this flag and not the
		// button model.
		selected = b;
	}
	
	/**
	 * creates a <code>FigureController</code> and binds it with this viewer
	 * as mouse and mouse motion listener
	 */
	public void setController()
	{
		// Called from the constructor; calling it again adds a second controller, and every mouse
		// event is then handled twice.
		myController = new FigureController(figure, this);
		this.addMouseListener(myController);
		this.addMouseMotionListener(myController);
	}

	public void figureDebugStateUpdated() {
		repaint();
	}

}
