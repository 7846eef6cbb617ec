/*
 * Exercises user administration as the top user and the raw text editors for the settings files,
 * then checks the effects in the conf/ files of the copied web application. The guest user is
 * created and deleted within one test. Changes to operator, Server.xml and userInfo.xml stay for
 * the other tests of the class, because they share one console.
 */
package org.beltavex.manage.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.beltavex.manage.Console;
import org.junit.ClassRule;
import org.junit.Test;

/** The top user's user pages and the settings files edited as text, against the running console. */
public class UsersTest {
    @ClassRule
    public static Console console = new Console();

    /**
     * Reads userInfo.xml as UTF-8, so assertions see exactly what the console wrote.
     */
    private String usersFile() throws Exception {
        return new String(Files.readAllBytes(console.conf("userInfo.xml").toPath()), "UTF-8");
    }

    @Test
    public void addedUserGetsRightsOnServersAndIsDeleted() throws Exception {
        Console.Browser admin = console.browser("admin", "admin");
        String list = admin.get("user/userList.do");
        // The list shows each right as server name and purview, for example rt1: view<br>.
        assertTrue(list, list.contains("operator") && list.contains("rt1: view<br>"));

        assertTrue(admin.get("user/userEdit.do?op=add").contains("name=\"password\""));
        assertTrue(admin.post("user/userSave.do", "username", "guest", "password", "guest", "remark", "new",
                "email", "guest@localhost", "top", "false").contains("The user is saved."));
        assertTrue(admin.get("user/userList.do").contains("guest"));

        String form = admin.get("user/userEdit.do?op=modify&username=guest");
        assertTrue(form, form.contains("xlinker[0].purview") && form.contains("workflow[0].purview"));
        // An empty password1 leaves guest's password as it was, since guest still logs in with
        // guest below. The indexed xlinker and workflow fields grant view on rt1 and view/modify
        // on wf1.
        assertTrue(admin.post("user/userSave.do", "username", "guest", "password1", "", "remark", "new",
                "email", "guest@localhost", "top", "false", "xlinker[0].name", "rt1", "xlinker[0].purview", "view",
                "workflow[0].name", "wf1", "workflow[0].purview", "view/modify").contains("The user is saved."));

        Console.Browser guest = console.browser("guest", "guest");
        String banner = guest.get("banner.jsp");
        // guest's banner shows wf1 as the current server and offers rt1, so both granted servers
        // are reachable.
        assertTrue(banner, banner.contains("Server: wf1") && banner.contains("ServerName=rt1"));

        assertTrue(admin.get("user/userDel.do?username=guest").contains("The user is deleted."));
        // Deleting removes the user from the file, and a later login reports an unknown user.
        assertFalse(usersFile().contains("guest"));
        assertTrue(console.browser().login("guest", "guest").contains("user doesn't exist!"));
    }

    @Test
    public void personalInformationKeepsTheRights() throws Exception {
        Console.Browser operator = console.browser("operator", "operator");
        assertTrue(operator.get("personEdit.do").contains("operator@localhost"));
        // This save omits top and the server fields. The file still holds a view right afterwards,
        // and the new password works.
        assertTrue(operator.post("user/userSave.do", "username", "operator", "password1", "secret",
                "remark", "me", "email", "me@localhost").contains("The user is saved."));

        String users = usersFile();
        assertTrue(users, users.contains("me@localhost") && users.contains("<pv>view</pv>"));
        Console.Browser again = console.browser("operator", "secret");
        assertTrue(again.get("banner.jsp").contains("Server: wf1"));
    }

    @Test
    public void settingsFilesAreEditedAsText() throws Exception {
        Console.Browser admin = console.browser("admin", "admin");
        assertTrue(admin.get("user/serverConfigEdit.do").contains("http://127.0.0.1:8090/SystemInfo"));
        // Server.xml with port 8090 changed to 8095 is saved through the text editor and must be
        // stored exactly as sent.
        String servers = new String(Files.readAllBytes(console.conf("Server.xml").toPath()), "UTF-8")
                .replace("8090", "8095");
        assertTrue(admin.post("user/serverConfigSave.do", "text", servers).contains("The settings are saved."));
        assertEquals(servers, new String(Files.readAllBytes(console.conf("Server.xml").toPath()), "UTF-8"));

        StringBuilder remark = new StringBuilder();
        // 500 repetitions of the 12-character "long remark " make a 6000-character remark. The
        // check is that the editor shows the whole file, not a cut prefix.
        for (int i = 0; i < 500; i++)
            remark.append("long remark ");
        String users = usersFile().replace("<remark>administrator</remark>", "<remark>" + remark + "</remark>");
        assertTrue(admin.post("user/configSave.do", "text", users).contains("The settings are saved."));
        String page = admin.get("user/configEdit.do");
        assertTrue("the whole file is shown", page.contains(remark) && page.contains("&lt;/users>"));

        admin.get("user/userEdit.do?op=add");
        assertTrue(admin.post("user/userSave.do", "username", "zhang", "password", "zhang", "remark", "张三",
                "email", "zhang@localhost", "top", "false").contains("The user is saved."));
        page = admin.get("user/configEdit.do");
        // 11 is the length of cols="100">, so text is the textarea's content, still escaped for
        // HTML.
        String text = page.substring(page.indexOf("cols=\"100\">") + 11, page.indexOf("</textarea>"));
        assertTrue("the file as the console wrote it", text.contains("&lt;remark>张三&lt;/remark>"));
        // Replacing &lt; and then &amp; turns the shown text back into XML. Saving it must keep
        // the non-ASCII remark intact in UTF-8.
        admin.post("user/configSave.do", "text", text.replace("&lt;", "<").replace("&amp;", "&"));
        assertTrue(usersFile().contains("<remark>张三</remark>"));
    }
}
