/*
 * Models the flow activity, a "flow" node that can hold links nodes and any number of activities,
 * each linked back via setFather. getActivities reports only the activity children, leaving links
 * out.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

public class Flow extends Activity {

    public Flow() {
        setName("flow");
    }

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

    public void addActivity(Activity activity) {
        add(activity);
        activity.setFather(this);
    }

    public void deleteActivity(Activity activity) {
        remove(activity);
    }

    public List getActivities() {
        List activities = new Vector();
        Metaset ss;
        // Recomputes filter(".\\*") on each test and each read; a child counts as an activity when
        // its name is one of the fifteen activity names, so a links child is skipped.
        if (filter(".\\*") != null) {
            for (int i = 0; i < filter(".\\*").getChilds().size(); i++) {
                ss = (Metaset) filter(".\\*").getChilds().get(i);
                if ("invoke".equals(ss.getName()) || "receive".equals(ss.getName()) || "reply".equals(ss.getName())
                        || "assign".equals(ss.getName()) || "wait".equals(ss.getName()) || "throw".equals(ss.getName())
                        || "scope".equals(ss.getName()) || "sequence".equals(ss.getName()) || "while".equals(ss.getName())
                        || "switch".equals(ss.getName()) || "flow".equals(ss.getName()) || "pick".equals(ss.getName())
                        || "empty".equals(ss.getName()) || "compensate".equals(ss.getName()) || "terminate".equals(ss.getName())) {
                    activities.add(ss);
                }
            }
            return activities;
        } else {
            // An empty Vector, never null, comes back when filter finds nothing.
            return activities;
        }
    }

}
