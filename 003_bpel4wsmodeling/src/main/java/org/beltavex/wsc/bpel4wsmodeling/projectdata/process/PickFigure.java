/*
 * Models a pick block: a header with OnMessage and OnAlarm branches side by side, all closed by a
 * shared JoinendFigure. Each branch sits in figures (the drawing order) and in onMessages or
 * onAlarms, and it accounts for two entries in lines, which setLayout uses as index 2i for the
 * input from the header and 2i+1 for the output to the end. Adding a branch updates the Pick
 * services tree, writes the process, recomputes bounds and fires events. setLayout spreads the
 * branches left to right using the lazily cached struct sizes.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnAlarm;
import org.beltavex.wsc.bpel4wsmodeling.def.process.OnMessage;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Pick;

public class PickFigure extends StructFigure
{
//   事件等待图元管理的onAlarmFigure列表
    private List onAlarms;
//   事件等待图元管理的onMessageFigure列表
    private List onMessages;


    /**
     * Only the branch lists are created; end, branches and lines are left for the caller, so end
     * must be set before setLayout or the size getters run.
     */
    protected PickFigure(boolean bool)
    {
        super();
        onAlarms = new Vector();
        onMessages = new Vector();
    }
//  构造出增加一个onAlarm和一个onMessage的事件等待图元
    public PickFigure()
    {
        // Reading the getters here fills the size caches from the two initial branches.
        super(15);
        onAlarms = new Vector();
        onMessages = new Vector();

        init();
        structWidth = getStructWidth();
        structHeight = getStructHeight();

    }
    //  构造出一个OnAlarm和一个onMessage的事件等待图元
    private void init()
    {
        // The servicesSet is cast to Pick, so the model created by the superclass for this figure
        // must be a Pick. The message branch is registered and stored before the alarm branch,
        // which puts it on the left in setLayout.
        end = new JoinendFigure();
        end.setParent(this);
        // 第一个初始的onMessage对应servicesSet为新的OnMessage
        OnMessageFigure onMessageFigure = new OnMessageFigure();
        // 第一个初始的onAlarm对应servicesSet为新的OnAlarm
        OnAlarmFigure onAlarmFigure = new OnAlarmFigure();


        OnAlarm onAlarm = new OnAlarm();
        OnMessage onMessage = new OnMessage();

        onAlarmFigure.setServicesSet(onAlarm);
        onMessageFigure.setServicesSet(onMessage);

        Pick pick = (Pick)this.getServicesSet();
        pick.addOnMessage(onMessage);
        pick.addOnAlarm(onAlarm);

        
        figures.add(onMessageFigure);
        onMessages.add(onMessageFigure);
        onMessageFigure.setParent(this);
        onMessageFigure.setOwner(this.getOwner());

        figures.add(onAlarmFigure);
        onAlarms.add(onAlarmFigure);
        onAlarmFigure.setParent(this);
        onAlarmFigure.setOwner(this.getOwner());

        // The lines are created in pairs, input then output, one pair for each of the two
        // branches, giving the two-per-branch count setLayout indexes by.
        Line inputLine1 = new Line();
        Line outputLine1 = new Line();
        Line inputLine2 = new Line();
        Line outputLine2 = new Line();

        lines.add(inputLine1);
        lines.add(outputLine1);
        lines.add(inputLine2);
        lines.add(outputLine2);
    }

//  构造一个PICK结构性图元的对象，startX，startY为图元的坐标
    public PickFigure(int startX, int startY)
    {
        // The position is known at construction, so the figure is laid out at once.
        super(startX, startY, 15);
        onAlarms = new Vector();
        onMessages = new Vector();

        init();
        structWidth = getStructWidth();
        structHeight = getStructHeight();

        setLayout();
    }

    public PickFigure(Metaset model,List figures,List onMessages,List onAlarms)
    {
        super(model);
        this.onAlarms = new Vector();
        this.onMessages = new Vector();
        init(model,figures,onMessages,onAlarms);
    }
    private void init(Metaset model,List figures,List onMessages,List onAlarms)
    {
        this.end = new JoinendFigure();     
        this.end.setParent(this);
        this.end.setOwner(getOwner());
        // Message branches are appended before alarm branches, so all messages come first in
        // figures. Each list element must be of the matching figure type or the cast throws
        // ClassCastException; each branch adds its own input/output line pair.
        for(int i = 0;i<onMessages.size();i++ ){
            OnMessageFigure onMessageFigure = (OnMessageFigure)onMessages.get(i);
            this.figures.add(onMessageFigure);
            this.onMessages.add(onMessageFigure);
            onMessageFigure.setParent(this);
            onMessageFigure.setOwner(getOwner());
            Line inputLine = new Line();
            Line outputLine = new Line();
            lines.add(inputLine);
            lines.add(outputLine);
        }

        for(int i = 0;i<onAlarms.size();i++ ){
            OnAlarmFigure onAlarmFigure = (OnAlarmFigure)onAlarms.get(i);
            this.figures.add(onAlarmFigure);
            this.onAlarms.add(onAlarmFigure);
            onAlarmFigure.setParent(this);
            onAlarmFigure.setOwner(getOwner());
            Line inputLine = new Line();
            Line outputLine = new Line();
            lines.add(inputLine);
            lines.add(outputLine);
        }
    }

