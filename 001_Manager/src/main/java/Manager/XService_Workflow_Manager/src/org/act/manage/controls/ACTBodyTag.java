/*
 * Holds a body panel's title, title key, background, width and height as strings, each set and
 * read through its own accessor pair, and also exposes a public icon path constant. The tag
 * methods return 0 without reading any field, so nothing stored here changes their result.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.controls;

public class ACTBodyTag {
	/**
	 * Absolute path kept as a static constant, so other code can read it without creating an
	 * instance.
	 */
	public static final String mContentIcon = "/ACTManager/images/content_icon.gif";
	private String title;
	private String titleKey;
	private String background;
	private String width;
	private String height;

	public ACTBodyTag() {
	}

	public int doStartTag() {
		return 0;
	}

	public int doEndTag() {
		return 0;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleKey(String titleKey) {
		this.titleKey = titleKey;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleKey() {
		return titleKey;
	}

	public String getBackground() {
		return background;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}
}
