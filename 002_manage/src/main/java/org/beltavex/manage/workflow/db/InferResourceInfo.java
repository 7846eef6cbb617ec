/*
 * Reads the inferior resource rows of a transaction, and inserts or deletes rows keyed by
 * transaction ID. queryInfo reads inferiortable through a connection the caller supplies and
 * closes it after reading. insert and delete each open their own connection through ConnectionDB
 * and write to InferResourceInfoTable. SQL errors are printed to standard output and come back as
 * false or as the rows collected so far.
 */
package org.beltavex.manage.workflow.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import org.beltavex.manage.util.ConnectionDB;

public class InferResourceInfo {
    /**
     * Each row becomes a Vector of JDBC objects taken from the second column through the last, so
     * the first column is left out. Rows come in inferiorId order; with five columns, each inner
     * Vector holds four values.
     */
    public static Vector queryInfo(Connection conn, String transactionID) {
        Vector inferResourceInfo = new Vector();
        Vector oneInfo;

        String sqlQuery = "select * from inferiortable where txid = ? order by inferiorId";
        try {
            PreparedStatement stmt = conn.prepareStatement(sqlQuery);
            stmt.setString(1, transactionID);
            ResultSet rs = stmt.executeQuery();
            //取得ResultSet的元数据
            ResultSetMetaData rsmd = rs.getMetaData();
            while (rs.next()) {
                oneInfo = new Vector();
                for (int i = 2; i <= rsmd.getColumnCount(); i++) {
                    oneInfo.addElement(rs.getObject(i));
                }

                inferResourceInfo.add(oneInfo);

            }
            rs.close();
            stmt.close();
            conn.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
        return inferResourceInfo;
    }

    public boolean insert(String transactionID,
                          String superiorID,
                          String inferiorID,
                          String inferiorAddress,
                          String inferiorStatus,
                          String compensationAddress,
                          String webServiceUrl) {
        Connection conn = null;
        PreparedStatement stmt = null;
        String sqlInsert =
                "insert into InferResourceInfoTable(TransactionID,SuperiorID,InferiorID,InferiorAddress,InferiorStatus,CompensationAddress,WebServiceUrl) values(?,?,?,?,?,?,?)";

        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            stmt = conn.prepareStatement(sqlInsert);
            stmt.setString(1, transactionID);
            stmt.setString(2, superiorID);
            stmt.setString(3, inferiorID);
            stmt.setString(4, inferiorAddress);
            stmt.setString(5, inferiorStatus);
            stmt.setString(6, compensationAddress);
            stmt.setString(7, webServiceUrl);
            stmt.executeUpdate();
            return true;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            return false;
        } finally {
            // The statement is closed and then the connection, on both the success and the failure
            // path. Each close has its own try, so a failing statement close still lets the
            // connection close.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException ex) {
                    System.out.println(ex.getMessage());
                }
            }
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException ex) {
                    System.out.println(ex.getMessage());
                }
            }
        }
    }

    /**
     * Removes every row of the transaction and returns true even when no row matched.
     */
    public boolean delete(String transactionID) {
        Connection conn;
        String sqlDelete = "delete from InferResourceInfoTable where TransactionID = ?";

        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            PreparedStatement stmt = conn.prepareStatement(sqlDelete);
            stmt.setString(1, transactionID);
            stmt.executeUpdate();
            stmt.close();
            conn.close();

            return true;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            return false;
        }
    }
}
