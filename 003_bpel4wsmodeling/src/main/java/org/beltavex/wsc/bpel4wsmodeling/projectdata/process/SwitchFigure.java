/*
 * Models a BPEL switch as a structured figure whose children are the case branches plus at most
 * one otherwise branch. New cases are placed first and the otherwise is kept last. Each child owns
 * two entries in lines: its input line at index 2i and its output line at 2i+1, and setLayout
 * depends on that pairing. Adding a branch also updates the Switch model object and writes the
 * process, then calls boundChanged so sizes and layout settle before listeners hear of the change.
 * Sizes are computed lazily, and a stored structural size of zero means it is not yet calculated.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OtherWise;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Switch;

/**
 * BPEL的Fork流程
 *
 */
public class SwitchFigure extends StructFigure {

	/** <CaseGraphNode>数组 */
	private List cases = new Vector();

	/** <OtherwiseGraphNode> */
	private OtherwiseFigure otherwise;

	/** 为了避免java给出的默认的构造函数，引入，避免错误引入 */
	protected SwitchFigure( boolean aFlag ) {
	}

	/**
	 * 绝对坐标的构造函数
	 * @param ax int
	 * @param ay int
	 */
	public SwitchFigure( int ax, int ay ) {
		// Type code 13 is passed to Figure; init must run before the size getters, because both
		// recalculations read figures and heightRecalculate reads end.
		super(ax, ay, 13);

		init();

		// Both fields are still zero here, so the getters compute them from the default children.
		structWidth = getStructWidth();
		structHeight = getStructHeight();

		setLayout();
	}

	/**
	 * 构造函数
	 */
	public SwitchFigure() {
		super(13);

		init();

		structWidth = getStructWidth();
		structHeight = getStructHeight();
	}

	/**
	 * 初始化默认的Case和Otherwise
	 */
	private void init() {
		// Each branch figure is paired with a new model object, and both model objects are added
		// to this figure's Switch model so the diagram and the model start out matching.
		CaseFigure firstCase = new CaseFigure();
		otherwise = new OtherwiseFigure();
		Case servicesSet = new Case();
		OtherWise wise = new OtherWise();
		firstCase.setServicesSet(servicesSet);
		otherwise.setServicesSet(wise);

		Switch aSwitch = (Switch)getServicesSet();
		aSwitch.addCase(servicesSet);
		aSwitch.addOtherWise(wise);

		figures.add(firstCase);
		cases.add(firstCase);
		firstCase.setParent(this);
		firstCase.setOwner(getOwner());

		figures.add(otherwise);
		otherwise.setParent(this);

		// 初始化end
		end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(getOwner());

		// Two lines per child, in the same order as figures: case input and output, then otherwise
		// input and output.
		Line caseInputLink = new Line();
		Line caseOutputLink = new Line();
		Line otherwiseInputLink = new Line();
		Line otherwiseOutputLink = new Line();

		lines.add(caseInputLink);
		lines.add(caseOutputLink);
		lines.add(otherwiseInputLink);
		lines.add(otherwiseOutputLink);
	}

	public SwitchFigure( Metaset aMetaSet, List aList, List cases, List othersWises ) {
		super(aMetaSet);

		init(aMetaSet, aList, cases, othersWises);
	}

	private void init( Metaset aMetaSet, List aList, List cases, List othersWises ) {
		// 初始化end
		end = new JoinendFigure();
		end.setParent(this);
		end.setOwner(getOwner());

		// 初始化Fork Figures
		CaseFigure caseFigure = null;
		Line caseInputLink = null;
		Line caseOutputLink = null;
		// Every passed case becomes a child with its own input/output line pair, in list order.
		for (int i = 0; i < cases.size(); i++) {
			caseFigure = (CaseFigure)cases.get(i);
			caseFigure.setParent(this);
			caseFigure.setOwner(getOwner());
			figures.add(caseFigure);
			this.cases.add(caseFigure);

			// 增加Link
			caseInputLink = new Line();
			caseOutputLink = new Line();

			lines.add(caseInputLink);
			lines.add(caseOutputLink);
		}

		// Only the first otherwise in the list is used; any others are ignored.
		if (othersWises.size() > 0) {
			otherwise = (OtherwiseFigure)othersWises.get(0);
			figures.add(otherwise);

			otherwise.setParent(this);
			otherwise.setOwner(getOwner());

			Line otherwiseInputLink = new Line();
			Line otherwiseOutputLink = new Line();

			lines.add(otherwiseInputLink);
			lines.add(otherwiseOutputLink);
		}
	}

