/*
 * Stand-in for a UDDI v2 registry, which can't be had here (see the README). It answers the five
 * inquiry calls that the modelling tool's NewPartner wizard makes (find_tModel, get_tModelDetail,
 * find_business, find_service, get_serviceDetail) as UDDI v2 SOAP messages, from a registry file
 * of tModel and businessEntity elements, filtering by name and by tModel keys. The WSDL file that
 * a binding template names in its tModelInstanceInfo's instanceDetails/overviewDoc is served at
 * the template's access point, for "GET <access point>?wsdl". uddi4j reads the requests and the
 * registry file and writes the answers.
 *
 * Start: java org.beltavex.stubs.uddi.UddiRegistry <port> <registry file>
 */
package org.beltavex.stubs.uddi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.beltavex.stubs.runtime.RuntimeServer;
import org.uddi4j.UDDIElement;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.binding.TModelInstanceInfo;
import org.uddi4j.request.FindBusiness;
import org.uddi4j.request.FindService;
import org.uddi4j.request.FindTModel;
import org.uddi4j.request.GetServiceDetail;
import org.uddi4j.request.GetTModelDetail;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.BusinessInfos;
import org.uddi4j.response.BusinessList;
import org.uddi4j.response.ServiceDetail;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.ServiceInfos;
import org.uddi4j.response.ServiceList;
import org.uddi4j.response.TModelDetail;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.response.TModelInfos;
import org.uddi4j.response.TModelList;
import org.uddi4j.util.TModelBag;
import org.uddi4j.util.TModelKey;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Loads the top-level tModel and businessEntity elements of the registry file once, at
 * construction. It answers each SOAP POST by handing the body's first element to inquire and
 * wrapping the uddi4j answer in a SOAP envelope, and it uses GET only to serve WSDL files. Unlike
 * a UDDI v2 registry, it ignores findQualifiers such as exactNameMatch and caseSensitiveMatch, so
 * names always match case-insensitively from the start.
 */
public class UddiRegistry implements HttpHandler {
	static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String OPERATOR = "stand-in";

	private final Vector tModels = new Vector();
	private final Vector businesses = new Vector();
	private final File dir;

	public UddiRegistry(File registry) throws Exception {
		dir = registry.getAbsoluteFile().getParentFile();
		NodeList nodes = RuntimeServer.builder().parse(registry).getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			if (n instanceof Element && TModel.UDDI_TAG.equals(n.getLocalName())) {
				tModels.add(new TModel((Element) n));
			} else if (n instanceof Element && BusinessEntity.UDDI_TAG.equals(n.getLocalName())) {
				businesses.add(new BusinessEntity((Element) n));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		new UddiRegistry(new File(args[1])).start(Integer.parseInt(args[0]));
		System.out.println("UDDI registry stand-in on port " + args[0]);
	}

	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
		return server;
	}

