/*
 * Keeps one tab for each project layer and follows the project's layer events. layerCreated builds
 * the tab and records it in layerToTab. A GraphLayer gets a scrolled graph viewer under a graphic
 * toolbar, and a WSDLLayer gets a scrolled WSDL tree. layerOpened re-adds and selects the tab,
 * layerClosed removes only the tab, and layerRemoved also drops the record. A single left click on
 * a tab asks the project to open that tab's layer.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.ILayerListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Layer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.WSDLTreePane;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.GraphLayerViewer;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.GraphicToolBar;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class EditPane extends JTabbedPane implements ILayerListener,
	MouseListener {

	/**
	 * Maps each layer to its LayerViewerHolder. Entries outlive layerClosed, so a reopened layer
	 * gets back the same tab and viewer.
	 */
	Map layerToTab = new HashMap();
	Project project;
	/**
	 * Replaced by a new toolbar for each graph layer created, so it holds the toolbar of the most
	 * recent graph tab.
	 */
	public GraphicToolBar toolBar = null;

	ResourceBundle res = ResChoose.getLanguage();

	public EditPane(Project project) {
		super();
		this.project = project;
		// This registers the pane only as a layer listener. The mouse handling below acts only
		// where the pane is also added as a mouse listener.
		this.project.addListener(this);
	}

	public void layerCreated(Layer layer) {
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());

		LayerViewerHolder tab = null;
		String name = "";
		if (layer instanceof GraphLayer) {
			GraphLayer graphLayer = (GraphLayer)layer;
			GraphLayerViewer cp = new GraphLayerViewer(graphLayer);
			JScrollPane js = new JScrollPane(cp);
			if (graphLayer.getFigureProcess() != null) {
				int x = graphLayer.getFigureProcess().getX();
				// The view's left edge goes to x minus half the structure width, at the top: x 500
				// and width 200 give 400.
				int centerX = x - graphLayer.getFigureProcess().getStructWidth() /
					2;
				js.getViewport().setViewPosition(new Point(centerX, 0));
			}
			toolBar = new GraphicToolBar();
			tab = new LayerViewerHolder(cp);
			tab.setLayout(new BorderLayout());
			tab.add(toolBar, BorderLayout.NORTH);
			tab.add(js, BorderLayout.CENTER);
			name = res.getString("model");
		}
		else if (layer instanceof WSDLLayer) {
			WSDLLayer wsdlLayer = (WSDLLayer)layer;
			WSDLTreePane wtp = new WSDLTreePane(wsdlLayer);
			tab = new LayerViewerHolder(wtp);
			JScrollPane js = new JScrollPane(wtp);
			tab.setLayout(new BorderLayout());
			tab.add(js);
			name = wtp.getName();
		}

		// Layer types other than these two get no tab and no map entry.
		if (tab != null) {
			layerToTab.put(layer, tab);
			this.addTab(name, tab);
			this.setSelectedComponent(tab);
		}

		this.setBorder(BorderFactory.createLineBorder(Color.white, 1));
	}

	public void layerOpened(Layer layer) {
		String name = "";

		LayerViewerHolder tab = (LayerViewerHolder)layerToTab.get(layer);

		if (tab != null) {
			if (layer instanceof GraphLayer) {
				name = res.getString("model");
			}
			else if (layer instanceof WSDLLayer) {
				WSDLTreePane wtp = (WSDLTreePane)tab.
					getLayerViewer();
				name = wtp.getName();
			}
			int i = -1;
			// The tab is added back only if layerClosed removed it, so opening an already open
			// layer just selects it.
			if ( (i = this.indexOfComponent(tab)) == -1) {
				this.addTab(name, tab);
			}
			this.setSelectedComponent(tab);
		}
	}

	public void layerClosed(Layer layer) {
		LayerViewerHolder tab;
		if ( (tab = (LayerViewerHolder)layerToTab.get(layer)) != null) {
			this.remove(tab);
		}
	}

	public void layerRemoved(Layer layer) {
		LayerViewerHolder tab = (LayerViewerHolder)layerToTab.get(layer);
		// Once the entry is gone, layerOpened finds nothing, so the layer no longer comes back as
		// a tab.
		layerToTab.remove(layer);
		this.remove(tab);
	}

	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) {
			int index = this.indexAtLocation(e.getX(), e.getY());
			if (index != -1) {
				// The layer is read back from the tab's viewer and passed to project.openLayer.
				if (this.getComponentAt(index) instanceof LayerViewerHolder) {
					project.openLayer( ( (LayerViewerHolder)this.
										getComponentAt(index)).getLayerViewer().
									  getLayer());
				}
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

}
