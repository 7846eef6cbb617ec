/*
 * Stand-in for the workflow engine's runtime (the engine is a host program that is not rebuilt
 * here; see the README). start() reads the process of the debug folder (Debug does) and answers,
 * on 127.0.0.1:8091, the SOAP calls that the modelling tool makes to the engine: rec at
 * /enginStart starts the run, shutdown at /SystemInfo with the ManageID header 000001 ends it, and
 * resvOP at /agent (the debug client's booking) is answered with the booking's "number". It hands
 * every other call, the web console's management calls among them, to EngineServer.
 *
 * Start alone, for the debug client: java org.beltavex.wswf.WSWFRuntime
 */
package org.beltavex.wswf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import org.beltavex.services.workflow.debug.Debug;
import org.beltavex.stubs.runtime.EngineServer;
import org.beltavex.stubs.runtime.RuntimeServer;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class WSWFRuntime implements HttpHandler {
	static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String MANAGE_ID = "000001";

	private static WSWFRuntime runtime = new WSWFRuntime();
	private HttpServer server;
	private final EngineServer management = new EngineServer();

	public static WSWFRuntime getWSRuntime() {
		return runtime;
	}

	public static void main(String[] args) throws IOException {
		getWSRuntime().listen();
		System.out.println("workflow engine stand-in on 127.0.0.1:8091");
	}

	/** Reads the process to debug; the engine's rec call then starts the run. */
	public void start() {
		try {
			Debug.load();
			listen();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private synchronized void listen() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8091), 0);
			server.createContext("/", this);
			server.start();
		}
	}

	public void handle(HttpExchange ex) throws IOException {
		try {
			byte[] request = RuntimeServer.readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.toLowerCase().startsWith("multipart")) {
				management.handle(ex, request);
				return;
			}
			Element envelope = RuntimeServer.builder().parse(new ByteArrayInputStream(request)).getDocumentElement();
			Element call = RuntimeServer.child(RuntimeServer.child(envelope, "Body"), null);
			String op = call.getLocalName();
			String answer;
			if (op.equals("rec")) {
				Debug.run();
				answer = RuntimeServer.value(op, "xsd:string", "started");
			} else if (op.equals("shutdown")) {
				Element header = RuntimeServer.child(envelope, "Header");
				Element id = header == null ? null : RuntimeServer.child(header, "ManageID");
				boolean allowed = id != null && MANAGE_ID.equals(id.getTextContent().trim());
				if (allowed) {
					Debug.stop();
				}
				answer = RuntimeServer.value(op, "xsd:boolean", String.valueOf(allowed));
			} else if (op.equals("resvOP")) {
				answer = RuntimeServer.value(op, "xsd:int", RuntimeServer.param(call, "number").trim());
			} else {
				management.handle(ex, request);
				return;
			}
			RuntimeServer.respond(ex, 200, answer.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}
}
