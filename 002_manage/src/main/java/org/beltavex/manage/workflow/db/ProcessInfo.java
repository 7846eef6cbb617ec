/*
 * Handles the bpelinstance table over JDBC: counts per type, listings, time-bucketed statistics,
 * and insert, update and delete. The public static methods that take a Connection close it before
 * they return, including on their early returns. queryInfo, insert, update and updateInit open
 * their own connection through ConnectionDB. queryLogInfo steps from the start date to the finish
 * date by year, month or day and calls queryLogNumber once per step on the one shared connection,
 * closing it only after the loop. Every method that puts a column name into SQL text first checks
 * it with hasColumn, and closeQuietly does the error-path cleanup that ActivityInfo also uses.
 */
package org.beltavex.manage.workflow.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import org.beltavex.manage.util.ConnectionDB;

public class ProcessInfo {

    /**
     * 查询workflow类型分布
     *
     * @param conn Connection
     * @return HashMap
     */
    public static HashMap queryNumberInfo(Connection conn) {
        // Maps each Type value to its row count, keeping both as the JDBC objects returned, so the
        // Java type of the count depends on the driver; three rows of type A give A mapped to 3.
        HashMap typeNumber = new HashMap();
        String sqlQuery = "select Type, count(ID) from bpelinstance group by Type";
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sqlQuery);
            while (rs.next()) {
                typeNumber.put(rs.getObject(1), rs.getObject(2));
            }