	/**
	 * 得到Case的数量
	 * @return int
	 */
	public int getCaseCount() {
		return cases.size();
	}

	/**
	 * 得到otherwise的数量
	 * @return int
	 */
	public int getOtherwiseCount() {
		// Zero or one, since at most one otherwise is kept.
		return otherwise == null ? 0 : 1;
	}

	/**
	 * 在SwithFigure中增加一个图形
	 * 允许CaseFigure、OtherwiseFigure的增加
	 *
	 * @param aFigure Figure
	 */
	public void addFigure( Figure aFigure ) {
		// Figures of any other type are ignored.
		if (aFigure instanceof CaseFigure) {
			addCaseFigure((CaseFigure)aFigure);
		}
		else if (aFigure instanceof OtherwiseFigure) {
			addOtherwiseFigure((OtherwiseFigure)aFigure);
		}
	}

	/**
	 * 在最前面增加一个CaseFigure
	 * @param aFigure 需要增加的aFigrue
	 */
	public void addCaseFigure( CaseFigure aFigure ) {
		// The case goes to index 0 of figures, cases and the model, and its lines go to indices 0
		// and 1, so the 2i / 2i+1 pairing with lines still holds.
		figures.add(0, aFigure);
		this.cases.add(0, aFigure);

		aFigure.setParent(this);
		aFigure.setOwner(getOwner());
		getServicesSet().insert(aFigure.getServicesSet(), 0);
		aFigure.getServicesSet().setFather(this.getServicesSet());
		getOwner().getBPELProcess().write();

		Line caseInputLink = new Line();
		Line caseOutputLink = new Line();

		lines.add(0, caseInputLink);
		lines.add(1, caseOutputLink);

		// Sizes are recalculated before notifying, so listeners see the updated layout.
		boundChanged();

		//激发生命周期的触发点
		fireFigureAdded(aFigure);
		fireLineAdded(caseInputLink);
		fireLineAdded(caseOutputLink);
		fireFigureLayoutUpated();
	}

	/**
	 * 删除CaseFigure的处理函数
	 */
	private void removeCaseFigure( CaseFigure aFigure ) {
		if (cases != null) {
			figures.remove(aFigure);
			cases.remove(aFigure);

			//下面删除CaseFigure中对应的link
			Line caseInputLink = aFigure.getInput();
			// The output line is taken from the case's sole child, because setLayout starts each
			// case's output line there.
			Line caseOutputLink = aFigure.getSoleChildFigure().getOutput();

			lines.remove(caseInputLink);
			lines.remove(caseOutputLink);

			//重新进行boundChanage判断，如果需要的话，对layout进行更新
			boundChanged();

			//处理figure长度改变的事件
			fireFigureLayoutUpated();

			//处理图形的删除
			fireFigureRemoved(aFigure);
			fireLineRemoved(caseInputLink);
			fireLineRemoved(caseOutputLink);

			caseInputLink = null;
			caseOutputLink = null;
		}
	}

	/**
	 * 增加OtherwiseFigure
	 *
	 * @param aFigure OtherwiseFigure
	 */
	public void addOtherwiseFigure( OtherwiseFigure aFigure ) {
		// A second otherwise is silently ignored while one exists.
		if (otherwise == null) {
			//更新结构宽度
			setStructWidth(structWidth + aFigure.getStructWidth() + StructFigure.HORIZONTAL_INTERVAL);

			otherwise = aFigure;

			// Appended at the end, so the otherwise stays after every case and its lines form the
			// last pair.
			figures.add(otherwise);
			otherwise.setParent(this);
			otherwise.setOwner(getOwner());
			getServicesSet().add(otherwise.getServicesSet());
			otherwise.getServicesSet().setFather(this.getServicesSet());
			getOwner().getBPELProcess().write();


			Line otherwiseInputLink = new Line();
			Line otherwiseOutputLink = new Line();

			lines.add(otherwiseInputLink);
			lines.add(otherwiseOutputLink);

			boundChanged();

			//激发生命周期的触发点
			fireFigureAdded(aFigure);
			fireLineAdded(otherwiseInputLink);
			fireLineAdded(otherwiseOutputLink);
			fireFigureLayoutUpated();
		}
	}

