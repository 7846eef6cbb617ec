/*
 * Looks up the tag's trimmed body text as a message key through MessageResources for the current
 * session, then prints the message in place of the body. doStartTag buffers the body, doAfterBody
 * turns it into the label field and throws away the raw text, and doEndTag sets no-cache response
 * headers and writes the label.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

import java.io.IOException;

import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 *        Title: LabelTag
 * 
 *  Description: <label> </label> custom tag, extract message from properties file.
 */
public class LabelTag extends BodyTagSupport {

	// --- declaration -----------------------------------------------------------
	protected String label;
	
	// --- implementation ---------------------------------------------------------
	public int doStartTag() 
		throws JspException {
		
		// Buffering the body lets doAfterBody read it as a key instead of it going straight to the
		// page.
		return EVAL_BODY_BUFFERED;
	}
	
	public int doAfterBody() throws JspException {
		if (bodyContent != null) {
			try {
				JspWriter writer = bodyContent.getEnclosingWriter();
				label = MessageResources.
							getMessage(((HttpServletRequest) pageContext.
							getRequest()).getSession(),								
								bodyContent.getString().trim());				
				
				// Clearing the buffer keeps the raw key out of the output, so only the looked-up
				// message is printed.
				bodyContent.clear();
			} catch (IOException ex) {
				throw new JspException(ex.getMessage());
			}
		}
		
		return SKIP_BODY;
	}
	
	public int doEndTag() throws JspException {		
		Tag formTag = getParent();
		
		try {						
			
			ServletResponse response = pageContext.getResponse();
			((HttpServletResponse)response).setContentType("text/html; charset=big5");
			((HttpServletResponse)response).setHeader("Pragma","No-cache");
      ((HttpServletResponse)response).setHeader("Cache-Control","no-cache");
      ((HttpServletResponse)response).setDateHeader("Expires", 0);
						
			JspWriter writer = pageContext.getOut();
			
			StringBuffer results = new StringBuffer(); 
			
			// A label that was never set prints as the text null, because StringBuffer.append
			// writes null that way.
			results.append(label);
			
			writer.print(results.toString());
		} catch (IOException e) {
			throw new JspException(e.getMessage());
		}
		
		return EVAL_PAGE;
	}
	
	public void release() {	
			super.release();
	}

}
