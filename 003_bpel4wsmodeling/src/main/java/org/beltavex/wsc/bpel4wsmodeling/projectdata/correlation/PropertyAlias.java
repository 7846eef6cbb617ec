package org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation;

import javax.wsdl.Message;

/**
 * A helper class to describe a PropertyAlias in XML
 * 
 */
public class PropertyAlias {

    /**
     * Fields are package-private and not validated; any value, including null, is stored as given.
     */
    String propertyName;
    
    /**
     * The message type this alias applies to; null until setMessageType is called.
     */
    Message messageType;
    
    /**
     * Part name within messageType; it is not checked against that message's parts.
     */
    String part;
    
    /**
     * Set propertyName for PropertyAlias
     * 
     * @param propertyName
     */
    public void setPropertyName(String propertyName) {
       this.propertyName = propertyName;
    }
    
    /**
     * Get propertyName
     * 
     * @return
     */
    public String getPropertyName() {
        return this.propertyName;
    }

    /**
     * Set messageType for PropertyAlias
     * 
     * @param message
     */
    public void setMessageType(Message message) {
       this.messageType = message;
    }

    /**
     * Get messageType of PropertyAlias
     * 
     * @return
     */
    public Message getMessageType() {
        return messageType;
    }

    /**
     * Set part for PropertyAlias
     * 
     * @param part
     */
    public void setPart(String part) {
        this.part = part;
    }
    
    /**
     * Get part for PropertyAlias
     * 
     * @return
     */
    public String getPart() {
        return this.part;
    }
}
