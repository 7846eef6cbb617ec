/*
 * Draws a pick construct as one row of onMessage and onAlarm branch figures below the pick box,
 * all joined below to one shared join-end figure. Each branch sits in the inherited figures list
 * and in its own type list, and the lines list holds two lines per branch: one from the pick to
 * the branch, and one from the branch's sole child to the end figure. Adding or removing a branch
 * updates these lists and the pick metaset, writes the BPEL process, then refreshes bounds and
 * fires events. setLayout then turns the cached struct sizes into child positions and line bends.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Pick;

/**
 * When adding or removing onMessage or onAlarm, have to update pick,
 * onMessage and onAlarm form metaset
 */
public class PickFigure extends StructFigure {

	/**
	 * The list are referenced to the children in figures
	 */
	private List onAlarms = new Vector();

	/**
	 * Message branches in the same relative order as in figures; getOnMessageCount reads its size
	 * and removeOnMessage uses it to keep at least one.
	 */
	private List onMessages = new Vector();

	protected PickFigure(boolean b) {
	}

	/**
	 * Struct sizes are cached only after init, so that they include the two default branches.
	 */
	public PickFigure() {
		super(15);
		init();
		structWidth = getStructWidth();
		structHeight = getStructHeight();

	}

	/**
	 * Creates one message branch and one alarm branch with new model objects and registers them on
	 * the Pick model. It adds four lines, two per branch, which is the count setLayout indexes.
	 */
	private void init() {
		end = new JoinendFigure();
		end.setParent(this);
		OnMessageFigure onMessageFigure = new OnMessageFigure();
		OnAlarmFigure onAlarmFigure = new OnAlarmFigure();
		OnAlarm onAlarm = new OnAlarm();
		OnMessage onMessage = new OnMessage();
		onAlarmFigure.setServicesSet(onAlarm);
		onMessageFigure.setServicesSet(onMessage);

		// The cast relies on the superclass constructor having set a Pick as this figure's
		// metaset.
		Pick pick = (Pick) getServicesSet();
		pick.addOnMessage(onMessage);
		pick.addOnAlarm(onAlarm);

		figures.add(onMessageFigure);
		onMessages.add(onMessageFigure);
		onMessageFigure.setParent(this);
		onMessageFigure.setOwner(getOwner());

		figures.add(onAlarmFigure);
		onAlarms.add(onAlarmFigure);
		onAlarmFigure.setParent(this);
		onAlarmFigure.setOwner(getOwner());

		Line line11 = new Line();
		Line line12 = new Line();

		Line line21 = new Line();
		Line line22 = new Line();

		lines.add(line11);
		lines.add(line12);
		lines.add(line21);
		lines.add(line22);

	}

	/**
	 * Unlike the no-argument constructor, this one also lays out the figure, since its position is
	 * known.
	 */
	public PickFigure(int x, int y) {
		super(x, y, 15);
		init();

		structWidth = getStructWidth();
		structHeight = getStructHeight();
		setLayout();
	}

	/**
	 * Construct by metset, because list should be used in the bpelProject,
	 * parameter figures and its children are figures used in bpelProject, metset and
	 * its children metsets are their respective metsets.
	 * 
	 * @param ss
	 */
	public PickFigure(Metaset ss, List figures, List onMessages, List onAlarms) {
		super(ss);
		init(ss, figures, onMessages, onAlarms);
	}

	/**
	 * Adopts the caller's existing branch figures instead of creating new ones and leaves the
	 * metaset untouched, because ss already holds their metasets. All message branches are added
	 * before all alarm branches, so messages end up to the left.
	 */
	private void init(Metaset ss, List figures, List onMessages,
			List onAlarms) {
		end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(getOwner());

		// init OnMessages, need add the origin onMessages from onMessages
		// instead of creating new onMessageFigures
		for (int i = 0; i < onMessages.size(); i++) {
			OnMessageFigure omf = (OnMessageFigure) onMessages.get(i);
			this.figures.add(omf);
			this.onMessages.add(omf);
			omf.setParent(this);
			omf.setOwner(getOwner());
			Line line1 = new Line();
			Line line2 = new Line();
			lines.add(line1);
			lines.add(line2);
		}

		// init onAlarms, need add the origin onAlarms from onAlarms
		// instead of creating new onAlarmFigures
		for (int i = 0; i < onAlarms.size(); i++) {
			OnAlarmFigure oaf = (OnAlarmFigure) onAlarms.get(i);
			this.figures.add(oaf);
			this.onAlarms.add(oaf);
			oaf.setParent(this);
			oaf.setOwner(getOwner());
			Line line1 = new Line();
			Line line2 = new Line();
			lines.add(line1);
			lines.add(line2);
		}
	}

