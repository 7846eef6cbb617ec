/*
 * Models a sequence activity as a Metaset node named "sequence" whose child activities keep their
 * order. Activities are appended or inserted at a position, and each gets this node as father.
 * getActivities returns only the children whose names are among the fifteen activity kinds.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

public class Sequence extends Activity {

    public Sequence() {
        setName("sequence");  //name名字
    }

    public void addActivity(Activity activity) {
        add(activity);
        activity.setFather(this);
    }

    public List getActivities() {
        List result = new Vector<Metaset>();
        // Returns an empty Vector when the wildcard filter finds nothing. Otherwise it scans the
        // children of the wildcard result in order and keeps only those with an activity name.
        if (filter(".\\*") != null) {
            for (int i = 0; i < filter(".\\*").getChilds().size(); i++) {
                Metaset ss = (Metaset) filter(".\\*").getChilds().get(i);
                if ("invoke".equals(ss.getName()) || "receive".equals(ss.getName()) || "reply".equals(ss.getName()) || "assign".equals(ss.getName()) || "wait".equals(ss.getName()) || "throw".equals(ss.getName()) || "scope".equals(ss.getName()) || "sequence".equals(ss.getName()) || "while".equals(ss.getName()) || "switch".equals(ss.getName()) || "flow".equals(ss.getName()) || "pick".equals(ss.getName()) || "empty".equals(ss.getName()) || "compensate".equals(ss.getName()) || "terminate".equals(ss.getName())) {
                    result.add(ss);
                }
            }
            return result;
        } else {
            return result;
        }
    }

    public Metaset getActivity(String actType) {
        // actType is appended to the ".\\" prefix, so passing "invoke" selects invoke children.
        return filter(".\\" + actType);
    }

    public void deleteActivity(Activity activity) {
        remove(activity);
    }

    public void insertActivity(Activity activity, int position) {
        // position is passed straight to insert, and the inserted activity is then given this node
        // as father.
        insert(activity, position);
        activity.setFather(this);
    }
}
