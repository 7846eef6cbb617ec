/*
 * Models a schema element whose type is held either as a referenced type name string or as an
 * inline complex or simple type. setTypeEx drops the inline type, and addTypeEx clears the
 * reference when it is called. Name and reference-type setters fire property-change events only on
 * real changes.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class ElementEx extends WSDLLabel implements IDerivedLabel {
    /**
     * A static counter that DefinitionEx.createElement advances to number default names, shared by
     * all instances.
     */
    public static int timer = 0;

    private String name = null;

    String typeExRef = null;

    TypeEx typeExInner = null;

    String ref = null;

    public static final String ATT_NAME = "name";

    public static final String ATT_TYPE = "type";

    public ElementEx()
    {
        super();
    }

    /**
     * Always refuses; an inline type is attached through addTypeEx instead.
     */
    public boolean addChild(WSDLLabel child)
    {
        return false;
    }

    public boolean removeChild(WSDLLabel child)
    {
        // Reports true for any TypeEx, whether or not it matched the current inline type.
        if(child instanceof TypeEx)
        {
            removeTypeEx((TypeEx)child);
            return true;
        }
        return false;
    }

    public String getName()
    {
        // Falls back to the label name on first access and caches it.
        if(name == null)
        {
            name = getLabelName();
        }
        return name;
    }

    public void setName(String name)
    {
        String selfName = getName();

        // A null argument reaches name.equals and throws a NullPointerException.
        if((selfName == null) || (name.equals(selfName) == false))
        {
            this.name = name;
            firePropertyChanged(this);
        }
    }

    public void reName(String name)
    {
        if(name == null)
        {
            return;
        }
        String viewName = getName();
        if((viewName.equals(name) == false))
        {
            setName(name);
            fireChildRenamed(this);
        }
    }

    public String getTypeEx()
    {
        return typeExRef;
    }

    /**
     * Drops any inline type without firing a child-removed event; only a changed reference fires.
     */
    public void setTypeEx(String updateValue)
    {
        String newName = updateValue;
        typeExInner = null;
        if((typeExRef == null) || (typeExRef.equals(newName) == false))
        {
            typeExRef = newName;
            firePropertyChanged(this);
        }
    }

    /**
     * Clears the reference whenever no inline type exists, even when typeEx is neither complex nor
     * simple and so is not stored.
     */
    public void addTypeEx(TypeEx typeEx)
    {
        if(typeExInner == null)
        {
            typeExRef = null;
            if((typeEx instanceof ComplexTypeEx) || (typeEx instanceof SimpleTypeEx))
            {
                typeExInner = typeEx;
                fireChildAdded((WSDLLabel)typeExInner);
            }
        }
    }

    public void removeTypeEx(TypeEx typeEx)
    {
        if(typeExInner != null)
        {
            // Clears the inline type only for the same complex or simple type object, compared
            // with equals.
            if(typeExInner.equals(typeEx) && ((typeEx instanceof ComplexTypeEx) || (typeEx instanceof SimpleTypeEx)))
            {
                typeExInner = null;
                fireChildRemoved((WSDLLabel)typeEx);
            }
        }
    }

    public TypeEx getTypeExInner()
    {
        return typeExInner;
    }

    public String getRef()
    {
        return this.ref;
    }

    /**
     * Stores the reference without firing any event.
     */
    public void setRef(String newRef)
    {
        this.ref = newRef;
    }
}
