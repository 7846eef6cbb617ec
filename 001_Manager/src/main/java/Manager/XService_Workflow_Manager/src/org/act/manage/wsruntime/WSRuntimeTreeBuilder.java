/*
 * Rebuilds the runtime service tree on each call: it adds a services-of-all-servers node under the
 * top node, lets a new ServicesTreeBuilder fill it, then selects the default list and marks that
 * node built.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class WSRuntimeTreeBuilder implements TreeBuilder {
    private SubTreeBuilder services;

    public WSRuntimeTreeBuilder() {
        
    }

    public void buildTree(ActionServlet servlet, HttpServletRequest request,
                          MessageResources rb)
        throws Exception {
        TreeControlBean tree = TreeControlUtil.getTheTree(servlet);
        // With no tree attached to the servlet, nothing is built and no error is raised.
        if (tree == null) {
            return;
        }
        
        //rebuild the tree for all user
            TreeControlNode topnode = (TreeControlNode) tree.getTreeControlNode(tree.top);

            // A new builder is made per call and kept in the services field, replacing any earlier
            // one.
            services = new ServicesTreeBuilder();
            topnode.addChild(new SimpleTreeControlNode(ServiceTreeBuilder.SVCS_OF_ALL_SERVERS,
                                                             tree.top, "P", "/TMTree/open.gif", null,
                                                             null, null));
            services.buildTree(servlet, request, rb, ServiceTreeBuilder.SVCS_OF_ALL_SERVERS,
                               "T", "P");
            
            tree.setSelected(ServiceTreeBuilder.DEFAULTLIST_ID);
            tree.setBuilt(ServiceTreeBuilder.SVCS_OF_ALL_SERVERS, true                    );
    }
}
