/*
 * Holds the body of a catchAll handler, a "catchAll" node with no attributes whose only content is
 * one activity. The add, delete and lookup methods mirror those of Catch, so the same single-child
 * rule and name-ordered lookup apply.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class CatchAll extends Metaset {

	public CatchAll() {
		super("catchAll");
	}

	public void addActivity(Activity activity) {
		// A second activity is ignored while filter(".\\*") still finds a child.
		if (filter(".\\*") == null) {
			add(activity);
			activity.setFather(this);
		}
	}

	public void deleteActivity(Activity activity) {
		remove(activity);
	}

	public Activity getActivity() {
		// Each branch runs filter once to test and once more to fetch; with a terminate body all
		// fifteen names are tested before the match is returned.
		if (filter(".\\invoke") != null) {
			return (Invoke) (filter(".\\invoke").car());
		} else if (filter(".\\receive") != null) {
			return (Receive) (filter(".\\receive").car());
		} else if (filter(".\\reply") != null) {
			return (Reply) (filter(".\\reply").car());
		} else if (filter(".\\assign") != null) {
			return (Assign) (filter(".\\assign").car());
		} else if (filter(".\\wait") != null) {
			return (Wait) (filter(".\\wait").car());
		} else if (filter(".\\throw") != null) {
			return (Throw) (filter(".\\throw").car());
		} else if (filter(".\\scope") != null) {
			return (Scope) (filter(".\\scope").car());
		} else if (filter(".\\sequence") != null) {
			return (Sequence) (filter(".\\sequence").car());
		} else if (filter(".\\while") != null) {
			return (While) (filter(".\\while").car());
		} else if (filter(".\\switch") != null) {
			return (Switch) (filter(".\\switch").car());
		} else if (filter(".\\flow") != null) {
			return (Flow) (filter(".\\flow").car());
		} else if (filter(".\\pick") != null) {
			return (Pick) (filter(".\\pick").car());
		} else if (filter(".\\empty") != null) {
			return (Empty) (filter(".\\empty").car());
		} else if (filter(".\\compensate") != null) {
			return (Compensate) (filter(".\\compensate").car());
		} else if (filter(".\\terminate") != null) {
			return (Terminate) (filter(".\\terminate").car());
		}
		return null;
	}

}