	/**
	 * 删除OtherwiseFigure的图形
	 */
	private void removeOtherwiseFigure( OtherwiseFigure aFigure ) {
		if (otherwise != null && otherwise.equals(aFigure)) {
			Line otherwiseInputLink = otherwise.getInput();
			Line otherwiseOutputLink = otherwise.getOutput();

			lines.remove(otherwiseInputLink);
			lines.remove(otherwiseOutputLink);

			figures.remove(otherwise);
			otherwise = null;

			//下面删除OtherwiseFigure中对应的link
			//otherwise的子图形只能为单个图形
			Line caseInputLink = aFigure.getInput();
			Line caseOutputLink = aFigure.getSoleChildFigure().getOutput();

			lines.remove(caseInputLink);
			lines.remove(caseOutputLink);

			//重新进行boundChanage判断，如果需要的话，对layout进行更新
			boundChanged();

			//处理figure长度改变的事件
			fireFigureLayoutUpated();

			//处理图形的删除
			fireFigureRemoved(aFigure);
			fireLineRemoved(caseInputLink);
			fireLineRemoved(caseOutputLink);

			caseInputLink = null;
			caseOutputLink = null;

			otherwiseInputLink = null;
			otherwiseOutputLink = null;
		}
	}


	/**
	 * 从SwitchFigure中删除CaseFigure或OtherwiseFigure
	 * @param aFigure Figure
	 */
	public void removeFigure( Figure aFigure ) {
		if (aFigure instanceof CaseFigure) {
			removeCaseFigure((CaseFigure)aFigure);
		}
		else if (aFigure instanceof OtherwiseFigure) {
			removeOtherwiseFigure((OtherwiseFigure)aFigure);
		}

	}

	/**
	 * 图形移动处理
	 * 移动SwitchFigure之后，相应的CaseFigure和OtherwiseFigure都需要做相同距离的移动
	 * 以保证他们和SwitchFigue之间的相对位置。
	 *
	 * @param aDeltaX 移动的X轴长度
	 * @param aDeltaY 移动的Y轴长度
	 */
	public void translate( int aDeltaX, int aDeltaY ) {
		// This figure, every child, every line and the end all move by the same delta, which keeps
		// their relative positions without a relayout.
		x += aDeltaX;
		y += aDeltaY;

		Figure aFigure = null;
		Iterator it = figures.iterator();

		while (it.hasNext()) {
			aFigure = (Figure)it.next();
			aFigure.translate(aDeltaX, aDeltaY);
		}

		Line aLine = null;
		it = lines.iterator();
		while (it.hasNext()) {
			aLine = (Line)it.next();
			aLine.translate(aDeltaX, aDeltaY);
		}

		if(null != end){
			end.translate(aDeltaX, aDeltaY);
		}

		aFigure = null;
		aLine = null;
		it = null;

		fireFigureLayoutUpated();
	}

	/**
	 * 获取当前图形的边界大小
	 */
	protected Rectangle getStructBound() {
		return null;
	}

	/**
	 * 获取当前结构化的高度
	 * @return int
	 */
	public int getStructHeight() {
		// Zero means not yet calculated, so a genuine zero result would be recomputed on every
		// call.
		if (structHeight == 0) {
			heightRecalculate();
		}
		return structHeight;
	}

	/*
	 * 获得结构化图形的宽度
	 */
	public int getStructWidth() {
		if (structWidth == 0) {
			widthRecalculate();
		}
		return structWidth;
	}

