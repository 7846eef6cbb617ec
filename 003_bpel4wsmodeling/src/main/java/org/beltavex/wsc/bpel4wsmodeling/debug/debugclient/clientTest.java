/*
 * Sends test SOAP requests through the JAX-RPC dynamic Call interface. Each method first sets
 * three JVM-wide system properties that name the service, message and connection factory classes.
 * It then obtains a Service, builds a Call to a local endpoint, declares the parameters and
 * invokes the call. sendAgentMessage is the path ServiceAgent uses: it sends nine values and
 * prints the integer reply to standard error. Every failure is thrown to the caller.
 */
package org.beltavex.wsc.bpel4wsmodeling.debug.debugclient;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceFactory;
import javax.xml.rpc.encoding.XMLType;

public class clientTest {
	/**
	 * Each pair gives a property name and the implementation class it selects. System properties
	 * are JVM-wide, so setting them affects every later factory lookup in the process.
	 */
	private static final String SERVICE_FACTORY_PROPERTY = "javax.xml.rpc.ServiceFactory";
	private static final String SERVICE_FACTORY_IMPL_ACT = "org.beltavex.soap.client.ServiceFactory";
	private static final String MESSAGE_FACTORY_PROPERTY = "javax.xml.soap.MessageFactory";
	private static final String MESSAGE_FACTORY_IMPL_ACT = "org.beltavex.soap.message.MessageFactoryImpl";
	private static final String SOAP_CON_FACTORY_PROPERTY = "javax.xml.soap.SOAPConnectionFactory";
	private static final String SOAP_CON_FACTORY_IMPL_ACT = "org.beltavex.soap.message.transport.ConnectionFactoryImpl";
	private static String encodingURI =
		"http://schemas.xmlsoap.org/soap/encoding/";

	/** Creates a new instance of clientTest */
	public clientTest() {
	}
	public void sendMessage() throws Exception {
		// These must be set before newInstance runs, because ServiceFactory.newInstance reads the
		// service factory property to choose its implementation.
		System.setProperty(SERVICE_FACTORY_PROPERTY,SERVICE_FACTORY_IMPL_ACT );
		System.setProperty(MESSAGE_FACTORY_PROPERTY,MESSAGE_FACTORY_IMPL_ACT);
		System.setProperty(SOAP_CON_FACTORY_PROPERTY,SOAP_CON_FACTORY_IMPL_ACT );
	ServiceFactory serviceFactory = null;
	QName qname = null;
    // newInstance is static, so calling it through the null serviceFactory does not throw; the
    // factory comes from the property set above.
    Service service = serviceFactory.newInstance().createService(new QName("","enginStart"));
    QName operationName = null;
   Call call = service.createCall(new QName("","enginStart"));
   call.setTargetEndpointAddress("http://localhost:8091/enginStart");
   call.setOperationName(new QName("", "rec"));
   call.addParameter("param1", XMLType.XSD_STRING, ParameterMode.IN);
   Object[] params = new Object[1];
   params[0] = new String("abCdEFg");
   call.setReturnType(XMLType.XSD_STRING);
   // The string reply is discarded, so only an exception from invoke reaches the caller.
   call.invoke(params);

}
	
	//此函数为了测试函数调用、传递的正确性，目前针对代理服务预定的类型。
	public void sendAgentMessage(String resSeat,String resMeetingPlace,String resPasswd,String resHotelName,String resAccount,String resFlight,String resHotelRoom,String resOrgRoom) throws Exception {
		System.setProperty(SERVICE_FACTORY_PROPERTY,SERVICE_FACTORY_IMPL_ACT );
		System.setProperty(MESSAGE_FACTORY_PROPERTY,MESSAGE_FACTORY_IMPL_ACT);
		System.setProperty(SOAP_CON_FACTORY_PROPERTY,SOAP_CON_FACTORY_IMPL_ACT );
		ServiceFactory serviceFactory = null;
		// As in sendMessage, the static newInstance call works through the null local, and it
		// relies on the properties set just above.
		Service service = serviceFactory.newInstance().createService(new QName("","agent"));
		Call call = service.createCall(new QName("","agent"));
		call.setTargetEndpointAddress("http://localhost:8091/agent");
		call.setOperationName(new QName("", "resvOP"));
		//        传入参数以及传出参数的返回类型。
		call.setReturnType(XMLType.XSD_INT); 
		// invoke matches values to parameters by position, so params[i] must fill the i-th name
		// declared here, and the array length must equal the nine declarations.
		call.addParameter("seate",XMLType.XSD_STRING,ParameterMode.IN);
		call.addParameter("number",XMLType.XSD_INT,ParameterMode.IN);
		call.addParameter("org",XMLType.XSD_STRING,ParameterMode.IN);
		call.addParameter("passwd",XMLType.XSD_STRING,ParameterMode.IN);
		call.addParameter("hotel_name",XMLType.XSD_STRING,ParameterMode.IN);
		call.addParameter("account",XMLType.XSD_STRING,ParameterMode.IN);
		call.addParameter("flight",XMLType.XSD_STRING,ParameterMode.IN);
		call.addParameter("hotel_room",XMLType.XSD_STRING,ParameterMode.IN);
		call.addParameter("org_room",XMLType.XSD_STRING,ParameterMode.IN);
		Object[] params = new Object[9]; 
		// new String throws NullPointerException for a null argument, so a null form value stops
		// the call before any request is sent.
		params[0] = new String(resSeat);
		// number always receives the fixed Integer 9 rather than a form value, and the meeting
		// place fills the org slot.
		params[1] = new Integer(9);
		params[2] = new String(resMeetingPlace);
		params[3] = new String(resPasswd);
		params[4] = new String(resHotelName);
		params[5] = new String(resAccount);
		params[6] = new String(resFlight);
		params[7] = new String(resHotelRoom);
		params[8] = new String(resOrgRoom);
		//invoke有可能抛出异常，所以要加入Exception处理。
		for(int i=0;i<1;i++){//目前只是测试一下服务
      
      //将传出参数用Integer来获取。
			int res = ((Integer)call.invoke(params)).intValue();
			
			// The result goes only to standard error, and the method returns nothing to
			// ServiceAgent.
			System.err.println(res);
	
		}  
	}    
}
