/*
 * Plain holder for the six text attributes of one service operation: name, parameters, process
 * style, faults, return type name and return type namespace. Setters fill it and getters read it,
 * with nothing checked or transformed.
 */
package org.beltavex.manage.wsruntime.meta;

/**
 * ShowServiceDetailAction fills each instance from one "~"-separated segment of the server reply,
 * using fields 0 through 5 in field order.
 */
public class ServiceOperation {
    
    private String name;
    /**
     * Parameters and faults are each kept as one string, and any inner structure stays as the
     * server sent it.
     */
    private String parameters;
    private String processStyle;
    private String faults;
    private String returnTypeName;
    private String returnTypeNamespace;
    
    public String getName() {
        return name;
    }
    
    public String getParameters() {
        return parameters;
    }
    
    public String getProcessStyle() {
        return processStyle;
    }
    
    public String getFaults() {
        return faults;
    }
    
    public String getReturnTypeName() {
        return returnTypeName;
    }
    
    public String getReturnTypeNamespace() {
        return returnTypeNamespace;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }
    
    public void setProcessStyle(String processStyle) {
        this.processStyle = processStyle;
    }
    
    public void setFaults(String faults) {
        this.faults = faults;
    }
    
    public void setReturnTypeName(String returnTypeName) {
        this.returnTypeName = returnTypeName;
    }
    
    public void setReturnTypeNamespace(String returnTypeNamespace) {
        this.returnTypeNamespace = returnTypeNamespace;
    }
    
    

}
