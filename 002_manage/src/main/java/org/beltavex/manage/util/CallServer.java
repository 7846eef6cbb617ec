/*
 * Acts as a SOAP client for a remote management service. Each instance method builds a fresh
 * Apache Axis Call aimed at the endpoint in SERVICE_URI and names the operation in that same URI's
 * namespace. It then declares the return type and any positional parameters, invokes the call,
 * prints the elapsed time with the result to standard output, and returns the result unchanged.
 * The only state the methods share is SERVICE_URI, which the constructor fixes, so the calls do
 * not depend on one another's order. The static invoke helper runs the same build-and-call
 * sequence for any operation from caller-supplied type and value arrays, while testAttach goes
 * through a JAX-RPC ServiceFactory to send an attachment array.
 */
package org.beltavex.manage.util;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceFactory;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.soap.util.TMConstants;
import org.apache.axis.client.Call;

public class CallServer {
	/**
	 * Serves as both the endpoint for every instance call and the namespace of each operation
	 * QName. The only constructor overwrites this initial value, so the literal shown here never
	 * takes effect for an instance.
	 */
	private String SERVICE_URI="http://127.0.0.1:8090/SystemInfo";
	private ServiceFactory serviceFactory=null;
	private String serviceURI=null;
	/**
	 * The given URI becomes both the transport target and the operation namespace for all instance
	 * operation methods. The static invoke and testAttach ignore it.
	 */
	public CallServer(String ServiceUri){
		SERVICE_URI=ServiceUri;
	}
	/**
	 * Generic form of the per-operation methods: the operation is serviceName in namespace uri,
	 * and the request is sent to uri. paramsType and params are matched by index, so both arrays
	 * need the same length and order; with two types, the values go out as param0 = params[0] and
	 * param1 = params[1]. A bad URL surfaces as MalformedURLException from the Call constructor
	 * and a remote fault as RemoteException from invoke. The raw deserialized result is returned
	 * for the caller to cast.
	 */
	public static  Object  invoke(String serviceName,
			String uri,
			QName returnType,
			QName[] paramsType,
			Object[] params) throws MalformedURLException,RemoteException{
		Call call=new Call(uri);
		call.setOperationName(new QName(uri,serviceName));
		call.setReturnType(returnType);
		// Parameter names are built as "param" plus the index, the same param0, param1 naming the
		// instance methods use. An empty paramsType declares no parameters, and a null one throws
		// NullPointerException at the length check.
		for( int i =0; i<paramsType.length;i++){
			call.addParameter("param" + i,
					paramsType[i],
					ParameterMode.IN);		
		}
		return call.invoke(params);		
	}
	
