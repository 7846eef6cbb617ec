/*
 * Models the "eventHandlers" element, which accepts any number of onMessage and onAlarm children
 * without duplicate checks and returns each kind through a tag filter.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class EventHandlers extends Metaset {
    public EventHandlers() {
        super("eventHandlers");
    }

    public void addOnMessage(OnMessage onMessage) {
        add(onMessage);
        // Each add also sets this container as the child's parent.
        onMessage.setFather(this);

    }

    public void deleteOnMessage(OnMessage onMessage) {
        remove(onMessage);
    }

    public Metaset getOnMessages() {
        return filter(".\\onMessage");
    }

    public void addOnAlarm(OnAlarm onAlarm) {
        add(onAlarm);
        onAlarm.setFather(this);
    }

    public void deleteOnAlarm(OnAlarm onAlarm) {
        remove(onAlarm);
    }

    public Metaset getOnAlarm() {
        return filter(".\\onAlarm");
    }
}
