package zalrenix;

public class ChatMessage {

	private String title ;

	private String subtitle;

	private String url;

	// 是否可见
	private boolean visible ;

	private long duration ;

	// 消息code
    private int code ;

	private String tag;

	/**
	 * Stays false until setLocked is called.
	 */
	private boolean locked = false;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		// Never returns null: an unset subtitle reads as an empty string. Title, url and tag may
		// still be null.
		return subtitle == null ? "" : subtitle ;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setDuration(long duration){
		this.duration = duration ;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * @return 消息code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @param code 消息code
	 */
	public void setCode(int code) {
		this.code = code;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}


	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
