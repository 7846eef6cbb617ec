/*
 * Sends a byte array as a SOAP attachment to a given endpoint as a deploy request and returns the
 * fixed string "register" whenever the call does not throw. The message carries three header
 * elements, a deployByte body element in the urn:com:supplychain namespace, and the bytes as an
 * application/octet-stream attachment. The connection is closed even if the call fails.
 */
package org.beltavex.manage.util;

import javax.activation.DataHandler;
import javax.xml.messaging.URLEndpoint;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

public class WfAttach {
	public WfAttach() {}
	public static String testAttach(String server,byte[] file,String wsName) throws Exception
	{
		/*
		   * Create a simple message with attachment content.
		   */
		  SOAPMessage message = MessageFactory.newInstance().createMessage();
		  SOAPPart part = message.getSOAPPart();
		  SOAPEnvelope envelope = part.getEnvelope();
		  	SOAPHeader header = envelope.getHeader();
			Name name = envelope.createName("wfType");
			SOAPHeaderElement headerElement = 
			  header.addHeaderElement(name);

			name = envelope.createName("wfName");
			headerElement = header.addHeaderElement(name);

			// for deployment: deploy	
			// for invocation and query: invoke
			name = envelope.createName("wfOperation");
			headerElement = header.addHeaderElement(name);
			SOAPBody body = envelope.getBody();
			
			// headerElement now refers to wfOperation, the last header added, so only that element
			// gets the text deploy; wfType and wfName stay empty.
			headerElement.addTextNode("deploy");
			name = envelope.createName("deployByte", "supplychain", "urn:com:supplychain");
			SOAPBodyElement element = 
			  body.addBodyElement(name);
		  AttachmentPart attachment = message.createAttachmentPart();

		  DataHandler dh = new DataHandler(new ByteArrayDataSource(file, "application/octet-stream"));
		  attachment = message.createAttachmentPart(dh);
		   
		  message.addAttachmentPart(attachment);
		  
		  SOAPConnectionFactory soapConnectionFactory = SOAPConnectionFactory.newInstance();
		  SOAPConnection connection = soapConnectionFactory.createConnection();
		  SOAPMessage response;
		  try {
			  URLEndpoint endpoint = new URLEndpoint(server);

			  // The call blocks until the endpoint replies; a SOAP or transport error propagates
			  // after the finally block closes the connection.
			  response = connection.call(message, endpoint);
		  } finally {
			  connection.close();
		  }

			return "register";
	}

	
}
