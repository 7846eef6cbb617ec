package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

/**
 * Holds any number of onMessage and onAlarm handlers under "eventHandlers"; unlike the guarded
 * adders elsewhere, both add methods append without checking for duplicates, and the getters
 * return filter results by element name.
 */
public class EventHandlers extends Metaset {

	public EventHandlers() {
		super("eventHandlers");
	}

	public void addOnMessage(OnMessage onMessage) {
		add(onMessage);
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