//  将新图元加入到相应的位置，并在servicesSet的树状结构中插入新的servicesSet
    public void addFigure(Figure newFigure)
    {
        // Any figure that is neither an OnAlarmFigure nor an OnMessageFigure is ignored. Alarms
        // are appended at the end and messages at the front, so message branches stay grouped on
        // the left.
        if(newFigure instanceof OnAlarmFigure){
            addOnAlarm((OnAlarmFigure)newFigure);
        }
        else if(newFigure instanceof OnMessageFigure)
            addOnMessage((OnMessageFigure)newFigure);
    }

// 删除PICK图元中的一个onMessage或者onAlarm分支图元
    public void removeFigure(Figure childFigure)
    {
        if(childFigure instanceof OnAlarmFigure)
            removeOnAlarm((OnAlarmFigure)childFigure);
        else if(childFigure instanceof OnMessageFigure)
            removeOnMessage((OnMessageFigure)childFigure);
    }

    private void addOnAlarm(OnAlarmFigure onAlarmFigure)
    {
        this.figures.add(onAlarmFigure);
        this.onAlarms.add(onAlarmFigure);
        
        onAlarmFigure.setParent(this);       
        onAlarmFigure.setOwner(getOwner());

//      添加相应Metaset信息
        getServicesSet().add(onAlarmFigure.getServicesSet());
        onAlarmFigure.getServicesSet().setFather(getServicesSet());

        // The process is written out after the tree change and before any layout events fire.
        getOwner().getBPELProcess().write();

        // setLayout resets every line and reassigns it by index, so only the count matters here:
        // it must stay at two per branch wherever the pair is inserted.
        Line inputLine = new Line();
        Line outputLine = new Line();
        this.lines.add(0,inputLine);
        this.lines.add(0,outputLine);

        boundChanged();
        fireFigureLayoutUpated();
        fireFigureAdded(onAlarmFigure);
        fireLineAdded(inputLine);
        fireLineAdded(outputLine);
    }
    private void removeOnAlarm(OnAlarmFigure onAlarmFigure)
    {
        this.figures.remove(onAlarmFigure);
        this.onAlarms.remove(onAlarmFigure);

        Line inputLine = onAlarmFigure.getInput();
        // The output line is found through the branch's getSoleChildFigure, the same figure
        // setLayout uses as the source of each output line.
        Line outputLine = onAlarmFigure.getSoleChildFigure().getOutput();
        this.lines.remove(inputLine);
        this.lines.remove(outputLine);

        boundChanged();
        fireFigureLayoutUpated();
        fireFigureRemoved(onAlarmFigure);
        fireLineRemoved(inputLine);
        fireLineRemoved(outputLine);

    }
    private void addOnMessage(OnMessageFigure onMessageFigure)
    {
        // Index 0 is used in figures, onMessages and the services set, so the newest message
        // branch is drawn leftmost and is the model's first child.
        this.figures.add(0,onMessageFigure);
        this.onMessages.add(0,onMessageFigure);
        
        onMessageFigure.setParent(this);
        onMessageFigure.setOwner(getOwner());

//        添加相应的Metaset信息
        getServicesSet().insert(onMessageFigure.getServicesSet(),0);
        onMessageFigure.getServicesSet().setFather(getServicesSet());

        getOwner().getBPELProcess().write();

        Line inputLine = new Line();
        Line outputLine = new Line();
        this.lines.add(inputLine);
        this.lines.add(outputLine);

        boundChanged();
        fireFigureLayoutUpated();
        fireFigureAdded(onMessageFigure);
        fireLineAdded(inputLine);
        fireLineAdded(outputLine);
    }
    // 保证pick中仍有OnMessage
    private void removeOnMessage(OnMessageFigure onMessageFigure)
    {
        // For example, with one message branch nothing changes; with two, the given branch is
        // dropped and the other remains.
        if(this.onMessages.size()==1)
            return;
        this.figures.remove(onMessageFigure);
        this.onMessages.remove(onMessageFigure);

        Line inputLine = onMessageFigure.getInput();
        Line outputLine = onMessageFigure.getSoleChildFigure().getOutput();
        this.lines.remove(inputLine);
        this.lines.remove(outputLine);
        

        boundChanged();
        fireFigureLayoutUpated();
        fireFigureRemoved(onMessageFigure);
        fireLineRemoved(inputLine);
        fireLineRemoved(outputLine);
    }
    public int getOnMessageCount()
    {
        return onMessages.size();
    }

    public void translate(int x, int y)
    {
        this.x += x;
        this.y += y;

        // The header, every branch, every line and the end figure all move by the same offset, and
        // then one layout event fires.
        Iterator figuresIter = this.figures.iterator();
        while(figuresIter.hasNext()){
            Figure currentFigure = (Figure)figuresIter.next();
            currentFigure.translate(x,y);
        }

        Iterator linesIter = this.lines.iterator();
        while(linesIter.hasNext()){
            Line currentLine = (Line)linesIter.next();
            currentLine.translate(x,y);
        }
        if(end!=null)
           end.translate(x,y);

        fireFigureLayoutUpated();
    }

    protected Rectangle getStructBound()
    {
        return null;
    }

    public int getStructHeight(){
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
        // The end figure is placed at the bottom of the whole struct: y plus structHeight minus
        // the end's height.
        end.setX(x);
        end.setY(y+getStructHeight()-end.height);
        // x is the horizontal centre, so the first slot starts at the left edge plus the border;
        // for example, x=300, struct width 400 and BORDER_WIDTH 10 give 110.
        int currentX = x -getStructWidth()/2 + BORDER_WIDTH;
        // Branches sit two line heights below the header, which leaves room for the bend in each
        // input line.
        int currentY = y+getHeight() + Line.LINE_HEIGHT*2;

        for(int i = 0;i<figures.size();i++){
          Figure leafFigure = (Figure)this.figures.get(i);

          // Each branch is centred in its own slot; for example, currentX=110 and a branch width
          // of 120 put it at x=170, and the next slot starts at 230 plus HORIZONTAL_INTERVAL.
          leafFigure.setX(currentX + leafFigure.getStructWidth()/2);
          leafFigure.setY(currentY);

          if(leafFigure instanceof StructFigure)
              ((StructFigure)leafFigure).setLayout();
          
          currentX += leafFigure.getStructWidth() + HORIZONTAL_INTERVAL;

          Line line = (Line)this.lines.get(i*2);
              line.reset();
              line.setSource(this);
              line.setTarget(leafFigure);
          Point firstPoint = (Point)line.getPoints().get(0);
          Point lastPoint = (Point)line.getPoints().get(line.getPoints().size()-1);
          line.getPoints().add(1,new Point(firstPoint.x,firstPoint.y + Line.LINE_HEIGHT));
          line.getPoints().add(2,new Point(lastPoint.x,lastPoint.y  - Line.LINE_HEIGHT));
          //更改输出线段的源结点为叶结点的soleChildFigure
          Line outputLine = (Line)this.lines.get(i*2 + 1);
          outputLine.reset();
              if(leafFigure instanceof OnAlarmFigure)
                outputLine.setSource(((OnAlarmFigure)leafFigure).getSoleChildFigure());
              else if(leafFigure instanceof OnMessageFigure)
                outputLine.setSource(((OnMessageFigure)leafFigure).getSoleChildFigure());
            outputLine.setTarget(end);
          Point firstPoint1 = (Point)outputLine.getPoints().get(0);
          Point lastPoint1 = (Point)outputLine.getPoints().get(outputLine.getPoints().size()-1);
          outputLine.getPoints().add(1,new Point(firstPoint1.x,lastPoint1.y-Line.LINE_HEIGHT));
          outputLine.getPoints().add(2,new Point(lastPoint1.x,lastPoint1.y-Line.LINE_HEIGHT));
        }

    }
    //设置整个结构性图元的高度
    public void heightRecalculate()
    {
        // Tallest branch plus header, end and four line heights; for example, branches of 100 and
        // 150, header 40, end 20 and LINE_HEIGHT 10 give 150+40+20+40=250.
        structHeight = 0;
        Iterator iter = figures.iterator();
        while(iter.hasNext()){
          Figure childFigure = (Figure)iter.next();
          if(structHeight<childFigure.getStructHeight())
             structHeight = childFigure.getStructHeight();
        }
        structHeight += height + end.getHeight() + Line.LINE_HEIGHT*4;
    }
    //设置整个结构性图元的宽度
    public void widthRecalculate()
    {
        // Gaps between branches plus their widths, at least the header width, plus a border on
        // each side; for example, widths 100 and 120, interval 20, header 80 and border 10 give
        // 240, then 260. With no branches the gap term is negative and the max with width takes
        // over.
        structWidth = (figures.size()-1)*HORIZONTAL_INTERVAL;
        Iterator iter = figures.iterator();
        while(iter.hasNext()){
          Figure childFigure = (Figure)iter.next();
          structWidth+=childFigure.getStructWidth();
        }

        structWidth = Math.max(structWidth,width);
        structWidth += 2*BORDER_WIDTH;
    }
    
    public List getFirstChilds()
    {
        // First children of every branch are collected, alarms before messages, which is not the
        // left-to-right drawing order.
        List resultList = new Vector();
        Iterator onAlarmIter = onAlarms.iterator();
        while(onAlarmIter.hasNext()){
            OnAlarmFigure onAlarmFigure = (OnAlarmFigure)onAlarmIter.next();
            resultList.addAll(onAlarmFigure.getFirstChilds());
        }
        Iterator onMessageIter = onMessages.iterator();
        while(onMessageIter.hasNext()){
            OnMessageFigure onMessageFigure = (OnMessageFigure)onMessageIter.next();
            resultList.addAll(onMessageFigure.getFirstChilds());
        }
        return resultList;

    }  
}
