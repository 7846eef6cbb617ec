package org.beltavex.manage.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;
import org.beltavex.manage.FakeWeb;
import org.beltavex.manage.user.UserTreeBuilder;
import org.beltavex.manage.util.Utils;
import org.junit.Test;

public class TreeControlActionTest {

    @Test
    public void builderFillsTheTreeAndTheActionOpensAndClosesANode() throws Exception {
        FakeWeb web = new FakeWeb();
        web.contextAttributes.put(Globals.MESSAGES_KEY, MessageResources.getMessageResources("ApplicationResources"));
        TreeControl control = new TreeControl(new TreeControlNode("ROOT-NODE", null, "", null, null, true, ""));
        new UserTreeBuilder().buildTree(control, web.servlet, web.request);
        web.session.setAttribute("treeControl", control);

        TreeControlNode user = control.findNode("User");
        assertEquals("user/userList.do", control.findNode("User_list").getAction());
        assertEquals(3, user.findChildren().length);
        assertFalse(user.isExpanded());

        ActionMapping mapping = new ActionMapping();
        mapping.addForwardConfig(new ActionForward("Tree", "/tree.jsp", false));
        web.params.put("tree", "User");
        web.params.put("select", "User");
        TreeControlAction action = new TreeControlAction();
        assertEquals("/tree.jsp", action.execute(mapping, null, web.request, null).getPath());
        assertTrue(user.isExpanded());
        assertTrue(user.isSelected());
        assertTrue(Utils.checkTreeNodeState("User", false));

        action.execute(mapping, null, web.request, null);
        assertFalse(user.isExpanded());
        assertFalse(Utils.checkTreeNodeState("User", true));
    }
}
