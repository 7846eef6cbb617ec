/*
 * A panel that only keeps the LayerViewer passed at construction and hands it back; it adds no
 * child components.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import javax.swing.JPanel;

import org.beltavex.wsc.bpel4wsmodeling.view.graphic.LayerViewer;

class LayerViewerHolder extends JPanel {
	LayerViewer layerViewer;
	public LayerViewerHolder(LayerViewer layerViewer) {
		this.layerViewer = layerViewer;
	}
	public LayerViewer getLayerViewer() {
		return layerViewer;
	}
}
