/*
 * Drives sessions through the running console. A correct login lands on the frame page, and after
 * logout the same session is turned away. Bad credentials give the failure page, a post without a
 * user name gives the login form again, and a user without a page's right is sent to the failure
 * page. Each test uses fresh browsers, so no session carries over between tests.
 */
package org.beltavex.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Test;

/** Logging in and out, and the servlet's login and rights checks, against the running console. */
public class SessionTest {
    @ClassRule
    public static Console console = new Console();

    @Test
    public void goodPasswordOpensTheMainFramesAndLogoutEndsTheSession() throws Exception {
        Console.Browser browser = console.browser();
        String page = browser.login("admin", "admin");
        // The redirect chain after login ends on main.jsp. Its frames include the tree action and
        // the content frame.
        assertTrue(browser.url, browser.url.contains("/main.jsp"));
        assertTrue(page, page.contains("treeControlAction.do") && page.contains("name=\"content\""));
        assertTrue(browser.get("user/userList.do").contains("operator"));

        assertTrue(browser.get("logout.do").contains("name=\"password\""));
        // After logout the same cookie no longer passes the login check, so the request is
        // redirected to gotoLogin.jsp.
        browser.get("user/userList.do");
        assertTrue(browser.url, browser.url.contains("/gotoLogin.jsp"));
    }

    @Test
    public void wrongPasswordOrUnknownUserShowsTheFailPage() throws Exception {
        String page = console.browser().login("admin", "wrong");
        assertTrue(page, page.contains("Login failed: invalid password!") && page.contains("failBack.do"));
        assertTrue(console.browser().login("nobody", "x").contains("Login failed: user doesn't exist!"));
    }

    @Test
    public void noUserNameShowsTheLoginPage() throws Exception {
        Console.Browser browser = console.browser();
        String page = browser.post("login.do", "password", "admin");
        assertTrue(page, page.contains("name=\"username\""));
        assertFalse(page.contains("Login failed"));
    }

    @Test
    public void userWithoutTheRightGetsTheNoRightPage() throws Exception {
        Console.Browser browser = console.browser("operator", "operator");
        // operator can reach its own personal page, but not the user list below.
        assertTrue(browser.get("personEdit.do").contains("operator@localhost"));
        String page = browser.get("user/userList.do");
        assertTrue(browser.url, browser.url.contains("/fail.jsp"));
        assertTrue(page, page.contains("User operator has no right for this page."));
    }
}
