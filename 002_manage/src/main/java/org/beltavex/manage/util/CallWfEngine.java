/*
 * Sends SOAP RPC calls through Apache Axis to a remote management service. The static invoke
 * builds a call for any operation name, return type and positional parameter list against an
 * endpoint the caller passes in. The instance methods do the same for fixed operations against the
 * endpoint held in SERVICE_URI. Each call built here carries a ManageID SOAP header and names its
 * parameters param0, param1 and so on. The instance methods that build a call print the round-trip
 * time and the reply before returning the reply as a String.
 */
package org.beltavex.manage.util;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.soap.util.TMConstants;
import org.apache.axis.client.Call;
import org.apache.axis.message.SOAPHeaderElement;

public class CallWfEngine {
	
	/**
	 * Endpoint used by every instance method both as the target URL and as the namespace of the
	 * operation QName; the no-argument constructor keeps the local default.
	 */
	private String SERVICE_URI = "http://127.0.0.1:8091/SystemInfo";

	public CallWfEngine(String URI) {
		SERVICE_URI = URI;
	}
	
	public CallWfEngine() {
		
	}

	/**
	 * Parameters are matched by position, so paramsType[i] declares the type of params[i] and both
	 * arrays need the same length and order. An empty pair calls an operation that takes no
	 * arguments, and uri doubles as the operation's namespace.
	 */
	public static Object invoke(String serviceName,String uri, QName returnType, QName[] paramsType, Object[] params)
			throws MalformedURLException, RemoteException {
		
		// Header element with an empty namespace, local name ManageID and a fixed value, attached
		// to the outgoing request.
		SOAPHeaderElement element = new SOAPHeaderElement("", "ManageID", "000001");
		Call call = new Call(uri);
		
		call.setOperationName(new QName(uri,serviceName));
		call.setReturnType(returnType);
		call.addHeader(element);
		
		for (int i = 0; i < paramsType.length; i++) {
			call.addParameter("param" + i, paramsType[i], ParameterMode.IN);
		}
		
		// Returns whatever Axis deserializes according to returnType; the caller casts it, as main
		// casts to Boolean.
		return call.invoke(params);
	}
	
	/**
	 * Sends unit as an xsd:int; what the unit means is decided by the remote service.
	 */
	public String getJVMFreeM(int unit) throws Exception {
		SOAPHeaderElement element = new SOAPHeaderElement("", "ManageID", "000001");
		Call call = new Call(SERVICE_URI);
		
		call.setOperationName(new QName(SERVICE_URI, "getJVMFreeM"));
		call.setReturnType(TMConstants.XSD_STRING);
		call.addHeader(element);
		
		QName typeOfInt = XMLType.XSD_INT;
		call.addParameter("param0", typeOfInt, ParameterMode.IN);
		Object[] params = { new Integer(unit) };
		
		// Timing brackets only the network call, so the printed figure excludes building the Call.
		long startMillis = System.currentTimeMillis();
		String returnValue= (String) call.invoke(params);
		long endMillis = System.currentTimeMillis();
		
		System.out.println("Tasks Time:" + (endMillis - startMillis)+ " milliseconds\nReturn Value:"+ returnValue);
		
		return returnValue;
	}
	
	/**
	 * Calls an operation that takes no arguments, so no parameter is registered and the params
	 * array is empty.
	 */
	public String getDeployedInstances() throws Exception {
		SOAPHeaderElement element = new SOAPHeaderElement("", "ManageID", "000001");
		Call call = new Call(SERVICE_URI);
		
		call.setOperationName(new QName(SERVICE_URI, "getDeployedInstances"));
		call.setReturnType(TMConstants.XSD_STRING);
		call.addHeader(element);
		
		QName typeOfString = XMLType.XSD_STRING;
		Object[] params = {};
		
		long startMillis = System.currentTimeMillis();
		String returnValue= (String) call.invoke(params);
		long endMillis = System.currentTimeMillis();
		
		System.out.println("Tasks Time:" + (endMillis - startMillis)+ " milliseconds\nReturn Value:"+ returnValue);
		
		return returnValue;
	}
	
	/**
	 * This method and the four after it differ only in the operation name. Each sends its single
	 * argument as an xsd:string named param0 and casts the reply to String.
	 */
	public String UnDeployInstance(String type)throws Exception {
		SOAPHeaderElement element = new SOAPHeaderElement("", "ManageID", "000001");
		Call call = new Call(SERVICE_URI);
		
		call.setOperationName(new QName(SERVICE_URI, "UnDeployInstance"));
		call.setReturnType(TMConstants.XSD_STRING);
		call.addHeader(element);
		
		QName typeOfString = XMLType.XSD_STRING;
		call.addParameter("param0", typeOfString, ParameterMode.IN);
		Object[] params = {type};
		
		long startMillis = System.currentTimeMillis();
		String returnValue= (String) call.invoke(params);
		long endMillis = System.currentTimeMillis();
		
		System.out.println("Tasks Time:" + (endMillis - startMillis)+ " milliseconds\nReturn Value:"+ returnValue);
		
		return returnValue;
	}
	
