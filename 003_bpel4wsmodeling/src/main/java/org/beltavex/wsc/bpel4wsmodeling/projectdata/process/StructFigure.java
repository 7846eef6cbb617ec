/*
 * Abstract base for process figures that hold a nested diagram: it owns the child figure list, the
 * connecting line list, the closing join figure `end` and the lifecycle listeners. Subclasses fill
 * these lists, create `end`, and supply size recalculation and layout. boundChanged ties these
 * together: it recomputes the structural size and, when the size changes, pushes a relayout up
 * through the parent figures or, at the top level, to the owner. The fire methods let subclasses
 * notify every registered listener after they change the lists.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.IFigureLifeCircleListener;

/**
 * 包含内部流程图的节点
 *
 */
public abstract class StructFigure extends Figure {

	/** 边框的宽度 */
	public static int BORDER_WIDTH = 5;

	/** 图形的水平间隔 */
	public static int HORIZONTAL_INTERVAL = 10;

	/**
	 * 用于存储图形的InteralFigure
	 */
	protected List figures = new Vector();

	/** 图形的连接线的列表 */
	protected List lines = new Vector();

	/** 概念end InternalFigure. */
	protected JoinendFigure end = null;

	/** 流程图图形生命周期的 listener 列表 */
	protected List figureLifeCircleListeners = new Vector();

	/** 特殊的保护构造方法，为了在subClass中不进行join节点等初始化 */
	protected StructFigure() {
	}

	/** 特殊的protected构造函数，为了避免没有参数和FigureType而使java给出的默认构造函数 */
	protected StructFigure( int type ) {
		super(type);
	}

	/**
	 * 绝对构造函数
	 */
	public StructFigure( int x, int y, int type ) {
		super(x, y, type);
	}

	/**
	 * 通过Metaset初始化
	 * @param metaset Metaset
	 */
	public StructFigure( Metaset metaset ) {
		super(metaset);
	}

	/**
	 * 增加一个Figure到当前结构化图形中
	 * 子类决定其中某些图形可增加图形的增加
	 *
	 * @param figure 需要增加的Figure
	 */
	public abstract void addFigure( Figure figure );

	/**
	 * 从当前的结构化图形中删除一个Figure
	 * 子类决定如果需要的增加图形后如何删除
	 *
	 * @param figure 需要删除的figure
	 */
	public abstract void removeFigure( Figure figure );

	/**
	 * 添加流程图生命周期的侦听器，当流程图图形调用addFigure/removeFigure的时候，激发相应的事件内
	 *
	 * @param listener 需要加入的侦听器
	 */
	public void addListener( IFigureLifeCircleListener listener ) {
		// Duplicates are ignored, so a listener registered twice is still called only once per
		// event.
		if (!figureLifeCircleListeners.contains(listener)) {
			figureLifeCircleListeners.add(listener);
		}
	}

	/**
	 * 从监听器列表中移出监听器
	 *
	 * @param listener 需要移出的监听器
	 */
	public void removeListener( IFigureLifeCircleListener listener ) {
		if (figureLifeCircleListeners.contains(listener)) {
			figureLifeCircleListeners.remove(listener);
		}
	}

	/**
	 * 激发Figure增加事件
	 * @param figure 需要增加的Figure
	 */
	protected void fireFigureAdded( Figure figure ) {
		// Listeners are called in registration order; because the Vector iterator is fail-fast,
		// adding or removing a listener from inside a callback throws
		// ConcurrentModificationException, and the same holds for the other three fire methods.
		Iterator it = figureLifeCircleListeners.iterator();
		while (it.hasNext()) {
			( (IFigureLifeCircleListener)it.next() ).figureAdded(figure);
		}
	}

	/**
	 * 激发Figure被删除的事件
	 * @param figure Figure
	 */
	protected void fireFigureRemoved( Figure figure ) {
		Iterator it = figureLifeCircleListeners.iterator();
		while (it.hasNext()) {
			( (IFigureLifeCircleListener)it.next() ).figureRemoved(figure);
		}
	}

	/**
	 * 激发Line被加入的事件
	 * @param line Line
	 */
	protected void fireLineAdded( Line line ) {
		Iterator it = figureLifeCircleListeners.iterator();
		while (it.hasNext()) {
			( (IFigureLifeCircleListener)it.next() ).lineAdded(line);
		}
	}

	/**
	 * 激发Line被删除事件
	 * @param line Line
	 */
	protected void fireLineRemoved( Line line ) {
		Iterator it = figureLifeCircleListeners.iterator();
		while (it.hasNext()) {
			( (IFigureLifeCircleListener)it.next() ).lineRemoved(line);
		}
	}

	/**
	 * 获得当前图形的end
	 */
	public JoinendFigure getEnd() {
		// Stays null until a subclass creates it; none of the constructors here set it.
		return end;
	}

	/**
	 * 获得当前图形的结构边框大小记录
	 * @return Rectangle
	 */
	abstract protected Rectangle getStructBound();

	/**
	 * 获取当前结构化图形的所有子图形
	 */
	public List getFigures() {
		// The live list is returned, so changes made through it fire no listener events and
		// trigger no size recalculation.
		return figures;
	}

	public List getLines() {
		return lines;
	}

	/**
	 * 获的当前图形中的第一级所有的子Figure
	 */
	abstract public List getFirstChilds();

	/** 设置内部Figure的坐标位置 */
	abstract public void setLayout();

	/**
	 * 重写Figure的boundChanged方法，便于当图形调用该方法的时候需要重新计算结构化大小的时候再重新计算结构化大小
	 */
	public boolean boundChanged() {
		// The old sizes are kept so the recalculated ones can be compared; a relayout happens only
		// when at least one of them changed.
		int oldStructWidth = structWidth;
		int oldStructHeight = structHeight;

		widthRecalculate();
		heightRecalculate();

		if (structHeight != oldStructHeight || structWidth != oldStructWidth) {
			// 由于结构的height和width发生了变化，故更新位置
			// 如果父节点为null，并且boundary发生了变化，设置自身位置并设置父容器的位置
			if (parent == null) {
				// A figure with no parent lays out its own children, then has the owner lay out
				// the whole diagram.
				setLayout();
				getOwner().setLayout();
			}
			// 如果父节点不为null
			else {
				// 如果父容器没有对该变化做出响应，则发起层次性的layout更新
				if (!parent.boundChanged()) {
					parent.setLayout();
				}
			}

			// True tells a calling child that the layout update has already been handled here.
			return true;
		}
		return false;
	}

	/**
	 * 重置结构高度计算
	 */
	public abstract void heightRecalculate();

	/**
	 * 宽度重新计算
	 */
	public abstract void widthRecalculate();

}