	/**
	 * Any figure that is neither an alarm nor a message branch is ignored.
	 */
	public void addFigure(Figure figure) {
		if (figure instanceof OnAlarmFigure) {
			addOnAlarm((OnAlarmFigure) figure);
		} else if (figure instanceof OnMessageFigure) {
			addOnMessage((OnMessageFigure) figure);
		}
	}

	public void removeFigure(Figure figure) {
		if (figure instanceof OnAlarmFigure) {
			removeOnAlarm((OnAlarmFigure) figure);
		} else if (figure instanceof OnMessageFigure) {
			removeOnMessage((OnMessageFigure) figure);
		}
	}

	/**
	 * Appends the alarm at the right end, in both the figure lists and the metaset, then writes
	 * the process. The new lines go in at index 0, but setLayout resets every line and reassigns
	 * its ends by index, so their position does not tie them to this branch.
	 */
	private void addOnAlarm(OnAlarmFigure onAlarmFigure) {
		figures.add(onAlarmFigure);
		onAlarms.add(onAlarmFigure);
		onAlarmFigure.setParent(this);
		onAlarmFigure.setOwner(getOwner());
		getServicesSet().add(onAlarmFigure.getServicesSet());
		onAlarmFigure.getServicesSet().setFather(getServicesSet());

		getOwner().getBPELProcess().write();

		Line line1 = new Line();
		Line line2 = new Line();
		lines.add(0, line1);
		lines.add(0, line2);

		boundChanged();
		fireFigureLayoutUpated();
		fireFigureAdded(onAlarmFigure);
		fireLineAdded(line1);
		fireLineAdded(line2);
	}

	/**
	 * Unlike removeOnMessage, this has no minimum count. Both lines are found through the branch
	 * and its sole child, so the branch must have been laid out before it is removed.
	 */
	private void removeOnAlarm(OnAlarmFigure onAlarmFigure) {
		figures.remove(onAlarmFigure);
		onAlarms.remove(onAlarmFigure);
		getServicesSet().remove(onAlarmFigure.getServicesSet());

		getOwner().getBPELProcess().write();

		Line line1 = onAlarmFigure.getInput();
		Line line2 = onAlarmFigure.getSoleChildFigure().getOutput();

		lines.remove(line1);
		lines.remove(line2);

		boundChanged();
		fireFigureLayoutUpated();
		fireFigureRemoved(onAlarmFigure);
		fireLineRemoved(line1);
		fireLineRemoved(line2);
	}

	/**
	 * Inserts at index 0 in figures, onMessages and the metaset alike, which keeps the model order
	 * the same as the left-to-right drawing order.
	 */
	private void addOnMessage(OnMessageFigure onMessageFigure) {
		figures.add(0, onMessageFigure);
		onMessages.add(0, onMessageFigure);
		onMessageFigure.setParent(this);
		onMessageFigure.setOwner(getOwner());
		getServicesSet().insert(onMessageFigure.getServicesSet(), 0);
		onMessageFigure.getServicesSet().setFather(getServicesSet());

		getOwner().getBPELProcess().write();

		Line line1 = new Line();
		Line line2 = new Line();
		lines.add(line1);
		lines.add(line2);

		boundChanged();
		fireFigureLayoutUpated();
		fireFigureAdded(onMessageFigure);
		fireLineAdded(line1);
		fireLineAdded(line2);
	}

	/**
	 * A single remaining message branch is never removed; with one message and one alarm, removing
	 * the message does nothing.
	 */
	private void removeOnMessage(OnMessageFigure onMessageFigure) {
		if (onMessages.size() == 1) {
			return;
		}
		figures.remove(onMessageFigure);
		onMessages.remove(onMessageFigure);
		getServicesSet().remove(onMessageFigure.getServicesSet());

		getOwner().getBPELProcess().write();

		Line line1 = onMessageFigure.getInput();
		Line line2 = onMessageFigure.getSoleChildFigure().getOutput();

		lines.remove(line1);
		lines.remove(line2);

		boundChanged();
		fireFigureLayoutUpated();
		fireFigureRemoved(onMessageFigure);
		fireLineRemoved(line1);
		fireLineRemoved(line2);
	}

	public int getOnMessageCount() {
		return onMessages.size();
	}

	void draw() {
	}

	/**
	 * Moves the pick, every child, every line and the end figure by the same offset, so the
	 * drawing stays together without a new layout.
	 */
	public void translate(int dx, int dy) {
		x += dx;
		y += dy;
		Iterator iter = figures.iterator();
		while (iter.hasNext()) {
			Figure element = (Figure) iter.next();
			element.translate(dx, dy);
		}
		iter = lines.iterator();
		while (iter.hasNext()) {
			Line element = (Line) iter.next();
			element.translate(dx, dy);
		}
		if (end != null) {
			end.translate(dx, dy);
		}
		fireFigureLayoutUpated();
	}

