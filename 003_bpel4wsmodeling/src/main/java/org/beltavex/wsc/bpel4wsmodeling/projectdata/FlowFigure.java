/*
 * Container figure that lays out its children side by side as parallel branches between its own
 * icon at the top and a JoinendFigure at the bottom. Each branch owns two lines kept in lines at
 * indices 2i and 2i+1: one from this figure down to the branch, one from the branch or its end
 * node to the join. Construction fills branches and lines, the struct extents are computed lazily
 * from the children, and setLayout then places children, end node and line bends from those
 * extents. Adding and removing branches keep the two-lines-per-branch pairing and notify
 * listeners.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import org.beltavex.metaset.Metaset;

/**
 * FlowFigure represents the border of Flow type.
 * 
 */
public class FlowFigure extends StructFigure
{


    /**
     * Empty constructor
     * 
     * @param vacancy
     */
    public FlowFigure(boolean vacancy)
    {

    }

    /**
     * construction function
     */
    public FlowFigure()
    {
        super(LABLE_FLOW);
        init();
        // The lazy getters compute the extents from the two placeholder branches; unlike the
        // positioned constructor, this one does not call setLayout.
        structWidth = getStructWidth();
        structHeight = getStructHeight();

    }

    /**
     * 
     * construction function
     * 
     * @param x
     * @param y
     */
    public FlowFigure(int x, int y)
    {
        super(x,y,LABLE_FLOW);
        
        init();
        structWidth = getStructWidth();
        structHeight = getStructHeight();

        setLayout();
    }

    /**
     * The end node and children take this figure's owner, which is still null during construction;
     * a later setOwner on this figure reaches them.
     */
    private void init()
    {
        end = new JoinendFigure();
        end.setParent(this);
        end.setOwner(this.getOwner());
        NominalFigure nominalFigure1 = new NominalFigure();
        NominalFigure nominalFigure2 = new NominalFigure();
        figures.add(nominalFigure1);
        nominalFigure1.setParent(this);
        nominalFigure1.setOwner(this.getOwner());
        figures.add(nominalFigure2);
        nominalFigure2.setParent(this);
        nominalFigure2.setOwner(this.getOwner());
        
        Line line11 = new Line();
        Line line12 = new Line();
        Line line21 = new Line();
        Line line22 = new Line();
        // Two lines per branch, in branch order, matching the indices setLayout reads.
        lines.add(line11);
        lines.add(line12);
        lines.add(line21);
        lines.add(line22);
    }
    
    public FlowFigure(Metaset ss, List figures){
        super(ss);
        init(ss, figures);
    }
    
    private void init(Metaset ss, List figures) {
        this.end = new JoinendFigure();
        end.setParent(this);
        end.setOwner(this.getOwner());
        // Given figures are adopted as branches in list order with two lines each; an empty list
        // gets two placeholder branches instead.
        if(figures.size()>0) {
            for(int i=0; i<figures.size(); i++) {
                Figure f = (Figure)figures.get(i);
                f.setParent(this);
                f.setOwner(this.getOwner());
                this.figures.add(f);
                Line line11 = new Line();
                Line line12 = new Line();
                lines.add(line11);
                lines.add(line12);
            }
        }
        else {
            NominalFigure nominalFigure1 = new NominalFigure();
            NominalFigure nominalFigure2 = new NominalFigure();
            this.figures.add(nominalFigure1);
            nominalFigure1.setParent(this);
            nominalFigure1.setOwner(this.getOwner());
            this.figures.add(nominalFigure2);
            nominalFigure2.setParent(this);
            nominalFigure2.setOwner(this.getOwner());
            
            Line line11 = new Line();
            Line line12 = new Line();
            Line line21 = new Line();
            Line line22 = new Line();
            lines.add(line11);
            lines.add(line12);
            lines.add(line21);
            lines.add(line22);
        }
    }
    
    

    /**
     * Appends a placeholder branch with its two lines, then refreshes bounds and notifies: layout
     * listeners first, then figure and line listeners.
     */
    private void addBranch() {
        NominalFigure figure = new NominalFigure();        
        figures.add(figure);
        figure.setParent(this);
        figure.setOwner(this.getOwner());
        
        
        Line line1 = new Line();
        Line line2 = new Line();
        
        lines.add(line1);
        lines.add(line2);
        

        this.boundChanged();
        fireFigureLayoutUpated();
        
        fireFigureAdded(figure);
        
        fireLineAdded(line1);
        fireLineAdded(line2);
        


    }

    /**
     * @param figure
     */
    public void addFigure(Figure figure) {
        // The given figure is not inserted; a new NominalFigure branch is appended in its place.
        addBranch();
    }
    
    
    private void removeBranch(Figure figure) {
        // The branch's lines are its input and the output of its last node: a struct figure's end
        // node when it has one, otherwise the figure itself, which matches how setLayout sources
        // the lower line.
        Line line1 = figure.getInput();
        Line line2;
        if(figure instanceof StructFigure) {
        	if(((StructFigure) figure).getEnd() != null) {
        		line2 = ((StructFigure) figure).getEnd().getOutput();
        	}else {
        		line2 = figure.getOutput();	
        	}
        } else {
            line2 = figure.getOutput();
        }
        
        
        
        // Removing the two lines by identity keeps the remaining pairs in order, so indices 2i and
        // 2i+1 still belong to branch i.
        figures.remove(figure);        
        lines.remove(line1);
        lines.remove(line2);
        
        boundChanged();
        fireFigureLayoutUpated();
 
        fireFigureRemoved(figure);
        
        fireLineRemoved(line1);
        fireLineRemoved(line2);

        
    }    


