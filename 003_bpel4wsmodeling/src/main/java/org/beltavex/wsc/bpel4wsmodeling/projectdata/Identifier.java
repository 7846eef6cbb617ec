/*
 * Gives each diagram object a string id, generated on first request unless one was set; setting
 * null makes the next getId generate a new one.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.util.Random;

public abstract class Identifier {
    private static Random rand = new Random();
    
    protected static final String ID_EDEFAULT =null;
    
    protected String id = ID_EDEFAULT;
    
    public String getId() {
        if(id==null) {
            id = generateID();
        }
        return id;
    }
    
    public void setId(String newId) {
            id = newId;
    }
    
    /**
     * Millisecond time followed by a random number below 100000, without padding.
     */
    public static final String generateID() {
        String id1 = new Long(System.currentTimeMillis()).toString();
        String id2 = new Integer(rand.nextInt(100000)).toString();

        return new StringBuffer(String.valueOf(id1)).append(id2).toString();    
    }
    

}
