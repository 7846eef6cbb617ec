package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import javax.swing.JPanel;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Layer;

/**
 * A panel that shows one layer of the project: the process graph or a WSDL tree.
 */
public abstract class LayerViewer extends JPanel implements IViewer {
	protected Layer layer;

	public LayerViewer() {
	}

	public LayerViewer(Layer layer) {
		this.layer = layer;
	}

	public Layer getLayer() {
		return layer;
	}
}
