/*
 * Models a switch activity as a Metaset node named "switch" that holds any number of case children
 * and, through addOtherWise, at most one otherwise child. The otherwise field remembers the last
 * accepted one for the no-argument delete. getOtherWise looks the child up in the tree and returns
 * null when it is absent.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class Switch extends Activity {

    OtherWise otherwise = null;

    public Switch() {
        setName("switch");  //name名字
    }

    public void addCase(Case c) {
        add(c);
        c.setFather(this);
    }

    public void deleteCase(Case c) {
        remove(c);
    }

    public Metaset getCases() {
        return filter(".\\case");
    }

    public void addOtherWise(OtherWise o) {
        if (filter(".\\otherwise") == null) {
            add(o);
            o.setFather(this);
            otherwise = o;
        }
    }

    public void deleteOtherWise(OtherWise o) {
        remove(o);
    }

    public void deleteOtherWise() {
        if (otherwise != null) {
            remove(otherwise);
        }
    }

    public OtherWise getOtherWise() {
        if (filter(".\\otherwise") != null) {
            return (OtherWise) filter(".\\otherwise").car();
        }
        return null;
    }
}
