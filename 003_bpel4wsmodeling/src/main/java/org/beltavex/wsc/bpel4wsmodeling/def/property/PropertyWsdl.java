/*
 * Builds a WSDL definitions element that collects Property and PropertyAlias children and writes
 * the model to a file. The no-argument constructor sets the property target namespace and adds
 * "xmlns" and "xmlns:bpws" as plain attributes through the overridden addNamespace. getProperty
 * finds a child by label and name. write serialises the model with toXMLModel after an XML
 * declaration, in gb2312 bytes.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.property;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.def.MetaSetExNS;
import org.beltavex.wsc.bpel4wsmodeling.def.resource.AttributeText;
import org.beltavex.wsc.bpel4wsmodeling.def.resource.LabelText;
import org.beltavex.wsc.bpel4wsmodeling.def.resource.NamespaceText;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;

public class PropertyWsdl extends MetaSetExNS
{
	Attribute targetNamespace;
	Attribute xmlns; //namespace
	Attribute bpwsNs; //bpws namespace
	
	public PropertyWsdl()
	{
		super("definitions");
		this.setTargetNamespace(NamespaceText.PROPERTY);
		// Both calls go through the addNamespace override below, so each one becomes an attribute
		// named by its full prefix, such as "xmlns:bpws".
		this.addNamespace(AttributeText.XMLNS, NamespaceText.XMLNS_WSDL);
		this.addNamespace(AttributeText.BPWS_NS, NamespaceText.BPWS);
	}
	
	public PropertyWsdl(Metaset ms)
	{
		init(ms);
	}
	
	public PropertyWsdl(String fileName)
	{
		try
		{
			// If parsing fails, the exception is printed and init is not reached.
			Metaset ms = Metaset.create(fileName);
			init(ms);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void init(Metaset ms)
	{
		
	}
	
	//Property
	public void addProperty(Property property)
	{
		this.add(property);
		// The father link lets the added Property refer back to this document.
		property.setFather(this);
	}
	
	public void removeProperty(Property property)
	{
		this.remove(property);
	}
	
	public Property getProperty(String propertyName)
	{
		// Looks up by the bpws:property label and the name attribute; null when none matches.
		Metaset found = this.filter(LabelText.PROPERTY, AttributeText.PROPERTY_NAME, propertyName);
		if (found == null)
			return null;
		return (Property)found.car();
	}
	
	//PropertyAlias
	public void addPropertyAlias(PropertyAlias propertyAlias)
	{
		this.add(propertyAlias);
		propertyAlias.setFather(this);
	}
	
	public void removeProperty(PropertyAlias propertyAlias)
	{
		this.remove(propertyAlias);
	}
	
	@Override
	public void addNamespace(String name, String nsURI)
	{
		// There is no duplicate check. Calling this twice with "xmlns" adds two attributes of that
		// name.
		this.add(new Attribute(name, nsURI));
	}

	@Override
	public void removeNamespace(String name)
	{
		// Removes only the first attribute with a matching name. The break also stops iteration
		// right after the collection is modified.
		Iterator iAtt = this.getAttributes().iterator();
		Attribute att;
		while (iAtt.hasNext())
		{
			att = (Attribute) iAtt.next();
			if (att.getName().equals(name))
			{
				this.remove(att);
				break;
			}
		}
	}
	
	/**
	 * Writes an XML declaration naming gb2312, then the model, encoding the bytes in gb2312.
	 * An IOException is printed and otherwise ignored.
	 */
	public void write()
	{
		FileOutputStream fos = null;
		try
		{
			// The target path is the active project directory followed by output, bpel and a
			// trailing separator.
			fos = new FileOutputStream(GetActiveProjectDir.getactiveprodir() + File.separator + "output" + File.separator + "bpel" + File.separator);
		    String aHeadline = "<?xml version=\"1.0\" encoding=\"gb2312\"?>";
			fos.write(aHeadline.getBytes("gb2312"));
			// The model text is appended directly after the declaration, with no line break
			// between them.
			String xml = this.toXMLModel();
			fos.write(xml.getBytes("gb2312"));
			fos.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Covers the path where an IOException skipped the close in the try block. Errors from
			// this second close are discarded.
			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}
}
