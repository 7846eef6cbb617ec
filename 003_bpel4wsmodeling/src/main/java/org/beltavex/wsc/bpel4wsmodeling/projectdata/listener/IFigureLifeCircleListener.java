package org.beltavex.wsc.bpel4wsmodeling.projectdata.listener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Line;

/**
 * 图元对象生命周期监听接口.
 */
public interface IFigureLifeCircleListener {

    /**
     * 当图元增加时通知它的监听对象
     */
    public void figureAdded(Figure figure);
    
    
    /**
     * 当图元删除时通知它的监听对象
     */
    public void figureRemoved(Figure figure);
 
    
    /**
     * 当连接线增加时通知它的监听对象
     */
    public void lineAdded(Line line);
    
    
    /**
     * 当连接线删除时通知它的监听对象
     */
    public void lineRemoved(Line line);
    
    
}
