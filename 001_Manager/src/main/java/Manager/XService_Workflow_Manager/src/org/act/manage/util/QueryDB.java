/*
 * Reads rows of the activitiesdb table through a pooled MySQL connection and returns them as text,
 * one CRLF-terminated line per row. Each public query borrows a connection into the static conn
 * field, runs a parameterized statement and closes it. It then hands the connection back to the
 * pool in a finally block, so the connection is released even when the query throws. The
 * connection, statement and result fields are static and shared by every call.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class QueryDB {
	private static Connection conn;
	private static Statement statement;
	private static ResultSet rs;
	
	public QueryDB()
	{}
	
	public static String getAllInstance(String type)throws SQLException{
		QueryDB.connection();	
		try {
		// Lists each instance whose isEnd is set, once each, in ascending instanceID order; no
		// match yields an empty string.
		String sql_query1 = "select distinct instanceID from activitiesdb where isEnd is not null and serviceName=?"
			+" order by instanceID ASC";	
		PreparedStatement preparedStatement = conn.prepareStatement(sql_query1);
		try {
		preparedStatement.setString(1, type);
		statement = preparedStatement;
		rs = preparedStatement.executeQuery();
		String Allinstances="";
		while(rs.next())
		{	Allinstances=Allinstances+rs.getString(1)+"\r\n";}
		return Allinstances;
		} finally {
			preparedStatement.close();
		}
		} finally {
			QueryDB.disconnection();
		}
	}
	public static String getAllActivity(String InstanceID)throws SQLException{
		QueryDB.connection();	
		try {
		String sql_query1 = "select activityName, startTime,endTime,completionTime from activitiesdb where  instanceID=?"
			+" order by activityID ASC";
			PreparedStatement preparedStatement = conn.prepareStatement(sql_query1);
			try {
			preparedStatement.setString(1, InstanceID);
			statement = preparedStatement;
			rs = preparedStatement.executeQuery();
			String Allactivities="";
			String activityname;
			String Record;
			while(rs.next())
			{	activityname=rs.getString(1);
				// pad the activity name to a fixed column width
				for(int i=activityname.length();i<30;i++)
				{	 activityname+=" ";}
				// Names shorter than 30 characters are right-padded to 30 and longer ones are kept
				// whole, so "Review" gets 24 trailing spaces and is then followed by start - end =
				// completion.
				Record=activityname+" "+rs.getString(2)+" - "+rs.getString(3)+" = "+rs.getString(4)+"\r\n";
				
				Allactivities=Allactivities+Record;
			}
			return Allactivities;
			} finally {
				preparedStatement.close();
			}
		} finally {
			QueryDB.disconnection();
		}
	}
	private static void connection()
	{
		try {
			// Errors are only printed, so conn keeps its earlier value when the pool throws.
			conn = org.opencloud.util.Pooler.getMysqlConn();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private static void disconnection()
	{
		try {
			org.opencloud.util.Pooler.releaseConn(conn);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args) {
		try {
			String st=QueryDB.getAllActivity("451");
			String s[];
			System.out.println(st+"haha");
			 s=st.split("\r\n");
			System.out.println(s[0]+"haha");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
