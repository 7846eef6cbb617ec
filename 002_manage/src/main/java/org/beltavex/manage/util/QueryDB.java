/*
 * Reads workflow history rows from a MySQL database over JDBC and returns them as text. Each
 * public query opens a fresh connection into the static fields, runs a parameterized select and
 * collects each row's columns into nested Vectors. It then closes the result set, statement and
 * connection before returning. All callers share those static fields, so queries must not overlap.
 */
package org.beltavex.manage.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class QueryDB {
	private static Connection conn = null;
	private static Statement statement = null;
	private static ResultSet rs = null;
	
	public static String getAllInstance(String type) throws SQLException {
	    connection();
	    
	    // Newest rows come first, and each row contributes its first six columns; a table with
	    // fewer columns makes getObject throw SQLException.
	    String sql = "select * from bpelinstance where Type = ? order by id desc";
	    PreparedStatement ps = null;
	    try {
	    ps = conn.prepareStatement(sql);
	    ps.setString(1, type);
	    rs = ps.executeQuery();
	    Vector allInfo = new Vector();
		while(rs.next()) {
			Vector oneInfo = new Vector();
			oneInfo.add(rs.getObject(1));
		    oneInfo.add(rs.getObject(2));
		    oneInfo.add(rs.getObject(3));
		    oneInfo.add(rs.getObject(4));
		    oneInfo.add(rs.getObject(5));
		    oneInfo.add(rs.getObject(6));
		    allInfo.add(oneInfo);
		}
		// Vector.toString gives text such as [[1, a], [2, b]], and [] when nothing matches.
		return allInfo.toString();
	    } finally {
		close(ps);
	    }
	  }
	
	public static String getAllActivity(String InstanceID) throws SQLException {
	    connection();
	    
	    // Same flow as getAllInstance, but filters activity rows by instance and copies seven
	    // columns per row.
	    String sql = "select * from bpelactivity where Instance = ? order by id desc";
	    PreparedStatement ps = null;
	    try {
	    ps = conn.prepareStatement(sql);
	    ps.setString(1, InstanceID);
	    rs = ps.executeQuery();
	    Vector allInfo = new Vector();
		while(rs.next()) {
			Vector oneInfo = new Vector();
			oneInfo.add(rs.getObject(1));
		    oneInfo.add(rs.getObject(2));
		    oneInfo.add(rs.getObject(3));
		    oneInfo.add(rs.getObject(4));
		    oneInfo.add(rs.getObject(5));
		    oneInfo.add(rs.getObject(6));
		    oneInfo.add(rs.getObject(7));
		    allInfo.add(oneInfo);
		}
		return allInfo.toString();
	    } finally {
		close(ps);
	    }
	  }
	
	  /**
	   * Connection settings come from system properties, with local defaults as fallback. A
	   * missing driver or a failed connect is only printed and leaves conn unchanged, so the
	   * caller's next use of conn fails instead.
	   */
	  private static void connection(){
		    try {
		      Class.forName("com.mysql.jdbc.Driver");
		    }catch(ClassNotFoundException e){
		      e.printStackTrace();
		    }
		    // the history database that the system properties QueryDB.url, .user and .password name
		    String url = System.getProperty("QueryDB.url", "jdbc:mysql://127.0.0.1:3306/workflow");
		    String user = System.getProperty("QueryDB.user", "root");
		    String password = System.getProperty("QueryDB.password", "");

		    try{
		      conn = DriverManager.getConnection(url,user,password);
		      statement = conn.createStatement();
		    }catch (SQLException e1){
		      e1.printStackTrace();
		    }
		  }

	  /**
	   * Closes the query's result set and statement, then the connection, even when a close fails.
	   */
	  private static void close(PreparedStatement ps) throws SQLException {
		try {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		} finally {
			disconnection();
		}
	  }

	  private static void disconnection(){
		    try{
		      // The statement created in connection() is closed before its connection; an
		      // SQLException here is printed and not rethrown.
		      statement.close();
		      conn.close();
		    }catch(SQLException e){
		      e.printStackTrace();
		    }
	  }
      
	  public static void main(String[] args) {
		try {
			System.out.println(QueryDB.getAllInstance("echostring"));
			System.out.println(QueryDB.getAllActivity("4"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
