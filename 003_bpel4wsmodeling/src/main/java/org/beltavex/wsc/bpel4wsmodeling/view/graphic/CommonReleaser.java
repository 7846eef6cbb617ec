package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseEvent;

/**
 * the common implementation of {@link AReleaser}
 * 
 */
public class CommonReleaser extends AReleaser {
	/**
	 * Used for figures that get neither an insert nor a replace releaser.
	 */
	public CommonReleaser(FigureViewer aViewer) {
		super(aViewer);
	}

	/**
	 * the action when the mouse pointed component is released
	 */
	void releasedAction(MouseEvent e) {
		// nothing todo
	}
}
