/*
 * Sends management requests to a remote SOAP endpoint through Apache Axis and hands back the
 * replies. Each instance keeps one endpoint address from its constructor. Every instance method
 * passes invoke an operation name from TMConstants, that address, optional return and parameter
 * type names, and an argument array. invoke builds a fresh Axis Call for each request, so no
 * connection state is kept between calls. Replies come back as Object and are turned into a
 * String, a boolean (by comparing the text with "true") or an int (by casting to Integer), and
 * most getters return null, false or 0 when invoke gives null.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.util;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceFactory;

import org.beltavex.tm.TMConstants;

public class CallServer {
/**
 * Endpoint URL given to the constructor. Every instance method except testAttach sends its request
 * here, and invoke parses it with java.net.URL, so a malformed value makes invoke print the error
 * and return null.
 */
private String SERVICE_URI;
private String serviceURI;

/**
 * No check is made on ServiceUri; a null or malformed value only shows up once a request is sent.
 */
public CallServer(String ServiceUri){
	SERVICE_URI=ServiceUri;
}

   /**
    * Sends one request to the operation named serviceName at endpoint uri and returns the decoded
    * reply. Either returnType or paramsType may be null, and the four null/non-null combinations
    * are handled in separate branches below. Any exception raised while building or sending the
    * call, including a bad URL or a remote fault, is printed and turned into a null result, so
    * callers see null rather than the declared exceptions.
    */
   public static Object invoke(String serviceName,String uri,QName returnType,QName[] paramsType,Object[] params) throws MalformedURLException,RemoteException{
	   org.apache.axis.client.Call call=null;
	try {
		// A new Service and Call are made for every request, so nothing set on one call carries
		// over to the next.
		call = (org.apache.axis.client.Call) new org.apache.axis.client.Service().createCall();
		call.setTargetEndpointAddress( new java.net.URL(uri) );
	    call.setOperationName(new QName(serviceName));
	     
	    // Neither type is given, so the return type is set to null and the arguments go out
	    // unregistered. The no-argument getters such as getJVMTotalM take this path, as do the
	    // single-argument UnDeployService, testgetWsdd, testgetWsdl and testo.
	    if (returnType == null && paramsType ==null){
	    	 call.setReturnType(returnType);
	         return call.invoke( params );
	     }else if (returnType == null){
	   	     // Only a non-empty parameter list sets the generic xsd:anyType return type. An empty
	   	     // array, as getAllObjectPoolName and the other no-argument getters pass, skips both
	   	     // this and the loop, so setReturnType is never called on that path.
	   	     if (paramsType.length > 0)
	   	       call.setReturnType(org.apache.axis.encoding.XMLType.XSD_ANYTYPE);
	   	     for (int i = 0; i < paramsType.length; i++) {
	   	       // Each QName is registered as an IN parameter in array order, which has to line up
	   	       // with params. For getObjectPoolSize the two String entries pair with name and then
	   	       // mode.
	   	       call.addParameter(paramsType[i], ParameterMode.IN); 
	   	     }
	   	     return call.invoke( params );
	     }else if(paramsType == null){
	   	     // The reply is typed, but the arguments are sent without registered parameters.
	   	     call.setReturnType(returnType);
	   	     return call.invoke( params );	 
	     }else{
	   	     // Both are given, as in testgetOperation: the reply is declared as the ArrayList type
	   	     // and the single String entry is added as an IN parameter.
	   	     call.setReturnType(returnType);
	   	     for (int i = 0; i < paramsType.length; i++) {
	   	       call.addParameter(paramsType[i], ParameterMode.IN); 
	   	     }
	   	     return call.invoke( params );
	     }
	} catch (Exception e) {
		// The error goes to standard output with its stack trace, and control falls through to the
		// null return below.
		System.out.println("call error");
		e.printStackTrace();
	}
	// on failure null is handed back
	return null;
  }

		
	
	//********************
	//x服务管理请求处理实现
	//***************************************

	/**
	 * jvm总内存
	 */
	 public String getJVMTotalM() throws Exception{
		  // A null reply, including any failure inside invoke, becomes a null String here rather
		  // than an exception.
		  Object  apiresponse  = invoke(TMConstants.TST,SERVICE_URI, null, null, new Object[] {});		  	  
		  
		  if(apiresponse == null)
			  return null;
		  
		  return apiresponse.toString();
	 }
	
	
	public String getJVMMaxM() throws Exception{
		Object  apiresponse  = invoke(TMConstants.GJMM,SERVICE_URI, null, null, new Object[] {});		  	  
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
	}
	
	
	public String testgetJVMFreeM() throws Exception{

		Object  apiresponse   = invoke(TMConstants.GFM,SERVICE_URI, null, null, new Object[] {});		  	  
		  
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
	}

	
	/**
	 * The reply is returned through toString, so a structured reply arrives as its text form.
	 */
	public String testListServices() throws Exception{
		Object  apiresponse  = invoke(TMConstants.LS,SERVICE_URI, null, null, new Object[] {});	
		  if(apiresponse == null)
			  return null;
		return apiresponse.toString();
	}
	
	
	/**
	 * This wrapper declares both a return type and a parameter type under the server-side
	 * namespace, so it takes invoke's fully typed branch. The ArrayList reply is returned as its
	 * toString text.
	 */
	public String testgetOperation(String serviceName) throws Exception{
		// 服务方名字
		String serviceNameServerSide="http://demo_jsr109/";
		// 方法参数类型描述列表
		QName[] paramTypes=new QName[]{new QName(serviceNameServerSide,"String")};
		// 方法参数列表
		Object[] params=new Object[]{serviceName};     
		Object  apiresponse  = invoke(TMConstants.GO,SERVICE_URI, new QName(serviceNameServerSide,"ArrayList"), paramTypes,params);		  	  
		  
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
		
	}
	
	/**
	 * The service name is sent through invoke's both-null branch without a registered parameter,
	 * and the server's reply text is returned unchanged.
	 */
	public String  UnDeployService(String serviceName) throws Exception{

  		Object  apiresponse  = invoke(TMConstants.UDS,SERVICE_URI,null, null, new Object[]{serviceName});		  	  
		  
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString(); 
	}
	
	
	public String testgetWsdd(String serviceName) throws Exception{
        Object  apiresponse  = invoke(TMConstants.GW,SERVICE_URI,null, null, new Object[]{serviceName});		  	  
		  
		if(apiresponse == null)
		  	return null;
		return apiresponse.toString(); 
	}
	
	
	public String  testgetWsdl(String serviceName) throws Exception{
        Object  apiresponse  = invoke(TMConstants.GWL,SERVICE_URI,null, null, new Object[]{serviceName});		  	  
		  
		if(apiresponse == null)
		  	return null;
		return apiresponse.toString(); 
		
	}
	
	
	public String  getObjectPoolSize(String name, String mode) throws Exception{
		// There is one entry per argument, in the same order as name and mode in the argument
		// array.
		QName[] operParaName = {new QName("urn:demo","String"),new QName("urn:demo","String")};
		Object  apiresponse  = invoke(TMConstants.GOPS,SERVICE_URI,null, operParaName, new Object[]{name, mode});	
		
		if(apiresponse == null)
		  	return null;
		return apiresponse.toString(); 
	}
	
	
	public String getObjectPoolMaxSize(String name,String mode) throws Exception{
		QName[] operParaName = {new QName("urn:demo","String"),new QName("urn:demo","String")};
		Object  apiresponse  = invoke(TMConstants.GOPMS,SERVICE_URI, null, operParaName, new Object[]{name, mode});
		if(apiresponse == null)
			return null;
		return apiresponse.toString();
		
		
	}
	
	public String setObjectPoolMaxSize(String name,String mode,int maxSize) throws Exception{
		
		QName[] operParaName = {new QName("urn:demo","String"),new QName("urn:demo","String"), new QName("urn:demo", "int")};
		// maxSize is boxed into an Integer because invoke takes Object arguments. The third "int"
		// entry pairs with it.
		Object  apiresponse  = invoke(TMConstants.SOPMS,SERVICE_URI,null, operParaName, new Object[]{name, mode, new Integer(maxSize)});		  	  
		if(apiresponse == null){
			return null;
		}
		return apiresponse.toString();
	}
	
	
	public String getAllObjectPoolName() throws Exception{
		Object  apiresponse  = invoke(TMConstants.GAOPN,SERVICE_URI,null, new QName[]{},new Object[]{});	
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
	}
	

	   
	   /**
	    * The same single-String pattern is shared by the four thread-pool getters that follow;
	    * only the operation constant differs. Name is sent as the one IN argument.
	    */
	   public String getTPCurrentTreadCount(String Name) throws Exception{
		   
		   QName[] operParaName = {new QName("urn:demo","String")};
		   Object  apiresponse  = invoke(TMConstants.GTPCTC,SERVICE_URI,null, operParaName, new Object[] {Name});	
		  
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
		   
	   }
	   
	   public String getTPCurrentTreadBusy(String Name) throws Exception{
		   QName[] operParaName = {new QName("urn:demo","String")};
		   Object  apiresponse  = invoke(TMConstants.GTPCTB,SERVICE_URI,null, operParaName, new Object[] {Name});
		  
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
	   }
	   
	   public String getTPMaxSpareThread(String Name) throws Exception{
		   QName[] operParaName = {new QName("urn:demo","String")};
		   Object  apiresponse  = invoke(TMConstants.GTPMXST,SERVICE_URI,null, operParaName, new Object[] {Name});
		  
	
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
	   }
	   
	   public String getTPMinSpareThread(String Name) throws Exception{
		   QName[] operParaName = {new QName("urn:demo","String")};
		   Object  apiresponse  = invoke(TMConstants.GTPMNST,SERVICE_URI,null, operParaName, new Object[] {Name});	
		  
		  
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
	   }
	   
	   public String getTPMaxThread(String Name) throws Exception{
		   QName[] operParaName = {new QName("urn:demo","String")};
		   Object  apiresponse  = invoke(TMConstants.GTPMXT,SERVICE_URI,null, operParaName, new Object[] {Name});	
		  
		  
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
	   }
	   
	   public String getAllTPName() throws Exception{
		   Object  apiresponse  = invoke(TMConstants.GATPN,SERVICE_URI,null, new QName[] {}, new Object[] {});		  	  
		   if (apiresponse == null){
			   return null;
		   }
		   return apiresponse.toString();
	   }
	   
	   
	  public String getExpriyTime() throws Exception{
		  
		  // An empty type array sends the request through invoke's returnType-null branch with
		  // nothing added, so no return type is declared.
		  Object apiresponse = invoke(TMConstants.GET,SERVICE_URI, null, new QName[] {}, new Object[] {});
		  
		  if(apiresponse == null)
			  return null;
		  else
		    return apiresponse.toString();
	  }
	  
	  
	  
	 public String setExpiryTime(String expirytime) throws Exception{
		 QName[] operparaname = {new QName("urn:demo", "String")};
		 Object apiresponse = invoke(TMConstants.SET,SERVICE_URI,null,operparaname, new Object[] {expirytime});
		 if(apiresponse == null)
			  return null;
		 else 
		     return apiresponse.toString();
	 }
	     	   
	 
	 /**
	  * Only the exact reply text "true" gives true. Replies such as "TRUE" or "1" give false, and
	  * so does a null reply.
	  */
	 public boolean getReplyPatternValueRespone() throws Exception{
		 Object apiresponse = invoke(TMConstants.GRPV,SERVICE_URI,null,new QName[]{}, new Object[]{});
		 if(apiresponse == null)
			 return false;
		 if(apiresponse.toString().equals("true"))
			 return true;
		 else
			 return false;
		 
	 }
	    public String setReplyPatternValueResponse(boolean b) throws Exception{
		 QName[] operparaname = {new QName("urn:demo", "boolean")};
		 // b is wrapped in a Boolean to fit the Object argument array, and the paired entry
		 // carries the local name boolean.
		 Object apiresponse = invoke(TMConstants.SRPV,SERVICE_URI,null,operparaname, new Object[] {new Boolean(b)});
		 if(apiresponse == null)
			  return null;
		 else 
		     return apiresponse.toString();
	 }
	 
	    public boolean getReplyPatternValueCallback() throws Exception{
		    Object apiresponse = invoke(TMConstants.GRPVC,SERVICE_URI,null,new QName[]{}, new Object[]{});
		 // The comparison with "true" is case-sensitive, so any other reply text yields false.
		 if(apiresponse.toString().equals("true"))
			 return true;
		 else 
			 return false;
	 }
	 
	 
	    public String setReplyPatternValueCallback(boolean b) throws Exception{
		 QName[] operparaname = {new QName("urn:demo", "boolean")};
		 Object apiresponse = invoke(TMConstants.SRPVC,SERVICE_URI,null,operparaname, new Object[] {new Boolean(b)});
		 if(apiresponse == null)
			  return null;
		 else 
		     return apiresponse.toString();
	 }
	 
	  
	    public boolean getReplyPatternValuePoll() throws Exception{
		    Object apiresponse = invoke(TMConstants.GRPVP,SERVICE_URI,null,new QName[]{}, new Object[]{});
		   if(apiresponse.toString().equals("true"))
			 return true;
		 else 
			 return false;
	 }
	    
	    
	    public String setReplyPatternValuePoll(boolean b) throws Exception{
		 QName[] operparaname = {new QName("urn:demo", "boolean")};
		 Object apiresponse = invoke(TMConstants.SRPVP,SERVICE_URI,null,operparaname, new Object[] {new Boolean(b)});
		 if(apiresponse == null)
			  return null;
		 else 
		     return apiresponse.toString();
	 }
	 //Group Management Message Receive
	    
	 public String getGroupExpiryTime() throws Exception{
		 Object apiresponse = invoke(TMConstants.GGET,SERVICE_URI,null, new QName[]{}, new Object[]{});
		 if(apiresponse == null)
			 return null;
		 else
		     return apiresponse.toString();
	 }
	  
	 
	 public String setGroupExpiryTime(String date) throws Exception{
		 QName[] operparaname = {new QName("urn:demo","String")};
		 // The date text is passed through as given; its format is not checked before sending.
		 Object apiresponse = invoke(TMConstants.GSET,SERVICE_URI,null, operparaname, new Object[] {date});
		 if(apiresponse == null)
			 return null;
		 else
		      return apiresponse.toString();
	 }
	 
	
	 public int getGroupMaxIdleDuration() throws Exception{
		  
		 // The reply is cast straight to Integer, so any other reply type fails with a
		 // ClassCastException. A null reply yields 0, which looks the same as a real zero.
		 Object apiresponse = invoke(TMConstants.GGMID,SERVICE_URI,null, new QName[]{}, new Object[]{});
		 if(apiresponse == null)
			 return 0;
		 else
		     return ((Integer)(apiresponse)).intValue();
	 }
	 public String setGroupMaxIdleDuration(int seconds) throws Exception{
		 QName[] operparaname = {new QName("urn:demo","int")};
		 // seconds is autoboxed to Integer here, while setObjectPoolMaxSize wraps its value
		 // explicitly; both give the same argument.
		 Object apiresponse = invoke(TMConstants.GSMID,SERVICE_URI,null, operparaname, new Object[] {seconds});
		 if(apiresponse == null)
			 return null;
		 else 
		     return apiresponse.toString();
	 }
	 
	 
	
	 public boolean getGuaranteedDelivery() throws Exception{
		 Object apiresponse = invoke(TMConstants.GGAD,SERVICE_URI,null, new QName[]{}, new Object[]{});
		 // Same case-sensitive text test as the reply-pattern flags: only "true" counts as
		 // enabled.
		 if(apiresponse.toString().equals("true"))
			 return true;
		 else
			 return false;
	 }
	 
	 
	 public String setGuaranteedDelivery(boolean b) throws Exception{
		 QName[] operparaname = {new QName("urn:demo","boolean")};
		 Object apiresponse = invoke(TMConstants.GSAD,SERVICE_URI,null, operparaname, new Object[] {new Boolean(b)});
		 if(apiresponse == null)
			 return null;
		 else 
		     return apiresponse.toString();
	 }
	 
	 
	 public boolean getNoDuplicateDelivery() throws Exception{
		 Object apiresponse = invoke(TMConstants.GGNDD,SERVICE_URI,null, new QName[]{}, new Object[]{});
		 if(apiresponse.toString().equals("true"))
			 return true;
		 else
			 return false;
	 }
	 
	 public String setNoDuplicateDelivery(boolean b) throws Exception{
		 QName[] operparaname = {new QName("urn:demo","boolean")};
		 Object apiresponse = invoke(TMConstants.GSNDD,SERVICE_URI,null, operparaname, new Object[] {new Boolean(b)});
		 if(apiresponse == null)
			 return null;
		 else 
		     return apiresponse.toString();
	 }
	 
	 public boolean getExactlOnceDelivery() throws Exception{
		 Object apiresponse = invoke(TMConstants.GGEOD,SERVICE_URI,null, new QName[]{}, new Object[]{});
		 if(apiresponse.toString().equals("true"))
			 return true;
		 else
			 return false;
	 }
	 
	 public String setExactlOnceDelivery(boolean b) throws Exception{
		 QName[] operparaname = {new QName("urn:demo","boolean")};
		 Object apiresponse = invoke(TMConstants.GSEOD,SERVICE_URI,null, operparaname, new Object[] {new Boolean(b)});
		 if(apiresponse == null)
			 return null;
		 else 
		     return apiresponse.toString();
	 }
	 
	 
	 public boolean getOrderedDelivery() throws Exception{
		 Object apiresponse = invoke(TMConstants.GOD,SERVICE_URI,null, new QName[]{}, new Object[]{});
		 if(apiresponse.toString().equals("true"))
			 return true;
		 else
			 return false;
	 }
	 
	 public String setOrderedDelivery(boolean b) throws Exception{
		 QName[] operparaname = {new QName("urn:demo","boolean")};
		 Object apiresponse = invoke(TMConstants.SOD,SERVICE_URI,null, operparaname, new Object[] {new Boolean(b)});
		 if(apiresponse == null)
			 return null;
		 else 
		     return apiresponse.toString();
	 }
	 
	 
	 public int getMaxCacheCapacity() throws Exception{
		 // Like getGroupMaxIdleDuration, this returns 0 for a null reply, and a reply that is not
		 // an Integer fails the cast.
		 Object apiresponse = invoke(TMConstants.GMCC,SERVICE_URI,null, new QName[]{}, new Object[]{});
		 if(apiresponse == null)
			 return 0;
		 else
		     return ((Integer)apiresponse).intValue();
	 }

	 
	 
	 public String setMaxCacheCapacity(int capacity) throws Exception{
		 QName[] operparaname = {new QName("urn:demo", "int")};
		 Object apiresponse = invoke(TMConstants.SMCC,SERVICE_URI,null, operparaname, new Object[] {capacity});
		 if(apiresponse == null)
			 return null;
		 else 
		     return apiresponse.toString();
	 }
	 

	 
	 public int getRmpState() throws Exception{
		 // The state comes back as a plain int, and 0 is also the result when invoke returns null.
		 Object apiresponse= invoke(TMConstants.GrSt,SERVICE_URI,null, new QName[]{}, new Object[]{});
		 if(apiresponse == null)
			 return 0;
		 else
			 return ((Integer)apiresponse).intValue();
	 }

	 
	 
	 public String setRmpState(int state) throws Exception{
		 QName[] opername = {new QName("urn:demo", "int")};
		 // state is autoboxed into the argument array and paired with the single "int" entry.
		 Object apiresponse = invoke(TMConstants.SrSt,SERVICE_URI,null, opername, new Object[] {state});
		 if(apiresponse == null)
			 return null;
		 else 
		     return apiresponse.toString();
	 }
	 
	    
		public String testo(String serviceName) throws Exception{
		 // This sends the same operation constant as testgetOperation, but through invoke's
		 // both-null branch, so neither the ArrayList return type nor the parameter type is
		 // declared.
		 Object  apiresponse  = invoke(TMConstants.GO,SERVICE_URI, null, null, new Object[] {serviceName});	  
		  
		  if(apiresponse == null)
			  return null;
		  return apiresponse.toString();
		}

	    
	    
	    public String testAttach(String server, byte[] fileName, String wsName) throws Exception{
	    	ServiceFactory f = ServiceFactory.newInstance();
			 // The operation named list is sent to the server argument instead of SERVICE_URI,
			 // with no arguments, and the reply's text is returned.
			 Object  apiresponse  = invoke("list",server, null, null, new Object[] {});   
			 return 	apiresponse.toString();
	    }
	    
	
	    public static void main(String args[]) {

	}

}
