package org.beltavex.manage.workflow;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/** Test helper: the engine's history database that conf/Server.xml names, for the rows that a test writes. */
public class HistoryDatabase {
    public static void execute(String sql, Object... values) throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/workflow?useSSL=false",
                "workflow", "workflow"); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                statement.setObject(i + 1, values[i]);
            statement.executeUpdate();
        }
    }

    /** A process of the type, begun and finished at the times given ("yyyy-MM-dd HH:mm:ss:SSS"). */
    public static void process(String id, String type, String start, String finish) throws SQLException {
        execute("insert into bpelinstance(InstanceID,Type,StartTime,FinishTime,Status,OwnerID,IsShutdown) values(?,?,?,?,?,?,?)",
                id, type, start, finish, "completed", 1, "false");
    }

    public static void removeType(String type) throws SQLException {
        execute("delete from bpelactivity where InstanceID in (select InstanceID from bpelinstance where Type = ?)", type);
        execute("delete from bpelinstance where Type = ?", type);
    }
}
