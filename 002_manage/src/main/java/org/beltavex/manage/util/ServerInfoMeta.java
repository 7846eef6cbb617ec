/*
 * Keeps one server's settings as mutable fields with getters and setters and no checks or
 * defaults, so a field stays null until its setter runs.
 */
package org.beltavex.manage.util;

/**
 * Plain holder for one server's endpoint address, JDBC URL, database login and purview, filled in
 * by ServerInfo.getServerAddress.
 */
public class ServerInfoMeta {
	private String name;
	private String address;
	/**
	 * DBaddress, DBUser and DBPWD are stored and returned exactly as passed in, with no trimming
	 * or validation.
	 */
	private String DBaddress;
	private String DBUser;
	private String DBPWD;
	private String purview;
	
	public ServerInfoMeta(){}


	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDBaddress() {
		return DBaddress;
	}

	public void setDBaddress(String baddress) {
		DBaddress = baddress;
	}

	public String getDBPWD() {
		return DBPWD;
	}

	public void setDBPWD(String dbpwd) {
		DBPWD = dbpwd;
	}

	public String getDBUser() {
		return DBUser;
	}

	public void setDBUser(String user) {
		DBUser = user;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The body is empty, so running this class directly does nothing.
	 */
	public static void main(String args[]) {}


	public String getPurview() {
		return purview;
	}


	public void setPurview(String pruview) {
		this.purview = pruview;
	}
}
