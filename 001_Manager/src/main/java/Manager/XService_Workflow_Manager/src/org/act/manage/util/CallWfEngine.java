/*
 * Issues SOAP requests to a remote engine endpoint through Axis client calls and returns the
 * replies as strings. The URI given to the constructor is kept in SERVICE_URI and is the target of
 * every instance method except testAttach; the no-argument constructor leaves it null. Six methods
 * pass one typed argument through the static invoke and cast its reply to String.
 * getDeployedInstances builds its own call with no arguments, and testAttach hands its bytes to
 * WfAttach.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.util;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.manage.TMConstants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class CallWfEngine {
	private String SERVICE_URI;
	public CallWfEngine(String URI)
	{
	    this.SERVICE_URI=URI;

	}
	public CallWfEngine()
	{

	}

	/**
	 * paramsType and params are parallel: entry i of paramsType names and types parameter i, and
	 * the QName local part becomes the parameter name, so XSD_INT registers a parameter called
	 * "int". When params is null, no parameters are registered and paramsType is not read;
	 * otherwise paramsType must be non-null.
	 */
	public static Object invoke(String serviceName, String uri, QName returnType, QName[] paramsType, Object[] params)throws MalformedURLException,RemoteException{
		Object result=null;
		Call call=new Call(uri);
		call.setOperationName(serviceName);
		call.setReturnType(returnType);
		if(params!=null){
			call.setProperty(Call.SOAPACTION_USE_PROPERTY, new Boolean(true));
			for(int i=0;i<paramsType.length;i++){
				call.addParameter(paramsType[i].getLocalPart(),paramsType[i],Object.class, ParameterMode.IN);
			}
		}
		// The reply comes back as Object and callers cast it to String, so a reply of another type
		// fails there with ClassCastException.
		result=(Object)call.invoke(params);
		return result;
	}
	
	
	public String getJVMFreeM(int unit)throws Exception{
		String result=(String)invoke(TMConstants.call_Create_GetJVMFreeM,SERVICE_URI,XMLType.XSD_STRING,
				new QName[]{XMLType.XSD_INT},new Object[]{Integer.valueOf(unit)});
		return result;
	}
	public String getDeployedInstances() throws Exception{
		
			Service service=new Service();
			Call call=(Call)service.createCall();
			call.setTargetEndpointAddress(new java.net.URL(SERVICE_URI));
			call.setOperationName(TMConstants.call_Create_getDeployedInstances);
			call.setProperty(Call.SOAPACTION_USE_PROPERTY, new Boolean(true));
			// No parameters are registered and the call is invoked with a null array, so the
			// operation is sent with no arguments and an empty SOAPAction URI.
			call.setProperty(Call.SOAPACTION_URI_PROPERTY, "");
			String result=(String)call.invoke((Object[])null);
		
			return result;
	}
	public String UnDeployInstance(String type) throws Exception{
		String result=(String)invoke(TMConstants.call_Create_UndeployXService,SERVICE_URI,XMLType.XSD_STRING,
				new QName[]{XMLType.XSD_STRING},new Object[]{type});
		return result;		
	}
	public String getBpel(String type) throws Exception{
		String result=(String)invoke(TMConstants.call_Create_PullBPEL,SERVICE_URI,XMLType.XSD_STRING,
				new QName[]{XMLType.XSD_STRING},new Object[]{type});
		return result;
	}
	public String getWFWsdd(String type) throws Exception{
		String result=(String)invoke(TMConstants.call_Create_PullWsdd,SERVICE_URI,XMLType.XSD_STRING,
				new QName[]{XMLType.XSD_STRING},new Object[]{type});
		return result;
	}
	public String getActiveInstance(String type) throws Exception
	{
		String result=(String)invoke(TMConstants.call_Create_getActiveInstance,SERVICE_URI,XMLType.XSD_STRING,
				new QName[]{XMLType.XSD_STRING},new Object[]{type});
		return result;
	}
	
	public String getActivity(String instanceID) throws Exception{
		String result=(String)invoke(TMConstants.call_Create_getActivity,SERVICE_URI,XMLType.XSD_STRING,
				new QName[]{XMLType.XSD_STRING},new Object[]{instanceID});
		return result;
	}
	public String testAttach(String server, byte[] file,String wsName) throws Exception
	{
		return WfAttach.testAttach(server, file, wsName);
	}

	public static void main(String[] args) {
	}
}
