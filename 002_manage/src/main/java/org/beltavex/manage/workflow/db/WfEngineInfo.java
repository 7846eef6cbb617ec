/*
 * Fetches the largest startTime in bpelengine as text, using a Connection supplied by the caller
 * and leaving it open. SuperInfo.queryStartedNum relies on this to run its count on the same
 * connection.
 */
package org.beltavex.manage.workflow.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.beltavex.manage.util.ConnectionDB;

public class WfEngineInfo {

  public static String queryStartTime(Connection con) {
    String startTime = "";
    String sqlQuery = "select max(startTime) from bpelengine";
    try {
      Statement statement = con.createStatement();
      ResultSet resultset  = statement.executeQuery(sqlQuery);
      resultset.next();
      // An empty table yields null here; "" is returned only when the query throws. The column
      // must come back as a String for the cast.
      startTime = (String)resultset.getObject(1);
      resultset.close();
      statement.close();
    } catch (SQLException ex) {
      System.err.println(ex.getMessage());
    }
    return startTime;
  }
  public static void main(String[] args) {
    Connection con;
    ConnectionDB conDB = new ConnectionDB();
    con = conDB.getConnection();
    WfEngineInfo.queryStartTime(con);
  }
}
