/*
 * Single callback fired when a layer's size changes.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.listener;

public interface ILayerUpdatedListener {
	
    public void layerSizeChanged();
}
