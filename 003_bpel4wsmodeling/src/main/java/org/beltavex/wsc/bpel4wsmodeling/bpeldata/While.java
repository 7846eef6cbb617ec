package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;

/**
 * This class is used to hold the information of while.<br>
 * The while is in the format of the following:<br>
 * <p>
 * &lt;ProcessName&gt;<br>
 * &nbsp;&nbsp;&lt;sequence&gt;<br>
 * &nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;... zero or more<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;while <br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;name&nbsp;=&nbsp;&quot;<i>NCNAME</i>&quot;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;condition&nbsp;=&nbsp;&quot;<i>from attribute, type is string</i>&quot;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;joinCondition&nbsp;=&nbsp;&quot;<i>from attribute, type is string</i>&quot;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;&lt;&nbsp;&nbsp;&nbsp;&nbsp;suppressJoinFailure &nbsp;=&nbsp; &quot;<i>yes|no</i>&quot;&gt;<br>
 * &nbsp;&nbsp;&nbsp;&nbsp;/while&gt;<br>
 * &nbsp;&nbsp;&lt;/sequence&gt;<br>
 * </p>
 * 
 * @see Activity;
 * 
 *  
 * */

public class While extends Activity{
    Attribute condition;
    /**
     * The last activity added through addActivity. deleteActivity() without arguments removes this
     * one.
     */
    Activity act;
    /**
     * While's constructor<br>
     * To initialize the name String of the Activity and initialize the attribute values, respectively to empty strings.
     * 
     */
    public While() {
        setName("while");
        condition = new Attribute("condition", "");
        add(condition);
    }

    /**
     * Set the value String of attribute "condition".
     * 
     * @param s
     *         the value String of attribute "condition"
     */
    public void setAtConditionValue(String s) {
        condition.setValue(s);
    }

    /**
     * Get the value String of attribute "condition".
     * 
     * @return the value String of attribute "condition"
     */
    public String getAtConditionValue() {
        return condition.getValue();
    }
    
    /**
     * Add an activity to While.<br>
     * It is only added when the While holds no activity yet.
     * 
     * @param activity
     *         the Activity to be added
     * 
     */
    public void addActivity(Activity activity) {
    	// Adds only when none of these fifteen activity tags is already a child, which keeps at
    	// most one body. Otherwise the call is silently ignored. A null filter result is taken to
    	// mean there is no child with that tag.
    	if(filter(".\\invoke")==null
    			&&filter(".\\receive")==null
    			&&filter(".\\reply")==null
    			&&filter(".\\assign")==null
    			&&filter(".\\wait")==null
    			&&filter(".\\throw")==null
    			&&filter(".\\scope")==null
    			&&filter(".\\sequence")==null
    			&&filter(".\\while")==null
    			&&filter(".\\switch")==null
    			&&filter(".\\flow")==null
    			&&filter(".\\pick")==null
    			&&filter(".\\empty")==null
    			&&filter(".\\compensate")==null
    			&&filter(".\\terminate")==null){
    		add(activity);
    		activity.setFather(this);
    		// Remembered for deleteActivity().
    		act = activity;
    	}
    }

    /**
     * Delete a activity from While
     * 
     * @param activity
     *         the Activity to be deleted
     */
    public void deleteActivity(Activity activity) {
    	// Removes the given activity whether or not it is the one held in act.
    	remove(activity);
    }
    
    /**
     * Delete a activity from While
     * 
     */
    public void deleteActivity(){
    	// Does nothing when no activity has been added yet.
    	if(act != null)
    		remove(act);
    }
    
    public Activity getActivity() {
    	// Tags are tried in this fixed order and the first one present wins. Each hit runs the
    	// same filter twice, once to test and once to fetch.
    	if(filter(".\\invoke")!=null)
    		return (Invoke)filter(".\\invoke").car();
    	else if(filter(".\\receive")!=null)
    		return (Receive)filter(".\\receive").car();
    	else if(filter(".\\reply")!=null)
    		return (Reply)filter(".\\reply").car();
    	else if(filter(".\\assign")!=null)
    		return (Assign)filter(".\\assign").car();
    	else if(filter(".\\wait")!=null)
    		return (Wait)filter(".\\wait").car();
    	else if(filter(".\\throw")!=null)
    		return (Throw)filter(".\\throw").car();
    	else if(filter(".\\scope")!=null)
    		return (Scope)filter(".\\scope").car();
    	else if(filter(".\\sequence")!=null)
    		return (Sequence)filter(".\\sequence").car();
    	else if(filter(".\\while")!=null)
    		return (While)filter(".\\while").car();
    	else if(filter(".\\switch")!=null)
    		return (Switch)filter(".\\switch").car();
    	else if(filter(".\\flow")!=null)
    		return (Flow)filter(".\\flow").car();
    	else if(filter(".\\pick")!=null)
    		return (Pick)filter(".\\pick").car();
    	else if(filter(".\\empty")!=null)
    		return (Empty)filter(".\\empty").car();
    	else if(filter(".\\compensate")!=null)
    		return (Compensate)filter(".\\compensate").car();
    	else if(filter(".\\terminate")!=null)
    		return (Terminate)filter(".\\terminate").car();
		// Reached when the While holds no child with any of these tags.
		return null;
    }
}
