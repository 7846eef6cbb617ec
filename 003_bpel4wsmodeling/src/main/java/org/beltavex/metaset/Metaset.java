package org.beltavex.metaset;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * An XML element: a name, an ordered list of attributes, an ordered list of child elements, a
 * text value and a link to its father. Names are interned, so they can be compared with ==.
 * Paths are backslash-separated steps that select children by name, "*" selecting all of them:
 * ".\\name", ".\\*", ".\\a\\b"; ".\\" selects the element itself.
 */
public class Metaset {
	private String name;
	private String value;
	private Metaset father;
	private List attributes = new ArrayList();
	private List childs = new ArrayList();

	public Metaset() {
	}

	public Metaset(String name) {
		setName(name);
	}

	/**
	 * Parses the XML file and returns its root element.
	 */
	public static Metaset create(String filePath) throws Exception {
		InputStream in = new FileInputStream(filePath);
		try {
			return MetasetParser.getInstance().parse(in);
		} finally {
			in.close();
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = (name == null ? null : name.intern());
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Metaset getFather() {
		return father;
	}

	public void setFather(Metaset father) {
		this.father = father;
	}

	public List getAttributes() {
		return attributes;
	}

	public List getChilds() {
		return childs;
	}

	public void add(Attribute a) {
		attributes.add(a);
	}

	public void add(Metaset child) {
		childs.add(child);
	}

	/**
	 * Puts the child at this index of the child list, the one that getServicesSetPosition counts in.
	 */
	public void insert(Metaset child, int index) {
		childs.add(Math.max(0, Math.min(index, childs.size())), child);
	}

	public int getServicesSetPosition(Metaset child) {
		return indexOf(childs, child);
	}

	public void remove(Attribute a) {
		int i = indexOf(attributes, a);
		if (i >= 0) {
			attributes.remove(i);
		}
	}

	public void remove(Metaset child) {
		int i = indexOf(childs, child);
		if (i >= 0) {
			childs.remove(i);
		}
	}

	/**
	 * Removes every element that filter(path) selects, each from the element that holds it.
	 */
	public void remove(String path) {
		removeSteps(steps(path), 0);
	}

	private void removeSteps(List steps, int from) {
		if (from >= steps.size()) {
			return;
		}
		String step = (String) steps.get(from);
		for (int i = childs.size() - 1; i >= 0; i--) {
			Metaset child = (Metaset) childs.get(i);
			if (matches(child, step)) {
				if (from == steps.size() - 1) {
					childs.remove(i);
				} else {
					child.removeSteps(steps, from + 1);
				}
			}
		}
	}

	/**
	 * Returns a new container whose children are the selected elements themselves, in document
	 * order, or null when the path selects nothing.
	 */
	public Metaset filter(String path) {
		List found = select(path);
		if (found.isEmpty()) {
			return null;
		}
		Metaset result = new Metaset();
		result.childs.addAll(found);
		return result;
	}

	/**
	 * Like filter(path), keeping only the elements whose attribute attName has the value attValue.
	 */
	public Metaset filter(String path, String attName, String attValue) {
		Metaset result = new Metaset();
		List found = select(path);
		for (int i = 0; i < found.size(); i++) {
			Metaset m = (Metaset) found.get(i);
			String v = m.attribute(attName);
			if (v != null && v.equals(attValue)) {
				result.childs.add(m);
			}
		}
		return result.childs.isEmpty() ? null : result;
	}

	/**
	 * The value of attribute attName on the first element that the path selects, or null.
	 */
	public String selector(String path, String attName) {
		List found = select(path);
		return found.isEmpty() ? null : ((Metaset) found.get(0)).attribute(attName);
	}

	/**
	 * The first child, or null.
	 */
	public Metaset car() {
		return childs.isEmpty() ? null : (Metaset) childs.get(0);
	}

	public String toXML() {
		StringBuffer sb = new StringBuffer();
		write(sb, "");
		return sb.toString();
	}

	public String toXMLModel() {
		return toXML();
	}

	private void write(StringBuffer sb, String indent) {
		sb.append(indent).append('<').append(name);
		for (int i = 0; i < attributes.size(); i++) {
			Attribute a = (Attribute) attributes.get(i);
			sb.append(' ').append(a.getName()).append("=\"");
			escape(sb, a.getValue(), true);
			sb.append('"');
		}
		if (childs.isEmpty() && (value == null || value.length() == 0)) {
			sb.append("/>");
			return;
		}
		sb.append('>');
		escape(sb, value, false);
		if (!childs.isEmpty()) {
			for (int i = 0; i < childs.size(); i++) {
				sb.append('\n');
				((Metaset) childs.get(i)).write(sb, indent + "\t");
			}
			sb.append('\n').append(indent);
		}
		sb.append("</").append(name).append('>');
	}

	/**
	 * Writes characters outside ASCII as character references, so the text is right whatever
	 * encoding the caller declares for the bytes.
	 */
	private static void escape(StringBuffer sb, String s, boolean attribute) {
		if (s == null) {
			return;
		}
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '&') {
				sb.append("&amp;");
			} else if (c == '<') {
				sb.append("&lt;");
			} else if (c == '>') {
				sb.append("&gt;");
			} else if (c == '"' && attribute) {
				sb.append("&quot;");
			} else if (c > 126) {
				int cp = c;
				if (Character.isHighSurrogate(c) && i + 1 < s.length() && Character.isLowSurrogate(s.charAt(i + 1))) {
					cp = Character.toCodePoint(c, s.charAt(i + 1));
					i++;
				}
				sb.append("&#").append(cp).append(';');
			} else {
				sb.append(c);
			}
		}
	}

	private String attribute(String attName) {
		for (int i = 0; i < attributes.size(); i++) {
			Attribute a = (Attribute) attributes.get(i);
			if (a.getName() != null && a.getName().equals(attName)) {
				return a.getValue();
			}
		}
		return null;
	}

	private List select(String path) {
		List current = new ArrayList();
		current.add(this);
		List steps = steps(path);
		for (int s = 0; s < steps.size(); s++) {
			List next = new ArrayList();
			for (int i = 0; i < current.size(); i++) {
				List cs = ((Metaset) current.get(i)).childs;
				for (int j = 0; j < cs.size(); j++) {
					if (matches((Metaset) cs.get(j), (String) steps.get(s))) {
						next.add(cs.get(j));
					}
				}
			}
			current = next;
		}
		return current;
	}

	private static List steps(String path) {
		List steps = new ArrayList();
		String[] parts = path.split("\\\\");
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].length() > 0 && !parts[i].equals(".")) {
				steps.add(parts[i]);
			}
		}
		return steps;
	}

	private static boolean matches(Metaset m, String step) {
		return step.equals("*") || step.equals(m.name);
	}

	private static int indexOf(List list, Object o) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == o) {
				return i;
			}
		}
		return -1;
	}
}
