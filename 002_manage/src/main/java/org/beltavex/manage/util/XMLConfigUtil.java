package org.beltavex.manage.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * <p>
 * Title: XML configure class of the system
 * </p>
 * <p>
 * Description: The configure files are stored in XML format, operations of XML
 * documents are complicated and using DOM manager easy and fast. This class
 * wrap these actions, and is easily to use.
 * </p>
 */

public class XMLConfigUtil {

  /**
   * Load an XML document from file
   * 
   * @param fileName document file name
   * @return Document instance of the document in the file
   */
  public static Document loadDocumentFromFile(String fileName) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    // do not resolve external entities
    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    dbf.setXIncludeAware(false);
    dbf.setExpandEntityReferences(false);
    DocumentBuilder db = dbf.newDocumentBuilder();
    FileInputStream fis = new FileInputStream(fileName);
    try {
      return db.parse(fis);
    } finally {
      fis.close();
    }
  }

  /**
   * Create an new XML document instance
   * 
   * @return the new document
   */
  public static Document newDocument() throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    DocumentBuilder db = dbf.newDocumentBuilder();
    return db.newDocument();
  }

  /**
   * Open the document by path, return null if a subelement doesn't exist
   * 
   * @param doc
   *          document instance
   * @param parent
   *          paranet element if wanted, the root element if null
   * @param path
   *          elements' path in the document, such as mas/element
   * @param namespaceURI
   *          namespace of the document
   * @return elements matching the last step of the path
   */
  public static Vector getElement(Document doc, Element parent, String path, String namespaceURI) {
    // Each path step follows only the first matching child, so with repeated elements only the
    // first branch is searched; the result holds every match of the last step.
    String[] eles = path.split("/");
    if (parent == null) {
      parent = doc.getDocumentElement();
    }
    Element tmpEle = parent;
    Vector children = null;
    // Any step without a match ends the walk with null, so callers must check for null before
    // using the result.
    for (int i = 0; i < eles.length; i++) {
      children = XMLUtils.getChildElementsByNS(tmpEle, namespaceURI, eles[i]);
      if (children.size() < 1) {
        return null;
      } else {
        tmpEle = (Element) children.get(0);
      }
    }
    return children;

  }

  /**
   * Create an element in the document. If the element's parent ellement is not
   * exist, create it.
   * 
   * @param doc
   *          document instance
   * @param parent
   *          paranet element if wanted, the root element if null
   * @param path
   *          elements' path in the document, such as mas/element
   * @param namespaceURI
   *          namespace of the document
   * @return leaf element of the path
   */
  public static Element newElement(Document doc, Element parent, String path, String namespaceURI) {
    // For "a/b/c", a and b are reused if present or created, and a new c is always appended.
    String[] eles = path.split("/");
    if (parent == null) {
      parent = doc.getDocumentElement();
    }
    Element tmpEle = parent;
    Element newEle = null;
    Vector children = null;
    int i;
    // The loop stops one step short so the last name can be handled after it; i is then
    // eles.length - 1.
    for (i = 0; i < (eles.length - 1); i++) {
      children = XMLUtils.getChildElementsByNS(tmpEle, namespaceURI, eles[i]);
      if (children.size() < 1) {
        newEle = doc.createElementNS(namespaceURI, eles[i]);
        tmpEle.appendChild(newEle);
        tmpEle = newEle;
      } else {
        tmpEle = (Element) children.get(0);
      }
    }
    // The leaf is created even if a same-named sibling exists, so repeated calls add duplicate
    // elements.
    newEle = doc.createElementNS(namespaceURI, eles[i]);
    tmpEle.appendChild(newEle);

    return newEle;

  }

  /**
   * Open the document by path, create whole path if the subelement
   * doesn't exist
   * 
   * @param doc
   *          document instance
   * @param parent
   *          paranet element if wanted, the root element if null
   * @param path
   *          elements' path in the document, such as mas/element
   * @param namespaceURI
   *          namespace of the document
   * @return leaf element of the path
   */
  public static Element openElement(Document doc, Element parent, String path, String namespaceURI) {
    // Unlike newElement, an existing leaf is reused; the result is never null, but missing
    // elements are added to the document.
    String[] eles = path.split("/");
    if (parent == null) {
      parent = doc.getDocumentElement();
    }
    Element tmpEle = parent;
    Element newEle = null;
    Vector children = null;
    for (int i = 0; i < eles.length; i++) {
      children = XMLUtils.getChildElementsByNS(tmpEle, namespaceURI, eles[i]);
      if (children.size() < 1) {
        newEle = doc.createElementNS(namespaceURI, eles[i]);
        tmpEle.appendChild(newEle);
        tmpEle = newEle;
      } else {
        tmpEle = (Element) children.get(0);
      }
    }
    // After the loop this is the deepest element of the path, found or newly created.
    return tmpEle;

  }

  /**
   * Get string content of the element or if attrName isn't null, the attribute
   * content string
   * 
   * @param doc
   *          document instance
   * @param parent
   *          paranet element if wanted, the root element if null
   * @param path
   *          elements' path in the document, such as mas/element
   * @param namespaceURI
   *          namespace of the document
   * @param attrName
   *          attribute to read the text from; if null, the text of the
   *          element is returned
   * @return text string
   */
  public static String getTextByPath(Document doc, Element parent, String path, String namespaceURI,
      String attrName) {
    // Reading through openElement adds any missing part of the path, so a read can change the
    // document that is later saved.
    Element ele = openElement(doc, parent, path, namespaceURI);
    if (attrName != null) {
      // The attribute is looked up in the same namespace as the elements, so an attribute without
      // a namespace is not matched unless namespaceURI is null.
      return ele.getAttributeNS(namespaceURI, attrName);
    } else {
      return XMLUtils.getTextValueOfElement(ele);
    }
  }

  /**
   * Set string content of the element or if attrName isn't null, the attribute
   * content string
   * 
   * @param doc
   *          document instance
   * @param parent
   *          paranet element if wanted, the root element if null
   * @param path
   *          elements' path in the document, such as mas/element
   * @param namespaceURI
   *          namespace of the document
   * @param attrName
   *          attribute to set the text to; if null, the text of the element
   *          is replaced
   * @param value
   *          text to be set
   */
  public static void setTextByPath(Document doc, Element parent, String path, String namespaceURI,
      String attrName, String value) {
    Element ele = openElement(doc, parent, path, namespaceURI);
    if (attrName != null) {
      ele.setAttributeNS(namespaceURI, attrName, value);
    } else {
      // Existing text children are removed first so that the new value replaces the old text
      // instead of being joined to it; child elements stay.
      NodeList nl = ele.getChildNodes();
      for (int i = 0; i < nl.getLength(); i++) {
        if (nl.item(i).getNodeType() == Node.TEXT_NODE) {
          ele.removeChild(nl.item(i));
        }
      }
      Text t = doc.createTextNode(value);
      ele.appendChild(t);
    }
  }

  /**
   * Method saveDocumentToFile save The xml Document to the file specified
   * 
   * @param doc
   *          The xml Document to save
   * @param fileName
   *          The file to be written
   * @throws Exception
   */
  public static void saveDocumentToFile(Document doc, String fileName)
      throws Exception {

    // The Transformer writes the DOM with no stylesheet, in UTF-8 like the console's file
    // editors, with indentation.
    Source source = new DOMSource(doc);
    FileOutputStream fileOut = new FileOutputStream(fileName);
    Result result = new StreamResult(fileOut);

    Transformer xformer = null;
    xformer = TransformerFactory.newInstance().newTransformer();
    xformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    xformer.setOutputProperty(OutputKeys.INDENT, "yes");
    xformer.transform(source, result);
    fileOut.close();
  }

  /**
   * Method saveDocumentToFileEx save an xml Document to the file specified using
   * the specified output format
   * 
   * @param doc
   *          The xml Document to save
   * @param fileName
   *          The file to be written
   * @param format
   *          Document output format
   * @throws Exception
   */
  public static void saveDocumentToFileEx(Document doc, String fileName, OutputFormat format)
      throws Exception {

    // Encoding, indentation and similar settings come from the caller's OutputFormat, not from
    // this method.
    FileOutputStream fileOut = new FileOutputStream(fileName);
    XMLSerializer xmlOut = new XMLSerializer(fileOut, format);
    xmlOut.serialize(doc);
    fileOut.close();
  }
}