	/**
	 * 重新调整各个子图形的位置 ，如果已有位置，则重置
	 */
	public void setLayout() {
		// The end is placed at x, at the bottom of the structural height.
		end.setX(x);
		end.setY(y + getStructHeight() - end.height);

		List l = null;
		Line caseInputLink = null;
		Line caseOutputLink = null;
		Figure aFigure = null;

		// x is treated as the horizontal centre: children start at the left inner edge and each is
		// centred in its own slot. Example: with x 200, struct width 130 and border 5, DeltaX is
		// 140; a first child 50 wide is centred at 165, and the next slot begins at 140 + 50 + 10
		// = 200.
		int DeltaX = x - getStructWidth() / 2 + StructFigure.BORDER_WIDTH;
		int DeltaY = y + getHeight() + Line.LINE_HEIGHT * 2;

		for (int i = 0; i < figures.size(); i++) {
			aFigure = (Figure)figures.get(i);
			aFigure.setX(DeltaX + aFigure.getStructWidth() / 2);
			aFigure.setY(DeltaY);

			// Nested structured children lay themselves out again at their new position.
			if (aFigure instanceof StructFigure) {
				StructFigure strucFig = (StructFigure)aFigure;
				strucFig.setLayout();
			}

			DeltaX = DeltaX + aFigure.getStructWidth() +
				 StructFigure.HORIZONTAL_INTERVAL;

			// The input line for child i is lines[2i]; two bend points, one LINE_HEIGHT below its
			// first point and one LINE_HEIGHT above its last, turn it into a right-angled route.
			caseInputLink = (Line)lines.get(i * 2);
			caseInputLink.reset();
			caseInputLink.setSource(this);
			caseInputLink.setTarget(aFigure);

			l = caseInputLink.getPoints();
			Point sourcePoint = (Point)l.get(0);
			Point targetPiont = (Point)l.get(l.size() - 1);

			caseInputLink.getPoints().add(1,
										  new Point(sourcePoint.x,
				sourcePoint.y + Line.LINE_HEIGHT));
			caseInputLink.getPoints().add(2,
										  new Point(targetPiont.x,
				targetPiont.y - Line.LINE_HEIGHT));

			// The output line for child i is lines[2i+1].
			caseOutputLink = (Line)lines.get(i * 2 + 1);
			caseOutputLink.reset();

			//输出线从Case或Otherwise的唯一子图形出发
			if (aFigure instanceof CaseFigure) {
				aFigure = ( (CaseFigure)aFigure ).getSoleChildFigure();
			}
			else if (aFigure instanceof OtherwiseFigure) {
				aFigure = ( (OtherwiseFigure)aFigure ).getSoleChildFigure();
			}

			caseOutputLink.setSource(aFigure);
			caseOutputLink.setTarget(end);

			//设置Line的Point点，形成直线折线的曲线
			l = caseOutputLink.getPoints();
			sourcePoint = (Point)l.get(0);
			targetPiont = (Point)l.get(l.size() - 1);

			// Both bends sit one LINE_HEIGHT above the line's last point, so the branch drops
			// vertically, runs horizontally and meets the end from above.
			caseOutputLink.getPoints().add(1,
										   new Point(sourcePoint.x,
				 targetPiont.y - Line.LINE_HEIGHT));
			caseOutputLink.getPoints().add(2,
										   new Point(targetPiont.x,
				 targetPiont.y - Line.LINE_HEIGHT));
		}

		aFigure = null;
		caseInputLink = null;
		caseOutputLink = null;
	}

	public void heightRecalculate() {
		structHeight = 0;
		Figure aFigure = null;
		Iterator it = figures.iterator();
		while (it.hasNext()) {
			aFigure = (Figure)it.next();
			// Branches sit side by side, so only the tallest child counts.
			if (structHeight < aFigure.getStructHeight()) {
				structHeight = aFigure.getStructHeight();
			}
		}
		// Example: a tallest child of 100, own height 30, end height 10 and a LINE_HEIGHT of 10
		// give 100 + 30 + 10 + 40 = 180.
		structHeight += height + end.getHeight() + Line.LINE_HEIGHT * 4;

		aFigure = null;
		it = null;
	}

	public void widthRecalculate() {
		// The sum of the child widths plus one interval between each neighbouring pair. Example:
		// children 50 and 60 with interval 10 give 10 + 110 = 120; against an own width of 80 that
		// stays 120, and two borders of 5 make 130. With no children the sum starts at minus one
		// interval, which the max with width absorbs.
		structWidth = (figures.size() - 1) * StructFigure.HORIZONTAL_INTERVAL;
		Figure aFigure = null;
		Iterator it = figures.iterator();
		while (it.hasNext()) {
			aFigure = (Figure)it.next();
			structWidth += aFigure.getStructWidth();
		}
		structWidth = Math.max(structWidth, width);
		structWidth += StructFigure.BORDER_WIDTH * 2;

		aFigure = null;
		it = null;
	}

	/**
	 * 由于SwithFigure实际对应的Graph类型为CaseGaph，故需要重新改写getFirstChilds方法
	 *
	 * @return List
	 */
	public List getFirstChilds() {
		// Flattens the first-level children of every case; the otherwise contributes only when it
		// holds exactly one figure.
		List list = new Vector();
		Iterator it = cases.iterator();
		while (it.hasNext()) {
			CaseFigure caseCase = (CaseFigure)it.next();
			list.addAll(caseCase.getFirstChilds());
		}

		if (otherwise != null && otherwise.getFigures().size() == 1) {
			list.addAll(otherwise.getFirstChilds());
		}

		return list;
	}

}
