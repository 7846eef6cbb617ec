/*
 * Contract for objects that paint a line on a graphics context.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.Graphics;

public interface ILineViewer {

     public void draw(Graphics g);

}
