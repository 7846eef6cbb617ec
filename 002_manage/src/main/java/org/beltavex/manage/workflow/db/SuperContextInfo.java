/*
 * Stores, reads and deletes a transaction's super context in SuperContextInfoTable, and each
 * method opens its own connection through ConnectionDB. insert flattens the list of compensation
 * addresses into one string with a slash after each address. queryInfo splits that string back
 * into a List. SQL errors are printed to standard output and give false or the values read so far.
 */
package org.beltavex.manage.workflow.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.manage.util.ConnectionDB;

public class SuperContextInfo {
    /**
     * Query specific transaction's super context from the superContextInfoTable.
     * @param transactionID String
     * @return Vector
     */
    public Vector queryInfo(String transactionID) {
        // For each matching row, this appends to one flat Vector the columns from the second up to
        // the one before last, then the parsed address list as one more element. Several rows are
        // appended one after another.
        Vector superContextInfo = new Vector();
        List compensationAddrList = new ArrayList();
        String sqlQuery = "select * from SuperContextInfoTable where TransactionID = ?";
        try {
            Connection conn;
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            PreparedStatement stmt = conn.prepareStatement(sqlQuery);
            stmt.setString(1, transactionID);
            ResultSet rs = stmt.executeQuery();
            //取得ResultSet的元数据
            ResultSetMetaData rsmd = rs.getMetaData();
            while (rs.next()) {
                compensationAddrList = new ArrayList();
                String address = "";
                StringBuffer addressList = new StringBuffer();
                int index;
                // i stops one short of the column count, so the last column is not copied; for a
                // seven-column row, columns 2 to 6 are added.
                for (int i = 2; i < rsmd.getColumnCount(); i++) {
                    superContextInfo.addElement(rs.getObject(i));
                }
                //super context table中的地址是用/相隔的,需要解析出来
                addressList.append(rs.getString("CompensationAddrList"));
                // Splitting expects every address to end with a slash, as insert writes them;
                // "a/b/" yields a and then b, and an empty string yields an empty list.
                while (addressList.length() > 0) {
                    index = addressList.indexOf("/");
                    address = addressList.substring(0, index);
                    compensationAddrList.add(address);
                    addressList = addressList.delete(0, index + 1);
                }
                //将相应transaction的compensation address list也加进去
                superContextInfo.add(compensationAddrList);
            }
            rs.close();
            stmt.close();
            conn.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }

        return superContextInfo;
    }

    /**
     * insert a new record into the superContextInfoTable.
     * @param transactionID String
     * @param superiorID String
     * @param superiorAddress String
     * @param transactionStatus String
     * @param isAtom boolean
     * @param isTopTransaction boolean
     * @param compensationAddrList List
     * @return boolean
     */
    public boolean insert(String transactionID, String superiorID,
                          String superiorAddress, String transactionStatus,
                          boolean isAtom, boolean isTopTransaction,
                          List compensationAddrList) {
        // isAtom and isTopTransaction are written into the SQL text as true or false literals, and
        // the other five values are bound. Addresses x and y are stored as "x/y/", and an empty
        // list is stored as an empty string.
        Connection conn;
        String address = "";
        StringBuffer addressList = new StringBuffer();
        Iterator iter = compensationAddrList.iterator();
        while (iter.hasNext()) {
            address = iter.next().toString();
            addressList.append(address);
            addressList.append("/");
        }
        String sqlInsert = new StringBuffer().append(
                "insert into SuperContextInfoTable(TransactionID,SuperiorID,SuperiorAddress,TransactionStatus,IsAtom,IsTopTransaction,CompensationAddrList) values(?,?,?,?,")
                .append(isAtom).append(",").
                append(isTopTransaction).append(",?)").
                toString();

        try {
            ConnectionDB cdb = new ConnectionDB();
            conn = cdb.getConnection();
            PreparedStatement stmt = conn.prepareStatement(sqlInsert);
            stmt.setString(1, transactionID);
            stmt.setString(2, superiorID);
            stmt.setString(3, superiorAddress);
            stmt.setString(4, transactionStatus);
            stmt.setString(5, addressList.toString());
            stmt.executeUpdate();
            stmt.close();
            conn.close();
            return true;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            return false;
        }
    }

    /**
     * delete specific transaction's super context from the superContextInfoTable.
     * @param transactionID String
     * @return boolean
     */
    public boolean delete(String transactionID) {
        // Removes every super context row for the transaction and returns true whether or not any
        // row matched.
        Connection conn;
        String sqlDelete = "delete from SuperContextInfoTable where TransactionID = ?";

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
