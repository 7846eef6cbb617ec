/*
 * Stacks child activities top to bottom between a header and a JoinendFigure, using one line more
 * than there are children. Line i leads into child i, and the last line leads from the final
 * child, or its end, to this end. Children keep the same order in figures and as activities in the
 * Sequence model. Inserting at position p updates both, writes the process and adds a line at p,
 * while removal drops the child's input line. setLayout walks the children downward, chaining each
 * line from the previous block's exit, and sizes are cached lazily.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Sequence;

public class SequenceFigure extends StructFigure
{
    /**
     * The flag is not read; no end or lines are created.
     */
    public SequenceFigure(boolean bool)
    {
        super();
    }
     //构建一个sequence图元的对象，startX，startY为图元的坐标
    public SequenceFigure(int startX, int startY)
    {
        // The position is known, so the empty sequence is laid out right away.
        super(startX, startY, 18);
        init();
        structWidth = getStructWidth();
        structHeight = getStructHeight();
        setLayout();
    }

    /**
     * A new sequence has no children, so one line running from the header straight to the end is
     * enough.
     */
    private void init()
    {
        end = new JoinendFigure();
        end.setParent(this);
        end.setOwner(getOwner());
        Line line1 = new Line();
        lines.add(line1);
    }

    //构建一个sequence图元的对象
    public SequenceFigure()
    {
        super(18);

        init();
        structWidth = getStructWidth();
        structHeight = getStructHeight();
    }
    //由已有的Metaset构建图元
    public SequenceFigure(Metaset model,List figures)
    {
        super(model);
        init(model,figures);
    }

    private void init(Metaset model,List figures)
    {
        end = new JoinendFigure();
        end.setParent(this);
        end.setOwner(getOwner());
        // The supplied figures are appended in order and taken over as children of this sequence.
        for(int i = 0;i<figures.size();i++){
            Figure figure = (Figure)figures.get(i);
            figure.setOwner(getOwner());
            figure.setParent(this);
            this.figures.add(figure);
        }
        // The <= bound gives one line per model child plus a closing line, so 3 children give 4
        // lines; setLayout reads index figures.size().
        for(int i= 0;i<=model.getChilds().size();i++){
            Line line = new Line();
            lines.add(line);
        }

    }

   /**
        * 找到新图元应该挂载的位置，将图元挂载到相应的位置
        * @param targetFigure 新图元挂载在其输出之后的图元
        * @param newFigure 新图元
        */
    public void addFigure(Figure targetFigure, Figure newFigure)
    {
        // Both positions stay -1 when the target matches none of the cases below, and then nothing
        // is inserted.
        int figurePosition = -1;
        int servicesPosition = -1;
        //针对复合图元的输出joinendFigure
        if(targetFigure instanceof JoinendFigure){
            // After a JoinendFigure the new figure goes right after the struct that owns that end,
            // found through getParent; for example, a struct at index 2 gives position 3.
            figurePosition = this.getFigures().indexOf(((JoinendFigure)targetFigure).getParent()) +1;
            servicesPosition = this.getServicesSet().getServicesSetPosition(targetFigure.getParent().getServicesSet())+1;
        }
       
        //针对sequenceFigure的output
        else if(targetFigure.equals(this)){
            // The sequence itself as target means the new figure goes before all children.
            figurePosition = 0;
            servicesPosition = 0;
        }
        //针对图元的output
        else if(targetFigure instanceof MetaFigure){
            // A target missing from figures gives indexOf -1, and -1+1=0, so the insertion then
            // happens at the front.
            figurePosition = this.getFigures().indexOf(targetFigure)+1;
            servicesPosition = this.getServicesSet().getServicesSetPosition(targetFigure.getServicesSet())+1;
        }
        
        if(figurePosition!=-1){
            this.figures.add(figurePosition,newFigure);
            newFigure.setParent(this);

            Sequence sequence = (Sequence)this.getServicesSet();
            // An empty Sequence at position 0 uses addActivity; every other case inserts at the
            // computed index.
            if(servicesPosition == 0&&sequence.getChilds().size()==0)
                sequence.addActivity((Activity)newFigure.getServicesSet());
            else
               sequence.insertActivity((Activity)newFigure.getServicesSet(),servicesPosition);
            getOwner().getBPELProcess().write();
            
            // setLayout reassigns lines by index, so this new line becomes the new child's input,
            // and the count stays one more than the number of children.
            Line line = new Line();
            this.lines.add(figurePosition,line);

            boundChanged();

            fireFigureAdded(newFigure);
            fireLineAdded(line);
            fireFigureLayoutUpated();
        }
    }
    //在sequence中删除相应的childFigure及其输入线
    public void removeFigure(Figure childFigure)
    {
        // Removing the child's input line keeps the count at one line per child plus the closing
        // line.
        Line hostLine = childFigure.getInput();
        this.figures.remove(childFigure);
        
        this.lines.remove(hostLine);
        boundChanged();
        fireFigureLayoutUpated();

        fireFigureRemoved(childFigure);
        fireLineRemoved(hostLine);     
        childFigure = null;
        hostLine = null;

    }
    public void translate(int x, int y)
    {
        this.x += x;
        this.y += y;
        // Every child, every line and the end move by the same offset, and then one layout event
        // fires.
        for(int i = 0;i<figures.size();i++){
            Figure currentFigure = (Figure)figures.get(i);
            currentFigure.translate(x,y);
        }
        for(int i = 0;i<lines.size();i++){
            Line currentLine = (Line)lines.get(i);
            currentLine.translate(x,y);
        }
        if(end!=null)
           end.translate(x,y);

        fireFigureLayoutUpated();
    }


    protected Rectangle getStructBound()
    {
        return null;
    }

    public int getStructHeight(){
        if(structHeight == 0)
           heightRecalculate();
        return structHeight;
    }

    public int getStructWidth(){
        if(structWidth == 0)
            widthRecalculate();
        return structWidth;
    }
   //设置结构性图元中各元素的位置
    public void setLayout()
    {
        end.setX(x);
        end.setY(y+getStructHeight()-end.getHeight());

        // The first child goes one line height below the header, and each later child one line
        // height below the previous child's full height; for example, y=0, height 40, LINE_HEIGHT
        // 10 and 100-tall children give y=50, then 160.
        int currentY = y + height + Line.LINE_HEIGHT;
        Figure currentSource = this;
        for(int i = 0;i<figures.size();i++){
          Figure leafFigure = (Figure)this.figures.get(i);
          leafFigure.setX(x);
          leafFigure.setY(currentY);
          if(leafFigure instanceof StructFigure)
              ((StructFigure)leafFigure).setLayout();
          Line hostLine = (Line) this.lines.get(i);
          hostLine.reset();
          hostLine.setSource(currentSource);
          hostLine.setTarget(leafFigure);
          // currentSource holds the previous block's exit, so the next line starts at that child's
          // end figure when it has one.
          if(leafFigure instanceof StructFigure&&((StructFigure) leafFigure).getEnd() != null)
                currentSource = ((StructFigure) leafFigure).getEnd();
          else
              currentSource = leafFigure;
          currentY += leafFigure.getStructHeight() + Line.LINE_HEIGHT;
        }
        // The closing line is read at index figures.size(), so lines must hold one more entry than
        // figures.
        Line lastHostLine = (Line)this.lines.get(figures.size());
        lastHostLine.reset();
        lastHostLine.setSource(currentSource);
        lastHostLine.setTarget(end); 
    }
    //设置整个结构性图元的高度
    public void heightRecalculate()
    {
        // Header plus each child with its line, plus the end and one closing line; for example,
        // 40+(100+10)+(60+10)+(20+10) gives 250.
        structHeight = height;
        Iterator iter = figures.iterator();
        while(iter.hasNext()){
          Figure childFigure = (Figure)iter.next();
          structHeight+=childFigure.getStructHeight() + Line.LINE_HEIGHT ;
        }
        structHeight += end.getHeight() + Line.LINE_HEIGHT;
    }
    //设置整个结构性图元的宽度
    public void widthRecalculate()
    {
        // The widest of header and children, plus a border on each side.
        structWidth = width;

        Iterator iter = figures.iterator();
        while(iter.hasNext()){
          Figure childFigure = (Figure)iter.next();
          structWidth=Math.max(structWidth,childFigure.getStructWidth());
        }

        structWidth += 2*BORDER_WIDTH;
    }

    
    public List getFirstChilds(){
        List resultList = new Vector();
        // Only the top child counts, since the others follow it in order.
        if(figures.size()>0)
          resultList.add(figures.get(0));
        return resultList;
    } 

    public void addFigure(Figure figure){
        // Only an empty sequence accepts the figure, and otherwise the call is ignored; the line
        // from getOutput is rerouted to start at it.
        if(figures.isEmpty()){
            Line line = getOutput();
            line.setSource(figure);
            Line newLine = new Line();
            newLine.setSource(this);
            newLine.setTarget(figure);

            figure.setParent(this);
            figure.setOwner(getOwner());
            figures.add(figure);
            lines.add(newLine);
            fireFigureAdded(figure);
            fireLineAdded(newLine);
        }

    }

}
