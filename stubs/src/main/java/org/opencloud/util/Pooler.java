/*
 * Replacement of the connection pooler that the console's database code names, which can't be
 * had here (see the README): a plain JDBC connection, with java.sql.DriverManager doing the work.
 * The driver class is the one that the console's server settings put in the system property
 * "Driver"; loading it registers it where the console runs.
 */
package org.opencloud.util;

import java.sql.Connection;
import java.sql.DriverManager;

public class Pooler {
	public static Connection getconn(String url, String user, String password) throws Exception {
		if (System.getProperty("Driver") != null) {
			Class.forName(System.getProperty("Driver"));
		}
		return DriverManager.getConnection(url, user, password);
	}
}
