/*
 * Checks the console's runtime-server pages against a RuntimeServer that the class starts on port
 * 8090 and stops after the last test. Every test uses a manager browser switched to server rt1.
 * The tests deploy and undeploy a service archive built in memory and edit the engine settings.
 * They also read the JVM, thread-pool, object-pool and SOAP figures. The detail pages keep a
 * history that gains one reading on each visit, so those tests request the same page twice and
 * count the readings.
 */
package org.beltavex.manage.wsruntime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.beltavex.manage.Console;
import org.beltavex.stubs.runtime.RuntimeServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/** The runtime server's jobs, from the console against the server's stand-in on 127.0.0.1:8090. */
public class RuntimeServerJobsTest {
    @ClassRule
    public static Console console = new Console();
    /**
     * Shared by all tests; it is created before the first test and stopped after the last.
     */
    private static RuntimeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new RuntimeServer(8090);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A browser logged in with rights on the runtime server, switched to it. */
    private static Console.Browser manager() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        // Selects server rt1 in the console's tree so that the pages below are requested with it
        // chosen.
        browser.get("tree/switchTree.do?ServerName=rt1");
        return browser;
    }

    private static byte[] wsar() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The archive is a zip with the WSDL at its top and a deployment descriptor under
        // META-INF. Closing the zip in the try finishes its entries and directory before the bytes
        // are taken.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("shop.wsdl"));
            // The path is relative, so the tests must run from a module folder that sits next to
            // stubs.
            zip.write(Files.readAllBytes(Paths.get("../stubs/uddi/shop.wsdl")));
            zip.putNextEntry(new ZipEntry("META-INF/deploy.wsdd"));
            zip.write("<deployment><service name=\"shop\"/></deployment>".getBytes("UTF-8"));
        }
        return bytes.toByteArray();
    }

    @Test
    public void deployedServiceShowsItsOperationsWsdlAndWsdd() throws Exception {
        Console.Browser browser = manager();
        assertTrue(browser.get("wsruntime/deploy/upload.do").contains("name=\"wsarFile\""));
        assertTrue(browser.upload("wsruntime/deploy/deploy.do", "wsarFile", wsar(), "serviceName", "shop")
                .contains("The service is deployed."));
        assertTrue(browser.get("wsruntime/service/listServices.do").contains("showServiceDetail.do?service=shop"));
        browser.get("treeControlAction.do");
        assertTrue(browser.get("treeControlAction.do?tree=Services").contains(">shop</a>"));

        String detail = browser.get("wsruntime/service/showServiceDetail.do?service=shop");
        assertTrue(detail, detail.contains("<td>order</td><td>id:string,amount:int</td><td>rpc</td>"));
        assertTrue(browser.get("wsruntime/service/getWsdl.do?service=shop").contains("&lt;portType name=\"ShopPT\">"));
        assertTrue(browser.get("wsruntime/service/getWsdd.do?service=shop").contains("&lt;service name=\"shop\"/>"));
    }

    @Test
    public void takenNameIsRefusedAndUndeployRemovesTheService() throws Exception {
        Console.Browser browser = manager();
        browser.upload("wsruntime/deploy/deploy.do", "wsarFile", wsar(), "serviceName", "bank");
        // A second deploy under a name already in use is refused. The same archive still deploys
        // under another name, which shows that the refusal comes from the name and not from the
        // archive.
        assertTrue(browser.upload("wsruntime/deploy/deploy.do", "wsarFile", wsar(), "serviceName", "bank")
                .contains("The service is not deployed"));
        assertTrue(browser.upload("wsruntime/deploy/deploy.do", "wsarFile", wsar(), "serviceName", "Deployed")
                .contains("The service is deployed."));
        assertTrue(browser.get("wsruntime/deploy/undeploy.do?service=bank").contains("The service is undeployed."));
        assertFalse(browser.get("wsruntime/service/listServices.do").contains("service=bank"));
    }

    @Test
    public void configIsSavedAndShownAgain() throws Exception {
        Console.Browser browser = manager();
        assertTrue(browser.get("workflow/config/configEdit.do").contains("&lt;SystemConfig>"));
        assertTrue(browser.post("workflow/config/configSave.do", "text", "<SystemConfig><threads>8</threads></SystemConfig>")
                .contains("The settings are saved."));
        // The saved text comes back, escaped, from the default-config page.
        assertTrue(browser.get("workflow/config/configDefault.do").contains("&lt;threads>8&lt;/threads>"));
    }

    @Test
    public void jvmMemoryKeepsItsHistory() throws Exception {
        Console.Browser browser = manager();
        String page = browser.get("jvm/JVMList.do");
        // The first visit shows the maximum memory and a history of one reading. The JVMInfo visit
        // after it holds two readings.
        assertTrue(page, page.matches("(?s).*<td>Max</td><td>\\d+</td>.*History: \\[\\d+\\].*"));
        assertTrue(browser.get("jvm/JVMInfo.do").matches("(?s).*History: \\[\\d+, \\d+\\].*"));
    }

    @Test
    public void threadPoolFiguresAndDetailHistory() throws Exception {
        Console.Browser browser = manager();
        assertTrue(browser.get("threadpool/ThreadPoolList.do").contains("ThreadPoolInfo.do?Name=mtp"));
        String page = browser.get("threadpool/ThreadPoolInfo.do?Name=mtp");
        assertTrue(page, page.contains("<td>Max threads</td><td>20</td>") && page.contains("<td>Min spare threads</td><td>1</td>"));
        browser.get("threadpool/ThreadPoolDetailInfo.do");
        // The first detail visit after choosing mtp adds one reading and the second adds another.
        // Both readings are 1.
        assertTrue(browser.get("threadpool/ThreadPoolDetailInfo.do").contains("History: [1, 1]"));
        browser.get("threadpool/ThreadPoolInfo.do?Name=ptp");
        // Choosing ptp starts a new history, which holds a single reading after one visit.
        assertTrue("another pool starts its own history", browser.get("threadpool/ThreadPoolDetailInfo.do").contains("History: [1]"));
    }

    @Test
    public void objectPoolSizesAndDetailHistory() throws Exception {
        Console.Browser browser = manager();
        assertTrue(browser.get("objectPool/ObjectPoolList.do").contains("ObjectPoolInfo.do?Name=transport"));
        String page = browser.get("objectPool/ObjectPoolInfo.do?Name=transport");
        assertTrue(page, page.matches("(?s).*<td>in</td><td>[1-9]\\d*</td><td>100</td>.*"));
        String first = browser.get("objectPool/ObjectPoolDetailInfo.do");
        assertTrue(first, first.matches("(?s).*History: \\[\\d+\\].*"));
        // The second visit adds a second reading to the history that the first visit began.
        assertTrue(browser.get("objectPool/ObjectPoolDetailInfo.do").matches("(?s).*History: \\[\\d+, \\d+\\].*"));
    }

    @Test
    public void soapCachesAndTheirHistory() throws Exception {
        Console.Browser browser = manager();
        String page = browser.get("soap/SoapInfo.do");
        assertTrue(page, page.matches("(?s).*<td>Receive cache</td><td>[1-9]\\d*</td>.*"));
        browser.get("soap/SoapInfoDetail.do");
        // As with the other pools, the first detail visit starts the history and the second one
        // makes it two readings long.
        assertTrue(browser.get("soap/SoapInfoDetail.do").matches("(?s).*History: \\[\\d+, \\d+\\].*"));
    }
}
