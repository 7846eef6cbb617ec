/*
 * Models a BPEL while loop as a structured figure with a single activity slot. figures holds the
 * loop body, or a NominalFigure placeholder when there is none, and lines holds the input line at
 * index 0 and the output line at index 1. Sizes are computed lazily from that activity and the end
 * figure. setLayout stacks the activity below the loop figure and puts the end at the bottom.
 * Adding is not supported, and removing swaps the body for a fresh placeholder.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Rectangle;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

/**
 * BPEL的While循环流程
 *
 */
public class WhileFigure extends StructFigure {

	/**
	 * Leaves end null and both figures and lines empty.
	 */
	public WhileFigure( boolean aFlag ) {
	}

	public WhileFigure() {
		// Type code 14 is passed to Figure; init runs first because the size getters read end and
		// figures.
		super(14);

		init();

		structWidth = getStructWidth();
		structHeight = getStructHeight();
	}

	public WhileFigure( int ax, int ay ) {
		super(ax, ay, 14);

		init();

		structWidth = getStructWidth();
		structHeight = getStructHeight();

		setLayout();
	}

	private void init() {
		end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(getOwner());

		//WhileFigure 只允许有一个活动
		NominalFigure blank = new NominalFigure();
		figures.add(blank);
		blank.setParent(this);
		blank.setOwner(getOwner());

		Line whileInputLine = new Line();
		Line whileOutputLine = new Line();

		lines.add(whileInputLine);
		lines.add(whileOutputLine);
	}

	public WhileFigure( Metaset aMetaSet, List activitys ) {
		super(aMetaSet);

		init(aMetaSet, activitys);
	}

	private void init( Metaset aMetaSet, List activitys ) {
		end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(getOwner());

		//使用传入的第一个活动
		Figure activity = null;
		// Only the first activity is used and any further entries are ignored; an empty list falls
		// back to a placeholder.
		if (activitys.size() > 0) {
			activity = (Figure)activitys.get(0);
			figures.add(activity);
			activity.setParent(this);
			activity.setOwner(getOwner());
		}
		//如果活动为0
		else {
			activity = new NominalFigure();
			figures.add(activity);

			activity.setParent(this);
			activity.setOwner(getOwner());
		}

		Line whileInputLine = new Line();
		lines.add(whileInputLine);
		Line whileOutputLine = new Line();
		lines.add(whileOutputLine);
	}

	/**
	 * 删除当前活动，并用空白图形替换
	 *
	 * @param aFigure Figure
	 */
	public void removeFigure( Figure aFigure ) {
		// Acts only when aFigure is the current single child; the two lines are left in place and
		// are rewired to the placeholder when setLayout next runs.
		if (figures.size() == 1 && figures.get(0).equals(aFigure)) {
			figures.clear();

			fireFigureRemoved(aFigure);

			NominalFigure blank = new NominalFigure();
			// The placeholder takes the removed figure's owner and parent.
			blank.setOwner(aFigure.getOwner());
			blank.setParent(aFigure.getParent());
			figures.add(blank);

			boundChanged();

			fireFigureAdded(blank);
			fireFigureLayoutUpated();
		}
	}

	/**
	 * 图形移动处理
	 * 移动WhileFigure之后，其中的活动和连接线都需要做相同距离的移动
	 *
	 * @param aDeltaX 移动的X轴长度
	 * @param aDeltaY 移动的Y轴长度
	 */
	public void translate( int aDeltaX, int aDeltaY ) {
		x += aDeltaX;
		y += aDeltaY;

		if (!figures.isEmpty()) {
			Figure activity = (Figure)figures.get(0);
			activity.translate(aDeltaX, aDeltaY);

			// Assumes both loop lines exist whenever a child does, as both init methods set them
			// up.
			Line whileInputLine = (Line)lines.get(0);
			whileInputLine.translate(aDeltaX, aDeltaY);

			Line whileOutputLine = (Line)lines.get(1);
			whileOutputLine.translate(aDeltaX, aDeltaY);
		}

		if (end != null) {
			end.translate(aDeltaX, aDeltaY);
		}

		fireFigureLayoutUpated();
	}

	/**
	 * 获取当前图形的Bound大小
	 */
	protected Rectangle getStructBound() {
		return null;
	}

	/**
	 * 获取当前结构化的高度
	 * @return int
	 */
	public int getStructHeight() {
		if (structHeight == 0) {
			heightRecalculate();
		}
		return structHeight;
	}

	/**
	 * 获取当前结构化的宽度
	 * @return int
	 */
	public int getStructWidth() {
		if (structWidth == 0) {
			widthRecalculate();
		}
		return structWidth;
	}

	public void setLayout() {
		end.setX(x);
		end.setY(y + getStructHeight() - end.getHeight());

		if (!figures.isEmpty() && !lines.isEmpty()) {
			Figure activity = (Figure)figures.get(0);
			Line whileInputLine = (Line)lines.get(0);
			Line whileOutputLine = (Line)lines.get(1);

			whileInputLine.reset();
			whileOutputLine.reset();

			activity.setX(x);
			// The activity shares the loop figure's x and starts one LINE_HEIGHT below it.
			activity.setY(y + height + Line.LINE_HEIGHT);

			if (activity instanceof StructFigure) {
				StructFigure strucFagure = (StructFigure)activity;
				strucFagure.setLayout();
			}

			whileInputLine.setSource(this);
			whileInputLine.setTarget(activity);

			// A structured body is left through its end figure, so the output line starts there;
			// any other activity is its own exit point.
			if (activity instanceof StructFigure &&
				( (StructFigure)activity ).getEnd() != null) {
				whileOutputLine.setSource( ( (StructFigure)activity).getEnd());
			}
			else {
				whileOutputLine.setSource(activity);
			}

			whileOutputLine.setTarget(end);
		}

		// Listeners are notified on every layout pass, even when the slot is empty.
		fireFigureLayoutUpated();
	}

	public void heightRecalculate() {
		structHeight = height;
		if (!figures.isEmpty() && !lines.isEmpty()) {
			Figure activity = (Figure)figures.get(0);
			// Example: own height 30, a body of 100, end height 10 and a LINE_HEIGHT of 10 give 30
			// + 100 + 20 + 10 = 160.
			structHeight += activity.getStructHeight() + Line.LINE_HEIGHT * 2;
		}
		structHeight += end.getHeight();
	}

	public void widthRecalculate() {
		structWidth = width;
		if (!figures.isEmpty()) {
			Figure activity = (Figure)figures.get(0);
			// The wider of the loop figure and its body, plus one border on each side.
			structWidth = Math.max(activity.getStructWidth(), structWidth);
		}
		structWidth += StructFigure.BORDER_WIDTH * 2;
	}

	public List getFirstChilds() {
		List list = new Vector();
		if (figures.size() == 1) {
			// The placeholder is not a real activity, so an empty loop reports no children.
			if (!(figures.get(0) instanceof NominalFigure)) {
				Figure aFigure = (Figure)figures.get(0);
				list.add(aFigure);
			}
		}
		return list;
	}

	/**
	 * 不支持直接增加图形
	 *
	 * @param aFigure Figure
	 */
	public void addFigure( Figure aFigure ) {
	}

}
