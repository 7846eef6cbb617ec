package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;

/**
 * This class is used to hold the information of Wait.<br>
 * The Wait is in the format of the following:<br>
 * <p>
 * &lt;ProcessName&gt;<br>
 * &nbsp;&nbsp;&lt;sequence&gt;<br>
 * &nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;... zero or more<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;wait <br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;name&nbsp;=&nbsp;&quot;<i>NCNAME</i>&quot;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;for/until&nbsp;=&nbsp;&quot;<i>from attribute, type is string</i>&quot;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;joinCondition&nbsp;=&nbsp;&quot;<i>from attribute, type is string</i>&quot;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;suppressJoinFailure &nbsp;=&nbsp; &quot;<i>yes|no</i>&quot;&gt;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;/wait&gt;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;sequence/&gt;&nbsp;*<br>
 * &nbsp;&nbsp;&lt;/sequence&gt;<br>
 * </p>
 * 
 * @see Activity;
 * 
 *  
 * */
public class Wait extends Activity{
    /**
     * Named forTime because for is a Java keyword; the XML attribute itself is "for".
     */
    Attribute forTime;

    Attribute until;

    /**
     * Wait's constructor<br>
     * To initialize the name String of the Activity and initialize the attribute values, respectively to empty strings
     * 
     */
    public Wait() {
        // Activity's constructor has already run, so this setName decides the tag, "wait".
        setName("wait");
        forTime = new Attribute("for", "");
        until = new Attribute("until", "");
        // Both "for" and "until" are always present and start empty. Nothing here keeps them
        // mutually exclusive, so callers set only the one they mean.
        add(forTime);
        add(until);
    }
    /**
     * Set the value String of attribute "forTime".
     * 
     * @param s
     *         the value String of attribute "forTime"
     */
    public void setAtForTimeValue(String s) {
        // Any string is stored as given; no duration or deadline format is checked.
        forTime.setValue(s);
    }    
    /**
     * Get the value String of attribute "forTime".
     * 
     * @return the value String of attribute "forTime"
     */
    public String getAtForTimeValue() {
        return forTime.getValue();
    }    
    /**
     * Set the value String of attribute "until".
     * 
     * @param s
     *         the value String of attribute "until"
     */
    public void setAtUntilValue(String s) {
        until.setValue(s);
    }    
    /**
     * Get the value String of attribute "until".
     * 
     * @return the value String of attribute "until"
     */
    public String getAtUntilValue() {
        return until.getValue();
    }    
}
