package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

/**
 * the common implementation of {@link APresser}
 * 
 */
public class CommonPresser extends APresser {
	/**
	 * the constructor
	 * 
	 * @param aViewer the FigureViewer which is bound with the corresponding
	 *                figure
	 */
	public CommonPresser(FigureViewer aViewer) {
		// Both press actions are empty, so a press only records the dragger's last location.
		super(aViewer);
	}

	/**
	 * the action when the centered (or mouse pointed) figure gets bigger
	 */
	void pressCentered() {

	}

	/**
	 * the action when the leftmost figure gets bigger
	 */
	void pressTopleft() {

	}
}