	/*
	 * SOAP 消息管理服务器的配置案例
	 * */
	public String getJVMTotalM() throws Exception {
		 // Every operation method below follows this sequence: a new Call per invocation, an
		 // operation QName in the SERVICE_URI namespace, the return type, and then one
		 // addParameter per argument before invoke. Axis serializes the params array against the
		 // declared parameters by position, so adding an argument means adding both an
		 // addParameter call and an array element in the same slot.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getJVMTotalM"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		 QName typeOfInt = XMLType.XSD_INT;		 
		  // The operation takes one int argument, and this method always sends 1; the caller has
		  // no way to choose it.
		  call.addParameter("param0", typeOfInt, ParameterMode.IN);
		  Object[] params = { new Integer(1) };
		  // Only the round trip inside invoke is timed, not the setup above it. The figure is
		  // wall-clock milliseconds, so a clock adjustment during the call skews it.
		  long start = System.currentTimeMillis();
		  // The cast assumes the response deserializes to a String, as the declared return type
		  // requests. Any other type throws ClassCastException, and a null result passes through
		  // and prints as "null".
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  // The print runs only after a successful invoke; an exception from invoke skips both the
		  // timing and the output.
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getJVMMaxM() throws Exception {
		 // Same shape as getJVMTotalM, differing only in the operation name; it also sends the
		 // fixed int 1.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getJVMMaxM"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		 QName typeOfInt = XMLType.XSD_INT;		 
		  call.addParameter("param0", typeOfInt, ParameterMode.IN);
		  Object[] params = { new Integer(1) };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String testgetJVMFreeM() throws Exception {
		 // Same fixed-int-argument pattern as the two methods above, calling the getJVMFreeM
		 // operation even though the Java method name carries a test prefix.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getJVMFreeM"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		 QName typeOfInt = XMLType.XSD_INT;
		  
		  call.addParameter("param0", typeOfInt, ParameterMode.IN);
		  Object[] params = { new Integer(1) };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String testListServices() throws Exception {
		 // Declares no parameters and sends an empty array, so the request carries no arguments.
		 // The getDeployedServices reply is printed and returned as one unparsed string.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getDeployedServices"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  Object[] params = { };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}

	public String testgetOperation(String serviceName) throws Exception {
		 // Passes serviceName as the single string argument param0, with no local check for null
		 // or empty values.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getOperation"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = { serviceName };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String UnDeployService(String serviceName) throws Exception {
		 // The Java method name matches the remote operation name exactly. The returned string is
		 // the server's reply, not a local success flag.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "UnDeployService"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = { serviceName };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	
	public String testgetWsdd( String serviceName ) throws Exception {
		 // getWsdd here and getWsdl below share one body apart from the operation name: each sends
		 // a service name and returns the server's text.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getWsdd"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = { serviceName };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String testgetWsdl(String serviceName) throws Exception {
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getWsdl"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = { serviceName };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	
	public String getObjectPoolSize( String name,String mode) throws Exception {
		 // Two string arguments go out in order, param0 = name and param1 = mode, so swapping them
		 // in the params array swaps them on the wire.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getObjectPoolSize"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  QName typeOfInt = XMLType.XSD_INT;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  call.addParameter("param1", typeOfString, ParameterMode.IN);
		  Object[] params = { name,mode };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getObjectPoolMaxSize( String name,String mode) throws Exception {
		 // Same argument order as getObjectPoolSize; only the operation name differs.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getObjectPoolMaxSize"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  QName typeOfInt = XMLType.XSD_INT;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  call.addParameter("param1", typeOfString, ParameterMode.IN);
		  Object[] params = { name,mode };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String setObjectPoolMaxSize( String name,String mode,int maxSize) throws Exception {
		 // Sends three arguments: param0 name, param1 mode and param2 maxSize. For example, name
		 // "p", mode "m" and maxSize 10 go out as "p", "m", 10 in that order.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "setObjectPoolMaxSize"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  QName typeOfInt = XMLType.XSD_INT;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  call.addParameter("param1", typeOfString, ParameterMode.IN);
		  call.addParameter("param2", typeOfInt, ParameterMode.IN);
		  // The int is boxed because invoke takes an Object array; the xsd int declaration on
		  // param2 governs how it is serialized.
		  Object[] params = { name,mode,new Integer(maxSize) };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getAllObjectPoolName() throws Exception {
		 // No parameters are declared, matching the empty array. All pool names come back as one
		 // string whose layout is set by the server.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getAllObjectPoolName"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  QName typeOfInt = XMLType.XSD_INT;
		  
		 
		  Object[] params = {  };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getTPCurrentTreadCount( String Name) throws Exception {
		 // The methods from here through getTPMaxThread share one shape: the name as the single
		 // string argument param0 and a string result.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getTPCurrentTreadCount"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = {  Name};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getTPCurrentTreadBusy( String Name) throws Exception {
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getTPCurrentTreadBusy"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = {  Name};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getTPMaxSpareThread( String Name) throws Exception {
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getTPMaxSpareThread"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = {  Name};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getTPMinSpareThread( String Name) throws Exception {
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getTPMinSpareThread"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = {  Name};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getTPMaxThread( String Name) throws Exception {
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getTPMaxThread"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = {  Name};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getAllTPName() throws Exception {
		 // Takes no arguments and, like getAllObjectPoolName, returns a single string rather than
		 // a list.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getAllTPName"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		
		  Object[] params = {   };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	
	public String getExpriyTime() throws Exception {
		 // Sends no arguments; the returned string is printed and passed back with no parsing.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getExpriyTime"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		
		  Object[] params = {   };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String setExpiryTime(String expirytime) throws Exception {
		 // The new value travels as a string, so any format rule for expirytime is enforced by the
		 // server, not here.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "setExpiryTime"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = {  expirytime};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	
	public boolean getReplyPatternValueRespone() throws Exception {
		 // The return type is declared as boolean, and the Boolean that invoke returns is unboxed.
		 // A null response throws NullPointerException and a non-Boolean one throws
		 // ClassCastException, both before the timing print.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getReplyPatternValueRespone"));
		 call.setReturnType(TMConstants.XSD_BOOLEAN);
		 
		  Object[] params = {  };
		  long start = System.currentTimeMillis();
		  boolean returnValue = ((Boolean) call.invoke(params)).booleanValue();
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String setReplyPatternValueResponse(boolean b) throws Exception {
		 // Setter counterpart: the flag is boxed into a Boolean and declared as xsd boolean, while
		 // the reply is read as a string.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "setReplyPatternValueResponse"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfBoolean  = XMLType.XSD_BOOLEAN ;
		  
		  call.addParameter("param0", typeOfBoolean, ParameterMode.IN);
		  Object[] params = {  new Boolean(b)};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	
	
public boolean getReplyPatternValueCallback() throws Exception {
		 // Same Boolean unboxing path as getReplyPatternValueRespone, applied to the
		 // getReplyPatternValueCallback operation.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getReplyPatternValueCallback"));
		 call.setReturnType(TMConstants.XSD_BOOLEAN);
		 
		  Object[] params = {  };
		  long start = System.currentTimeMillis();
		  boolean returnValue = ((Boolean) call.invoke(params)).booleanValue();
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String setReplyPatternValueCallback(boolean b) throws Exception {
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "setReplyPatternValueCallback"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfBoolean  = XMLType.XSD_BOOLEAN ;
		  
		  call.addParameter("param0", typeOfBoolean, ParameterMode.IN);
		  Object[] params = {  new Boolean(b)};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
public boolean getReplyPatternValuePoll() throws Exception {
		 // Uses the same no-argument Boolean read as the two reply-pattern getters above.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getReplyPatternValuePoll"));
		 call.setReturnType(TMConstants.XSD_BOOLEAN);
		 
		  Object[] params = {  };
		  long start = System.currentTimeMillis();
		  boolean returnValue = ((Boolean) call.invoke(params)).booleanValue();
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String setReplyPatternValuePoll(boolean b) throws Exception {
		 // Sends the flag as a boxed Boolean in param0 and returns the server's string reply.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "setReplyPatternValuePoll"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfBoolean  = XMLType.XSD_BOOLEAN ;
		  
		  call.addParameter("param0", typeOfBoolean, ParameterMode.IN);
		  Object[] params = {  new Boolean(b)};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
	public String getGroupExpiryTime() throws Exception {
		 // A no-argument string getter, paired with setGroupExpiryTime below.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getGroupExpiryTime"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		
		  Object[] params = {   };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}

	

	public String setGroupExpiryTime(String date) throws Exception {
		 // The date argument is sent in param0 as a plain string, with no local parsing or
		 // validation.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "setGroupExpiryTime"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = {  date};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}

	public int getGroupMaxIdleDuration() throws Exception {
		 // The result is declared as an int, then cast to Integer before intValue, so a null
		 // response throws NullPointerException.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getGroupMaxIdleDuration"));
		 call.setReturnType(TMConstants.XSD_INT);
		  QName typeOfString = XMLType.XSD_STRING;
		  
		
		  Object[] params = {   };
		  long start = System.currentTimeMillis();
		  int returnValue = ((Integer) call.invoke(params)).intValue();
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}

	public String setGroupMaxIdleDuration(int seconds) throws Exception {
		 // seconds goes out as param0 with the xsd int type. There is no range check here, so zero
		 // or negative values reach the server unchanged.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "setGroupMaxIdleDuration"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  QName typeOfInt  = XMLType.XSD_INT ;
		  
		  call.addParameter("param0", typeOfInt, ParameterMode.IN);
		  Object[] params = {   new Integer(seconds)};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}
    public boolean getGuaranteedDelivery() throws Exception {
    	 // The delivery-option getters from here each take no arguments and unbox a Boolean
    	 // result. Each matching setter sends one boolean as param0 and returns the server's
    	 // string reply.
    	 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "getGuaranteedDelivery"));
		 call.setReturnType(TMConstants.XSD_BOOLEAN);
		 
		  Object[] params = { };
		  long start = System.currentTimeMillis();
		  boolean returnValue = ((Boolean) call.invoke(params)).booleanValue();
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
   }
   public String setGuaranteedDelivery(boolean b) throws Exception {
	   Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "setGuaranteedDelivery"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfBoolean  = XMLType.XSD_BOOLEAN ;
		  
		  call.addParameter("param0", typeOfBoolean, ParameterMode.IN);
		  Object[] params = {  new Boolean(b)};
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
   }
public boolean getNoDuplicateDelivery() throws Exception {
	 // Same no-argument Boolean read as getGuaranteedDelivery, for the getNoDuplicateDelivery
	 // operation.
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "getNoDuplicateDelivery"));
	 call.setReturnType(TMConstants.XSD_BOOLEAN);
	 
	  Object[] params = {   };
	  long start = System.currentTimeMillis();
	  boolean returnValue = ((Boolean) call.invoke(params)).booleanValue();
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}
public String setNoDuplicateDelivery(boolean b) throws Exception {
	 // Same boolean-setter shape as setGuaranteedDelivery; only the operation name changes.
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "setNoDuplicateDelivery"));
	 call.setReturnType(TMConstants.XSD_STRING);
	  QName typeOfBoolean  = XMLType.XSD_BOOLEAN ;
	  
	  call.addParameter("param0", typeOfBoolean, ParameterMode.IN);
	  Object[] params = {  new Boolean(b)};
	  long start = System.currentTimeMillis();
	  String returnValue = (String) call.invoke(params);
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}
public boolean getExactlOnceDelivery() throws Exception {
	 // The operation string is sent exactly as written, so it must match the server's operation
	 // name character for character.
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "getExactlOnceDelivery"));
	 call.setReturnType(TMConstants.XSD_BOOLEAN);
	 
	  Object[] params = {   };
	  long start = System.currentTimeMillis();
	  boolean returnValue = ((Boolean) call.invoke(params)).booleanValue();
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}
public String setExactlOnceDelivery(boolean b) throws Exception {
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "setExactlOnceDelivery"));
	 call.setReturnType(TMConstants.XSD_STRING);
	  QName typeOfBoolean  = XMLType.XSD_BOOLEAN ;
	  
	  call.addParameter("param0", typeOfBoolean, ParameterMode.IN);
	  Object[] params = {  new Boolean(b)};
	  long start = System.currentTimeMillis();
	  String returnValue = (String) call.invoke(params);
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}
public boolean getOrderedDelivery() throws Exception {
	 // Reads the ordered-delivery flag with the same unboxing rules as the getters above.
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "getOrderedDelivery"));
	 call.setReturnType(TMConstants.XSD_BOOLEAN);
	 
	  Object[] params = {   };
	  long start = System.currentTimeMillis();
	  boolean returnValue = ((Boolean) call.invoke(params)).booleanValue();
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}
public String setOrderedDelivery(boolean b) throws Exception {
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "setOrderedDelivery"));
	 call.setReturnType(TMConstants.XSD_STRING);
	  QName typeOfBoolean  = XMLType.XSD_BOOLEAN ;
	  
	  call.addParameter("param0", typeOfBoolean, ParameterMode.IN);
	  Object[] params = {  new Boolean(b)};
	  long start = System.currentTimeMillis();
	  String returnValue = (String) call.invoke(params);
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}
public int getMaxCacheCapacity() throws Exception  {
	 // Here the Integer cast is unboxed implicitly by the assignment to int, which behaves like
	 // intValue(): a null reply throws NullPointerException.
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "getMaxCacheCapacity"));
	 call.setReturnType(TMConstants.XSD_INT);
	  QName typeOfString = XMLType.XSD_STRING;
	  
	
	  Object[] params = {   };
	  long start = System.currentTimeMillis();
	  int returnValue = (Integer)(call.invoke(params));
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}
public String setMaxCacheCapacity(int capacity) throws Exception  {
	 // capacity is boxed and declared as xsd int, and the reply is the server's string.
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "setMaxCacheCapacity"));
	 call.setReturnType(TMConstants.XSD_STRING);
	  QName typeOfString = XMLType.XSD_STRING;
	  QName typeOfInt  = XMLType.XSD_INT ;
	  
	  call.addParameter("param0", typeOfInt, ParameterMode.IN);
	  Object[] params = {  new Integer(capacity)};
	  long start = System.currentTimeMillis();
	  String returnValue = (String) call.invoke(params);
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}
public int getRmpState() throws Exception  {
	 // The state is read as a bare int; what each value means is defined by the server, not here.
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "getRmpState"));
	 call.setReturnType(TMConstants.XSD_INT);
	  QName typeOfString = XMLType.XSD_STRING;
	  
	
	 
	  Object[] params = {   };
	  long start = System.currentTimeMillis();
	  int returnValue = ((Integer) call.invoke(params)).intValue();
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}
public String setRmpState(int state) throws Exception  {
	 // Any int is accepted and sent; this client does not check it against the values getRmpState
	 // can return.
	 Call call = new Call(SERVICE_URI);
	 call.setOperationName(new QName(SERVICE_URI, "setRmpState"));
	 call.setReturnType(TMConstants.XSD_STRING);
	  QName typeOfString = XMLType.XSD_STRING;
	  QName typeOfInt  = XMLType.XSD_INT ;
	  
	  call.addParameter("param0", typeOfInt, ParameterMode.IN);
	  Object[] params = {  new Integer(state)};
	  long start = System.currentTimeMillis();
	  String returnValue = (String) call.invoke(params);
	  long end = System.currentTimeMillis();
	  System.out.println("Tasks Time:" + (end - start) +
	   " milliseconds\nReturn Value:" + returnValue);
	  return returnValue;
}

