/*
 * Checks the console's process statistics against three processes of type counted that the class
 * setup writes into the history database. One page counts processes per period of their start or
 * finish time, and the other counts them per type. Each statistic is read for a period that holds
 * the rows and then for a period with no processes at all.
 */
package org.beltavex.manage.workflow.statistic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.beltavex.manage.Console;
import org.beltavex.manage.workflow.HistoryDatabase;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/** The process statistics, from the console against the history database on MariaDB. */
public class StatisticTest {
    @ClassRule
    public static Console console = new Console();

    @BeforeClass
    public static void rows() throws Exception {
        HistoryDatabase.removeType("counted");
        // counted-1 starts and finishes in the first month. counted-2 starts in the second month
        // and finishes in the third. counted-3 starts and finishes in the second month, ten
        // minutes apart.
        HistoryDatabase.process("counted-1", "counted", "2025-01-15 09:00:00:000", "2025-01-15 09:00:05:000");
        HistoryDatabase.process("counted-2", "counted", "2025-02-20 09:00:00:000", "2025-03-01 09:00:00:000");
        HistoryDatabase.process("counted-3", "counted", "2025-02-21 09:00:00:000", "2025-02-21 09:10:00:000");
    }


    @Test
    public void processesPerMonthOfTheirStartAndAnEmptyPeriod() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        assertTrue(browser.get("workflow/statistic/processStatisticSearch.do").contains("<option>counted</option>"));
        // Grouped by month of start time, this gives 1, 2 and 0 for the three months. A month
        // without processes is still listed with 0.
        String page = browser.post("workflow/statistic/processStatistic.do", "beginTime", "2025-01-01", "endTime", "2025-03-31",
                "start", "StartTime", "year", "month", "type", "counted");
        assertTrue(page, page.contains("<td>2025-01</td><td>1</td>") && page.contains("<td>2025-02</td><td>2</td>")
                && page.contains("<td>2025-03</td><td>0</td>"));
        // An empty type covers all types. Grouping by date lists each day of the period, each with
        // 0.
        page = browser.post("workflow/statistic/processStatistic.do", "beginTime", "2031-05-01", "endTime", "2031-05-02",
                "start", "FinishTime", "year", "date", "type", "");
        assertTrue(page, page.contains("<td>2031-05-01</td><td>0</td>") && page.contains("<td>2031-05-02</td><td>0</td>"));
    }

    @Test
    public void processesPerTypeAndAnEmptyPeriod() throws Exception {
        Console.Browser browser = console.browser("manager", "manager");
        String tree = browser.get("treeControlAction.do");
        // Expands the statistics node when the first tree page does not show its links yet.
        if (!tree.contains("processStatisticSearch.do")) {
            tree = browser.get("treeControlAction.do?tree=Workflow_Statistic");
        }
        assertTrue(tree, tree.contains("workflow/statistic/typeStatisticSearch.do"));
        assertTrue(browser.get("workflow/statistic/typeStatisticSearch.do").contains("name=\"beginTime\""));
        // Counted by finish time over the second month, only counted-3 is in range, because
        // counted-2 finishes in the third month.
        String page = browser.post("workflow/statistic/typeStatistic.do", "beginTime", "2025-02-01", "endTime", "2025-02-28", "start", "FinishTime");
        assertTrue(page, page.contains("<td>counted</td><td>1</td>"));
        page = browser.post("workflow/statistic/typeStatistic.do", "beginTime", "2031-05-01", "endTime", "2031-05-02", "start", "StartTime");
        assertTrue(page, page.contains("<th>Processes</th></tr>") && !page.contains("<td>counted</td>"));
        assertFalse(page.contains("Error"));
    }
}
