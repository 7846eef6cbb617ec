package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

public class Flow extends Activity {

    public Flow() {
        setName("flow");
    }

    /**
     * Has no count check, so more than one links child can be added.
     */
    public void addLinks(Links links) {
        add(links);
        links.setFather(this);
    }

    public Metaset getLinks() {
        return filter(".\\links");
    }

    public void deleteLinks(Links links) {
        remove(links);
    }

    /**
     * Unlike single-activity containers, a flow accepts any number of activities.
     */
    public void addActivity(Activity activity) {
        add(activity);
        activity.setFather(this);
    }

    public void deleteActivity(Activity activity) {
        remove(activity);
    }

    /**
     * Builds a fresh list on each call and never returns null. The list is empty when filter finds
     * nothing.
     */
    public List getActivities() {
        List activities = new Vector();
        Metaset ss;
        if (filter(".\\*") != null) {
            for (int i = 0; i < filter(".\\*").getChilds().size(); i++) {
                ss = (Metaset) filter(".\\*").getChilds().get(i);
                // Children whose name is none of these fifteen activity tags, such as links, are
                // left out.
                if (ss.getName() == "invoke" || ss.getName() == "receive" || ss.getName() == "reply"
                        || ss.getName() == "assign" || ss.getName() == "wait" || ss.getName() == "throw"
                        || ss.getName() == "scope" || ss.getName() == "sequence" || ss.getName() == "while"
                        || ss.getName() == "switch" || ss.getName() == "flow" || ss.getName() == "pick"
                        || ss.getName() == "empty" || ss.getName() == "compensate" || ss.getName() == "terminate") {
                    activities.add(ss);
                }
            }
            return activities;
        } else {
            return activities;
        }
    }

}
