/*
 * WhileFigure models a loop structure as a header node, a single body figure and a JoinendFigure
 * end node, joined by two lines: one from header to body, one from body to end. Constructors
 * create the end node, the body and both lines. The body is a NominalFigure placeholder or the
 * first figure of a supplied list. setLayout stacks the body below the header and the end node at
 * the bottom. Structural sizes are cached in structWidth and structHeight and are computed by the
 * recalculate methods only when a cached value is zero.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Rectangle;
import java.util.List;

import org.beltavex.metaset.Metaset;

public class WhileFigure extends StructFigure {
    /**
     * Does nothing: end stays null and no body or lines are created.
     */
    public WhileFigure(boolean vacancy) {}

    public WhileFigure() {
        super(14);

        init();
        
        // Reading the getters here fills the cached sizes from the body and end node that init has
        // just created.
        structWidth = getStructWidth();
        structHeight = getStructHeight();
    }
    
    public WhileFigure(int x, int y) {
        super(x, y, 14);

        init();
        
        structWidth = getStructWidth();
        structHeight = getStructHeight();
        
        // Only this positioned constructor places the children right away.
        setLayout();
    }

    private void init() {
        // initialize end node
        end = new JoinendFigure();
        end.setParent(this);
        end.setOwner(getOwner());
        
        NominalFigure nominalFigure = new NominalFigure();
        figures.add(nominalFigure);
        
        nominalFigure.setParent(this);
        nominalFigure.setOwner(getOwner());
        
        Line line1 = new Line();
        Line line2 = new Line();
        lines.add(line1);
        lines.add(line2);
    }
    
    public WhileFigure(Metaset ss, List figures) {
        super(ss);

        init(ss, figures);
    }

    private void init(Metaset ss, List figures) {
        // initialize end node
        end = new JoinendFigure();
        end.setParent(this);
        end.setOwner(getOwner());

        // initialize the contained figure
        if(figures.size() > 0) {
            Figure f = (Figure) figures.get(0);
            this.figures.add(f);
            
            f.setParent(this);
            f.setOwner(getOwner());
        }else {
            NominalFigure nominalFigure = new NominalFigure();
            
            this.figures.add(nominalFigure);
            
            nominalFigure.setParent(this);
            nominalFigure.setOwner(getOwner());
        }
        
        // initialize child lines.
        Line line1 = new Line();
        this.lines.add(line1);

        Line line2 = new Line();
        this.lines.add(line2);
    }
    
    void draw() {
    }
    
    public void removeFigure(Figure figure) {
        // Acts only when the figure is the sole body; any other figure is left in place.
        if(figures.size() == 1 && figures.get(0).equals(figure)) {
            figures.clear();
            fireFigureRemoved(figure);
            
            // clear contained figure(s) and add a nominal figure.
            NominalFigure nominalFigure = new NominalFigure();
            // The placeholder takes the owner and parent of the figure it replaces.
            nominalFigure.setOwner(figure.getOwner());
            nominalFigure.setParent(figure.getParent());
            figures.add(nominalFigure);
            
            boundChanged();
            
            // notify listeners
            fireFigureAdded(nominalFigure);
            fireFigureLayoutUpated();
        }
    }
    
    public void translate(int dx, int dy) {
        x = x + dx;
        y = y + dy;
        
        // The body and both lines move together, so the whole structure shifts as one unit.
        if(!figures.isEmpty()) {
            ((Figure)figures.get(0)).translate(dx, dy);
            ((Line)lines.get(0)).translate(dx, dy);
            ((Line)lines.get(1)).translate(dx, dy);
        }
        
        if(end != null) {
            end.translate(dx, dy);
        }
        
        // notify listeners
        fireFigureLayoutUpated();
    }
    
    protected Rectangle getStructBound() {
        // TODO rectangle
        return null;
    }
    
    public int getStructHeight() {
        if(structHeight == 0) {
            heightRecalculate();
        }
        return structHeight;
    }

    public int getStructWidth() {
        if(structWidth == 0) {
            widthRecalculate();
        }
        return structWidth;
    }
    
    public void setLayout() {
        end.setX(x);
        // Aligns the end node's bottom with the structure's bottom, e.g. y 100, struct height 200,
        // end height 20 gives end y 280.
        end.setY(y + getStructHeight() - end.getHeight());
        
        if(!figures.isEmpty() && !lines.isEmpty()) {
            Figure figure = (Figure) figures.get(0);

            Line line1 = (Line) lines.get(0);
            Line line2 = (Line) lines.get(1);

            // Lines are reset before their source and target are set again.
            line1.reset();
            line2.reset();

            figure.setX(x);
            figure.setY(y + height + Line.LINE_HEIGHT);

            // for structure figure
            if(figure instanceof StructFigure) {
                ((StructFigure) figure).setLayout();
            }

            line1.setSource(this);
            line1.setTarget(figure);

            // For a nested structure the outgoing line starts at the nested end node, the bottom
            // of that structure.
            if((figure instanceof StructFigure) && ((StructFigure)figure).getEnd() != null) {
                line2.setSource(((StructFigure)figure).getEnd());
            }else {
                line2.setSource(figure);
            }
            line2.setTarget(end);
        }
        
        // notify listeners
        fireFigureLayoutUpated();
    }
    

    public void heightRecalculate() {
        structHeight = height;
        
        if(!figures.isEmpty() && !lines.isEmpty()) {
            // Header height plus body height plus one line gap above and below the body, then the
            // end node, e.g. 30 + 50 + 2 × 20 + 20 = 140.
            structHeight = structHeight + ((Figure)figures.get(0)).getStructHeight() + Line.LINE_HEIGHT * 2;
        }
        structHeight = structHeight + end.getHeight();
    }


    public void widthRecalculate() {
        structWidth = width;
        
        if(!figures.isEmpty()) {
            // The wider of header and body plus a border on each side, e.g. max(60, 100) + 2 × 10
            // = 120.
            structWidth = Math.max(((Figure)figures.get(0)).getStructWidth(), structWidth);
        }
        structWidth = structWidth + BORDER_WIDTH * 2;
    }
}
