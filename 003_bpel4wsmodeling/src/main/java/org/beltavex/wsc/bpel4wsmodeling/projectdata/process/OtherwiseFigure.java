/*
 * Keeps a single child figure below a header box and puts a NominalFigure placeholder in its place
 * whenever no real child exists. Construction from a Metaset takes the first element of the given
 * list, or a placeholder if the list is empty. removeFigure turns the last real child back into a
 * placeholder, and addFigure accepts a child only while the list is empty. Struct sizes are cached
 * in structHeight and structWidth and computed on first read; setLayout places the child under the
 * header and reattaches the first line, recursing into a nested StructFigure child.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Rectangle;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

public class OtherwiseFigure extends StructFigure
{
    /**
     * The flag is not read; only the superclass no-argument setup runs, so no child or line is
     * created here.
     */
    public OtherwiseFigure(boolean bool)
    {
        super();
    }

    public OtherwiseFigure()
    {
        super(132);

        // Starting with a placeholder gives layout and drawing a child to work with before any
        // real activity is added; the placeholder gets this figure's owner.
        NominalFigure nominalFigure = new NominalFigure();
        figures.add(nominalFigure);
        nominalFigure.setParent(this);
        nominalFigure.setOwner(this.getOwner());
        Line line1 = new Line();
        lines.add(line1);
    }

    public OtherwiseFigure(Metaset model,List figures)
    {
        super(model);
        init(model,figures);
    }
    private void init(Metaset model,List figures)
    {
        // Only element 0 of figures is used; an empty list yields a placeholder child instead.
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

        // Two lines are created, but setLayout and translate only touch lines[0].
        Line line1 = new Line();
        lines.add(line1);
        Line line2 = new Line();
        lines.add(line2);
    }

    public void removeFigure(Figure figure)
    {
        // The call acts only when the given figure is the sole child, and otherwise does nothing;
        // the removed child is replaced by a fresh placeholder, so the figure keeps one child.
        if(figures.size()==1&&figures.get(0).equals(figure)){
            figures.clear();
            fireFigureRemoved(figure);
            NominalFigure nominalFigure = new NominalFigure();
            nominalFigure.setOwner(figure.getOwner());
            nominalFigure.setParent(figure.getParent());
            figures.add(nominalFigure);

            // The size and layout notices go out before the placeholder is announced, and after
            // the removal event has already fired.
            boundChanged();
            fireFigureLayoutUpated();
            fireFigureAdded(nominalFigure);

        }
    }

    public void translate(int x, int y)
    {
        this.x += x;
        this.y += y;

        // The header, the child and lines[0] move by the same offset.
        if(!figures.isEmpty()){
            ((Figure)figures.get(0)).translate(x,y);
            ((Line)lines.get(0)).translate(x,y);
        }
        fireFigureLayoutUpated();
    }
    /**
     * Gives the figure from which the outgoing flow continues: a structured child's end figure,
     * otherwise the child itself; null unless there is exactly one child.
     */
    protected Figure getSoleChildFigure(){
            if(figures!=null&&figures.size()==1){
                Figure childFigure = (Figure)figures.get(0);
                if(childFigure instanceof StructFigure)
                   return ((StructFigure)childFigure).getEnd();
                else
                   return childFigure;
            }
           return null;   
    }
    protected Rectangle getStructBound()
    {
        return null;
    }

    public int getStructHeight(){
        // A cached 0 means not yet computed, so the first call computes the value and later calls
        // reuse it until structHeight is set back to 0.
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
        if(!figures.isEmpty()&&!lines.isEmpty()){
            Figure firstFigure = (Figure)figures.get(0);
            Line firstLine = (Line)lines.get(0);
            // The line is reset before it is reattached, so its source and target are set again
            // from the moved child.
            firstLine.reset();

            firstFigure.setX(x);
            // The child sits one line height below the header's bottom; for example, y=100, height
            // 40 and LINE_HEIGHT 20 give y=160. It is placed before its own setLayout so that its
            // nested parts use the new position.
            firstFigure.setY(y+height + Line.LINE_HEIGHT);
            if(firstFigure instanceof StructFigure)
              ((StructFigure)firstFigure).setLayout();
            firstLine.setSource(this);
            firstLine.setTarget(firstFigure);

        }
    }
    //设置整个结构性图元的高度
    public void heightRecalculate()
    {
        // Header plus child plus one connecting line, with no end figure; for example, 40+100+20
        // gives 160.
        structHeight = height;
        if(!figures.isEmpty()&&!lines.isEmpty()){
            Figure firstFigure = (Figure)figures.get(0);
            structHeight += firstFigure.getStructHeight() + Line.LINE_HEIGHT ;
        }
    }
    //设置整个结构性图元的宽度
    public void widthRecalculate()
    {
        // The width is the wider of header and child, with no border added.
        structWidth = width;
        if(!figures.isEmpty()){
            Figure firstFigure = (Figure)figures.get(0);
            structWidth = Math.max(firstFigure.getStructWidth(),structWidth);
        }
    }

    public List getFirstChilds(){
        List resultList = new Vector();
        // A placeholder is not reported, so the list is either empty or holds the one real child.
        if(figures.size()==1&&!(figures.get(0) instanceof NominalFigure))
           resultList.add(figures.get(0));
        return resultList;
    }

    public void addFigure(Figure figure){
        // Only an empty figure accepts the child, and otherwise the call is ignored. The line from
        // getOutput is rerouted to start at the new child, and a new line joins the header to it.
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
