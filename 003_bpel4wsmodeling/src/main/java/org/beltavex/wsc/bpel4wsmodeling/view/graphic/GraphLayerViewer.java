/*
 * Keeps a Swing panel in step with a graph layer. It listens to the layer for figures being added
 * or removed and creates a FigureViewer child component for each one. Lines and struct borders are
 * not components; they are viewers kept in maps, and paint draws them over the children. A struct
 * figure is expanded recursively: its child figures, its end figure, its lines and its border all
 * get viewers, and the panel listens on the struct so that later line events reach it. Mouse input
 * goes to a controller built in the constructor, while layout and size events re-bound the
 * children or resize the panel.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.beltavex.wsc.bpel4wsmodeling.debug.operate.DebugIdToFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureLifeCircleListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureUpdatedListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.ILayerUpdatedListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.JoinendFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Line;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;

public class GraphLayerViewer extends LayerViewer
	                       implements IFigureLifeCircleListener ,IFigureUpdatedListener,ILayerUpdatedListener
{
  
  private GraphLayerController myController=null;
  
  /**
   * Each map is keyed by the model object, so the add and remove events for one object find the
   * same viewer; a repeated key replaces the earlier viewer.
   */
  private Map figureToViewer=null; //map figure to viewer
  private Map lineToViewer=null; //map line to viewer
  private Map borderToViewer=null; //map border to viewer

    /**
     * Lines and borders are drawn after super.paint has painted the child figure components, so
     * they appear on top of them.
     */
    public void paint(Graphics g) {
       super.paint(g);
       if(lineToViewer.isEmpty() && borderToViewer.isEmpty()) return;
        for(Iterator it=lineToViewer.values().iterator();it.hasNext();) {
          LineViewer lViewer=(LineViewer)it.next();
          lViewer.draw(g);
        }
         for(Iterator it=borderToViewer.values().iterator();it.hasNext();) {
          BorderViewer bViewer=(BorderViewer)it.next();
          bViewer.draw(g);
        }
      
    }

  /**
   * The maps are created before the panel registers as a layer listener, since the listener
   * callbacks put into them; jbInit sizes the panel from the layer passed to super.
   */
  public GraphLayerViewer(GraphLayer graphLayer) {
    super(graphLayer);
    jbInit();
        
    lineToViewer = new HashMap();
    borderToViewer = new HashMap();
    figureToViewer=new HashMap();
       
    setController();
    graphLayer.addListener(this); //listen for the layer
    graphLayer.addLayerUpdatedListener(this);
  }
  private void jbInit(){
        // A null layout leaves each child where its own setBound places it; the preferred size is
        // what an enclosing container reads to size the view.
        this.setLayout(null);
        this.setSize(getGraphLayer().getWidth(),getGraphLayer().getHeight());
        this.setPreferredSize(new Dimension(getGraphLayer().getWidth(),getGraphLayer().getHeight()));//set the default size of inside pane
        this.setBackground(Color.WHITE);
    
  }
  
   public GraphLayerViewer() {   
   }
   

  protected GraphLayer getGraphLayer(){
    return (GraphLayer)layer;
  }
  
  protected void setGraphLayer(GraphLayer layer){//give a  new layer
      this.layer=layer;
  }

  public void addFigure(Class figureClass,Point point) {
      
  }

  public void removeFigure(FigureViewer figureViewer) {
  }

  public void addLine(LineViewer line) {

  }

  public void removeLine(LineViewer line) {
  }

  public void figureAdded(Figure figure) {
     addFigureViewer(figure);
     this.validate();
     this.repaint();
  }
  /**
   * Recurses through nested struct figures, so one call adds viewers for a whole subtree; the
   * viewer is added to the panel before setBound positions it.
   */
  private void addFigureViewer(Figure figure){
     FigureViewer fv=new FigureViewer(figure);
     figureToViewer.put(figure,fv);
     DebugIdToFigure.INSTANCE.addItem(figure); //add to the map
     this.add(fv);
     fv.setBound();
        
     //listen for the figure 
     figure.addLayoutListeners(this);
     if(figure instanceof StructFigure ){
    	 for(Iterator it=((StructFigure)figure).getFigures().iterator();it.hasNext();){
    		 Figure f=(Figure)it.next();
    		 addFigureViewer(f);
         }
     
       // The end figure gets a component but, unlike the figures above, is not put in the debug
       // map and gets no layout listener.
       JoinendFigure jend=((StructFigure)figure).getEnd();
       if(jend!=null ){
           FigureViewer jv=new FigureViewer(jend);           
           figureToViewer.put(jend,jv);
           this.add(jv);
           jv.setBound();
       }
        // Lines get only a map entry, not a component; paint draws them.
        for(Iterator it=((StructFigure)figure).getLines().iterator();it.hasNext();){
            Line line=(Line)it.next();
            LineViewer lv=new LineViewer(line);
            lineToViewer.put(line,lv);
        }
    
       BorderViewer borderViewer=new BorderViewer((StructFigure)figure);
       // A border viewer is kept only for structs that have an end figure.
       if(((StructFigure)figure).getEnd()!=null )
           borderToViewer.put((StructFigure)figure,borderViewer);
      
       ((StructFigure)figure).addListener(this);
     }
  }
  
  public void figureRemoved(Figure figure) {
     removeFigureViewer(figure);
       this.repaint();
       this.validate();
   }
  /**
   * Mirrors addFigureViewer by removing the component, debug entry, nested figures, end figure,
   * lines and border for the whole subtree.
   */
  private void removeFigureViewer(Figure figure){
    this.remove((FigureViewer)figureToViewer.get(figure));
    figureToViewer.remove(figure);
    DebugIdToFigure.INSTANCE.removeItem(figure); //remove from the map
    if(figure instanceof StructFigure){
        for(Iterator it=((StructFigure)figure).getFigures().iterator();it.hasNext();){
            Figure f=(Figure)it.next();
            removeFigureViewer(f);
        }
       JoinendFigure jend=((StructFigure)figure).getEnd();
       if(jend!=null ){
         this.remove((FigureViewer)figureToViewer.get(jend));
         figureToViewer.remove(jend);
       }
        for(Iterator it=((StructFigure)figure).getLines().iterator();it.hasNext();){
            Line line=(Line)it.next();  
            lineToViewer.remove(line);
        }
        borderToViewer.remove(figure);
     }
  }
  public void lineAdded(Line line) {    
    lineToViewer.put(line,new LineViewer(line));
    this.repaint();    
  }

  public void lineRemoved(Line line) {
        lineToViewer.remove(line);
        this.repaint();
    }

  /**
   * Any layout change re-bounds every figure viewer, not just the one that changed.
   */
  public void figureLayoutUpdated() {
      for(Iterator it=figureToViewer.values().iterator();it.hasNext();)
     {
     FigureViewer fv=(FigureViewer)it.next();
     fv.setBound();
     }
    this.repaint();
  }
  public void figurePropertyUpdated() {
  }

  public void setController(){
      // The controller receives both the click events and the drag events for the whole panel.
      myController=new GraphLayerController(this,(GraphLayer)layer);
    this.addMouseListener(myController);
    this.addMouseMotionListener(myController);
    
  }
    public void layerSizeChanged() {
        // Only a GraphLayer carries a size; the same values feed both the current and the
        // preferred size, as in jbInit.
        if(layer instanceof GraphLayer){ 
            this.setSize(((GraphLayer)layer).getWidth(),((GraphLayer)layer).getHeight());
            this.setPreferredSize(new Dimension(((GraphLayer)layer).getWidth(),((GraphLayer)layer).getHeight()));
        }
    }
    public void figureDebugStateUpdated() {
        this.repaint();
    }
}
