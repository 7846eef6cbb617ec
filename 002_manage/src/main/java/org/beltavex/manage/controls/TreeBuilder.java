/*
 * Declares the single callback that fills a TreeControl for a servlet request.
 */
package org.beltavex.manage.controls;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionServlet;

public interface TreeBuilder {
    public void buildTree(TreeControl control, ActionServlet servlet,
                          HttpServletRequest request);
}
