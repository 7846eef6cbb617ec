/*
 * Checks the console's process-history pages against rows that the test writes straight into the
 * engine's history database. The class setup clears and rewrites every row the tests read, then
 * starts the engine. Each test logs in as manager and reads a page. The pages covered are the
 * process type counts, the paged process list with its average time, process deletion, the
 * activity list and graph of one process, and the transaction behind one of its activities. Only
 * the spare type is changed by a test, so the history rows stay the same for every other test.
 */
package org.beltavex.manage.workflow.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.beltavex.manage.Console;
import org.beltavex.manage.workflow.EngineJobsTest;
import org.beltavex.manage.workflow.HistoryDatabase;
import org.beltavex.wswf.WSWFRuntime;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/** The engine's process history, from the console against the history database on MariaDB. */
public class HistoryTest {
    @ClassRule
    public static Console console = new Console();

    @BeforeClass
    public static void rows() throws Exception {
        // Removing the activities, processes and transaction rows first lets the class rerun on a
        // database that kept rows from an earlier run, so the counts start from known values.
        HistoryDatabase.removeType("history");
        HistoryDatabase.removeType("spare");
        HistoryDatabase.execute("delete from superiortable where txid = ?", "htx-1");
        HistoryDatabase.execute("delete from inferiortable where txid = ?", "htx-1");
        // Every process starts at the same time, and its finish time is set by the parity of i:
        // the 8 even ones take 2 seconds and the 9 odd ones take 4. That makes 52 seconds over 17
        // processes, about 3.06 seconds, which is the "3 second(s)" average asserted below.
        for (int i = 1; i <= 17; i++)
            HistoryDatabase.process("history-" + i, "history", "2026-03-01 10:00:00:000", "2026-03-01 10:00:0" + (i % 2 == 0 ? "2" : "4") + ":000");
        // The spare processes have an empty finish time and their own type, so deleting one cannot
        // change the history counts or the average.
        HistoryDatabase.process("spare-1", "spare", "2026-03-02 10:00:00:000", "");
        HistoryDatabase.process("spare-2", "spare", "2026-03-02 11:00:00:000", "");
        String activity = "insert into bpelactivity(OwnerID,InstanceID,Name,Type,BeginTime,FinishTime,Status,TransactionID) values(?,?,?,?,?,?,?,?)";
        // history-1 gets three activities: a completed receive, a completed invoke tied to
        // transaction htx-1, and a reply whose finish time is the text "null" and whose status is
        // running.
        HistoryDatabase.execute(activity, 1, "history-1", "receiveOrder", "receive", "2026-03-01 10:00:00:000", "2026-03-01 10:00:01:000", "completed", null);
        HistoryDatabase.execute(activity, 1, "history-1", "checkStock", "invoke", "2026-03-01 10:00:01:000", "2026-03-01 10:00:02:000", "completed", "htx-1");
        HistoryDatabase.execute(activity, 1, "history-1", "confirm", "reply", "2026-03-01 10:00:02:000", "null", "running", null);
        HistoryDatabase.execute("insert into superiortable values(?,?,?,?,?,?,?,?,?,?,?,?)", "htx-1", "1700000000000", "1700000009000",
                "1700000001000", "1700000002000", "1700000003000", "1700000004000", "0", "0", "true", "Confirmed", "http://127.0.0.1:8091/decider");
        HistoryDatabase.execute("insert into inferiortable values(?,?,?,?,?,?,?,?,?,?)", "htx-1", "stock-1", "Confirmed",
                "1700000001500", "1700000001600", "1700000003500", "1700000003600", "", "", "http://127.0.0.1:8080/stock");
        // The engine is started only after all the rows are in place.
        WSWFRuntime.main(new String[0]);
    }


    @Test
    public void typesAreCounted() throws Exception {
        String page = console.browser("manager", "manager").get("workflow/process/processTypesList.do");
        assertTrue(page, page.contains("Type=history\">history</a></td><td>17</td>"));
    }

    @Test
    public void processesArePagedWithTheirAverageTime() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        String page = browser.show("workflow/process/processList.do?Type=history");
        // Each listed process has one "Activities" link, so 15 links means the first page holds 15
        // of the 17 processes and needs a link to page 2.
        assertEquals(15, page.split(">Activities</a>").length - 1);
        assertTrue(page, page.contains("Average time: 0 hour(s) 0 minute(s) 3 second(s)") && page.contains("Type=history&PageNum=2"));
        page = browser.show("workflow/process/processList.do?Type=history&PageNum=2");
        // The two processes left over for page 2 are history-1 and history-2.
        assertTrue(page, page.contains("activityList.do?ID=history-1\"") && page.contains("activityList.do?ID=history-2\""));
    }

    @Test
    public void deletedProcessLeavesTheList() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        assertTrue(browser.show("workflow/process/processList.do?Type=spare").contains("ID=spare-1\""));
        // The delete request answers with the list itself, which must lose spare-1 and still show
        // spare-2.
        String page = browser.get("workflow/process/processDel.do?ID=spare-1");
        assertFalse(page, page.contains("ID=spare-1\""));
        assertTrue(page, page.contains("ID=spare-2\""));
    }

    @Test
    public void activitiesAndTheirGraph() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        EngineJobsTest.deploy(browser, "history");
        browser.show("workflow/process/processList.do?Type=history");
        String page = browser.show("workflow/process/activityList.do?ID=history-1");
        assertTrue(page, page.contains("<td>checkStock</td><td>invoke</td>") && page.contains("transactionInfo.do?txID=htx-1"));

        page = browser.show("workflow/process/activityGraph.do?ID=history-1");
        // The graph page refers to a generated SVG with a numeric file name, which is then read
        // from the console's root folder.
        Matcher file = Pattern.compile("/images/BPELgraphics/(\\d+\\.svg)\"").matcher(page);
        assertTrue(page, file.find());
        String svg = new String(Files.readAllBytes(new File(console.root, "images/BPELgraphics/" + file.group(1)).toPath()), "UTF-8");
        // The graph marks each activity with an icon for its state: the invoke as completed and
        // the reply as running.
        assertTrue(svg, svg.contains("#Invoke_completed") && svg.contains("#Reply_running"));
        assertTrue(browser.get("workflow/process/activityGraphFresh.do").contains("<td>confirm</td><td>reply</td>"));
    }

    @Test
    public void transactionShowsItsInferiorsWithTheirOwnTimes() throws Exception {
        String page = console.browser("manager", "manager").show("workflow/process/transactionInfo.do?txID=htx-1");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        assertTrue(page, page.contains("<td>Status</td><td>confirmed</td>") && page.contains("http://127.0.0.1:8091/decider"));
        assertTrue(page, page.contains("<td>stock-1</td><td>confirmed</td>"));
        // The inferior's first pair of millisecond times is shown as a range. The expected text is
        // formatted in this JVM's default time zone, not a fixed one.
        assertTrue(page, page.contains("<td>" + format.format(new Date(1700000001500L)) + " - "
                + format.format(new Date(1700000001600L)) + "</td>"));
    }
}
