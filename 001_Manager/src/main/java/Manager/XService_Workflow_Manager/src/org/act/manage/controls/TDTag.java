/*
 * Writes an HTML table cell. doStartTag prints an opening td tag built from whichever attributes
 * were set and lets the body be written straight through, then doEndTag closes it. Only align and
 * width are checked, through attribute(), and a bad value stops the tag with a JspException.
 * Height, class, colspan, scope and style are copied into quoted attributes as given.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 *        Title: TDTag
 * 
 *  Description: <td></td> custom tag.
 */
public class TDTag extends BodyTagSupport {	
	
	// --- declaration ------------------------------------------------------------
	private String styleClass;
	
	private String mAlign;
	
	private String mWidth;
	
	private String mStyle;
	
	private String mHeight;
	
	/**
	 * Raw markup appended inside the td tag without quotes, so it can hold any extra attributes.
	 */
	private String mExtra;
	
	private String mColspan;
	
	private String mScope;
	
	
	// --- implementation ---------------------------------------------------------
	public String getStyleClass() {
		return this.styleClass;
	}
	
	public void setStyleClass(String mClass) {
		this.styleClass = mClass;
	}
	
	public String getAlign() {
		return this.mAlign;
	}
	
	public void setAlign(String align) {
		this.mAlign = align;
	}
	
	public String getWidth() {
		return this.mWidth;
	}
	
	public void setWidth(String width) {
		this.mWidth = width;
	}
	
	public String getStyle() {
		return this.mStyle;
	}
	
	public void setStyle(String style) {
		this.mStyle = style;
	}
	
	public String getHeight() {
		return this.mHeight;
	}
	
	public void setHeight(String height) {
		this.mHeight = height;
	}
	
	public String getColspan() {
		return this.mColspan;
	}
	
	public void setColspan(String colspan) {
		this.mColspan = colspan;
	}
	
	public String getScope() {
		return this.mScope;
	}
	
	public void setScope(String scope) {
		this.mScope = scope;
	}
	
	public String getExtra() {
		return this.mExtra;
	}

	public void setExtra(String extra) {
		this.mExtra = extra;
	}
	
	public int doStartTag() 
		throws JspException {
		
		JspWriter out = pageContext.getOut();		
		
		try {
			
			// Attributes are appended in this fixed order, whatever order they have in the JSP.
			StringBuffer body = new StringBuffer("<td");
			
			if (this.mAlign != null) {												//判斷是否設定了align屬性			
				if (!attribute("align")) { 											//判斷所設屬性值是否合法
					throw new JspException("invalid align \"" + this.mAlign + "\", it should be center/left/right");
				}				
				body.append(" align=\"" + this.mAlign + "\"");
			}
				
			if (this.mWidth != null) {												//判斷是否設定了width屬性
				if (!attribute("width")) { 											//判斷所設屬性值是否合法
					throw new JspException("invalid width \"" + this.mWidth + "\", it should be 0-100 or 0%-100%");
				}
				body.append(" width=\"" + this.mWidth + "\"");
			}
			
			if (this.mHeight != null) { 		
				body.append(" height=\"" + this.mHeight + "\"");
			}
				
			if (this.styleClass != null) {
				body.append(" class=\"" + this.styleClass + "\"");
			}				
				
			if (this.mColspan != null) {
				body.append(" colspan=\"" + this.mColspan + "\"");
			}
				
			if (this.mScope != null) {
				body.append(" scope=\"" + this.mScope + "\"");
			}
				
			if (this.mExtra != null) {
				body.append(" " + this.mExtra + "");
			}
				
			if (this.mStyle != null) { 		
				body.append(" style=\"" + this.mStyle + "\"");
			}
				
			body.append(">");
			
			out.println(body.toString());
		} catch (IOException e) {
			throw new JspException(e.getMessage());
		}
		
		// EVAL_BODY_INCLUDE writes the body directly to the page without buffering.
		return EVAL_BODY_INCLUDE;
	}
	
	private boolean attribute(String input) {
		
		boolean legal = false;
		
		Pattern p ;
    Matcher m ; 
		
		// The rule is chosen by the first letter of the attribute name, so any name starting with
		// a or w is treated as align or width, and every other name is rejected.
		switch (input.charAt(0)) {
			case 'a':
				// matches() requires the whole value to match, so center passes but centered or
				// Center do not.
				p = Pattern.compile("center|left|right");
				m = p.matcher(this.mAlign);
				legal = m.matches();
				break;
			case 'w':
				// Accepts any run of digits with an optional trailing percent sign, such as 50 or
				// 80%. The pattern sets no upper bound and rejects values such as 50px or 12.5.
				p = Pattern.compile("^(\\d+|\\d+\\%)$");				
				m = p.matcher(this.mWidth);
				legal = m.matches();
				break;
			default:
				legal = false;			
		}
		
		return legal;
	}

	public int doEndTag() 
		throws JspException {
		
		JspWriter out = pageContext.getOut();
		
		try {			
			out.println("</td>");
		} catch (IOException e) {
			throw new JspException(e.getMessage());
		}
		
		return EVAL_PAGE;
	}

}
