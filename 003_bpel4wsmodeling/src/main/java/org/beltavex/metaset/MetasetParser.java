package org.beltavex.metaset;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML document into Metaset elements. Element and attribute names are kept as written
 * (namespace declarations are plain attributes), attributes and children keep their document
 * order, and whitespace-only text is left out.
 */
public class MetasetParser {
	private static MetasetParser instance = new MetasetParser();

	public static MetasetParser getInstance() {
		return instance;
	}

	/**
	 * Returns the document's root element.
	 */
	public Metaset parse(InputStream in) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(false);
		factory.setValidating(false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		SAXParser parser = factory.newSAXParser();
		Handler handler = new Handler();
		parser.parse(in, handler);
		return handler.root;
	}

	private static class Handler extends DefaultHandler {
		Metaset root;
		Metaset current;
		StringBuffer text = new StringBuffer();

		public void startElement(String uri, String localName, String qName, Attributes atts) {
			Metaset m = new Metaset(qName);
			for (int i = 0; i < atts.getLength(); i++) {
				m.add(new Attribute(atts.getQName(i), atts.getValue(i)));
			}
			if (current == null) {
				root = m;
			} else {
				current.add(m);
				m.setFather(current);
			}
			current = m;
			text.setLength(0);
		}

		public void characters(char[] ch, int start, int length) {
			text.append(ch, start, length);
		}

		public void endElement(String uri, String localName, String qName) {
			String t = text.toString().trim();
			if (t.length() > 0) {
				current.setValue(t);
			}
			text.setLength(0);
			current = current.getFather();
		}
	}
}
