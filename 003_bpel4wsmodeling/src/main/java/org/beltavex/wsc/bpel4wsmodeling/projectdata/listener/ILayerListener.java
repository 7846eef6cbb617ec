/*
 * Callbacks for the lifecycle of a layer: creation, opening, closing and removal.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.listener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Layer;

public interface ILayerListener {
	
	public void layerCreated(Layer layer);
	
	public void layerOpened(Layer layer);
	
	public void layerClosed(Layer layer);
	
	public void layerRemoved(Layer layer);	
}
