/*
 * Models the BPEL "flow" activity, whose children are links elements plus any number of
 * activities. getActivities separates the two by filtering the children on the fifteen activity
 * tag names.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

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

    /**
     * Builds a new Vector on each call by walking the children of the wildcard filter result and
     * keeping only activity tags. For a flow holding links, invoke and sequence, the result is
     * [invoke, sequence]. Returns an empty list when the filter gives null.
     */
    public List getActivities() {
        List list = new Vector();
        if (filter(".\\*") != null) {
            for (int i = 0; i < filter(".\\*").getChilds().size(); i++) {
                Metaset a = (Metaset) filter(".\\*").getChilds().get(i);
                if ("invoke".equals(a.getName()) || "receive".equals(a.getName()) || "reply".equals(a.getName())
                    || "assign".equals(a.getName()) || "wait".equals(a.getName()) || "throw".equals(a.getName())
                    || "scope".equals(a.getName()) || "sequence".equals(a.getName()) || "while".equals(a.getName()) || "switch".equals(a.getName())
                    || "flow".equals(a.getName()) || "pick".equals(a.getName()) || "empty".equals(a.getName()) || "compensate".equals(a.getName())
                    || "terminate".equals(a.getName())) {
                    list.add(a);
                }
            }
        }
        return list;
    }

}