	protected Rectangle getStructBound() {
		return null;
	}

	/**
	 * A zero height means not yet computed, so it is recomputed on demand.
	 */
	public int getStructHeight() {
		if (structHeight == 0) {
			heightRecalculate();
		}
		return structHeight;
	}

	public int getStructWidth() {
		if (structWidth == 0) {
			widthRecalculate();
		}

		return structWidth;
	}

	/**
	 * The end figure is centred on x at the bottom of the struct bound, and children are placed in
	 * one row from the left edge.
	 */
	public void setLayout() {
		end.setX(x);
		end.setY(y + getStructHeight() - end.height);

		// x is the centre, so the row starts half the struct width to the left, inset by the
		// border. For example, with x 200, struct width 200 and a border of 10, the first child's
		// left edge is 110; a child 60 wide is centred at 140.
		int childFigureX = x - getStructWidth() / 2 + BORDER_WIDTH;
		// The row starts two line heights below the pick box, leaving room for the bends of the
		// incoming lines.
		int childFigureY = y + getHeight() + Line.LINE_HEIGHT * 2;

		for (int i = 0; i < figures.size(); i++) {
			Figure figure = (Figure) figures.get(i);
			figure.setX(childFigureX + figure.getStructWidth() / 2);
			figure.setY(childFigureY);
			if (figure instanceof StructFigure) {
				((StructFigure) figure).setLayout();
			}

			childFigureX += figure.getStructWidth() + HORIZONTAL_INTERVAL;

			// Figure i uses lines i*2 and i*2+1, so lines must hold exactly two entries per child.
			Line line1 = (Line) lines.get(i * 2);
			line1.reset();
			line1.setSource(this);
			line1.setTarget(figure);
			Point sPoint1 = (Point) line1.getPoints().get(0);
			Point tPoint1 = (Point) line1.getPoints().get(
					line1.getPoints().size() - 1);
			// The bend points make a stepped route: down one line height from the pick, across,
			// then down into the branch.
			line1.getPoints().add(1,
					new Point(sPoint1.x, sPoint1.y + Line.LINE_HEIGHT));
			line1.getPoints().add(2,
					new Point(tPoint1.x, tPoint1.y - Line.LINE_HEIGHT));

			Line line2 = (Line) lines.get(i * 2 + 1);
			line2.reset();

			// The outgoing line starts at the branch's sole child, not at the branch itself.
			if (figure instanceof OnAlarmFigure) {
				line2
						.setSource(((OnAlarmFigure) figure)
								.getSoleChildFigure());
			} else if (figure instanceof OnMessageFigure) {
				line2.setSource(((OnMessageFigure) figure)
						.getSoleChildFigure());
			}
			line2.setTarget(end);
			Point sPoint2 = (Point) line2.getPoints().get(0);
			Point tPoint2 = (Point) line2.getPoints().get(
					line2.getPoints().size() - 1);
			// This route goes down from the child to one line height above the end figure, across,
			// then into the end figure.
			line2.getPoints().add(1,
					new Point(sPoint2.x, tPoint2.y - Line.LINE_HEIGHT));
			line2.getPoints().add(2,
					new Point(tPoint2.x, tPoint2.y - Line.LINE_HEIGHT));
		}
	}

	/**
	 * Height is the tallest child plus the pick box, the end figure and four line heights. For
	 * example, a tallest child of 100, a box of 30, an end of 20 and a line height of 10 give 190.
	 */
	public void heightRecalculate() {
		this.structHeight = 0;
		Iterator iter = figures.iterator();
		while (iter.hasNext()) {
			Figure figure = (Figure) iter.next();
			if (this.structHeight < figure.getStructHeight()) {
				this.structHeight = figure.getStructHeight();
			}
		}
		this.structHeight += this.height + end.getHeight() + Line.LINE_HEIGHT
				* 4;
	}

	public void widthRecalculate() {
		// Starts with one interval between each pair of neighbours; with no children this is
		// negative, but the max with the width below corrects it.
		this.structWidth = (figures.size() - 1) * HORIZONTAL_INTERVAL;
		Iterator iter = figures.iterator();
		while (iter.hasNext()) {
			Figure figure = (Figure) iter.next();
			this.structWidth += figure.getStructWidth();
		}
		// Children 60 and 80 wide with an interval of 20 give 160; a pick narrower than that keeps
		// 160, and then both borders are added.
		this.structWidth = Math.max(this.structWidth, this.width);
		this.structWidth += BORDER_WIDTH * 2;
	}
}
