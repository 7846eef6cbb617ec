/*
 * Stand-in for the web-service runtime server, a host program that is not rebuilt here (see the
 * README). It answers, on 127.0.0.1:<port>/SystemInfo, the management calls of the web console
 * (Axis RPC calls whose body element names the operation, with the arguments param0..n; the WSAR
 * upload as SOAP with attachments) from its own state: the services deployed (an upload adds one
 * under its name, with the WSDL and WSDD found in the archive; undeploy removes it), each
 * service's operations read from its WSDL, the config file text, this JVM's memory, and its thread
 * pools, object pools and reliable-messaging caches as plain counters.
 *
 * Start: java org.beltavex.stubs.runtime.RuntimeServer [port]   (8090 when none is given)
 */
package org.beltavex.stubs.runtime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.mail.BodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.Part;
import javax.wsdl.PortType;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class RuntimeServer implements HttpHandler {
	static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private HttpServer server;
	/** Service name to its WSDL and WSDD text. */
	protected final Map<String, String[]> services = new LinkedHashMap<String, String[]>();
	protected String config = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<SystemConfig>\n</SystemConfig>\n";
	/** Per pool: busy threads, current threads, max spare, max and min spare threads. */
	protected final Map<String, int[]> threadPools = new LinkedHashMap<String, int[]>();
	/** Per pool and direction ("transport.in"): size and max size. */
	protected final Map<String, int[]> objectPools = new HashMap<String, int[]>();
	/** Messages in the send, send-reply, receive-reply and receive caches. */
	protected final int[] rmpCaches = new int[4];

	public RuntimeServer(int port) throws IOException {
		this();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/SystemInfo", this);
		server.start();
	}

	/** The state alone, for a program whose own listener hands the calls on to handle(ex, request). */
	protected RuntimeServer() {
		threadPools.put("ttp", new int[] { 0, 1, 4, 10, 1 });
		threadPools.put("mtp", new int[] { 0, 1, 4, 20, 1 });
		threadPools.put("ptp", new int[] { 0, 1, 2, 5, 1 });
		for (String pool : new String[] { "transport", "message", "serviceobject" }) {
			objectPools.put(pool + ".in", new int[] { 0, 100 });
			objectPools.put(pool + ".out", new int[] { 0, 100 });
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		new RuntimeServer(port);
		System.out.println("web-service runtime server stand-in on 127.0.0.1:" + port + "/SystemInfo");
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange ex) throws IOException {
		handle(ex, readAll(ex.getRequestBody()));
	}

	/** Answers a call whose body has already been read. */
	public synchronized void handle(HttpExchange ex, byte[] request) throws IOException {
		int[] transport = threadPools.get("ttp");
		transport[0]++;
		objectPools.get("transport.in")[0]++;
		rmpCaches[3]++;
		String reply;
		int status = 200;
		try {
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			InputStream envelopeIn = new ByteArrayInputStream(request);
			List<BodyPart> attachments = new ArrayList<BodyPart>();
			if (type != null && type.toLowerCase().startsWith("multipart/related")) {
				MimeMultipart parts = new MimeMultipart(new ByteArrayDataSource(request, type));
				envelopeIn = parts.getBodyPart(0).getInputStream();
				for (int i = 1; i < parts.getCount(); i++) {
					attachments.add(parts.getBodyPart(i));
				}
				objectPools.get("message.in")[0] += attachments.size();
			}
			Element envelope = builder().parse(envelopeIn).getDocumentElement();
			Element call = child(child(envelope, "Body"), null);
			String op = call.getLocalName();
			reply = value(op, "xsd:string", answer(op, envelope, call, attachments));
		} catch (Exception e) {
			status = 500;
			reply = "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV + "\"><soapenv:Body><soapenv:Fault>"
					+ "<faultcode>soapenv:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
					+ "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>";
		} finally {
			transport[0]--;
		}
		respond(ex, status, reply.getBytes("UTF-8"));
		objectPools.get("transport.out")[0]++;
		rmpCaches[1]++;
	}

	/** The answer to one call; an unknown operation or name is a fault. */
	protected String answer(String op, Element envelope, Element call, List<BodyPart> attachments) throws Exception {
		if (op.equals("getDeployedServices")) {
			return list("Deployed services", services.keySet());
		} else if (op.equals("getOperation")) {
			return operations(param(call, "param0"));
		} else if (op.equals("getWsdl")) {
			return service(param(call, "param0"))[0];
		} else if (op.equals("getWsdd")) {
			return service(param(call, "param0"))[1];
		} else if (op.equals("TestUpload")) {
			return deploy(attachments);
		} else if (op.equals("UnDeployService")) {
			service(param(call, "param0"));
			services.remove(param(call, "param0"));
			objectPools.get("serviceobject.out")[0]++;
			objectPools.get("serviceobject.in")[0] = services.size();
			return "undeployed";
		} else if (op.equals("getConfigFile")) {
			return config;
		} else if (op.equals("setConfigFile")) {
			config = param(call, "param0");
			return "saved";
		} else if (op.equals("getJVMFreeM")) {
			return String.valueOf(Runtime.getRuntime().freeMemory() / (1024 * 1024));
		} else if (op.equals("getJVMTotalM")) {
			return String.valueOf(Runtime.getRuntime().totalMemory() / (1024 * 1024));
		} else if (op.equals("getJVMMaxM")) {
			return String.valueOf(Runtime.getRuntime().maxMemory() / (1024 * 1024));
		} else if (op.startsWith("getTP")) {
			int[] pool = threadPools.get(param(call, "param0"));
			String[] figures = { "getTPCurrentTreadBusy", "getTPCurrentTreadCount", "getTPMaxSpareThread",
					"getTPMaxThread", "getTPMinSpareThread" };
			for (int i = 0; pool != null && i < figures.length; i++) {
				if (figures[i].equals(op)) {
					return String.valueOf(pool[i]);
				}
			}
			throw new Exception("no thread pool " + param(call, "param0") + " for " + op);
		} else if (op.equals("getObjectPoolSize") || op.equals("getObjectPoolMaxSize")) {
			int[] pool = objectPools.get(param(call, "param0") + "." + param(call, "param1"));
			if (pool == null) {
				throw new Exception("no object pool " + param(call, "param0") + " " + param(call, "param1"));
			}
			return String.valueOf(pool[op.equals("getObjectPoolSize") ? 0 : 1]);
		} else if (op.equals("getRMPCacheNum")) {
			return rmpCaches[0] + "#" + rmpCaches[1] + "#" + rmpCaches[2] + "#" + rmpCaches[3];
		}
		throw new Exception("no operation " + op);
	}

	/** A header and the names, "#" before each name. */
	protected static String list(String header, Collection<String> names) {
		StringBuilder list = new StringBuilder(header);
		for (String name : names) {
			list.append('#').append(name);
		}
		return list.toString();
	}

	private String[] service(String name) throws Exception {
		if (!services.containsKey(name)) {
			throw new Exception("no service " + name);
		}
		return services.get(name);
	}

	/** Deploys the archive attached under the name attached as text, with its WSDL and WSDD. */
	private String deploy(List<BodyPart> attachments) throws Exception {
		String name = null;
		byte[] archive = null;
		for (BodyPart part : attachments) {
			if (part.getContentType().toLowerCase().startsWith("text/plain")) {
				name = new String(readAll(part.getInputStream()), "UTF-8").trim();
			} else {
				archive = readAll(part.getInputStream());
			}
		}
		if (name == null || archive == null) {
			throw new Exception("the upload needs a service name and an archive");
		}
		services.put(name, texts(archive, ".wsdl", ".wsdd"));
		objectPools.get("serviceobject.in")[0] = services.size();
		return "deployed";
	}

	/** The text of the archive's first file with each ending, "" where there is none. */
	protected static String[] texts(byte[] archive, String... endings) throws IOException {
		String[] texts = new String[endings.length];
		Arrays.fill(texts, "");
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive));
		for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
			for (int i = 0; i < endings.length; i++) {
				if (entry.getName().toLowerCase().endsWith(endings[i]) && texts[i].length() == 0) {
					texts[i] = new String(readAll(zip), "UTF-8");
				}
			}
		}
		return texts;
	}

	/**
	 * A header, then per operation of the service's WSDL: its name, its input parts (name:type),
	 * the binding style, its faults and the type of its output's first part with that type's
	 * namespace, "~" between them and "-" for an empty field.
	 */
	private String operations(String name) throws Exception {
		WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
		reader.setFeature("javax.wsdl.verbose", false);
		Definition wsdl = reader.readWSDL(null, new InputSource(new StringReader(service(name)[0])));
		StringBuilder list = new StringBuilder("Operations of " + name);
		for (Iterator types = wsdl.getPortTypes().values().iterator(); types.hasNext();) {
			PortType type = (PortType) types.next();
			String style = "document";
			for (Iterator b = wsdl.getBindings().values().iterator(); b.hasNext();) {
				Binding binding = (Binding) b.next();
				for (Object ext : binding.getExtensibilityElements()) {
					if (binding.getPortType() == type && ext instanceof SOAPBinding && ((SOAPBinding) ext).getStyle() != null) {
						style = ((SOAPBinding) ext).getStyle();
					}
				}
			}
			for (Object o : type.getOperations()) {
				Operation op = (Operation) o;
				String params = "";
				if (op.getInput() != null && op.getInput().getMessage() != null) {
					for (Object p : op.getInput().getMessage().getOrderedParts(null)) {
						params += (params.length() == 0 ? "" : ",") + ((Part) p).getName() + ":" + typeOf((Part) p).getLocalPart();
					}
				}
				String faults = "";
				for (Object fault : op.getFaults().keySet()) {
					faults += (faults.length() == 0 ? "" : ",") + fault;
				}
				QName returns = new QName("", "");
				if (op.getOutput() != null && op.getOutput().getMessage() != null
						&& !op.getOutput().getMessage().getOrderedParts(null).isEmpty()) {
					returns = typeOf((Part) op.getOutput().getMessage().getOrderedParts(null).get(0));
				}
				list.append('#').append(op.getName()).append('~').append(field(params)).append('~').append(style)
						.append('~').append(field(faults)).append('~').append(field(returns.getLocalPart()))
						.append('~').append(field(returns.getNamespaceURI()));
			}
		}
		return list.toString();
	}

	private static QName typeOf(Part part) {
		return part.getTypeName() != null ? part.getTypeName() : part.getElementName();
	}

	private static String field(String text) {
		return text == null || text.length() == 0 ? "-" : text;
	}

	/** An RPC answer holding one value of the XML schema type given, as "xsd:string". */
	public static String value(String op, String type, String value) {
		return "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV + "\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<soapenv:Body><" + op + "Response soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
				+ "<" + op + "Return xsi:type=\"" + type + "\">" + escape(value) + "</" + op + "Return>"
				+ "</" + op + "Response></soapenv:Body></soapenv:Envelope>";
	}

	/** Writes an XML answer with the status given and closes the exchange's body. */
	public static void respond(HttpExchange ex, int status, byte[] answer) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, answer.length);
		OutputStream out = ex.getResponseBody();
		out.write(answer);
		out.close();
	}

	/** A namespace-aware DOM builder. */
	public static DocumentBuilder builder() throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		return f.newDocumentBuilder();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** A parameter's text; an encoded value may stand apart, as the body's element of the id its href names. */
	public static String param(Element call, String name) {
		Element p = child(call, name);
		if (p == null) {
			return null;
		}
		String href = p.getAttribute("href");
		if (href.startsWith("#")) {
			NodeList all = call.getParentNode().getChildNodes();
			for (int i = 0; i < all.getLength(); i++) {
				if (all.item(i) instanceof Element && href.substring(1).equals(((Element) all.item(i)).getAttribute("id"))) {
					p = (Element) all.item(i);
				}
			}
		}
		return p.getTextContent();
	}

	public static Element child(Element parent, String localName) {
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