    /**
     * @param figure
     */
    public void removeFigure(Figure figure) {
        removeBranch(figure);
    }

    void draw()
    {
             
    }

    /**
     * Moves this figure, every child, every line and the end node by the same offset, then
     * notifies this figure's layout listeners.
     */
    public void translate(int dx, int dy)
    {
        x += dx;
        y += dy;

        Iterator iter = figures.iterator();
        while (iter.hasNext())
        {
            Figure element = (Figure) iter.next();
            element.translate(dx, dy);
        }

        iter = lines.iterator();
        while (iter.hasNext())
        {
            Line element = (Line) iter.next();
            element.translate(dx, dy);
        }

        if (end != null)
        {
            end.translate(dx, dy);
        }
        
        fireFigureLayoutUpated();
    }
    
    protected Rectangle getStructBound() {
        
        return null;
    }


    /**
     * x is the horizontal centre: children start at the left edge x - structWidth/2 +
     * BORDER_WIDTH, and each is centred in its own struct width. Example: with children 100 and 80
     * wide and interval h, the first centre is left+50 and the second left+100+h+40. Needs lines
     * to hold two entries per child.
     */
    public void setLayout()
    {
        // end点的位置
        end.setX(x);
        // Places the join so that its bottom meets the bottom of the struct area.
        end.setY(y + this.getStructHeight() - end.height);

        
        int childFigureX = x - this.getStructWidth() / 2 + BORDER_WIDTH;
        // Children sit two line heights below this figure's icon, space that heightRecalculate
        // reserves.
        int childFigureY = y + this.getHeight() + Line.LINE_HEIGHT * 2;

        // 对所有的children Figure的位置进行变化
        for (int i = 0; i < figures.size(); i++)
        {
            Figure figure = (Figure) figures.get(i);
            // 定位横向位置
            figure.setX(childFigureX + figure.getStructWidth() / 2);
            figure.setY(childFigureY);

            if (figure instanceof StructFigure)
            {

                StructFigure structFigure = (StructFigure) figure;

                // Nested containers lay out their own subtree from the position just set.
                structFigure.setLayout();

            }
            childFigureX += figure.getStructWidth() + HORIZONTAL_INTERVAL;

            // lines的变化：每个Figure两个line连接
            Line line1 = (Line) lines.get(i * 2);
            line1.reset();
            line1.setSource(this);
            line1.setTarget(figure);
            Point sPoint1 = (Point) line1.getPoints().get(0);
            Point tPoint1 = (Point) line1.getPoints().get(line1.getPoints().size()-1);
            // A bend one LINE_HEIGHT below the start and one above the child turns the line into
            // vertical, horizontal and vertical segments.
            line1.getPoints().add(1,
                    new Point(sPoint1.x, sPoint1.y + Line.LINE_HEIGHT));
            line1.getPoints().add(2,
                    new Point(tPoint1.x, tPoint1.y - Line.LINE_HEIGHT));

            Line line2 = (Line) lines.get(i * 2 + 1);
            line2.reset();
            // 若line的source是StructFigure,那么，需要获得的会其end点
            if(figure instanceof StructFigure && ((StructFigure)figure).getEnd()!=null) {
                line2.setSource(((StructFigure)figure).getEnd());
            }
            else {
                line2.setSource(figure);
            }
            
            
            line2.setTarget(end);
            Point sPoint2 = (Point) line2.getPoints().get(0);
            Point tPoint2 = (Point) line2.getPoints().get(line2.getPoints().size()-1);
            // Both bends lie one LINE_HEIGHT above the join, so every branch meets on the same
            // horizontal level whatever its height.
            line2.getPoints().add(1,
                    new Point(sPoint2.x, tPoint2.y - Line.LINE_HEIGHT));
            line2.getPoints().add(2,
                    new Point(tPoint2.x, tPoint2.y - Line.LINE_HEIGHT));
        }
        
        
    }

    /**
     * Zero means not yet computed; after that the cached value is returned until heightRecalculate
     * runs again.
     */
    public int getStructHeight()
    {
        if (structHeight == 0)
        {
            heightRecalculate();
        }
        return structHeight;
    }

    public void heightRecalculate()
    {
        structHeight = 0;
        Iterator iter = figures.iterator();
        while (iter.hasNext())
        {
            Figure figure = (Figure) iter.next();

            if (structHeight < figure.getStructHeight())
            {
                structHeight = figure.getStructHeight();
            }
        }

        // Tallest branch plus this icon, the join icon and four line heights, two above and two
        // below the branches. Example: branches 120 and 200 high, icon 32, join 16 and line height
        // L give 248 + 4L.
        structHeight = structHeight + height + end.getHeight()
                + Line.LINE_HEIGHT * 4;
    }

    public int getStructWidth()
    {
        if (structWidth == 0)
        {
            widthRecalculate();
        }
        return structWidth;
    }

    /**
     * Sum of branch widths plus one interval between neighbours, at least this icon's width, plus
     * a border on each side. Example: branches 100 and 80, interval h and border b give 180 + h +
     * 2b.
     */
    public void widthRecalculate()
    {
        
        //根据子结点个数，分配空间
        structWidth = (figures.size() - 1) * HORIZONTAL_INTERVAL;
        Iterator iter = figures.iterator();
        while (iter.hasNext())
        {
            Figure figure = (Figure) iter.next();
            structWidth += figure.getStructWidth();
        }

        structWidth = Math.max(structWidth, width);
        structWidth += BORDER_WIDTH * 2;

    }

}
