/*
 * Struct figure that holds one child figure under its own box with a connecting line. When no real
 * child is supplied, and after removeFigure takes the child out, a NominalFigure placeholder fills
 * the slot. Layout places the child below the box and attaches the first line, and structure
 * height and width are derived from the child and cached while nonzero.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Rectangle;
import java.util.List;

import org.beltavex.metaset.Metaset;

public class OtherwiseFigure extends StructFigure {

    public OtherwiseFigure(boolean vacancy) {
        super();
    }

    public OtherwiseFigure() {
        // Adds a placeholder child and one line, but leaves the structure sizes to be computed on
        // first read.
        super(132);
        NominalFigure nominalFigure = new NominalFigure();
        figures.add(nominalFigure);
        nominalFigure.setParent(this);
        nominalFigure.setOwner(getOwner());

        Line line = new Line();
        lines.add(line);
    }

    public OtherwiseFigure(Metaset ss, List figures) {
        super(ss);
        init(ss, figures);
    }

    private void init(Metaset ss, List figures) {
        // Extra entries in the given list are ignored; only the first becomes the child.
        if (figures.size() > 0) {
            Figure f = (Figure) figures.get(0);
            this.figures.add(f);
            f.setParent(this);
            f.setOwner(getOwner());
        } else {
            NominalFigure nominalFigure = new NominalFigure();
            this.figures.add(nominalFigure);
            nominalFigure.setParent(this);
            nominalFigure.setOwner(getOwner());
        }
        Line line = new Line();
        lines.add(line);
        // The Metaset path adds two lines, while only the first is ever laid out or moved.
        line = new Line();
        lines.add(line);
    }

    void draw() {
    }

    public void removeFigure(Figure figure) {
        // Only the current sole child can be removed, and it is replaced at once by a placeholder.
        if (figures.size() == 1 && figures.get(0).equals(figure)) {
            figures.clear();
            fireFigureRemoved(figure);
            NominalFigure nominalFigure = new NominalFigure();
            nominalFigure.setOwner(figure.getOwner());
            nominalFigure.setParent(figure.getParent());
            figures.add(nominalFigure);
            this.boundChanged();
            this.fireFigureLayoutUpated();
            fireFigureAdded(nominalFigure);
        }
    }

    public void translate(int dx, int dy) {
        x += dx;
        y += dy;
        // The child and the first line shift by the same offset as this box.
        if (!figures.isEmpty()) {
            ((Figure) figures.get(0)).translate(dx, dy);
            ((Line) lines.get(0)).translate(dx, dy);
        }
        fireFigureLayoutUpated();
    }

    public Figure getSoleChildFigure() {
        if (figures != null && figures.size() == 1) {
            Figure figure = (Figure) figures.get(0);
            // For a StructFigure child its getEnd result stands in for the child; null unless
            // exactly one figure is held.
            if (figure instanceof StructFigure) {
                return ((StructFigure) figure).getEnd();
            } else
                return figure;
        }
        return null;
    }

    protected Rectangle getStructBound() {
        return null;
    }

    public int getStructHeight() {
        // Lazy: recalculated only while zero, so later child changes need heightRecalculate to be
        // called again.
        if (structHeight == 0)
            heightRecalculate();
        return structHeight;
    }

    public int getStructWidth() {
        if (structWidth == 0)
            widthRecalculate();
        return structWidth;
    }

    public void setLayout() {
        if (!figures.isEmpty() && !lines.isEmpty()) {
            Figure figure = (Figure) figures.get(0);
            Line line = (Line) lines.get(0);
            line.reset();
            figure.setX(x);
            // Example: y 100 and height 40 put the child at y 150, one LINE_HEIGHT below.
            figure.setY(y + height + Line.LINE_HEIGHT);
            if (figure instanceof StructFigure)
                ((StructFigure) figure).setLayout();
            // The source point becomes (x, 140) and the target point (x, 150) in that example.
            line.setSource(this);
            line.setTarget(figure);
        }
    }

    public void heightRecalculate() {
        // A box height of 40 and a child structure height of 60 give 110.
        structHeight = height;
        if (!figures.isEmpty() && !lines.isEmpty())
            structHeight += ((Figure) figures.get(0)).getStructHeight() + Line.LINE_HEIGHT;
    }

    public void widthRecalculate() {
        structWidth = width;
        if (!figures.isEmpty())
            structWidth = Math.max(((Figure) figures.get(0)).getStructWidth(), structWidth);
    }
}
