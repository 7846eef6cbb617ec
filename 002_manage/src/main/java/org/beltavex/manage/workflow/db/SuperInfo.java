/*
 * Reads and writes transaction records over JDBC. queryInfo flattens the superiortable rows for
 * one txid into a single Vector. queryStartedNum counts superiortable rows whose starttime is at
 * or after the latest bpelengine start time, which it fetches through WfEngineInfo on the same
 * connection. insert and delete maintain SuperInfoTable rows. The static queries take a Connection
 * from the caller and close it after a successful query, while insert and delete open their own
 * through ConnectionDB. Failures are printed and become an empty Vector, -1 or false instead of
 * being thrown.
 */
package org.beltavex.manage.workflow.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.manage.util.ConnectionDB;

/**
 * <p>Description: 利用JDBC,提供从Superior数据库插入、删除和查询操作方法</p>
 */

public class SuperInfo {

/**
 * 通过TransactionID在一条记录中查询所有信息并存入Vector中
 *
 * @param con				数据库连接对象(查询后关闭)
 * @param transactionID     主键TransactionID
 * @return vector           列信息: txid,starttime,stoptime,preparetime_b,prepare_time_e,
 * confirmtime_b,confirmtime_e,canceltime_b,canceltime_e,result,status,deciderAddr
 */
  public static Vector queryInfo(Connection con,String transactionID){
     // Twelve values are appended per matching row, in the column order listed above, so several
     // rows for one txid follow one another in the same Vector; no match returns an empty Vector.
     Vector superInfo = new Vector();

     String sqlQuery = "select * from superiortable where txid = ?";
     PreparedStatement statement = null;
     ResultSet resultset = null;
     try{
       statement = con.prepareStatement(sqlQuery);
       statement.setString(1, transactionID);
       resultset  = statement.executeQuery();

       while(resultset.next() ){
         superInfo.add(resultset.getString("txid"));
         superInfo.add(resultset.getObject("starttime"));
         superInfo.add(resultset.getObject("stoptime"));
         superInfo.add(resultset.getObject("preparetime_b"));
         superInfo.add(resultset.getObject("prepare_time_e"));
         superInfo.add(resultset.getObject("confirmtime_b"));
         superInfo.add(resultset.getObject("confirmtime_e"));
         superInfo.add(resultset.getObject("canceltime_b"));
         superInfo.add(resultset.getObject("canceltime_e"));
         superInfo.add(resultset.getObject("result"));
         superInfo.add(resultset.getObject("status"));
         superInfo.add(resultset.getObject("deciderAddr"));
       }//end while
       resultset.close();
       statement.close();
       // The caller's connection is closed here and in the catch below, so it cannot be reused
       // after this call.
       con.close();
     }catch(SQLException ex){
        System.out.println(ex.getMessage());
        // Each close has its own try so that one failing close does not skip the others.
        try{ if(resultset != null) resultset.close(); }catch(SQLException e){}
        try{ if(statement != null) statement.close(); }catch(SQLException e){}
        try{ con.close(); }catch(SQLException e){}
     }

     return superInfo;
  }

  /**
   * WfEngineInfo.queryStartTime runs first and leaves the connection open, so the count query
   * below can still use it.
   */
  public static int queryStartedNum(Connection con) {
    String startTime = WfEngineInfo.queryStartTime(con);
     // The pattern must match the text stored in bpelengine.startTime; if startTime is null or
     // fails to parse, stime stays 0 and the query compares against '0'.
     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
     Date date1 = null;
     long stime = 0;
     int result = -1;
     try {
       if (startTime != null) {
         date1 = sdf.parse(startTime);
         stime = date1.getTime();
       }
     } catch (ParseException ex) {
       System.out.println("Unable to parse ");
     }
     // stime is the parsed time in epoch milliseconds, quoted as text; a parsed value of 1000 ms
     // builds "... where starttime>='1000'".
     String sqlQuery = new StringBuffer().
         append("select count(txid) from superiortable where starttime>='")
         .append(stime).append("'").toString();

     try {
       Statement statement = con.createStatement();
       ResultSet resultset = statement.executeQuery(sqlQuery);
       resultset.next();
       // The driver must return the count as an Integer for this cast; result stays -1 only if a
       // SQLException occurs before this assignment.
       result = ( (Integer) resultset.getObject(1)).intValue();
       resultset.close();
       statement.close();
       con.close();
     }
     catch (SQLException ex) {
       System.out.println(ex.getMessage());
     }

     return result;

  }

  /**
   * The addresses are joined with a trailing "/", so a list of a and b gives "a/b/" and an empty
   * list gives "". dbAddrList must not be null because iterator() is called on it. Times are
   * stored as decimal text.
   */
  public boolean insert(String transactionID,long startTime,long stopTime,
      List dbAddrList) {
     String address = "";
     StringBuffer addressList = new StringBuffer();
     Iterator iter = dbAddrList.iterator();
     while(iter.hasNext()){
       address = iter.next().toString();
       addressList.append(address);
       addressList.append("/");
     }
     String sqlInsert =
         "insert into SuperInfoTable(TransactionID,StartTime,StopTime,DBAddrList) values(?,?,?,?)";


     try{
       ConnectionDB conDB = new ConnectionDB();
       Connection con = conDB.getConnection();
       PreparedStatement statement = con.prepareStatement(sqlInsert);
       statement.setString(1, transactionID);
       statement.setString(2, Long.toString(startTime));
       statement.setString(3, Long.toString(stopTime));
       statement.setString(4, addressList.toString());
       statement.executeUpdate();

       statement.close();
       con.close();
       // The update count is not checked, so true means only that no SQLException occurred.
       return true;
     }catch(SQLException ex){
       System.out.println(ex.getMessage());
       return false;
     }

  }

  /**
   * Returns true even when no row matched, because the update count is ignored.
   */
  public boolean delete(String transactionID) {
    String sqlDelete = "delete from SuperInfoTable where TransactionID = ?";
    try{
      ConnectionDB conDB = new ConnectionDB();
      Connection con = conDB.getConnection();
      PreparedStatement statement = con.prepareStatement(sqlDelete);
      statement.setString(1, transactionID);
      statement.executeUpdate();

      statement.close();
      con.close();
      return true;
    }catch(SQLException ex){
      System.out.println(ex.getMessage());
      return false;
    }
  }

  /**
   * The count is discarded; queryStartedNum closes the connection if the query succeeds.
   */
  public static void main(String[] args) {
    Connection con;
    ConnectionDB conDB = new ConnectionDB();
    con = conDB.getConnection();

    SuperInfo.queryStartedNum(con);
  }
}
