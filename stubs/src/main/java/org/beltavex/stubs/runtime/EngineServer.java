/*
 * Stand-in for the management side of the workflow engine, a host program that is not rebuilt
 * here (see the README). The engine stand-in's listener (org.beltavex.wswf.WSWFRuntime, on
 * 127.0.0.1:8091) hands it every call that is not the debugger's. Besides the monitoring and
 * config calls that it shares with RuntimeServer, it keeps the process types deployed (a BAR
 * upload, a SOAP message with the archive attached, adds one under its BPEL process's name, with
 * the BPEL and WSDD found in the archive; undeploy removes it and its instances), and it runs an
 * instance of a type for each call of the operation that the type's BPEL receives with
 * createInstance="yes": the instance records the BPEL's activities in document order as
 * completed, and a confirmed transaction, with the partner as its inferior, for each invoke.
 */
package org.beltavex.stubs.runtime;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.mail.BodyPart;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EngineServer extends RuntimeServer {
	static final List<String> ACTIVITIES = Arrays.asList("receive", "reply", "invoke", "assign", "throw", "terminate",
			"wait", "empty", "sequence", "switch", "while", "pick", "flow", "scope", "compensate");

	/** Process type to its BPEL and WSDD text. */
	private final Map<String, String[]> types = new LinkedHashMap<String, String[]>();
	/** The operation that starts each type's instances, to the type. */
	private final Map<String, String> starters = new HashMap<String, String>();
	/** Per type, its instances: id, begin time, status, then its activities. */
	private final Map<String, List<List<String[]>>> instances = new HashMap<String, List<List<String[]>>>();
	/** Transaction id to its getTransactionInfo answer. */
	private final Map<String, String> transactions = new HashMap<String, String>();
	private int counter = 0;

	public EngineServer() {
	}

	protected String answer(String op, Element envelope, Element call, List<BodyPart> attachments) throws Exception {
		if (op.equals("deployByte")) {
			return deploy(RuntimeServer.readAll(attachments.get(0).getInputStream()));
		} else if (op.equals("getDeployedInstances")) {
			return list("Deployed processes", types.keySet());
		} else if (op.equals("getBpel")) {
			return type(param(call, "param0"))[0];
		} else if (op.equals("getWFWsdd")) {
			return type(param(call, "param0"))[1];
		} else if (op.equals("UnDeployInstance")) {
			String type = param(call, "param0");
			if (types.remove(type) == null) {
				return "fail";
			}
			instances.remove(type);
			starters.values().remove(type);
			return "success";
		} else if (op.equals("getActiveInstance")) {
			String type = param(call, "param0");
			type(type);
			StringBuilder list = new StringBuilder("Instances of " + type);
			for (List<String[]> instance : instances.get(type)) {
				String[] head = instance.get(0);
				list.append('#').append(type).append('~').append(head[0]).append('~').append(head[1]).append('~').append(head[2])
						.append('~').append(activities(instance, 5));
			}
			return list.toString();
		} else if (op.equals("getActivity")) {
			for (List<List<String[]>> all : instances.values()) {
				for (List<String[]> instance : all) {
					if (instance.get(0)[0].equals(param(call, "param0"))) {
						return activities(instance, 6);
					}
				}
			}
			throw new Exception("no instance " + param(call, "param0"));
		} else if (op.equals("getTransactionInfo")) {
			String info = transactions.get(param(call, "param0"));
			if (info == null) {
				throw new Exception("no transaction " + param(call, "param0"));
			}
			return info;
		} else if (starters.containsKey(op)) {
			return start(starters.get(op));
		}
		return super.answer(op, envelope, call, attachments);
	}

	private String[] type(String type) throws Exception {
		if (!types.containsKey(type)) {
			throw new Exception("no process type " + type);
		}
		return types.get(type);
	}

	/** The instance's activities, the first fields of each, all joined by backticks. */
	private static String activities(List<String[]> instance, int fields) {
		StringBuilder text = new StringBuilder();
		for (int i = 1; i < instance.size(); i++) {
			for (int j = 0; j < fields; j++) {
				text.append(i == 1 && j == 0 ? "" : "`").append(instance.get(i)[j]);
			}
		}
		return text.toString();
	}

	private static Element bpel(String text) throws Exception {
		return builder().parse(new ByteArrayInputStream(text.getBytes("UTF-8"))).getDocumentElement();
	}

	/** Deploys the BPEL and WSDD of a BAR under the process's name. */
	private String deploy(byte[] bar) throws Exception {
		String[] texts = texts(bar, ".bpel", ".wsdd");
		if (texts[0].length() == 0) {
			throw new Exception("the archive holds no BPEL process");
		}
		Element process = bpel(texts[0]);
		String type = process.getAttribute("name");
		types.put(type, texts);
		instances.put(type, new ArrayList<List<String[]>>());
		NodeList receives = process.getElementsByTagNameNS("*", "receive");
		for (int i = 0; i < receives.getLength(); i++) {
			Element receive = (Element) receives.item(i);
			if ("yes".equals(receive.getAttribute("createInstance"))) {
				starters.put(receive.getAttribute("operation"), type);
			}
		}
		return "deployed " + type;
	}

	/** Runs an instance of the type through its activities; answers its id. */
	private String start(String type) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		String id = type + "-" + (++counter);
		List<String[]> instance = new ArrayList<String[]>();
		instance.add(new String[] { id, format.format(new Date()), "completed" });
		NodeList all = bpel(types.get(type)[0]).getElementsByTagNameNS("*", "*");
		for (int i = 0; i < all.getLength(); i++) {
			Element activity = (Element) all.item(i);
			if (!ACTIVITIES.contains(activity.getLocalName())) {
				continue;
			}
			String name = activity.getAttribute("name").length() > 0 ? activity.getAttribute("name") : activity.getLocalName();
			long begin = System.currentTimeMillis();
			String txid = "null";
			if (activity.getLocalName().equals("invoke")) {
				txid = "tx-" + (++counter);
				long end = System.currentTimeMillis();
				String partner = activity.getAttribute("partnerLink");
				transactions.put(txid, begin + "#" + end + "#" + begin + "#" + end + "#Confirmed#" + id + "#"
						+ "1~Confirmed~" + txid + "-1~" + partner + "~~~" + begin + "~" + end + "~" + begin + "~" + end);
			}
			instance.add(new String[] { name, activity.getLocalName(), format.format(new Date(begin)),
					format.format(new Date()), "completed", txid });
		}
		instances.get(type).add(instance);
		return id;
	}
}
