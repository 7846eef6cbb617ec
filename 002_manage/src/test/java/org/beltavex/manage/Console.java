/*
 * A JUnit class rule that copies src/main/webapp into target/console, deploys it with Jetty at
 * /XService_Workflow_Manager on a loopback port picked at start, and stops the server after the
 * test class. Tests get Browser objects that send requests through HttpURLConnection; each holds
 * one session cookie and follows redirects by hand. before() must have run before any Browser
 * request, since request reads the port from the started connector.
 */
package org.beltavex.manage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.rules.ExternalResource;

/**
 * Test helper, a class rule: the console's web application, copied under target/ so that its
 * writes to conf/ stay there, running in Jetty on a free loopback port at its context path. The
 * servlet keeps its settings paths in static fields, so one console runs per test JVM.
 */
public class Console extends ExternalResource {
    /**
     * Public so tests can read the files the web application writes under it, through conf() or
     * directly.
     */
    public final File root = new File("target/console");
    /**
     * Port 0 lets the operating system choose a free port. The real port is read from the
     * connector on each request.
     */
    private final Server server = new Server(new InetSocketAddress("127.0.0.1", 0));

    protected void before() throws Exception {
        // Existing files are overwritten, so a target/console left from an earlier run gets the
        // source files again. Files present only in the copy stay.
        copy(new File("src/main/webapp").toPath(), root.toPath());
        WebAppContext context = new WebAppContext(root.getPath(), "/XService_Workflow_Manager");
        // Parent-first class loading lets the web application use the classes on the test class
        // path.
        context.setParentLoaderPriority(true);
        // Registers Jasper's initializer, and below it the bean that starts it, so that JSP pages
        // compile under embedded Jetty.
        context.setAttribute("org.eclipse.jetty.containerInitializers",
                Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        context.addBean(new ServletContainerInitializersStarter(context), true);
        server.setHandler(context);
        server.start();
    }

    protected void after() {
        try {
            server.stop();
        } catch (Exception e) {
            // A failed stop surfaces as an unchecked exception, since after() cannot throw checked
            // ones.
            throw new IllegalStateException(e);
        }
    }

    public File conf(String name) {
        return new File(root, "conf/" + name);
    }

    private static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The relative path goes through toString so that it resolves against the target
                // tree.
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file))
                    Files.createDirectories(target);
                else
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** A browser with its own session: it keeps the session cookie and follows redirects. */
    public Browser browser() {
        return new Browser();
    }

    /** A browser with its own session, logged in as the user. */
    public Browser browser(String user, String password) throws Exception {
        Browser browser = new Browser();
        browser.login(user, password);
        return browser;
    }

    public class Browser {
        private String cookie;
        /** The address of the last page. */
        public String url;

        /** Logs in through the login form; returns the page that follows. */
        public String login(String user, String password) throws Exception {
            return post("login.do", "username", user, "password", password);
        }

        public String get(String path) throws Exception {
            return request(path, null, null);
        }

        /** Gets a page; where it is the page that reloads the menu tree, goes on as its script does. */
        public String show(String path) throws Exception {
            String page = get(path);
            // Markup naming afterUpdateTree.do marks the reload page. Its script is replayed by
            // fetching the tree action and then afterUpdateTree.do, and that last page is
            // returned.
            if (page.contains("/afterUpdateTree.do\"")) {
                get("treeControlAction.do");
                page = get("afterUpdateTree.do");
            }
            return page;
        }

        /** Posts a form with one file, as multipart/form-data. */
        public String upload(String path, String fileField, byte[] file, String... namesAndValues) throws Exception {
            // The boundary comes from the nanosecond clock; the field values and file bytes must
            // not contain it.
            String boundary = "----form" + System.nanoTime();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // namesAndValues alternates field name and value. An odd length throws
            // ArrayIndexOutOfBoundsException on the missing value.
            for (int i = 0; i < namesAndValues.length; i += 2)
                body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + namesAndValues[i]
                        + "\"\r\n\r\n" + namesAndValues[i + 1] + "\r\n").getBytes("UTF-8"));
            // The file part uses the field name as its filename too.
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField
                    + "\"; filename=\"" + fileField + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            body.write(file);
            body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            return request(path, body.toByteArray(), "multipart/form-data; boundary=" + boundary);
        }

        public String post(String path, String... namesAndValues) throws Exception {
            StringBuilder body = new StringBuilder();
            // Names and values are URL-encoded as UTF-8 and joined with &. For example, ("a","b
            // c","d","e") gives a=b+c&d=e.
            for (int i = 0; i < namesAndValues.length; i += 2)
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(namesAndValues[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
            return request(path, body.toString().getBytes("UTF-8"), "application/x-www-form-urlencoded");
        }

        private String request(String path, byte[] body, String type) throws Exception {
            int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
            URL target = new URL(new URL("http://127.0.0.1:" + port + "/XService_Workflow_Manager/"), path);
            while (true) {
                HttpURLConnection c = (HttpURLConnection) target.openConnection();
                // Redirects are followed by the loop instead, so that the cookie set on each hop
                // is kept and sent on the next one.
                c.setInstanceFollowRedirects(false);
                if (cookie != null)
                    c.setRequestProperty("Cookie", cookie);
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", type);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body);
                    }
                }
                // Only the name=value part of the first Set-Cookie header is kept, and it replaces
                // any earlier cookie.
                List<String> cookies = c.getHeaderFields().get("Set-Cookie");
                if (cookies != null)
                    cookie = cookies.get(0).split(";")[0];
                // Set on every hop, so after redirects url holds the final page's address.
                url = target.toString();
                // Any 3xx goes on to the Location resolved against the current URL. The body is
                // dropped, so the next hop is a GET.
                if (c.getResponseCode() / 100 == 3) {
                    target = new URL(target, c.getHeaderField("Location"));
                    body = null;
                    continue;
                }
                // Responses of 400 and above are read from the error stream. When that stream is
                // null, the loop reads nothing and only the code is returned.
                try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                    ByteArrayOutputStream page = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0;)
                        page.write(buffer, 0, n);
                    // The status code prefixes the page text, for example "200 <html>...", so
                    // checks with contains see both.
                    return c.getResponseCode() + " " + page.toString("UTF-8");
                }
            }
        }
    }
}