	public void handle(HttpExchange ex) throws IOException {
		try {
			byte[] answer;
			if ("GET".equals(ex.getRequestMethod())) {
				File wsdl = wsdlAt(ex.getRequestURI().getPath(), ex.getRequestURI().getQuery());
				if (wsdl == null) {
					ex.sendResponseHeaders(404, -1);
					return;
				}
				answer = Files.readAllBytes(wsdl.toPath());
			} else {
				Element request = RuntimeServer.child(RuntimeServer.child(RuntimeServer.builder().parse(ex.getRequestBody())
						.getDocumentElement(), "Body"), null);
				answer = envelope(inquire(request));
			}
			RuntimeServer.respond(ex, 200, answer);
		} catch (Exception e) {
			e.printStackTrace();
			// A UDDI v2 registry reports errors as a SOAP fault carrying a dispositionReport, but
			// this stub sends a bare 500 with no body, including for calls it does not answer.
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	/** The answer to an inquiry call. */
	UDDIElement inquire(Element request) throws Exception {
		String call = request.getLocalName();
		if (call.equals(FindTModel.UDDI_TAG)) {
			FindTModel find = new FindTModel(request);
			TModelInfos infos = new TModelInfos();
			for (int i = 0; i < tModels.size(); i++) {
				TModel t = (TModel) tModels.get(i);
				if (named(find.getNameString(), t.getNameString())) {
					infos.add(new TModelInfo(t.getTModelKey(), t.getNameString()));
				}
			}
			// This stub ignores maxRows and lists every match, where a UDDI v2 registry caps the
			// list and marks it truncated.
			return new TModelList(OPERATOR, infos);
		}
		if (call.equals(GetTModelDetail.UDDI_TAG)) {
			Vector keys = new GetTModelDetail(request).getTModelKeyStrings();
			Vector found = new Vector();
			for (int i = 0; i < tModels.size(); i++) {
				if (keys.contains(((TModel) tModels.get(i)).getTModelKey())) {
					found.add(tModels.get(i));
				}
			}
			// Keys that match nothing are just left out, both here and in get_serviceDetail, where
			// a UDDI v2 registry answers with an E_invalidKeyPassed fault.
			return new TModelDetail(OPERATOR, found);
		}
		if (call.equals(FindBusiness.UDDI_TAG)) {
			FindBusiness find = new FindBusiness(request);
			BusinessInfos infos = new BusinessInfos();
			for (int i = 0; i < businesses.size(); i++) {
				BusinessEntity b = (BusinessEntity) businesses.get(i);
				// Of find_business's criteria, only name and tModelBag are applied: identifierBag,
				// categoryBag and discoveryURLs are ignored.
				ServiceInfos services = services(b, null, find.getTModelBag());
				if (named(find.getNameString(), b.getNameString())
						&& (find.getTModelBag() == null || services.size() > 0)) {
					infos.add(new BusinessInfo(b.getBusinessKey(), b.getNameString(), services));
				}
			}
			return new BusinessList(OPERATOR, infos);
		}
		if (call.equals(FindService.UDDI_TAG)) {
			FindService find = new FindService(request);
			ServiceInfos infos = new ServiceInfos();
			for (int i = 0; i < businesses.size(); i++) {
				BusinessEntity b = (BusinessEntity) businesses.get(i);
				String key = find.getBusinessKey();
				if (key == null || key.length() == 0 || key.equals(b.getBusinessKey())) {
					ServiceInfos found = services(b, find.getNameString(), find.getTModelBag());
					for (int j = 0; j < found.size(); j++) {
						infos.add(found.get(j));
					}
				}
			}
			return new ServiceList(OPERATOR, infos);
		}
		if (call.equals(GetServiceDetail.UDDI_TAG)) {
			Vector keys = new GetServiceDetail(request).getServiceKeyStrings();
			Vector found = new Vector();
			for (int i = 0; i < businesses.size(); i++) {
				Vector all = ((BusinessEntity) businesses.get(i)).getBusinessServices().getBusinessServiceVector();
				for (int j = 0; j < all.size(); j++) {
					if (keys.contains(((BusinessService) all.get(j)).getServiceKey())) {
						found.add(all.get(j));
					}
				}
			}
			ServiceDetail detail = new ServiceDetail(OPERATOR);
			detail.setBusinessServiceVector(found);
			return detail;
		}
		throw new IllegalArgumentException("not an inquiry call this stand-in answers: " + call);
	}

	/** The business's services of that name whose binding templates use every tModel of the bag. */
	private ServiceInfos services(BusinessEntity b, String name, TModelBag bag) {
		ServiceInfos infos = new ServiceInfos();
		Vector all = b.getBusinessServices().getBusinessServiceVector();
		for (int i = 0; i < all.size(); i++) {
			BusinessService s = (BusinessService) all.get(i);
			if (named(name, s.getNameString()) && usesAll(s, bag)) {
				ServiceInfo info = new ServiceInfo(s.getServiceKey(), s.getNameString());
				info.setBusinessKey(b.getBusinessKey());
				infos.add(info);
			}
		}
		return infos;
	}

	private static boolean usesAll(BusinessService s, TModelBag bag) {
		if (bag == null) {
			return true;
		}
		Vector wanted = bag.getTModelKeyVector();
		Vector templates = s.getBindingTemplates().getBindingTemplateVector();
		for (int i = 0; i < templates.size(); i++) {
			Vector used = new Vector();
			Vector infos = ((BindingTemplate) templates.get(i)).getTModelInstanceDetails().getTModelInstanceInfoVector();
			for (int j = 0; j < infos.size(); j++) {
				used.add(((TModelInstanceInfo) infos.get(j)).getTModelKey());
			}
			boolean all = true;
			for (int j = 0; j < wanted.size(); j++) {
				all &= used.contains(((TModelKey) wanted.get(j)).getText());
			}
			if (all) {
				return true;
			}
		}
		return false;
	}

	/** UDDI names match from the start, in any case, with % standing for any text. */
	static boolean named(String pattern, String name) {
		if (pattern == null || pattern.length() == 0) {
			return true;
		}
		String regex = ("\\Q" + pattern + "\\E").replace("%", "\\E.*\\Q") + ".*";
		return Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(name).matches();
	}

	/** The WSDL file named for the binding template whose access point has this path. */
	private File wsdlAt(String path, String query) throws Exception {
		if (!"wsdl".equalsIgnoreCase(query)) {
			return null;
		}
		for (int i = 0; i < businesses.size(); i++) {
			Vector all = ((BusinessEntity) businesses.get(i)).getBusinessServices().getBusinessServiceVector();
			for (int j = 0; j < all.size(); j++) {
				Vector templates = ((BusinessService) all.get(j)).getBindingTemplates().getBindingTemplateVector();
				for (int k = 0; k < templates.size(); k++) {
					BindingTemplate t = (BindingTemplate) templates.get(k);
					if (new URL(t.getAccessPoint().getText()).getPath().equals(path)) {
						Vector infos = t.getTModelInstanceDetails().getTModelInstanceInfoVector();
						for (int m = 0; m < infos.size(); m++) {
							TModelInstanceInfo info = (TModelInstanceInfo) infos.get(m);
							if (info.getInstanceDetails() != null && info.getInstanceDetails().getOverviewDoc() != null) {
								return new File(dir, info.getInstanceDetails().getOverviewDoc().getOverviewURLString());
							}
						}
					}
				}
			}
		}
		return null;
	}

	private static byte[] envelope(UDDIElement answer) throws Exception {
		Document doc = RuntimeServer.builder().newDocument();
		Element env = doc.createElementNS(SOAP_ENV, "soapenv:Envelope");
		doc.appendChild(env);
		Element body = doc.createElementNS(SOAP_ENV, "soapenv:Body");
		env.appendChild(body);
		answer.saveToXML(body);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
		return out.toByteArray();
	}

}
