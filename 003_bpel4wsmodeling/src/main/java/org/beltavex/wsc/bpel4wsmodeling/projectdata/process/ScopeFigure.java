/*
 * Wraps one child between a header and a JoinendFigure and puts a NominalFigure placeholder in
 * place of the child when there is none. lines[0] runs from the header to the child, and lines[1]
 * runs from the child, or from its end when it is a struct with one, to this end. Construction,
 * removal and addFigure keep the same single-child rules as OtherwiseFigure. Struct sizes are
 * cached lazily and used by setLayout to pin the end figure to the bottom.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Rectangle;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

public class ScopeFigure extends StructFigure
{
     /**
      * The flag is not read; no end, child or line is created.
      */
     public ScopeFigure(boolean bool)
    {
        super();
    }

    public ScopeFigure()
    {
        super(17);

        init();
        structWidth = getStructWidth();
        structHeight = getStructHeight();
    }
    private void init()
    {
        // The end must exist before the size getters run, since heightRecalculate adds its height.
        end = new JoinendFigure();
        end.setParent(this);
        end.setOwner(getOwner());
        NominalFigure nominalFigure = new NominalFigure();
        figures.add(nominalFigure);
        nominalFigure.setParent(this);
        nominalFigure.setOwner(this.getOwner());
      
        Line line1 = new Line();
        lines.add(line1);
        Line line2 = new Line();
        lines.add(line2);
    }

    public ScopeFigure(int startX, int startY)
    {
        // The position is known at construction, so layout runs right away.
        super(startX, startY, 17);
        init();
        structWidth = getStructWidth();
        structHeight = getStructHeight();

        setLayout();
    }

    public ScopeFigure(Metaset model,List figures)
    {
        super(model);
        init(model,figures);
    }
    private void init(Metaset model,List figures)
    {
        end = new JoinendFigure();
        end.setParent(this);
        end.setOwner(getOwner());
        // Only element 0 of figures is used; an empty list gives a placeholder child instead.
        if(figures.size()>0){
            Figure figure = (Figure)figures.get(0);
            this.figures.add(figure);
            figure.setParent(this);
            figure.setOwner(this.getOwner());
        }
        else{
            NominalFigure nominalFigure = new NominalFigure();
            this.figures.add(nominalFigure);
            nominalFigure.setParent(this);
            nominalFigure.setOwner(this.getOwner());
        }

        Line line1 = new Line();
        lines.add(line1);
        Line line2 = new Line();
        lines.add(line2);
    }

    public void removeFigure(Figure figure)
    {
        // Only the sole child can be removed, and a new placeholder takes its place, so the scope
        // never ends up with no child.
        if(figures.size()==1&&figures.get(0).equals(figure)){
            figures.clear();
            fireFigureRemoved(figure);
            NominalFigure nominalFigure = new NominalFigure();
            nominalFigure.setOwner(figure.getOwner());
            nominalFigure.setParent(figure.getParent());
            figures.add(nominalFigure);

            boundChanged();
            fireFigureLayoutUpated();
            fireFigureAdded(nominalFigure);

        }
    }
    public void translate(int x, int y)
    {
        this.x += x;
        this.y += y;

        // The header, the child, both lines and the end all move by the same offset.
        if(!figures.isEmpty()){
            ((Figure)figures.get(0)).translate(x,y);
            ((Line)lines.get(0)).translate(x,y);
            ((Line)lines.get(1)).translate(x,y);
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
        // For example, y=100, structHeight 260 and an end height of 20 put the end at y=340.
        end.setX(x);
        end.setY(y+getStructHeight()-end.getHeight());
        if(!figures.isEmpty()&&!lines.isEmpty()){
            Figure firstFigure = (Figure)figures.get(0);
            Line firstLine = (Line)lines.get(0);
            Line secondLine = (Line)lines.get(1);
            firstLine.reset();
            secondLine.reset();

            firstFigure.setX(x);
            firstFigure.setY(y+height + Line.LINE_HEIGHT);
            if(firstFigure instanceof StructFigure)
              ((StructFigure)firstFigure).setLayout();
            firstLine.setSource(this);
            firstLine.setTarget(firstFigure);
            // When the child is a struct with an end, the closing line starts at that end, so it
            // leaves from the bottom of the nested block and not from its header.
            if(firstFigure instanceof StructFigure&&(((StructFigure)firstFigure).getEnd()!=null))
               secondLine.setSource(((StructFigure)firstFigure).getEnd());
            else secondLine.setSource(firstFigure);
            secondLine.setTarget(end);       
        }
    }
    //设置整个结构性图元的高度
    public void heightRecalculate()
    {
        // Header plus child plus two lines plus end; for example, 40+100+2*10+20 gives 180.
        structHeight = height;
        if(!figures.isEmpty()&&!lines.isEmpty()){
            Figure firstFigure = (Figure)figures.get(0);
            structHeight += firstFigure.getStructHeight() + Line.LINE_HEIGHT * 2 ;
        }
        structHeight += end.getHeight();
    }
    //设置整个结构性图元的宽度
    public void widthRecalculate()
    {
        // The width is the wider of header and child, plus a border on each side.
        structWidth = width;
        if(!figures.isEmpty()){
            Figure firstFigure = (Figure)figures.get(0);
            structWidth = Math.max(firstFigure.getStructWidth(),structWidth);
        }

        structWidth += 2*BORDER_WIDTH;
    }
    
    public List getFirstChilds(){
        List resultList = new Vector();
        // A placeholder is not reported, so the result is empty or holds the one real child.
        if(figures.size()==1&&!(figures.get(0) instanceof NominalFigure))
           resultList.add(figures.get(0));
        return resultList;
    }

    public void addFigure(Figure figure){
        // Only an empty scope accepts the child, and otherwise the call is ignored; the line from
        // getOutput is rerouted to start at the new child.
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
