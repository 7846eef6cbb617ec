package org.beltavex.manage.workflow.process;

import java.util.Random;

import org.beltavex.metaset.Attribute;

public abstract class Identifier
{      
	private static Random rand=new Random();
	
    //data type: org.beltavex.metaset.Attribute -> id
    protected static final String ID_EDEFAULT = null;
    /**
     * id starts as an Attribute with a null value, not as null. getId therefore generates an ID
     * only after setId((Attribute) null).
     */
    protected Attribute id = new Attribute( "id", ID_EDEFAULT );

	/**
	 * Returns the id attribute, creating one with a generated ID if it is null
	 */
	public Attribute getId()
	{
		if (id == null)
		{
			String idTemp = generateID();
			id = new Attribute("id", idTemp);
		}
		return id;
	}
	
	public void setId(String newId)
	{
		id = new Attribute("id", newId);
	}

	public void setId(Attribute newId)
	{
		id = newId;
	}

	/**
	 * generate an ID from the current time and a random number
	 * @return the ID
	 */
	public static final String generateID()
	{
		// The random part is 1 to 5 digits with no padding, so lengths vary. For example, time
		// 1234567890123 and random 42 give "123456789012342".
		String timePart = new Long(System.currentTimeMillis()).toString();
		String randomPart = new Integer( rand.nextInt( 100000 ) ).toString();
        return timePart + randomPart;
	}


}