	public String getBpel(String type) throws Exception{
		SOAPHeaderElement element = new SOAPHeaderElement("", "ManageID", "000001");
		Call call = new Call(SERVICE_URI);
		
		call.setOperationName(new QName(SERVICE_URI, "getBpel"));
		call.setReturnType(TMConstants.XSD_STRING);
		call.addHeader(element);
		
		QName typeOfString = XMLType.XSD_STRING;
		call.addParameter("param0", typeOfString, ParameterMode.IN);
		Object[] params = {type};
		
		long startMillis = System.currentTimeMillis();
		String returnValue= (String) call.invoke(params);
		long endMillis = System.currentTimeMillis();
		
		System.out.println("Tasks Time:" + (endMillis - startMillis)+ " milliseconds\nReturn Value:"+ returnValue);
		
		return returnValue;
	}
	
	public String getWFWsdd(String type) throws Exception{
		SOAPHeaderElement element = new SOAPHeaderElement("", "ManageID", "000001");
		Call call = new Call(SERVICE_URI);
		
		call.setOperationName(new QName(SERVICE_URI, "getWFWsdd"));
		call.setReturnType(TMConstants.XSD_STRING);
		call.addHeader(element);
		
		QName typeOfString = XMLType.XSD_STRING;
		call.addParameter("param0", typeOfString, ParameterMode.IN);
		Object[] params = {type};
		
		long startMillis = System.currentTimeMillis();
		String returnValue= (String) call.invoke(params);
		long endMillis = System.currentTimeMillis();
		
		System.out.println("Tasks Time:" + (endMillis - startMillis)+ " milliseconds\nReturn Value:"+ returnValue);
		
		return returnValue;
	}
	
	public String getActiveInstance(String type) throws Exception{
		SOAPHeaderElement element = new SOAPHeaderElement("", "ManageID", "000001");
		Call call = new Call(SERVICE_URI);
		
		call.setOperationName(new QName(SERVICE_URI, "getActiveInstance"));
		call.setReturnType(TMConstants.XSD_STRING);
		call.addHeader(element);
		
		QName typeOfString = XMLType.XSD_STRING;
		call.addParameter("param0", typeOfString, ParameterMode.IN);
		Object[] params = {type};
		
		long startMillis = System.currentTimeMillis();
		String returnValue= (String) call.invoke(params);
		long endMillis = System.currentTimeMillis();
		
		System.out.println("Tasks Time:" + (endMillis - startMillis)+ " milliseconds\nReturn Value:"+ returnValue);
		
		return returnValue;
	}
	
	public String getActivity(String instanceID) throws Exception{
		SOAPHeaderElement element = new SOAPHeaderElement("", "ManageID", "000001");
		Call call = new Call(SERVICE_URI);
		
		call.setOperationName(new QName(SERVICE_URI, "getActivity"));
		call.setReturnType(TMConstants.XSD_STRING);
		call.addHeader(element);
		
		QName typeOfString = XMLType.XSD_STRING;
		call.addParameter("param0", typeOfString, ParameterMode.IN);
		Object[] params = {instanceID};
		
		long startMillis = System.currentTimeMillis();
		String returnValue= (String) call.invoke(params);
		long endMillis = System.currentTimeMillis();
		
		System.out.println("Tasks Time:" + (endMillis - startMillis)+ " milliseconds\nReturn Value:"+ returnValue);
		
		return returnValue;
	}
	
	/**
	 * Delegates the upload to WfAttach and reports "ok" whenever that call returns; any exception
	 * it throws propagates to the caller.
	 */
	public String testAttach(String server,byte[] file,String wsName) throws Exception {
		WfAttach.testAttach(server,file,wsName);
		return "ok";
	}
	
	public static void main(String[] args) {
		new CallWfEngine();
		
		try {
			// Unboxing the cast Boolean throws NullPointerException if the service returns
			// nothing, and the catch below prints it.
			boolean result = (Boolean)invoke("getReplyPatternValueRespone","http://127.0.0.1:8091/SystemInfo",TMConstants.XSD_BOOLEAN,new QName[]{},new Object[]{});
			System.out.println(result);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
}
