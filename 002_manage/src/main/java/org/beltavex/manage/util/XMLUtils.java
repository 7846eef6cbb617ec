package org.beltavex.manage.util;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers of XMLConfigUtil and RBACManager.
 */
public class XMLUtils {

  /**
   * The child elements (not deeper ones) with this local name in this namespace; null stands for
   * no namespace.
   */
  public static Vector getChildElementsByNS(Element parent, String namespaceURI, String localName) {
    Vector children = new Vector();
    NodeList nodes = parent.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      Node n = nodes.item(i);
      String ns = n.getNamespaceURI();
      if (n.getNodeType() == Node.ELEMENT_NODE && localName.equals(n.getLocalName())
          && (namespaceURI == null ? ns == null : namespaceURI.equals(ns))) {
        children.add(n);
      }
    }
    return children;
  }

  /**
   * The text that the element holds directly, "" when it holds none.
   */
  public static String getTextValueOfElement(Element ele) {
    StringBuffer text = new StringBuffer();
    NodeList nodes = ele.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      Node n = nodes.item(i);
      if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
        text.append(n.getNodeValue());
      }
    }
    return text.toString();
  }
}
