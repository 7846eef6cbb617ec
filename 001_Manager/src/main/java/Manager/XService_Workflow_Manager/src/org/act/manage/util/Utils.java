/*
 * Gathers shared constants and helpers for the web manager: configuration file locations, XML
 * element and attribute names, a page size, text-to-HTML helpers and a per-node boolean store for
 * tree nodes. FilterStringToHtml blanks out markup characters, and FormatExceptionToHtml uses it
 * on exception messages while walking the cause chain. The tree store is a static map shared by
 * every caller, and both of its accessors synchronize on the class. The map starts null and is
 * created by the first setTreeNodeState call; until then every check returns the caller's default.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.util;

import java.util.HashMap;

public class Utils
{

        /**
         * These paths are public and not final, so any code can reassign them at runtime.
         */
        public static String mACTAdminConfigFile = "/home/appuser/Desktop/lambda_ServiceProvision/Manager/XService_Workflow_Manager/WebContent/WEB-INF/ACTAdminConfig.xml";
       
        public static String mACTAdminRoot = "/home/appuser/Desktop/lambda_ServiceProvision/Manager/XService_Workflow_Manager/";
        public static String mUserConfigFile = "act_users_config.xml";
        public static String mRBACConfigFile = "RBAC_config.xml";
        public static String mServerConfigFile = "xmls/ServerConfig.xml";
        public static final int mPageItemCount = 15;
        public static final String XML_ACTMANAGER = "ACTManager";
        public static final String XML_MBEANSERVERS = "MBeanServers";
        public static final String XML_IIPSERVER = "IIPServer";
        public static final String XML_ENGINEMBEAN = "EngineMBean";
        public static final String XML_ADAPTORMBEAN = "AdaptorMBean";
        public static final String XML_TRANSACTIONMBEAN = "TransactionMBean";
        public static final String XML_ROUTEMBEAN = "RouteMBean";
        public static final String XML_IIP = "IIP";
        public static final String XML_ADAPTORDEFNEWDIR = "AdaptorDefNewDir";
        public static final String XML_WFSERVER = "WFServer";
        public static final String XML_WORKFLOWMBEAN = "WorkflowMBean";
        public static final String XML_PSSERVER = "PSServer";
        public static final String XML_PSSERVERMBEAN = "PSServerMBean";
        public static final String XML_XLINKERSERVER = "XLinkerServer";
        public static final String XML_ATTR_SERVERNAME = "ServerName";
        public static final String XML_ATTR_CONNECTORURL = "ConnectorURL";
        public static final String XML_ATTR_CONNECTORPORT = "ConnectorPort";
        public static final String XML_ATTR_OBJECTNAME = "ObjectName";
        public static HashMap mTreeStates;

        public Utils()
        {
        }

        public static String FilterStringToHtml(String input)
        {
            // The regex turns carriage return, line feed, both quote marks, the ampersand and the
            // angle brackets into spaces, so "Tom's <b>" becomes "Tom s  b ". The later quote
            // replacements then find nothing left to replace. A null input throws
            // NullPointerException.
            return input.replaceAll("[\015\n\"'&><]", " ").replace('\'', '`').replace('\"', '`');
        }

        public static String FormatExceptionToHtml(Throwable ex)
        {
            StringBuffer res = new StringBuffer();
            // String.valueOf prints a null message as "null"; the stack frame text is appended
            // without filtering.
            res.append((new StringBuilder("<p>")).append(FilterStringToHtml(String.valueOf(ex.getMessage()))).append("<br>").toString());
            StackTraceElement stackTrace[] = ex.getStackTrace();
            for(int i = 0; i < stackTrace.length; i++)
                res.append((new StringBuilder(String.valueOf(stackTrace[i].toString()))).append("<br>").toString());

            Throwable cause = ex.getCause();
            // Each cause adds its own nested paragraph, so a chain with two causes yields three p
            // blocks.
            if(cause != null)
                res.append((new StringBuilder("causedby:")).append(FormatExceptionToHtml(cause)).toString());
            res.append("</p>");
            return res.toString();
        }

        public static synchronized boolean checkTreeNodeState(String nodeName, boolean defState)
        {
            if(mTreeStates == null)
                return defState;
            if(mTreeStates.get(nodeName) == null)
                return defState;
            else
                return ((Boolean)mTreeStates.get(nodeName)).booleanValue();
        }

        public static synchronized void setTreeNodeState(String nodeName, boolean state)
        {
            if(mTreeStates == null) {
                System.out.println("Reconstructing Utils.mTreeStates");
                mTreeStates = new HashMap();
            }
            mTreeStates.put(nodeName, Boolean.valueOf(state));
        }

        static
        {
            mTreeStates = null;
        }
}
