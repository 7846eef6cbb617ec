/*
 * Models a pick activity with a createInstance attribute and any number of onMessage and onAlarm
 * children, each given this pick as its father when added.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Pick extends Activity {

	Attribute	createInstance;

	public Pick()
	{
		super();
		this.setName("pick");
		createInstance = new Attribute("createInstance", "");
		this.add(createInstance);
	}

	public void setAtCreateInstanceValue(String value)
	{
		this.createInstance.setValue(value);
	}

	public String getAtCreateInstanceValue()
	{
		return this.createInstance.getValue();
	}

	/**
	 * There is no duplicate check, so several onMessage elements may be added, unlike the
	 * single-child guards on invoke's handlers.
	 */
	public void addOnMessage(OnMessage message)
	{
		this.add(message);
		message.setFather(this);
	}	
		
	public Metaset getOnMessages()
	{
		return this.filter(".\\onMessage");
	}

	public void deleteOnMessage(OnMessage onMessage)
	{
		this.remove(onMessage);
	}

	public void addOnAlarm(OnAlarm alarm)
	{
		this.add(alarm);
		alarm.setFather(this);
	}

	public Metaset getOnAlarms()
	{
		return this.filter(".\\onAlarm");
	}
	public void deleteOnAlarm(OnAlarm onAlarm)
	{
		this.remove(onAlarm);
	}
}
