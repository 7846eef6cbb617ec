/*
 * Keeps one JDBC connection fetched from the pool with a given URL and credentials; the
 * no-argument getConnection returns the last connection fetched, or null before any fetch.
 */
package org.beltavex.manage.util;

import java.sql.Connection;
import java.sql.SQLException;

public class ConnectionDB {
	private Connection conn;
	public ConnectionDB()
	{}
	public Connection getConnection()
	{	
		return conn;
	}
	public Connection getConnection(String DBaddress, String DBUser, String DBPWD)
	{
		try { 
				// If the pool throws, conn keeps its previous value, and that value is returned.
				conn = org.opencloud.util.Pooler.getconn(DBaddress, DBUser, DBPWD);
				if(conn==null)
					System.out.println("conn is null");
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return conn;
	}
	private void disconnection()
	{
		try {
			if(conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	
}