	/*
	 * SOAP 的常用实例
	 * 
	 * */
	public String testo(String serviceName) throws Exception {
		 // Calls the toLowerCase operation on the same endpoint with serviceName as the one string
		 // argument, and returns the server's reply.
		 Call call = new Call(SERVICE_URI);
		 call.setOperationName(new QName(SERVICE_URI, "toLowerCase"));
		 call.setReturnType(TMConstants.XSD_STRING);
		  QName typeOfString = XMLType.XSD_STRING;
		  call.addParameter("param0", typeOfString, ParameterMode.IN);
		  Object[] params = { serviceName };
		  long start = System.currentTimeMillis();
		  String returnValue = (String) call.invoke(params);
		  long end = System.currentTimeMillis();
		  System.out.println("Tasks Time:" + (end - start) +
		   " milliseconds\nReturn Value:" + returnValue);
		  return returnValue;
	}

	/**
	 * Uploads bytes as attachments to the TestUpload operation at the endpoint given by server,
	 * not SERVICE_URI. fileName holds the file content itself, and wsName is sent as a plain-text
	 * part ahead of it. The server's reply is discarded, and "ok" is returned whenever invoke
	 * completes; any failure leaves the method as an exception instead.
	 */
	public String testAttach(String server,byte[] fileName,String wsName) throws Exception
	{
		// Service name, port name and namespace are fixed here; only the endpoint varies with the
		// caller.
		String serviceName="SystemInfo" ;
		String portName = "SystemInfo_doc";
		String targetNS = "http://SystemInfo.beltavex.org";
		String endpoint = server;

			// This is the standard JAX-RPC property key that ServiceFactory.newInstance consults
			// to choose its implementation class.
			String SERVICEFACTORY_PROPERTY = "javax.xml.rpc.ServiceFactory";
			String SERVICEFACTORY_IMPL = "org.beltavex.soap.client.ServiceFactory";

		ServiceFactory sf = null;
		Service service = null;
		org.beltavex.soap.client.Call call = null;
		// route the JAX-RPC and SAAJ factories to the org.beltavex.soap implementations
		System.setProperty(SERVICEFACTORY_PROPERTY, SERVICEFACTORY_IMPL);
		System.setProperty("javax.xml.soap.SOAPConnectionFactory", "org.beltavex.soap.message.transport.ConnectionFactoryImpl");
		System.setProperty("javax.xml.soap.MessageFactory", "org.beltavex.soap.message.MessageFactoryImpl");
		
		// The properties must be set before newInstance, because that call reads
		// javax.xml.rpc.ServiceFactory to pick the factory class. They are JVM-wide and stay set
		// after this method returns, so later factory lookups anywhere in the process also get the
		// org.beltavex.soap implementations.
		sf = ServiceFactory.newInstance();
		// The service QName combines the fixed namespace and service name, while the port QName
		// passed to createCall below selects what the Call binds to.
		service = sf.createService(new QName(targetNS, serviceName));

		// This cast holds only because the properties above route the factory to org.beltavex.soap.
		// With another ServiceFactory implementation it throws ClassCastException.
		call = (org.beltavex.soap.client.Call) service.createCall(new QName(
				targetNS, portName));
	
		// The endpoint is set on the Call itself, so the service and port QNames do not decide
		// where the request is sent.
		call.setTargetEndpointAddress(endpoint);
		
		call.setOperationName(new QName(targetNS, "TestUpload"));
		

		// The first part carries the wsName string as a text/plain object, and the second wraps
		// the raw bytes as an octet stream.
		DataHandler dh0 = new DataHandler(
					wsName, "text/plain");
			DataHandler dh1 = new DataHandler(
					new ByteArrayDataSource(fileName, "Application/Octet-stream"));
	
		// The list order fixes the order of the array built from it, so the name part always comes
		// before the content part.
		List dhs = new Vector();
		dhs.add(dh0);
		dhs.add(dh1);

		// One parameter holds the whole DataHandler array, so the request has a single argument,
		// arg1, declared as a SOAP array rather than two separate arguments.
		Object[] params = new Object[1];
		params[0] = (DataHandler[]) dhs
				.toArray(new DataHandler[dhs.size()]);
			call.addParameter("arg1", XMLType.SOAP_ARRAY,
				javax.xml.rpc.ParameterMode.IN);

		// A string return type is declared, but the value invoke returns is not read.
		call.setReturnType(XMLType.XSD_STRING);

		call.invoke(params);
	
	return "ok";
	}
	
	/**
	 * Entry point for a manual check: builds a client against a local endpoint and lists the
	 * deployed services. Any exception is printed, and main then returns normally.
	 */
	public static  void main(String args[])
	{
		CallServer cs=new CallServer("http://localhost:8090/SystemInfo");
		try {
			cs.testListServices();
		} catch (Exception e) {
			 e.printStackTrace();
		}
	}
	
}