            rs.close();
            stmt.close();
            conn.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            closeQuietly(rs, stmt, conn);
        }
        return typeNumber;
    }

    /**
     * 按类型查询
     *
     * @param conn Connection
     * @param type String
     * @return Vector
     */
    public static Vector queryTypeInfo(Connection conn, String type) {
        // Returns the instances of one type with the highest ID first; each inner Vector holds the
        // columns from the second through the last and leaves out the first.
        Vector typeInfo = new Vector();
        Vector oneInfo;
        String sqlQuery = "select * from bpelinstance where Type = ? order by ID desc";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(sqlQuery);
            stmt.setString(1, type);
            rs = stmt.executeQuery();
            //取得ResultSet的元数据
            ResultSetMetaData rsmd = rs.getMetaData();
            while (rs.next()) {
                oneInfo = new Vector();
                for (int i = 2; i <= rsmd.getColumnCount(); i++) {
                    oneInfo.addElement(rs.getObject(i));
                }
                typeInfo.addElement(oneInfo);

            }
            rs.close();
            stmt.close();
            conn.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            closeQuietly(rs, stmt, conn);
        }
        return typeInfo;
    }

    /********************************************************************************************
     * 根据instance id获取一个process的详细信息
     * @param instanceID String
     * @return Vector
     *******************************************************************************************/
    public static Vector queryInfo(String instanceID) {
        // Unlike the other listings, this returns a flat Vector starting at the third column, so
        // the first two columns are skipped. Several rows with the same instance ID are appended
        // one after another, and no match gives an empty Vector.
        Vector processInfo = new Vector();
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sqlQuery = "select * from bpelinstance where InstanceID = ?";
        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            stmt = conn.prepareStatement(sqlQuery);
            stmt.setString(1, instanceID);
            rs = stmt.executeQuery();
            ResultSetMetaData rsmd = rs.getMetaData();

            while (rs.next()) {
                for (int i = 3; i <= rsmd.getColumnCount(); i++) {
                    processInfo.addElement(rs.getObject(i));
                }
            }
            rs.close();
            stmt.close();
            conn.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            closeQuietly(rs, stmt, conn);
        }
        return processInfo;
    }

    /********************************************************************************************
     * 向数据库中插入一条新的process
     * @return boolean
     *******************************************************************************************/
    public boolean insert(int ownerID, String instanceID, String type,
                          String startTime, String finishTime,
                          String status, String isShutdown) {
        Connection conn = null;
        PreparedStatement stmt = null;
        // ownerID goes into the SQL text as a number and the six strings are bound in order;
        // ownerID 7 gives "values(7,?,?,?,?,?,?)".
        String sqlInsert = new StringBuffer().append(
                "insert into bpelinstance(OwnerID,InstanceID,Type,StartTime,FinishTime,Status,IsShutdown) values(")
                .append(ownerID).append(",?,?,?,?,?,?)").
                toString();
        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            stmt = conn.prepareStatement(sqlInsert);
            stmt.setString(1, instanceID);
            stmt.setString(2, type);
            stmt.setString(3, startTime);
            stmt.setString(4, finishTime);
            stmt.setString(5, status);
            stmt.setString(6, isShutdown);
            stmt.executeUpdate();
            stmt.close();
            conn.close();
            return true;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            closeQuietly(null, stmt, conn);
            return false;
        }
    }

    /********************************************************************************************
     * 更新数据库中某条记录
     * @return boolean
     *******************************************************************************************/
    public boolean update(String instanceID, String fieldName,
                          String fieldValue) {
        // Sets one column on every row of the instance. The column name is placed into the SQL
        // text, which is why hasColumn must run before prepareStatement.
        Connection conn = null;
        PreparedStatement stmt = null;
        String sqlUpdate = new StringBuffer().append(
                "update bpelinstance set ").append(fieldName).append(" = ?")
                .append(" where InstanceID = ?").toString();
        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            // An unknown column is raised as an SQLException, so the catch block prints it, closes
            // the connection and returns false.
            if (!hasColumn(conn, fieldName)) {
                throw new SQLException("Unknown column: " + fieldName);
            }
            stmt = conn.prepareStatement(sqlUpdate);
            stmt.setString(1, fieldValue);
            stmt.setString(2, instanceID);
            stmt.executeUpdate();

            stmt.close();
            conn.close();
            return true;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            closeQuietly(null, stmt, conn);
            return false;
        }
    }

    /********************************************************************************************
     * 更新数据库中某条记录
     * @return boolean
     *******************************************************************************************/
    public boolean updateInit(int ownerID, String fieldName,
                              String fieldValue) {
        // Rows are chosen by OwnerID rather than InstanceID, so every instance of that owner
        // receives the new value.
        Connection conn = null;
        PreparedStatement stmt = null;
        String sqlUpdate = new StringBuffer().append(
                "update bpelinstance set ").append(fieldName).append(" = ?")
                .append(" where OwnerID = ").append(ownerID)
                .append("").toString();
        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            if (!hasColumn(conn, fieldName)) {
                throw new SQLException("Unknown column: " + fieldName);
            }
            stmt = conn.prepareStatement(sqlUpdate);
            stmt.setString(1, fieldValue);
            stmt.executeUpdate();

            stmt.close();
            conn.close();
            return true;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            closeQuietly(null, stmt, conn);
            return false;
        }
    }

    /********************************************************************************************
     * 根据log的开始时间、结束时间和时间字段名统计Type分布
     * @param conn Connection
     * @return HashMap
     *******************************************************************************************/
    public static HashMap queryLogInfoGroupbyType(Connection conn,
            String startTime, String finishTime, String fieldName) {
        HashMap map = new HashMap();
        // Plain string comparison is used, which orders correctly only when both bounds share a
        // format such as "yyyy-MM-dd HH:mm:ss". On this early return the connection is closed
        // without being used.
        if (startTime.compareTo(finishTime) > 0) {
            closeQuietly(null, null, conn);
            return map;
        }
        // fieldName picks the time column to filter on and is placed into the SQL text. Because
        // between includes both bounds, rows exactly at startTime or finishTime are counted.
        String sqlQuery = new StringBuffer().append(
                "select Type, count(ID) from bpelinstance where ")
                .append(fieldName).append(" between ? and ? group by Type").
                toString();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // The column check comes after the range check above, so a reversed range returns an
            // empty map without querying the table at all.
            if (!hasColumn(conn, fieldName)) {
                throw new SQLException("Unknown column: " + fieldName);
            }
            stmt = conn.prepareStatement(sqlQuery);
            stmt.setString(1, startTime);
            stmt.setString(2, finishTime);
            rs = stmt.executeQuery();
            while (rs.next()) {
                map.put(rs.getObject(1), rs.getObject(2));
            }
            rs.close();
            stmt.close();
            conn.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            closeQuietly(rs, stmt, conn);
        }
        return map;
    }

    /********************************************************************************************
     * 根据log的开始时间、结束时间、时间间隔、和时间字段名统计process数目
     * @param conn Connection
     * @return Vector(Vector(date, process number))
     *******************************************************************************************/
    public static Vector queryLogInfo(Connection conn, String startTime,
                                      String finishTime, String interval,
                                      String fieldName, String type) {
        Vector vector = new Vector();
        Date startDate = new Date();
        Date finishDate = new Date();
        // Both bounds must match yyyy-MM-dd HH:mm:ss. The same formatter is later switched to the
        // bucket pattern, so it first parses the bounds and then labels the buckets.
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss"); //applyPattern(String)用来设置格式化时间的格式
        try {
            startDate = sdf.parse(startTime); //parse（String）将参数字符串按照设置好的格式解析为一个日期
            finishDate = sdf.parse(finishTime);
        } catch (ParseException e) {
            System.err.println(e.getMessage());

            // When a bound fails to parse, the connection is closed before the method returns.
            closeQuietly(null, null, conn);
            return vector;
        }
        // Equal bounds pass this check, but each loop below requires tempDate.before(finishDate),
        // so equal bounds produce no buckets.
        if (startDate.after(finishDate)) {
            closeQuietly(null, null, conn);
            return vector;
        }
        // tempDate refers to the same object as startDate, so the setters below change startDate
        // as well; nothing reads startDate afterward.
        Date tempDate = startDate;
        String tempString = "";

        // An interval other than year, month or date matches no branch, and an empty Vector is
        // returned once the connection is closed.
        if (interval.equals("year")) { //interval表示时间间隔
            sdf.applyPattern("yyyy");
            // The first bucket is labelled with the start's own year; after that the date is moved
            // to January 1 at midnight of each following year. A start in June of one year and a
            // finish in March two years later give three buckets, because January 1 of the finish
            // year is still before the finish.
            while (tempDate.before(finishDate)) {
                tempString = sdf.format(tempDate).toString(); //format(Date)格式化给定的Date为时间字符串
                Vector vectoryear = new Vector();
                vectoryear.addElement(tempString);
                //添加PI数目
                vectoryear.addElement(Integer.toString(queryLogNumber(conn,
                        tempString, fieldName, type)));
                vector.addElement(vectoryear);

                //日期加1年
                tempDate.setMonth(0); //设置月份,添加月份时注意只能设置为当年的月份，即month取值为0-11
                tempDate.setDate(1); //设置日期
                tempDate.setHours(0); //设置小时
                tempDate.setMinutes(0); //设置分钟
                tempDate.setSeconds(0); //设置秒
                // setYear and getYear both count from 1900, so adding 1 to getYear moves exactly
                // one calendar year.
                tempDate.setYear(tempDate.getYear() + 1); //加1年
            }
        } else if (interval.equals("month")) {
            sdf.applyPattern("yyyy-MM");
            while (tempDate.before(finishDate)) {
                tempString = sdf.format(tempDate).toString();
                Vector vectormonth = new Vector();
                vectormonth.addElement(tempString);
                //添加PI数目
                vectormonth.addElement(Integer.toString(queryLogNumber(conn,
                        tempString, fieldName,
                        type)));
                vector.addElement(vectormonth);

                //日期加1月
                tempDate.setDate(1);
                tempDate.setHours(0);
                tempDate.setMinutes(0);
                tempDate.setSeconds(0);
                // getMonth() + 1 past 11 rolls over into January of the next year, so month steps
                // cross year ends.
                tempDate.setMonth(tempDate.getMonth() + 1);
            }
        } else if (interval.equals("date")) {
            // Each label is a yyyy-MM-dd prefix, which queryLogNumber matches with LIKE.
            sdf.applyPattern("yyyy-MM-dd");
            while (tempDate.before(finishDate)) {
                tempString = sdf.format(tempDate).toString();
                Vector vectordate = new Vector();
                vectordate.addElement(tempString);
                //添加PI数目
                vectordate.addElement(Integer.toString(queryLogNumber(conn,
                        tempString, fieldName,
                        type)));
                vector.addElement(vectordate);

                //日期加一天
                tempDate.setHours(0);
                tempDate.setMinutes(0);
                tempDate.setSeconds(0);
                // getDate() + 1 past the last day of a month rolls into the next month, so day
                // steps cross month and year ends.
                tempDate.setDate(tempDate.getDate() + 1);
            }
        }

        // 连接在所有区间统计完后才关闭
        try {
            conn.close();
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }

        return vector;
    }

    /**
     * 统计某月某天某类型的log数目
     *
     * @param conn Connection
     * @param tempString String
     * @param type String
     * @return int
     */
    private static int queryLogNumber(Connection conn, String tempString,
                                      String fieldName, String type) {
        // Counts rows whose time column starts with the bucket label by binding the label plus "%"
        // to LIKE. A yyyy-MM label therefore matches every value of that month when the column
        // holds text in yyyy-MM-dd HH:mm:ss form. A null or empty type drops the Type filter, so
        // all types are counted.
        int number = 0;
        String sqlQuery;
        boolean hasType = !(type == null || type.equals(""));
        if (!hasType) {
            sqlQuery = new StringBuffer().append(
                    "select count(ID) from bpelinstance where ").append(
                    fieldName).
                    append(" like ?").
                    toString();
        } else {
            sqlQuery = new StringBuffer().append(
                    "select count(ID) from bpelinstance where ").append(
                    fieldName).
                    append(" like ?").
                    append(" and Type = ?").toString();

        }
        // The connection is left open here because queryLogInfo reuses it for every bucket. Any
        // SQL error, including an unknown column, makes this bucket's count 0.
        try {
            if (!hasColumn(conn, fieldName)) {
                throw new SQLException("Unknown column: " + fieldName);
            }
            PreparedStatement stmt = conn.prepareStatement(sqlQuery);
            stmt.setString(1, tempString + "%");
            if (hasType) {
                stmt.setString(2, type);
            }
            ResultSet rs = stmt.executeQuery();
            if (rs.next()) {
                // The count is read as an object and parsed from its text, so the numeric type the
                // driver returns for count(ID) doesn't matter.
                number = Integer.parseInt(rs.getObject(1).toString());
            }
            rs.close();
            stmt.close();
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return number;
    }

    /**
     * delete the log of the specified instance id.
     *
     * @param conn Connection
     * @param instanceID String
     */
    public static boolean delete(Connection conn, String instanceID) {
        // Returns false on SQLException without printing anything. The connection is closed on
        // both paths.
        String sqlDelete = "delete from bpelinstance where InstanceID = ?";
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(sqlDelete);
            stmt.setString(1, instanceID);
            stmt.executeUpdate();
            stmt.close();
            conn.close();
            return true;
        } catch (SQLException e) {
            closeQuietly(null, stmt, conn);
            return false;
        }
    }

    /**
     * Closes the result set, then the statement, then the connection, skipping nulls. Each close
     * has its own try, so one failure doesn't stop the rest, and errors are printed to standard
     * error. It is package-private so ActivityInfo can call it.
     */
    static void closeQuietly(ResultSet rs, Statement stmt, Connection conn) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Same column check as in ActivityInfo but against bpelinstance: the always-false condition
     * returns metadata without rows, and names match ignoring case.
     */
    private static boolean hasColumn(Connection conn, String fieldName) throws SQLException {
        Statement stmt = conn.createStatement();
        try {
            ResultSet rs = stmt.executeQuery("select * from bpelinstance where 1 = 0");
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

    public static void main(String[] args) {
        Date tempDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = sdf.format(tempDate).toString();
    }

}
