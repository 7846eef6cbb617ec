package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry;

/**
 * <p>
 * <dl>
 * <dt><b>Warning:</b></dt>
 * <dd>本类暂不支持多线程</dd>
 * </dl>
 * </p>
 *
 */

public class ImportedWSDL
{
    /*          
     * 远程 :REMOTE ,表示这个wsdl的来源是一个远程的地址，通常是个URL
     *                 我们的项目管理器里只存这个远程的地址而不存这个wsdl文档本身
     *                  这个时候这个wsdlLocation是这个远程地址，而wsdlReplicaUrl是空
     * 本地 :LOCAL，表示这个wsdl的来源是一个本地文件，或者是一个网络地址但是我们在本
     *                 地做了个拷贝
     *                  因为我们的项目管理器里只保存这个wsdl的路径名而不保存其内容
     *                  所以这个时候这个wsdlLocation是空的
     *                  而wsdlReplicaUrl则存储着这个文件的相对路径
     *                  在读取这样的wsdl的时候，我们必须从本地项目路径开始读取这
     *                  个文件wsdlReplicaUrl来调入
     *                  
     * 客户定义 :UserDefined 表示这个wsdl是用户对已经存在的wsdl修改过而生成的
     *                  这个时候wsdlRetrieveMode和wsdlLocation都没有
     *                  必须存在wsdlReplicaUrl作为wsdl文档的本地拷贝路径名
     *                
     * 
     * */

    public final static String MOD_REMOTE="REMOTE";
    /**
     * Values of wsdlRetrieveMode are compared as these exact strings, so "UserDefined" has to keep
     * its mixed case.
     */
    public final static String MOD_LOCAL="LOCAL";
    public final static String MOD_USERDEF="UserDefined";
    
    
    /**wsdl文档在本地的获取方式 LOCAL,REMOTE, USERDEF*/
    public String wsdlRetrieveMode = MOD_LOCAL;

    /**如果是LOCAL，值表示为空
     * 如果是REMOTE，值表示这个导入的wsdl文件的远程地址*/
    public String wsdlLocation = "";
    
    /**如果是LOCAL，值表示这个wsdl文档在本地的相对路径*/
    public String wsdlReplicaUrl="";
    
    /**记录导入wsdl的targetnamespace。
     * 有时会存在导入两个wsdl但是这两个wsdl的targetnamespace却是一样的
     * 这时如果您的wsdl确实需要导入这两个wsdl则需要修改targetNamespace并且
     * 需要注意对这两个wsdl内部定义的引用*/

    public String wsdlTargetNamespace = "";
        
    /**
     * For LOCAL and UserDefined entries wsdlLocation is empty by the rules above, so this prints
     * just the mode followed by ": ".
     */
    public String toString() {
        return wsdlRetrieveMode +": "+ wsdlLocation;
    }
    
}
