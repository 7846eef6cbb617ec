/*
 * Deploys BPEL archives through the console's upload form to a workflow runtime started in this
 * JVM, starts instances by calling each process's receive operation, and checks the console's
 * instance lists, activity pages, graphs, transactions, settings and monitoring pages. Deployments
 * stay in the shared console and runtime for the whole class, so each test deploys under its own
 * process name. All tests log in as manager.
 */
package org.beltavex.manage.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.namespace.QName;

import org.beltavex.manage.Console;
import org.beltavex.manage.util.CallServer;
import org.beltavex.soap.util.TMConstants;
import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Invoke;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Receive;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Reply;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Sequence;
import org.beltavex.wswf.WSWFRuntime;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/** The workflow engine's jobs, from the console against the engine's stand-in on 127.0.0.1:8091. */
public class EngineJobsTest {
    @ClassRule
    public static Console console = new Console();

    @BeforeClass
    public static void startEngine() throws Exception {
        // Runs the workflow runtime's main entry once before the tests. The tests expect it to
        // answer on port 8091.
        WSWFRuntime.main(new String[0]);
    }


    /** A BAR as the modelling tool packs it: the process, made with the tool's process classes, a WSDL and a WSDD. */
    public static byte[] bar(String name) throws Exception {
        BPELProcess process = new BPELProcess();
        process.setAtNameValue(name);
        Sequence sequence = new Sequence();
        Receive receive = new Receive();
        receive.setAtNameValue("receiveOrder");
        // The starting operation is the name plus Order, for example tripOrder, which is what
        // start() calls. createInstance yes makes each call begin a new instance.
        receive.setAtOperationValue(name + "Order");
        receive.setAtcreateInstanceValue("yes");
        Invoke invoke = new Invoke();
        invoke.setAtNameValue("checkStock");
        invoke.setAtPartnerLinkValue("stock");
        Reply reply = new Reply();
        reply.setAtNameValue("confirm");
        sequence.addActivity(receive);
        sequence.addActivity(invoke);
        sequence.addActivity(reply);
        process.addActivity(sequence);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Entries sit under a folder named after the process. For example, bar("trip") holds
        // trip/trip.bpel, trip/shop.wsdl and trip/deploy.wsdd.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name + "/" + name + ".bpel"));
            zip.write(process.getProcess().toXML().getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry(name + "/shop.wsdl"));
            // The WSDL path is relative to the working directory, so the tests must run from the
            // module directory.
            zip.write(Files.readAllBytes(new File("../stubs/uddi/shop.wsdl").toPath()));
            zip.putNextEntry(new ZipEntry(name + "/deploy.wsdd"));
            zip.write(("<deployment><service name=\"" + name + "\"/></deployment>").getBytes("UTF-8"));
        }
        return bytes.toByteArray();
    }

    public static void deploy(Console.Browser browser, String name) throws Exception {
        // The archive goes up as barFile, with serviceName set to the same name. The test fails
        // unless the deployed message comes back.
        assertTrue(browser.upload("workflow/deploy/deploy.do", "barFile", bar(name), "serviceName", name)
                .contains("The process is deployed."));
    }

    /** A client's call of the process's starting operation; answers the new instance's id. */
    private static String start(String name) throws Exception {
        // The call passes no parameters and expects a string, at the endpoint path named after the
        // process.
        return (String) CallServer.invoke(name + "Order", "http://127.0.0.1:8091/" + name, TMConstants.XSD_STRING,
                new QName[0], new Object[0]);
    }

    /**
     * Returns group 1 of the first match. With no match, the test fails and reports the whole
     * text.
     */
    private static String first(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(text, m.find());
        return m.group(1);
    }

    @Test
    public void deployedProcessIsListedAndItsNameIsNotTakenAgain() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        assertTrue(browser.get("workflow/deploy/upload.do").contains("name=\"barFile\""));
        deploy(browser, "order");
        assertTrue(browser.get("workflow/instance/ListInstance.do").contains("ShowInstance.do?Type=order"));
        // The first request builds the session's tree, so that the toggle below has a
        // Workflow_Instance node to open.
        browser.get("treeControlAction.do");
        assertTrue(browser.get("treeControlAction.do?tree=Workflow_Instance").contains("ShowInstance.do?Type=order"));
        // A second deploy of order is refused. ord is accepted right after, so names are compared
        // as whole names and not by prefix.
        assertTrue(browser.upload("workflow/deploy/deploy.do", "barFile", bar("order"), "serviceName", "order")
                .contains("The process is not deployed"));
        deploy(browser, "ord");
    }

    @Test
    public void instancesArePagedWithTheirActivitiesBpelAndWsddUntilUndeployed() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        deploy(browser, "trip");
        String last = null;
        // 16 instances at 15 per page, as counted below, leave the 16th on page 2, and last keeps
        // that instance's id.
        for (int i = 0; i < 16; i++)
            last = start("trip");
        String page = browser.show("workflow/instance/ShowInstance.do?Type=trip");
        // Splitting on the Activities link counts its occurrences: 15 links give 16 pieces.
        assertEquals(15, page.split(">Activities</a>").length - 1);
        assertTrue(page, page.contains("ShowInstance.do?Type=trip&PageNum=2"));
        assertTrue(browser.show("workflow/instance/ShowInstance.do?Type=trip&PageNum=2").contains("InstanceID=" + last + "\""));

        page = browser.show("workflow/instance/ShowActivity.do?InstanceID=" + last);
        // The activity page lists checkStock as an invoke and links to its transaction by a txID
        // starting with tx-.
        assertTrue(page, page.contains("<td>checkStock</td><td>invoke</td>") && page.contains("transactionNowInfo.do?txID=tx-"));
        // The BPEL and WSDD are shown escaped, so their markup appears with &lt;.
        assertTrue(browser.get("workflow/instance/ShowBpel.do?Type=trip").contains("&lt;receive name=\"receiveOrder\""));
        assertTrue(browser.get("workflow/instance/ShowWFWsdd.do?Type=trip").contains("&lt;service name=\"trip\"/>"));

        // Undeploying answers with the tree reload page, which show follows to the end.
        assertTrue(browser.show("workflow/instance/UndeployInstance.do?Type=trip").contains("Success delete the file"));
        assertFalse(browser.get("workflow/instance/ListInstance.do").contains("Type=trip"));
        deploy(browser, "cruise");
        assertTrue("a later undeploy reloads the tree too",
                browser.get("workflow/instance/UndeployInstance.do?Type=cruise").contains("/afterUpdateTree.do\""));
    }

    @Test
    public void activityGraphIsWrittenUnderTheConsoleImages() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        deploy(browser, "loan");
        String instance = start("loan");
        browser.show("workflow/instance/ShowInstance.do?Type=loan");
        String page = browser.show("workflow/instance/activityGraph.do?ID=" + instance);
        // The graph's file name, digits followed by .svg, is taken from the image link and read
        // from images/BPELgraphics in the copied web application.
        String file = first("/images/BPELgraphics/(\\d+\\.svg)\"", page);
        String svg = new String(Files.readAllBytes(new File(console.root, "images/BPELgraphics/" + file).toPath()), "UTF-8");
        assertTrue(svg, svg.contains("id=\"checkStock\"") && svg.contains("#Invoke_completed"));
        // The refresh page lists the instance's activities again, here the reply named confirm.
        assertTrue(browser.get("workflow/instance/activityGraphFresh.do").contains("<td>confirm</td><td>reply</td>"));
    }

    @Test
    public void transactionOfAnActivityShowsItsInferiors() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        deploy(browser, "bank");
        String instance = start("bank");
        // The transaction id is the first txID on the activity page, for example tx-7. Its first
        // inferior is then expected as tx-7-1, for partner stock.
        String tx = first("txID=(tx-\\d+)", browser.show("workflow/instance/ShowActivity.do?InstanceID=" + instance));
        String page = browser.show("workflow/instance/transactionNowInfo.do?txID=" + tx);
        assertTrue(page, page.contains("<td>confirmed</td><td>" + instance + "</td>"));
        assertTrue(page, page.contains("<td>" + tx + "-1</td><td>stock</td>"));
    }

    @Test
    public void configAndMonitoringAnswerFromTheEngine() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        assertTrue(browser.get("workflow/config/configEdit.do").contains("&lt;SystemConfig>"));
        // (?s) lets . span line breaks, so matches works on the whole page. Figures that vary,
        // such as memory sizes, are matched as any digits.
        assertTrue(browser.get("jvm/JVMList.do").matches("(?s).*<td>Max</td><td>\\d+</td>.*"));
        assertTrue(browser.get("threadpool/ThreadPoolInfo.do?Name=ptp").contains("<td>Max threads</td><td>5</td>"));
        assertTrue(browser.get("objectPool/ObjectPoolInfo.do?Name=serviceobject").matches("(?s).*<td>in</td><td>\\d+</td><td>100</td>.*"));
        // The receive cache must be at least 1, since the pattern excludes a leading zero.
        assertTrue(browser.get("soap/SoapInfo.do").matches("(?s).*<td>Receive cache</td><td>[1-9]\\d*</td>.*"));
    }
}
