/*
 * Lays out a flow structure: parallel branches side by side below the flow icon, merged into a
 * JoinendFigure at the bottom. Branch figures sit in figures, and lines holds two Lines per
 * branch: index 2i runs from the flow to branch i and 2i+1 from that branch to the end figure.
 * Construction, addBranch and removeBranch keep that pairing. New flows start with two
 * NominalFigure placeholders, while the Metaset constructor wraps given child figures. Structural
 * width and height are computed lazily, with 0 meaning not yet computed, and setLayout uses them
 * to centre everything on the flow's x.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import org.beltavex.metaset.Metaset;

public class FlowFigure extends StructFigure {

	/**
	 * Creates no end figure, branches or lines, unlike the other constructors.
	 */
	protected FlowFigure(boolean inScope) {
	}

	protected FlowFigure() {
		super(Figure.LABLE_FLOW);

		// Children must exist before the structural size is computed, since both sizes are derived
		// from them.
		init();
		
		structWidth = this.getStructWidth();
		structHeight = this.getStructHeight();
        
	}

	protected FlowFigure(int x, int y) {
		super(x, y, Figure.LABLE_FLOW);

		init();
		
		structWidth = this.getStructWidth();
		structHeight = this.getStructHeight();
		
		// Only the positioned constructor lays out at once; the other relies on a later setLayout
		// call.
		setLayout();
	}

	private void init() {
		this.end = new JoinendFigure();
		end.setParent(this);
		// Passes whatever owner is held now; a later setOwner on the flow reaches the end and the
		// children through Figure.setOwner.
		end.setOwner(this.getOwner());

		NominalFigure n1 = new NominalFigure();
		NominalFigure n2 = new NominalFigure();

		this.figures.add(n1);
		n1.setParent(this);
		n1.setOwner(this.getOwner());

		this.figures.add(n2);
		n2.setParent(this);
		n2.setOwner(this.getOwner());

		// Lines start unconnected and are added start, end per branch, so setLayout finds branch
		// i's pair at 2i and 2i+1 and resets and connects them there.
		Line startLine1 = new Line();
		Line endLine1 = new Line();

		Line startLine2 = new Line();
		Line endLine2 = new Line();

		this.lines.add(startLine1);
		this.lines.add(endLine1);
		this.lines.add(startLine2);
		this.lines.add(endLine2);
	}
    
    /**
     * Flow构造函数
     * 
     * @param flow 传入的服务指元集
     */
    public FlowFigure(Metaset flow,List l) {
        super(flow);

        init(flow,l);
        
    }

    private void init(Metaset flow,List l) {
        this.end = new JoinendFigure();
        end.setParent(this); 
        end.setOwner(this.getOwner());
        
        // Each element of l must be a Figure and becomes one branch in list order with its own
        // pair of lines, so three figures give three branches and six lines; an empty list falls
        // back to two placeholder branches.
        if(l.size()>0){
          for(int i=0;i<l.size();i++){
            Figure f = (Figure)l.get(i);
            f.setParent(this);
            f.setOwner(this.getOwner());
            this.figures.add(f);
            
            Line startLine1 = new Line();
            Line endLine1 = new Line();        
            
            this.lines.add(startLine1);
            this.lines.add(endLine1);  
          }
        }else{
            NominalFigure n1 = new NominalFigure();
            NominalFigure n2 = new NominalFigure();

            this.figures.add(n1);
            n1.setParent(this);
            n1.setOwner(this.getOwner());

            this.figures.add(n2);
            n2.setParent(this);
            n2.setOwner(this.getOwner());

            Line startLine1 = new Line();
            Line endLine1 = new Line();

            Line startLine2 = new Line();
            Line endLine2 = new Line();

            this.lines.add(startLine1);
            this.lines.add(endLine1);
            this.lines.add(startLine2);
            this.lines.add(endLine2);
        } 
    } 
    
    /**
     * 增加分支
     */
    private void addBranch(){
      Figure f = new NominalFigure();
      this.figures.add(f);
      f.setParent(this);
      f.setOwner(this.getOwner());
      
      Line startLine = new Line();
      Line endLine = new Line();
      
      this.lines.add(startLine);
      this.lines.add(endLine);  
      
      // The structure changes first, then listeners hear of the layout, the new figure and its two
      // lines, in that order.
      this.boundChanged();
      
      fireFigureLayoutUpated();
      fireFigureAdded(f);
      
      fireLineAdded(startLine);
      fireLineAdded(endLine);  
    }
    
    /**
     * 增加分支对外方法
     */
    public void addFigure(Figure f) {
      // Appends a new placeholder branch through addBranch; the figure passed in is not itself
      // inserted.
      addBranch();
    }  
    
    /**
     * 删除分支
     * 
     * @param f 删除的图元
     */
    private void removeBranch(Figure f){
      Line startLine = f.getInput();
      Line endLine;
      // A structured branch's outgoing line leaves from its end figure, matching how setLayout
      // connects it, so that is where it is looked up.
      if(f instanceof StructFigure && ((StructFigure)f).getEnd()!=null)
    	  endLine = ((StructFigure) f).getEnd().getOutput();
      else
    	  endLine = f.getOutput(); 
      
      this.figures.remove(f);
      
      // Lines are removed by identity, so the remaining pairs keep their order and setLayout can
      // still index them by branch.
      this.lines.remove(startLine);
      this.lines.remove(endLine);
            
      this.boundChanged();
      
      fireFigureLayoutUpated();
      fireFigureRemoved(f);
      fireLineRemoved(startLine);
      fireLineRemoved(endLine);
    }
    
    /**
     * 删除分支对外方法
     */
    public void removeFigure(Figure f) {
      removeBranch(f);
    }  
	
	/**
	 * 移动Flow图元
	 * @param dx,dy 位移量
     */
	public void translate(int dx, int dy) {
		this.x += dx;
		this.y += dy;
		// Children, lines and the end figure shift by the same offset so the structure moves
		// rigidly; listeners are told once, after everything has moved.
		Iterator i = this.figures.iterator();
		while (i.hasNext()) {
			((Figure) (i.next())).translate(dx, dy);
		}
		i = this.lines.iterator();
		while (i.hasNext()) {
			((Line) (i.next())).translate(dx, dy);
		}
        if(end!=null)
        	end.translate(dx, dy);
		this.fireFigureLayoutUpated();
	}

	/**
	 * 返回图元的结构矩形,如果返回null视为无结构矩形 
	 */
	protected Rectangle getStructBound() {
		return null;
	}

	/**
	 * 设置Flow结构的布局，这里所有的坐标都是根据Flow中心重新计算的
	 */
	public void setLayout() {
        // x is the flow's centre; the end figure shares it and sits at the bottom of the
        // structural height.
        this.end.setX(x);
        this.end.setY(y+this.getStructHeight()-end.height);
		
		// Branches are placed left to right from the inner border: with x = 300 and structural
		// width 200, the first branch's left edge is 200 + BORDER_WIDTH, a branch 40 wide is
		// centred 20 further right, and the next starts 40 + HORIZONTAL_INTERVAL beyond it.
		int startx = x-this.getStructWidth()/2+BORDER_WIDTH;
		int starty = y+this.getHeight()+2*Line.LINE_HEIGHT;
		for(int i=0;i<this.figures.size();i++){
			Figure f = (Figure)this.figures.get(i);
			f.setX(startx+f.getStructWidth()/2);
			f.setY(starty);
			// Position is set first because a nested structure lays itself out around its own x
			// and y.
			if(f instanceof StructFigure){
				((StructFigure)f).setLayout();
			}
			startx = startx+f.getStructWidth()+HORIZONTAL_INTERVAL;
            
			Line l1 = (Line)this.lines.get(i*2);
			l1.reset();
			l1.setSource(this);
			l1.setTarget(f);
            Point p1 = (Point)l1.getPoints().get(0);
            Point p2 = (Point)l1.getPoints().get(l1.getPoints().size()-1);
            // Two bends give a right-angled route: down one LINE_HEIGHT from the flow, across,
            // then into the branch from one LINE_HEIGHT above it.
            l1.getPoints().add(1,new Point(p1.x,p1.y+Line.LINE_HEIGHT));
      	    l1.getPoints().add(2,new Point(p2.x,p2.y-Line.LINE_HEIGHT));
            
            Line l2 = (Line)this.lines.get(i*2+1);
            l2.reset();
            if(f instanceof StructFigure && ((StructFigure)f).getEnd()!=null)  
              l2.setSource(((StructFigure)f).getEnd());   
            else
        	  l2.setSource(f); 
            l2.setTarget(end);
            p1 = (Point)l2.getPoints().get(0);
            p2 = (Point)l2.getPoints().get(l2.getPoints().size()-1);
            // Both bends sit one LINE_HEIGHT above the end figure, so the line drops straight from
            // the branch and turns across just above the join.
            l2.getPoints().add(1,new Point(p1.x,p2.y-Line.LINE_HEIGHT));
            l2.getPoints().add(2,new Point(p2.x,p2.y-Line.LINE_HEIGHT));
		}

	}
    
    /**
     * 图元的结构化高的访问器，如果结构高度未被计算，则重新计算，否 则直接返回结构高度
     * 
     */
    public int getStructHeight(){
      // Computed once and cached; a stored 0 triggers recalculation.
      if(this.structHeight==0)
        heightRecalculate();
      return this.structHeight;
    }
    
    /**
     * 图元的结构化高的重新计算
     * 
     */
    public void heightRecalculate() {
        this.structHeight = 0;
        Iterator i = this.figures.iterator();
        while(i.hasNext()){
          Figure f = (Figure)(i.next());
          if(this.structHeight<f.getStructHeight())
              this.structHeight = f.getStructHeight();
        }
        // Tallest branch plus the flow icon, the end figure and four line heights: branches 80 and
        // 120 tall with a 30-high icon and a 20-high end give 170 + 4×LINE_HEIGHT.
        this.structHeight = this.structHeight+this.height+this.end.getHeight()+4*Line.LINE_HEIGHT;
    }
    
    /**
     * 图元的结构化宽的访问器，如果结构宽度未被计算，则重新计算，否则 直接返回结构宽度
     * 
     */
    public int getStructWidth(){
      if(this.structWidth==0)
        widthRecalculate();
      return this.structWidth;
    }
    
    /**
     * 图元的结构化宽的重新计算
     * 
     * @return  void
     */
    public void widthRecalculate() {
        // Gaps between branches plus each branch's structural width, at least the flow icon's
        // width, plus a border each side: branches 40 and 60 wide give HORIZONTAL_INTERVAL + 100,
        // then 2×BORDER_WIDTH more.
        this.structWidth = (this.figures.size()-1)*StructFigure.HORIZONTAL_INTERVAL;
        Iterator i = this.figures.iterator();
        while(i.hasNext()){
          Figure f = (Figure)(i.next());
          this.structWidth = this.structWidth + f.getStructWidth();
        }
        this.structWidth = Math.max(this.structWidth, this.width);
        this.structWidth = this.structWidth+BORDER_WIDTH*2;
    }
    
    /**
     * 得到它在模型上的第一层孩子。
     * 
     */
    public List getFirstChilds(){
      // Returns the live list, so changes made through it alter this flow's branches without
      // firing any events.
      return this.figures;
    }
	
}
