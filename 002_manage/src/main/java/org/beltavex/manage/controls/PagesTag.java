/*
 * Writes a pager row: a window of page-number links, arrows to the previous and next windows, and
 * an item range such as (41-45/45). All work is done in doEndTag. The current page comes from
 * currentPage or an attribute lookup, and the total comes from totalItems or the size of a named
 * Collection or Map. Links append pageVarName=N to url. Nothing is written when the total is zero.
 */
package org.beltavex.manage.controls;

import java.util.Collection;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class PagesTag extends TagSupport
{
    protected String mUrl = null;
    /**
     * The query parameter used in the links, and also the attribute searched for the current page
     * when currentPageName is not set.
     */
    protected String mPageVarName = "PageNum";
    protected String mTableClass = "";
    protected int mShowNumberCount = 5;
    protected int mOnePageItems = 20;
    /**
     * A value of -1 here or in mTotalItems means unset, and a lookup is done instead.
     */
    protected int mCurrentPage = -1;
    protected String mCurrentPageName = null;
    protected int mTotalItems = -1;
    protected String mCollection = null;


    public void setUrl( String url )
    {
        mUrl = url;
    }

    public void setPageVarName( String pageVarName )
    {
        mPageVarName = pageVarName;
    }

    public void setTableClass( String tableClass )
    {
        mTableClass = tableClass;
    }

    public void setShowNumberCount( int showNumberCount )
    {
        // Values under 2 are ignored and the previous setting is kept.
        if ( showNumberCount >= 2 )
            mShowNumberCount = showNumberCount;
    }

    public void setOnePageItems( int onePageItems )
    {
        // Values under 5 are ignored and the previous setting is kept.
        if ( onePageItems >= 5 )
            mOnePageItems = onePageItems;
    }

    public void setCurrentPage( int currentPage )
    {
        mCurrentPage = currentPage;
    }

    public void setCurrentPageName( String currentPageName )
    {
        mCurrentPageName = currentPageName;
    }

    public void setTotalItems( int totalItems )
    {
        mTotalItems = totalItems;
    }

    public void setCollection( String collection )
    {
        mCollection = collection;
    }

    public int doEndTag() throws JspException
    {
        JspWriter out = pageContext.getOut();

        if ( mOnePageItems <= 0 )
            return EVAL_PAGE;

        int cPage = getCurrentPage();

        int total = getTotal();

        if ( total == 0 )
        {
            return EVAL_PAGE;
        }
        // Rounds up: 45 items at 20 per page give 2 full pages plus a remainder, so 3 pages.
        int totalPage = total / mOnePageItems;
        if ( total % mOnePageItems != 0 )
            totalPage += 1;

        String url;
        // A url that already has a query gets &, so "list.do?x=1" becomes "list.do?x=1&PageNum=3"
        // for page 3.
        if ( mUrl.indexOf( '?' ) != -1 )
            url = mUrl + "&";
        else
            url = mUrl + "?";



        try
        {
            out.print ( "<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"" + mTableClass + "\">\n" );
            out.print ( "<tr>\n" );

            // tmpI is the last page before the current window: with 5 pages per window and page 7,
            // (6/5)*5 = 5, so the window runs from 6 to 10.
            int tmpI = ( ( cPage - 1 ) / mShowNumberCount );
            tmpI *= mShowNumberCount;
            // The back arrow appears only past the first window and links to tmpI, the last page
            // of the previous window.
            if ( cPage > mShowNumberCount )
            {
                out.print ( "<td width=\"20\" align=\"center\">" );
                out.print ( "<A href=" + url + this.mPageVarName + "=" + new Integer( tmpI ).toString() 
                        + "><<</A>" );
                out.print ( "</td>\n" );
            }
            out.print ( "<td width=\"80\" align=\"center\">&nbsp;" );

            // The current page is shown in red without a link; other numbers are linked only up to
            // totalPage, so slots past the end print nothing.
            for ( int i = 1; i <= mShowNumberCount; i++ )
            {
                String tmpS = ( new Integer( tmpI + i ) ).toString();
                if ( cPage == tmpI + i )
                    out.print ( "<font color=#b40000>" + tmpS + "&nbsp;</font>" );
                if ( ( tmpI + i ) <= totalPage && cPage != tmpI + i )
                    out.print ( "<A href=" + url + this.mPageVarName + "=" + tmpS + ">" + tmpS + "</A>&nbsp;" );
            }
            out.print ( "</td>\n" );

            // The forward arrow links to the first page of the next window, e.g. page 11 when the
            // window is 6 to 10 and there are 12 pages.
            if ( tmpI + mShowNumberCount + 1 <= totalPage )
            {
                out.print ( "<td width=\"20\" align=\"center\">" );
                out.print ( "<A href=" + url + this.mPageVarName + "=" + ( new Integer( tmpI + mShowNumberCount + 1 ) ).toString() 
                    + ">>></A>" );
                out.print ( "</td>\n" );
            }
            out.print ( "</td>\n" );

            out.print ( "<td width=\"90\" align=\"center\">\n" );
            out.print ( "(" );
            // With page 3, 20 items per page and 45 items, this prints (41-45/45); the upper bound
            // is capped at the total.
            out.print ( ( cPage - 1 ) * mOnePageItems + 1 );
            out.print ( "-" );
            if ( cPage * mOnePageItems <= total )
                out.print ( cPage * mOnePageItems );
            else
                out.print ( total );
            out.print ( "/" );
            out.print ( total );
            out.print ( ")" );
            out.print ( "</td>\n" );

            out.print ( "</tr>\n" );
            out.print ( "</table>\n" );
        }
        catch ( Exception ex )
        {
            throw ( new JspException( ex ) );
        }

        return EVAL_PAGE;
    }


    private int getCurrentPage()
    {

        // Only a positive explicit value is used. Otherwise findAttribute searches the page,
        // request, session and application scopes; the attribute must hold an Integer, and a
        // missing one gives page 1.
        if ( mCurrentPage != -1 && mCurrentPage > 0 )
            return mCurrentPage;
        // When currentPageName is set, the pageVarName attribute is not searched.
        if ( mCurrentPageName != null )
        {
            Integer ret = ( Integer ) pageContext.findAttribute( mCurrentPageName );
            return ret != null ? ret.intValue() : 1;
        }
        Integer ret = ( Integer ) pageContext.findAttribute( mPageVarName );
        if ( ret != null )
            return ret.intValue();
        return 1;
    }

    private int getTotal()
    {
        if ( mTotalItems != -1 && mTotalItems > 0 )
            return mTotalItems;
        if ( mCollection != null )
        {
            Object obj = pageContext.findAttribute( mCollection );
            if ( obj == null )
                return 0;
            if ( obj instanceof Collection )
                return ( ( Collection ) obj ).size();
            if ( obj instanceof Map )
                return ( ( Map ) obj ).size();

            // Any other type counts as zero items.
            return 0;
        }
        return 0;
    }



}
