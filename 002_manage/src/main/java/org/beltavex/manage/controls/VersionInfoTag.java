/*
 * Wraps the tag body in a centered table that starts with a localized version message. doStartTag
 * opens the table, row and cell and prints the message, the body is then written inside that still
 * open cell, and doEndTag closes the three elements in reverse order, so the two methods must run
 * as a pair.
 */
package org.beltavex.manage.controls;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts.Globals;
import org.apache.struts.util.MessageResources;

public class VersionInfoTag extends BodyTagSupport
{
        static final String MKEY = "controls.version.message";

        static final String MALIGN = "center";

        /**
         * print version information
         * @return int
         * @throws JspException
         */
        public int doStartTag() throws JspException
        {
                 JspWriter out = pageContext.getOut();
                 // The message bundle and the locale come from servlet context and session
                 // attributes under the Struts global keys, and the text is looked up under MKEY.
                 MessageResources messages = (MessageResources) pageContext.getServletContext().getAttribute(Globals.MESSAGES_KEY);
                 HttpSession session = pageContext.getSession();
                 Locale locale = (Locale) session.getAttribute(Globals.LOCALE_KEY);
                 String versionMessage = messages.getMessage(locale, MKEY);

                 try
                 {
                         out.print("<table width=\"80%\" align=\"" + MALIGN + "\">\n");
                         out.print("<tr align=\"" + MALIGN + "\">\n ");
                         out.print("<td style=\"font-size:20pt\">\n" + versionMessage);
                 }
                 catch (IOException ex)
                 {
                         // A write failure is wrapped in a JspException so it reaches the page
                         // rather than leaving a half written table unnoticed.
                         throw new JspException(ex);
                 }

                 return EVAL_BODY_INCLUDE;
        }

        /**
         * End of tag
         * @return int
         * @throws JspException
         */
        public int doEndTag() throws JspException
        {
                 JspWriter out = pageContext.getOut();

                 try
                 {
                         out.print("</td>\n");
                         out.print("</tr>\n");
                         out.print("</table>\n");
                 }
                 catch (IOException ex)
                 {
                         throw new JspException(ex);
                 }

                 return EVAL_PAGE;
        }
}
