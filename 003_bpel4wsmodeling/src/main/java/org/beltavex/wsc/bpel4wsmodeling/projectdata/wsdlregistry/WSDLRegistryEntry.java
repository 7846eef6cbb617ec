package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry;

/**保存wsdl注册表中的一项及相应的标识
 * <p>
 * <dl>
 * <dt><b>Description:</b></dt>
 * <dd>保存wsdl注册表中的一项</dd>
 * <dd>如果这项显示的是一个namespace，则这项元素不记录其引用计数</dd>
 * <dd>因为namespace的引用计数是以实际引用此namespace的名字计算的</dd>
 * <dd>而在这项不能保存节点的真实个数</dd>
 * <dd>节点的数组不能记录在此</dd>
 * <dd>所以这的个userobject对象可能有以下几种类型</dd>
 * <dd>WSDLEntry         :wsdl文档文件</dd>
 * <dd>WSDLImport        :import文档节点</dd>
 * <dd>MessageData       :wsdl文档节点中的message</dd>
 * <dd>PTOptDescription  :wsdl文档节点中的porttype的operation节点</dd>
 * <dd>ComplexTypeData   :wsdl文档节点中理解出来的type的Complex节点</dd>
 * <dd>SimpleTypeData    :wsdl文档节点中理解出来的type的Simple节点</dd>
 * <dd>SchemaElementData :wsdl文档节点中理解出来的type的Element节点</dd>
 * <dd>wsdl文档节点中的services不能作为数据再保存了，因为这个类没有太多必要</dd>
 * <dd>详细见WSDLRegistry的说明</dd>
 * </dl>
 * </p>
 *
 *  
 */
public class WSDLRegistryEntry
{
    public final static String TYPE_PT = "portType";
    public final static String TYPE_MESG = "message";
    public final static String TYPE_TP = "type";
    public final static String TYPE_SERV = "services";


    
    
    /**wsdl注册中的节点的名字的namespace*/
    public String namespace;

    /**wsdl注册中的节点的本地名字*/
    public String localName;

    /**节点的类型
     */
    
    public String type;
    
    /**
     * Per the class note, may hold any of the listed WSDL node kinds; check its class before
     * casting.
     */
    public Object userObject;
    
    /**
     * Stays null unless a caller assigns it.
     */
    public ImportedWSDL sourceWSDL = null;


    
    /**
     * Without a namespace only the local name is shown; otherwise e.g. namespace "tns" and name
     * "Order" give "tns:Order".
     */
    public String toString() {
        if ( (namespace==null)||(namespace.length()==0) ){
            return localName;
        } else {
            return namespace+':'+localName;
        }
    }
}
