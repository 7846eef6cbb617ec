package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.ModelNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.listener.ILayerListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Layer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLayer;
import org.beltavex.wsc.bpel4wsmodeling.resource.ResourceManager;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.ProjectProperty;

/**
 * Define the navigation tree display as a panel
 */
public class NavigationPane extends JScrollPane implements ILayerListener,
        MouseListener {
    Project project;

    ProjectProperty projectProperty = null;

    JTree navigationTree = new JTree();

    /**
     * The process node gets its layer lazily on its first left-click. WSDL nodes get theirs as
     * soon as layerCreated adds them.
     */
    Map nodeToLayer = new HashMap();

    IconNode rootNode;

    IconNode processNode;

    //the main frame
    MainFrame mainFrame;

    private Icon projectIcon;

    private Icon processIcon;

    /**
     * The constructor of the class.
     * @param project Project
     */
    protected NavigationPane(Project project) {
        this.project = project;
        // Registration happens before jbInit, but layerCreated adds under rootNode, so jbInit must
        // have run before any WSDLLayer is created.
        this.project.addListener(this);
        jbInit();
    }

    private void jbInit() {
        //get icon
        projectIcon = ResourceManager.getImageIcon("tree.project");
        processIcon = ResourceManager.getImageIcon("tree.process");

        //init rootNode (node type 0: project)
        rootNode = new IconNode(new ModelNode(ModelNode.NODE_TYPE_PROJECT));
        rootNode.setIcon(projectIcon);

        //init processNode (node type 1: process)
        processNode = new IconNode(new ModelNode(ModelNode.NODE_TYPE_PROCESS));
        processNode.setIcon(processIcon);

        //root node add processNode
        rootNode.add(processNode);

        //tree model rooted at rootNode
        DefaultTreeModel defaultTreeModel = new DefaultTreeModel(rootNode);
        navigationTree.setModel(defaultTreeModel);
        navigationTree.setCellRenderer(new IconNodeRenderer());
        this.getViewport().add(navigationTree);

        // 更新UI
        navigationTree.updateUI();

        //add tree listener
        navigationTree.addMouseListener(this);
    }

    /////////////////////////////////////////////////////////////////////////
    // 实现 ILayerListener
    /////////////////////////////////////////////////////////////////////////

    //implements ILayerListener
    public void layerCreated(Layer layer) {

        //get layer
        if (layer instanceof WSDLLayer) {
            //node type 4: WSDL unit
            IconNode wsdlNode = new IconNode(new ModelNode(ModelNode.NODE_TYPE_WSDLDEFINE));
            // Each WSDL layer gets its own node, appended under the root after the existing
            // children. It reuses the process icon.
            wsdlNode.setIcon(processIcon);
            rootNode.add(wsdlNode);
            navigationTree.updateUI();
            //build the mapper for the tree node and the WSDL layer
            this.nodeToLayer.put(wsdlNode, layer);
        }
    }

    public void layerOpened(Layer layer) {
    }

    public void layerClosed(Layer layer) {
    }

    public void layerRemoved(Layer layer) {
    }

    ////////////////////////////////////////////////////////////////////////
    // 实现 MouseListener 接口
    ////////////////////////////////////////////////////////////////////////
    public void mouseClicked(MouseEvent e) {
        //get the path by location on the tree, because in the
        // JTree, the method getRowForLocation(e.getX(),e.getY()) probably
        // cannot find the corresponding row.
        TreePath treePath = navigationTree
                .getPathForLocation(e.getX(), e.getY());

        if (treePath == null) {
            return;
        }

        // Every node built in this pane is an IconNode, so this cast holds.
        IconNode selectedNode = (IconNode) treePath.getLastPathComponent();

        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) {
            //examine whether the user select the node that is treat as the graph layer node;
            //if has not added dynamically the new graph layer, we should (try to) create it.
            if (selectedNode.equals(processNode)) {
                // The first click creates the project's graph layer and records it. Later clicks
                // reopen that same layer, so this pane asks for only one graph layer.
                if (!nodeToLayer.containsKey(selectedNode)) {
                    //Create the graph layer
                    GraphLayer graphLayer = project.createGraphLayer();
                    //add into the tree node
                    nodeToLayer.put(selectedNode, graphLayer);
                } else {
                    //read the corresponding layer from the mapper between the tree node and the layer
                    Layer layer = (Layer) nodeToLayer.get(selectedNode);
                    project.openLayer(layer);
                }
            }
            //the wsdl node should also be treated 
            else if (nodeToLayer.get(selectedNode) != null
                    && nodeToLayer.get(selectedNode) instanceof WSDLLayer) {
                //open the wsdl layer
                WSDLLayer layer = (WSDLLayer) nodeToLayer.get(selectedNode);
                project.openLayer(layer);
            } else if (((ModelNode) selectedNode.getUserObject()).getNodeType() == ModelNode.NODE_TYPE_PROJECT) {
                List mmModel = new Vector();
                projectProperty = new ProjectProperty(project);
                mmModel.add(new JScrollPane(projectProperty.getJRoleTable()));
                mmModel.add(new JScrollPane(projectProperty
                        .getJPartnerLinkTypeTable()));
                mmModel.add(new JScrollPane(projectProperty.getJPropertyTable()));
                mmModel.add(new JScrollPane(projectProperty
                        .getJPropertyAliasTable()));
                mainFrame.setProperty(mmModel);
            }
        } else if (e.getButton() == MouseEvent.BUTTON3
                && selectedNode.equals(rootNode)) {
            // if user selects the root node, begin handling the right button.
            new NavigationTreeRightMenu(this, rootNode, project).show(e
                    .getComponent(), e.getX(), e.getY());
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

    public void setMainFrame(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public MainFrame getMainFrame() {
        return mainFrame;
    }
}
