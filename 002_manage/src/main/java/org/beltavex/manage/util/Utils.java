/*
 * Holds shared settings for the management tool: configuration file paths, the page size, and
 * element and attribute names used in Config.xml. It also keeps a static map of tree node states.
 * Its helpers escape text for HTML and render an exception chain as an HTML block, using localized
 * labels from AdminResBundle.
 */
package org.beltavex.manage.util;

import java.util.HashMap;

public class Utils {

    public static String mACTAdminConfigFile = "conf/Config.xml";

    public static String mACTAdminRoot = "";

    public static String mUserConfigFile = "conf/userInfo.xml";

    public static String mRBACConfigFile = "conf/RBAC.xml";
    
    public static String mServerConfigFile = "conf/Server.xml";

    public final static int mPageItemCount = 15;

    // Config.xml's DOM hierarchy start
    public final static String XML_ACTMANAGER = "ACTManager";

    public final static String XML_MBEANSERVERS = "MBeanServers";

    // IIPServer
    public final static String XML_IIPSERVER = "IIPServer";

    public final static String XML_ENGINEMBEAN = "EngineMBean";

    public final static String XML_ADAPTORMBEAN = "AdaptorMBean";

    public final static String XML_TRANSACTIONMBEAN = "TransactionMBean";

    public final static String XML_ROUTEMBEAN = "RouteMBean";

    public final static String XML_IIP = "IIP";

    public final static String XML_ADAPTORDEFNEWDIR = "AdaptorDefNewDir";

    // PSServer
    public final static String XML_PSSERVER = "PSServer";

    public final static String XML_PSSERVERMBEAN = "PSServerMBean";

    // XLinkerServer
    public final static String XML_XLINKERSERVER = "XLinkerServer";

    public final static String XML_WFSERVER = "WFServer";
    
    public final static String XML_WORKFLOWMBEAN = "WorkflowMBean";

    // Config.xml's DOM hierarchy end

    // Config.xml's element attributes
    public final static String XML_ATTR_SERVERNAME = "ServerName";

    public final static String XML_ATTR_CONNECTORURL = "ConnectorURL";

    public final static String XML_ATTR_CONNECTORPORT = "ConnectorPort";

    public final static String XML_ATTR_OBJECTNAME = "ObjectName";

    // Tree nodes' states
    public static HashMap mTreeStates = new HashMap();

    /**
     * Convert a string which may contain some special html characters to HTML's
     * encoded format.
     * 
     * @param input
     *                Input string
     * @return Output string
     */
    public static String FilterStringToHtml(String input) {
        String ret = input;
        // The ampersand must be replaced first, or the & in every entity added later would be
        // escaped again.
        ret = ret.replaceAll("&", "&#38;");
        ret = ret.replaceAll("\"", "&#34;");
        ret = ret.replaceAll("'", "&#39;");
        // As a regex, the pattern written here matches a single backslash.
        ret = ret.replaceAll("\\\\", "&#92;");
        ret = ret.replaceAll("<", "&lt;");
        ret = ret.replaceAll(">", "&gt;");
        // Tabs become alternating &nbsp; and spaces so the indentation survives HTML whitespace
        // collapsing.
        ret = ret.replaceAll("\t", "&nbsp; &nbsp; ");
        // Example: "a<b\n" becomes "a&lt;b<br> "; the <br> survives because < was already escaped
        // before it was added.
        ret = ret.replaceAll("\n", "<br> ");
        return ret;
    }

    public static String FormatExceptionToHtml(Throwable ex) {
        // Labels are fetched before the null check; a missing key yields null, which appears as
        // the text "null" in the output.
        String cause = AdminResBundle.getMessage("util.error.cause");
        String at = AdminResBundle.getMessage("util.error.at");
        String stack = AdminResBundle.getMessage("util.error.stackTrace");
        String more = AdminResBundle.getMessage("util.error.more");

        if (ex == null)
            return "";
        int i = 0;
        String ret = "";
        Throwable tmpEx = ex;
        // The first pass lists the exception and each of its causes on one line, with the class
        // name and message.
        while (tmpEx != null) {
            ret += "--" + cause + " : [" + tmpEx.getClass().getName() + "] ";
            if (tmpEx.getMessage() != null)
                ret += tmpEx.getMessage();
            tmpEx = tmpEx.getCause();
            ret += "\n";
        }
        ret += "\n" + stack + "\n\n";
        tmpEx = ex;
        while (tmpEx != null) {
            ret += tmpEx.getClass().getName() + " \n";

            StackTraceElement[] stackTrace = tmpEx.getStackTrace();
            // At most 30 frames are printed for each exception in the chain.
            for (i = 0; (i < stackTrace.length) & (i < 30); ++i) {
                ret += "\t" + at + " " + stackTrace[i].toString() + "\n";
            }
            // Example: with 45 frames, 30 are printed and the count shown is 45 - 30 = 15.
            if (stackTrace.length > 30) {
                ret += "\t" + (new Integer(stackTrace.length - 30))
                        .toString() + " " + more + "...\n";
            }
            tmpEx = tmpEx.getCause();

            ret += "\n";
        }
        // Escaping after assembly also turns the newlines and tabs added above into <br> and
        // &nbsp;.
        ret = Utils.FilterStringToHtml(ret);
        return ret;
    }

    /**
     * Returns the stored state, or defState for a node that was never set.
     */
    public static boolean checkTreeNodeState(String nodeName, boolean defState) {
        Boolean ret = (Boolean) mTreeStates.get(nodeName);
        if (null != ret)
            return ret.booleanValue();
        else
            return defState;
    }

    public static void setTreeNodeState(String nodeName, boolean state) {
        mTreeStates.put(nodeName, new Boolean(state));
    }
}
