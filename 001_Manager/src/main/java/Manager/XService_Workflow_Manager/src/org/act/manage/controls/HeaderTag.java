/*
 * Keeps a header title and title key filled in by setters, alongside package-visible constants for
 * a default image folder and three header image file names.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

public class HeaderTag
{
	static final String DEFAULT_IMAGES  = "/ACTManager/images";
  static final String IMAGE_HEADER_LEFT = "Header1.gif";
  static final String IMAGE_HEADER_MID = "Header2.gif";
  static final String IMAGE_HEADER_RIGHT = "Header3.gif";
  protected  String mTitle; 
  protected  String mTitleKey; 
  
 
	public HeaderTag()
	{
	}
	
	public void setTitle( String title )
	{
		this.mTitle = title ;
	}
	
	public void setTitleKey( String titleKey )
	{
		this.mTitleKey = titleKey ;
	}
	
	/**
	 * Returns 0 without reading the title fields or the image constants.
	 */
	public int doEndTag()
  {
    return 0;
  }
}
