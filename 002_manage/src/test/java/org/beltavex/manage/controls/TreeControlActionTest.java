/*
 * Exercises the menu tree through the tree action. A branch opens and closes with the tree
 * parameter, its open state survives a rebuild of the tree, and choosing the other server in the
 * banner rebuilds the tree for that server. The tests depend on the admin and operator accounts
 * and the wf1 and rt1 servers in the copied settings.
 */
package org.beltavex.manage.controls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.beltavex.manage.Console;
import org.junit.ClassRule;
import org.junit.Test;

/** The menu tree that the tree builders fill after login, and the banner's server switch. */
public class TreeControlActionTest {
    @ClassRule
    public static Console console = new Console();

    @Test
    public void nodesOpenAndClose() throws Exception {
        Console.Browser browser = console.browser("admin", "admin");
        String tree = browser.get("treeControlAction.do");
        assertTrue(tree, tree.contains(">Users</a>") && tree.contains("personEdit.do") && tree.contains("logout.do"));
        // The Users branch starts closed, so its child link is not rendered.
        assertFalse(tree.contains("user/userList.do"));

        tree = browser.get("treeControlAction.do?tree=User&select=User");
        // select marks the node, so its label is wrapped in b.
        assertTrue(tree, tree.contains("user/userList.do") && tree.contains("<b>Users</b>"));
        assertTrue("the state outlives a new tree", browser.get("treeControlAction.do").contains("user/userList.do"));

        // The same tree parameter again toggles the branch closed.
        assertFalse(browser.get("treeControlAction.do?tree=User&select=User").contains("user/userList.do"));
    }

    @Test
    public void bannerSwitchesTheServerAndTheTree() throws Exception {
        Console.Browser browser = console.browser("operator", "operator");
        String banner = browser.get("banner.jsp");
        assertTrue(banner, banner.contains("Server: wf1") && banner.contains("switchTree.do?ServerName=rt1"));
        assertTrue(browser.get("treeControlAction.do").contains("Workflow engine"));

        String page = browser.get("tree/switchTree.do?ServerName=rt1");
        // switchTree answers with the reload page naming both the tree action and
        // afterUpdateTree.do. The test then fetches those pages itself, in the order the script
        // would.
        assertTrue(page, page.contains("treeControlAction.do") && page.contains("afterUpdateTree.do"));
        banner = browser.get("afterUpdateTree.do");
        assertTrue(banner, banner.contains("Server: rt1") && banner.contains("switchTree.do?ServerName=wf1"));
        String tree = browser.get("treeControlAction.do");
        // After the switch only rt1's branches remain.
        assertTrue(tree, tree.contains("Web service runtime") && !tree.contains("Workflow engine"));
    }
}
