/*
 * Writes a row of page-number links for a paged list. The total item count comes from a request
 * attribute and the current page from a request parameter. From these, doEndTag works out a window
 * of at most mShowNumberCount page numbers that contains the current page. The current page is
 * shown highlighted with no link, and every other number links back to mUrl with the page and the
 * items per page in the query.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *        Title: PagesTag
 * 
 *  Description: <pages /> custom tag
 */
public class PagesTag extends TagSupport {
	
	// --- declaration -----------------------------------------------------------
	protected String mUrl;
	
	protected String mPageVarName;
	
	protected String mTableClass;
	
	protected int mShowNumberCount;
	
	protected int mOnePageItems;
	
	protected int mCurrentPage;
	
	protected String mCurrentPageName;
	
	protected int mTotalItems;
	
	/**
	 * Name of the request attribute whose string form is the total item count.
	 */
	protected String mCollection;
	
	// ---------------------------------------------------------------------------
	public void setUrl(String url) {
		this.mUrl = url;
	}
	
	public void setPageVarName(String pageVarName) {
		this.mPageVarName = pageVarName;
	}
	
	public void setTableClass(String tableClass) {
		this.mTableClass = tableClass;
	}
	
	public void setShowNumberCount(int showNumberCount) {
		this.mShowNumberCount = showNumberCount;
	}
	
	public void setOnePageItems(int onePageItems) {
		this.mOnePageItems = onePageItems;
	}
	
	public void setCurrentPage(int currentPage) {
		this.mCurrentPage = currentPage;
	}
	
	public void setCurrentPageName(String currentPageName) {
		this.mCurrentPageName = currentPageName;
	}
	
	public void setTotalItems(int totalItems) {
		this.mTotalItems = totalItems;
	}
	
	public void setCollection(String collection) {
		this.mCollection = collection;
	}
	
	
	// --- implementation ---------------------------------------------------------
	public int doEndTag() throws JspException {										
		
		StringBuffer results = new StringBuffer("");
		
		JspWriter writer = pageContext.getOut();
		
		int shortcut = 0;
		int itemCount = mOnePageItems;												// 每頁幾筆顯示
		int perPage = mShowNumberCount;												// 顯示幾個頁碼
		int total = getTotal();																// 取得所有的物件數目				
		int currentPage = getCurrentPage();										// 取得目前的頁碼
		
		// When every item fits on one page, no links are written, only a fixed notice.
		if (total == 0 || total <= itemCount) {
			try {
				writer.println("[已無資料]");
			} catch (IOException e) {
				throw new JspException(e.getMessage());
			}
			return EVAL_PAGE;
		}
		
		// Example: total 95, itemCount 10, perPage 5, current page 7. Then endPage = ceil(9.5) =
		// 10 and startPage = (6/5)*5+1 = 6, and the clamp below leaves endPage at 10, so links 6
		// to 10 are written with 7 highlighted. perPage must be positive, or the integer division
		// throws.
		int endPage = (int)Math.ceil((double)total / itemCount);
		int startPage = (( currentPage - 1 ) / perPage) * perPage + 1;
		
		try { 
		  if (startPage <= perPage) { startPage = 1;}
		  if (endPage > (shortcut + startPage + perPage - 1)) { endPage = shortcut + startPage + perPage - 1; }
		  for (int i = startPage; i <= endPage; i++) {
		    // The current page gets no href. Other links carry mPageVarName and items, plus
		    // mCurrentPageName=mCurrentPage when that name is set.
		    if(i == currentPage)
		  		results.append(" <a title=\"顯示第"+i+"頁\"><span class=\"SpanButton\" style=\"color:red;font-weight:bold;width:17px;\">" + i + "</span></a>");
		  	else
		  		if(mCurrentPageName == null)
		  		results.append(" <a title=\"顯示第"+i+"頁\" href=\"" + mUrl + "?" + mPageVarName + "=" + i + "&items=" + itemCount + "\"><span class=\"SpanButton\" style=\"width:17px;\">" + i + "</span></a>");
		  		else 
		  			results.append(" <a title=\"顯示第"+i+"頁\" href=\"" + mUrl + "?"+mCurrentPageName+"="+ mCurrentPage + "&" + mPageVarName + "=" + i + "&items=" + itemCount + "\">" + i + "</a>");
		  }
		  
		} catch (Exception e) {}					
				
		try {
			writer.println(results.toString());
		} catch (IOException e) {
			throw new JspException(e.getMessage());
		}
		
		return EVAL_PAGE;
	}
		
	private int getCurrentPage() {
				
		int currPage = 1;
		
		// A missing parameter means page 1, and a non-numeric one makes parseInt throw
		// NumberFormatException.
		if (pageContext.getRequest().getParameter(mPageVarName) != null) {
			currPage = Integer.parseInt(pageContext.getRequest().getParameter(mPageVarName));
		} 
		
		return currPage;
	}
	
	private int getTotal() {
		
		int total = 0;
		
		// An absent attribute makes toString throw NullPointerException.
		total = Integer.parseInt(pageContext.
		getRequest().getAttribute(mCollection).toString());				
		
		// A zero or negative count falls back to the totalItems attribute.
		if (total <= 0) {
			total = mTotalItems;
		}		
		
		return total;
	}

}
