/*
 * Reads and writes rows of the bpelactivity table over JDBC. The static queryActivityInfo works on
 * a connection the caller supplies and closes it after reading. Each instance method opens its own
 * connection through ConnectionDB and closes it. SQLExceptions are caught and printed to standard
 * output; the method then returns its empty or default value, the rows gathered so far, or false.
 * update and updateInit put a column name straight into the SQL text, so they first confirm it
 * against the table's real columns with hasColumn.
 */
package org.beltavex.manage.workflow.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.beltavex.manage.util.ConnectionDB;

public class ActivityInfo {
    /**
     * Returns one Vector per activity row of the instance, ordered by ID. Each holds six strings
     * in the order Name, Type, BeginTime, FinishTime, Status, TransactionID. After a successful
     * read the caller's connection is closed, so the caller can't reuse it.
     */
    public static Vector queryActivityInfo(Connection conn, String instanceID) {
        Vector activityInfo = new Vector();
        String sqlQuery;
        sqlQuery = "select * from bpelactivity where InstanceID = ? order by ID";
        try {
            PreparedStatement stmt = conn.prepareStatement(sqlQuery);
            stmt.setString(1, instanceID);
            ResultSet rs = stmt.executeQuery();

            while (rs.next()) {
                Vector oneInfo = new Vector();
                String activityName = rs.getString("Name");
                oneInfo.addElement(activityName);
                oneInfo.addElement(rs.getString("Type"));
                oneInfo.addElement(rs.getString("BeginTime"));
                oneInfo.addElement(rs.getString("FinishTime"));
                oneInfo.addElement(rs.getString("Status"));
                oneInfo.addElement(rs.getString("TransactionID"));

                activityInfo.addElement(oneInfo);
            }

            rs.close();
            stmt.close();
            conn.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
        return activityInfo;
    }


    /**
     * Returns the ActivityName of the instance's row with the highest ID. It returns an empty
     * string when the instance has no rows, because max(ID) is then null and matches nothing, and
     * also when the query fails.
     */
    public String queryLastActivityName(String instanceID) {
        String activityName = "";
        Connection conn;
        String sqlQuery =
                "select * from bpelactivity where ID in (select max(ID) from bpelactivity where InstanceID = ?)";
        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            PreparedStatement stmt = conn.prepareStatement(sqlQuery);
            stmt.setString(1, instanceID);
            ResultSet rs = stmt.executeQuery();

            // If several rows matched, the value from the last row read is the one kept.
            while (rs.next()) {
                activityName = rs.getString("ActivityName");
            }

            rs.close();
            stmt.close();
            conn.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
        return activityName;
    }

    /**
     * Returns the largest ID in the whole table; both an empty table and a failed query give 0, so
     * a caller can't tell them apart.
     */
    public int queryMaxID() {
        int maxID = 0;
        Connection conn;
        String sqlQuery =
                "select * from bpelactivity where ID in (select max(ID) from bpelactivity)";
        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery(sqlQuery);

            while (rs.next()) {
                maxID = rs.getInt("ID");
            }

            rs.close();
            stmt.close();
            conn.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
        return maxID;
    }

    public boolean insert(int ownerID, String instanceID, String activityName,
                          String activityType, String startTime,
                          String finishTime, String status,
                          String transactionID) {
        Connection conn = null;
        // ownerID is an int and is appended into the SQL text, while the seven strings are bound
        // as parameters 1 to 7 in the listed column order; ownerID 5 gives
        // "values(5,?,?,?,?,?,?,?)".
        String sqlInsert = new StringBuffer().append(
                "insert into bpelactivity(OwnerID,InstanceID,ActivityName,ActivityType,StartTime,FinishTime,Status,TransactionID) values(")
                .append(ownerID).append(",?,?,?,?,?,?,?)").
                toString();
        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            PreparedStatement stmt = conn.prepareStatement(sqlInsert);
            stmt.setString(1, instanceID);
            stmt.setString(2, activityName);
            stmt.setString(3, activityType);
            stmt.setString(4, startTime);
            stmt.setString(5, finishTime);
            stmt.setString(6, status);
            stmt.setString(7, transactionID);
            stmt.executeUpdate();
            stmt.close();
            conn.close();
            return true;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            // closeQuietly from ProcessInfo closes the connection if one was opened and prints any
            // close error instead of throwing it.
            ProcessInfo.closeQuietly(null, null, conn);
            return false;
        }
    }

    /**
     * Sets the column named by fieldName to fieldValue on every row that matches both instanceID
     * and activityName.
     */
    public boolean update(String instanceID, String activityName,
                          String fieldName, String fieldValue) {
        Connection conn = null;
        String sqlUpdate = new StringBuffer().append(
                "update bpelactivity set ").append(fieldName).append(" = ?")
                .append(" where InstanceID = ? and ActivityName = ?").toString();
        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            // fieldName becomes part of the SQL text rather than a bound parameter, so it is
            // checked against the table's columns before prepareStatement; an unknown name becomes
            // an SQLException and the method returns false.
            if (!hasColumn(conn, fieldName)) {
                throw new SQLException("Unknown column: " + fieldName);
            }
            PreparedStatement stmt = conn.prepareStatement(sqlUpdate);
            stmt.setString(1, fieldValue);
            stmt.setString(2, instanceID);
            stmt.setString(3, activityName);
            stmt.executeUpdate();
            stmt.close();
            conn.close();
            return true;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            ProcessInfo.closeQuietly(null, null, conn);
            return false;
        }
    }

    /**
     * Works like update but picks the row by its numeric ID, which is appended into the SQL; ID 12
     * with fieldName Status gives "update bpelactivity set Status = ? where ID = 12".
     */
    public boolean updateInit(int ID, String fieldName, String fieldValue) {
        Connection conn = null;
        String sqlUpdate = new StringBuffer().append(
                "update bpelactivity set ").append(fieldName).append(" = ?")
                .append(" where ID = ").append(ID).append("").toString();
        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            if (!hasColumn(conn, fieldName)) {
                throw new SQLException("Unknown column: " + fieldName);
            }
            PreparedStatement stmt = conn.prepareStatement(sqlUpdate);
            stmt.setString(1, fieldValue);
            stmt.executeUpdate();
            stmt.close();
            conn.close();
            return true;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            ProcessInfo.closeQuietly(null, null, conn);
            return false;
        }
    }

    /**
     * The always-false condition returns no rows, but the metadata still lists every column. The
     * name match ignores case, so "status" matches a column named Status. The finally blocks close
     * the result set and the statement even on the early return.
     */
    private static boolean hasColumn(Connection conn, String fieldName) throws SQLException {
        Statement stmt = conn.createStatement();
        try {
            ResultSet rs = stmt.executeQuery("select * from bpelactivity where 1 = 0");
            try {
                ResultSetMetaData rsmd = rs.getMetaData();
                for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                    if (rsmd.getColumnName(i).equalsIgnoreCase(fieldName)) {
                        return true;
                    }
                }
                return false;
            } finally {
                rs.close();
            }
        } finally {
            stmt.close();
        }
    }

    /**
     * Prints the current time formatted with a two-digit year.
     */
    public static void main(String[] args) {
        Date tempDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        String s = sdf.format(tempDate).toString();
        System.out.println(s);
        new ActivityInfo();
    }
}
