/*
 * Models a case branch as a struct figure that keeps a single child, either the given activity or
 * a NominalFigure placeholder, joined to itself by a line. The constructors fill that child,
 * addFigure fills an empty case, and removeFigure swaps the child back for a placeholder so the
 * case never loses its slot. setLayout places the child directly below this figure. getStructWidth
 * and getStructHeight compute the size of the whole branch lazily and cache it in structWidth and
 * structHeight.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Rectangle;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

/**
 * Case图元, 直接包含唯一的一个子活动.
 */
public class CaseFigure extends StructFigure {

	public CaseFigure() {
		super(131);
		// 子对象
		NominalFigure child = new NominalFigure();
		// The placeholder gives layout and sizing a child to work with from the start.
		figures.add(child);
		child.setParent(this); // 添加所属者
		child.setOwner(getOwner()); // 为所属者添加划分面

		// 子对象与本身的连接线
		Line line = new Line();
		lines.add(line);

		// Reading through the getters fills both caches now, because each getter recalculates
		// while its field is still 0.
		structWidth = getStructWidth();
		structHeight = getStructHeight();
	}

	public CaseFigure(Metaset baseNode, List structures) {
		super(baseNode);
		init(baseNode, structures);
	}

	/**
	 * 初始化外形数据.
	 * 
	 * @param baseNode
	 * @param structures
	 */
	private void init(Metaset baseNode, List structures) {
		if (structures.size() > 0) {
			// 子对象的处理, 加入到自身中, 并将它的所属关系转移
			Figure child = (Figure) structures.get(0);
			// 由于bpel中case只有一个子结点, 只取第一个
			figures.add(child);
			child.setParent(this); // 为子对象添加所属者
			child.setOwner(getOwner()); // 为子对象添加所属划分面
		} else {
			// 添加了一个空的子对象
			NominalFigure child = new NominalFigure();
			figures.add(child);
			child.setParent(this); // 添加所属者
			child.setOwner(getOwner()); // 为所属者添加划分面
		}
		// 添加子结点与本身的连接线
		Line line = new Line();
		// This path adds two lines, while the no-argument constructor adds one; translate and
		// setLayout only ever use the first.
		lines.add(line);

		// 添加Case子结构到连接线
		Line caseLine = new Line();
		lines.add(caseLine);
	}

	/**
	 * 得到自身子对象中唯一的子对象,无则返回null.
	 */
	public Figure getSoleChildFigure() {
		// Any child count other than one gives null. A struct child is answered with its end
		// figure from getEnd.
		if (this.figures != null && this.figures.size() == 1) {
			Figure inner = (Figure) this.figures.get(0);
			if (inner instanceof StructFigure) {
				// 适配内部Figure为StructFigure对象的结构数据
				return ((StructFigure) inner).getEnd();
			} else {
				return inner;
			}

		} else {
			return null;
		}
	}

	/**
	 * 删除Figure对象并生成默认的空对象.
	 * 
	 * @param figure
	 *            被删除的节点
	 */
	public void removeFigure(Figure figure) {
		// Nothing happens unless figure equals the sole child. The placeholder inherits the
		// removed figure's owner and parent, and listeners see the removal before the addition.
		if (figures.size() == 1 && figures.get(0).equals(figure)) { // 自身只包含要删除的内容
			// 自身只有一个子对象.假如是表内包含结构的话,必须要注意生成一个空对象
			figures.clear(); // 子对象全部删除
			fireFigureRemoved(figure);

			// 生成一个空对象
			NominalFigure bakup = new NominalFigure();
			bakup.setOwner(figure.getOwner());
			bakup.setParent(figure.getParent());
			figures.add(bakup); // 没有连接线

			// 更新相关的信息
			boundChanged();
			fireFigureLayoutUpated();
			fireFigureAdded(bakup);
		}
	}

	public void translate(int xOffset, int yOffset) {
		x += xOffset;
		y += yOffset;

		// Only the first child and the first line move with this figure; any further lines keep
		// their coordinates.
		if (!figures.isEmpty()) {
			Figure figure = (Figure) figures.get(0);
			figure.translate(xOffset, yOffset);
			Line line = (Line) lines.get(0);
			line.translate(xOffset, yOffset);
		}

		fireFigureLayoutUpated();
	}

	protected Rectangle getStructBound() {
		return null;
	}

	public void setLayout() {
		if (!figures.isEmpty() && !lines.isEmpty()) {
			Figure figure = (Figure) figures.get(0);

			Line line = (Line) lines.get(0);
			// Example: with y 10 and height 30, the child goes to y 40 plus LINE_HEIGHT, below
			// this figure and its line.
			line.reset();

			figure.setX(x);
			figure.setY(y + height + Line.LINE_HEIGHT);

			if (figure instanceof StructFigure) {
				((StructFigure) figure).setLayout();
			}

			line.setSource(this);
			line.setTarget(figure);
		}
	}

	/**
	 * 子对象的最大高度,本身高度加子图形高度加连接线高度
	 */
	public int getStructHeight() {
		// A cached 0 means not yet computed. Any other value is returned as is until
		// heightRecalculate runs again.
		if (structHeight == 0) {
			heightRecalculate();
		}
		return structHeight;
	}

	public void heightRecalculate() {
		structHeight = height;
		if (!figures.isEmpty() && !lines.isEmpty()) {
			// Example: own height 30 and a child struct height of 50 give 80 plus LINE_HEIGHT.
			structHeight += ((Figure) figures.get(0)).getStructHeight()
					+ Line.LINE_HEIGHT;
		}
	}

	public int getStructWidth() {
		// 假如没有初始化,更新结构宽度
		if (structWidth == 0) {
			widthRecalculate();
		}
		return structWidth;
	}

	/**
	 * 计算结构宽度,结构宽度为子对象中宽度最大的.
	 */
	public void widthRecalculate() {
		structWidth = width;

		if (!figures.isEmpty()) {
			// Example: own width 40 and child struct width 100 give 100; a narrower child leaves
			// the width at 40.
			structWidth = Math.max(
					((Figure) figures.get(0)).getStructWidth(), structWidth);
		}
	}

	/**
	 * 得到所有的第一层数据,无则返回空列表
	 */
	public List getFirstChilds() {
		List result = new Vector();

		// 无子对象或者子对象为空结构
		if (this.figures.size() != 1
				|| this.figures.get(0) instanceof NominalFigure) {
			// 非法效Case
			return result;
		}
		result.add(this.figures.get(0)); // 仅有的一个孩子

		return result;
	}

	/**
	 * 为Case Figure添加唯一的子对象
	 * 
	 * @param figure
	 */
	public void addFigure(Figure figure) {
		// 本身未使用,无子对象
		if (this.figures.size() == 0) {
			// 增加直接连接线, 在外形上显示为有一个连接线连上了子对象
			this.getOutput().setSource(figure);

			// When a child already exists the call does nothing. Otherwise the output line now
			// starts from the new child, and a new line joins this figure to it.
			Line line = new Line();
			line.setSource(this);
			line.setTarget(figure);
			figure.setParent(this);
			figure.setOwner(getOwner());
			figures.add(figure);
			lines.add(line);

			fireFigureAdded(figure);
			fireLineAdded(line);
		}
	}

}
