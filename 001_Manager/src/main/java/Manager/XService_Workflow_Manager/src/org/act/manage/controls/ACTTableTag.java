/*
 * Stores width, height and alignment strings behind getters and setters whose names drop the
 * fields' m prefix.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

public class ACTTableTag
{
	private String mWidth ;
	private String mHeight ;
	private String mAlign ;
 
 public ACTTableTag() 
 {
 }
 
 public String getWidth()
 {
    return mWidth ;
 }
 
 public String getHeight()
 {
    return mHeight ;
 }

 public String getAlign()
 {
    return mAlign ;
 }
	
 public void setWidth( String width )
 {
 	this.mWidth = width ;
 }
  
  public void setHeight( String height )
 {
 	this.mHeight = height ;
 }
  
  public void setAlign( String align )
 {
 	this.mAlign = align ;
 }
  /**
   * Returns 0 whatever width, height and alignment hold, since none of them is read here.
   */
  public int doStartTag()
  {
  	return 0;
  }
  public int doEndTag()
  {
  	return 0;
  }
  
}
