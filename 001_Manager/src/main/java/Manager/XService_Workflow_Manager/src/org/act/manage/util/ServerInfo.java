/*
 * Maps a server name to a ServerInfoMeta holding a fixed service address, database URL, user,
 * password and purview, without reading any outside configuration. Only the type "Action", matched
 * case-sensitively, is looked up, and five names are accepted regardless of case; any other type
 * or name gives null. A null serverType throws NullPointerException, and so does a null serverName
 * when the type is "Action".
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.util;

public class ServerInfo {
	
	public ServerInfo(){};
	
    public static ServerInfoMeta getServerAddress(String serverName, String serverType) {
    	
	    	ServerInfoMeta serverInfo=null;

	    // Test data; no server configuration is read yet.
		if (serverType.equals("Action")){
			serverInfo = new ServerInfoMeta();
	    	// Every match gets the name "Service"; only the purview differs per server.
	    	serverInfo.setName("Service");
			if (serverName.equalsIgnoreCase("Computer")) {
				// Each branch sets the same database URL and user; only the address and the
				// purview change.
				serverInfo.setAddress("http://localhost:8080/axis/services/testService1");
				serverInfo.setDBaddress("jdbc:mysql://localhost:3306/monitordb");
			serverInfo.setDBUser("root");
			serverInfo.setDBPWD("DB_PASSWORD");
			String namespace = "ComputerAccounting";
			serverInfo.setPurview(namespace);
			}
			else if(serverName.equalsIgnoreCase("TLight")){
				serverInfo.setAddress("http://localhost:8080/axis/services/TLightController");
				serverInfo.setDBaddress("jdbc:mysql://localhost:3306/monitordb");
				serverInfo.setDBUser("root");
				serverInfo.setDBPWD("DB_PASSWORD");
				String namespace = "LightMonitor";
				serverInfo.setPurview(namespace);
			}
			else if(serverName.equalsIgnoreCase("Actransaction")){
				
				serverInfo.setAddress("http://localhost:8080/axis/services/ActTransaction");
				
				serverInfo.setDBaddress("jdbc:mysql://localhost:3306/monitordb");
				serverInfo.setDBUser("root");
				serverInfo.setDBPWD("DB_PASSWORD");
				String namespace = "ActTransaction";
				serverInfo.setPurview(namespace);
			} 
			else if(serverName.equalsIgnoreCase("actTest1")){
				serverInfo.setAddress("http://localhost:3000/axis/services/actTest1");
				serverInfo.setDBaddress("jdbc:mysql://localhost:3306/monitordb");
				serverInfo.setDBUser("root");
				serverInfo.setDBPWD("DB_PASSWORD");
				String namespace = "actTest1";
				serverInfo.setPurview(namespace);
			}else if(serverName.equalsIgnoreCase("actTest2")){
					
					serverInfo.setAddress("http://localhost:3000/axis/services/actTest2");
					serverInfo.setDBaddress("jdbc:mysql://localhost:3306/monitordb");
					serverInfo.setDBUser("root");
					serverInfo.setDBPWD("DB_PASSWORD");
					String namespace = "actTest2";
					serverInfo.setPurview(namespace);
		   }
			else{
				// The object built above is dropped, so callers see an unknown name the same way
				// as a wrong type.
				serverInfo = null;
			}		
		
		} else {
			serverInfo = null;
		} 
		return serverInfo;
    }

	public static void main(String[] args) {
		
	}
}
