/*
 * Wraps one row of the comment list: either a ShowComment or a header count, tagged with one of
 * four type codes, where 3 and 2 are header types and 1 and 0 are comment types.
 */
package zalrenix;

import EVBEBEX.ShowComment;

import java.util.ArrayList;

public class CommentItem {
	public static final int TITLE_LATEST = 3;
	public static final int TITLE_TOTAL = 2;
	public static final
	int
			BODY_LATEST = 1;
	public static final
	int
			BODY_TOTAL = 0;
	public ShowComment comment;
	public int type;
	public int count;
	public String clientKey;

	public CommentItem(ShowComment data, int type) {
		this.comment = data;
		this.type = type;
	}

	public CommentItem(int count, int type) {
		this.count = count;
		this.type = type;
	}

	/**
	 * Returns null, not an empty list, when RadioUtil reports the input empty; otherwise each
	 * comment becomes a row of the given type.
	 */
	public static ArrayList<CommentItem> fromComments(ArrayList<ShowComment> list, int type) {
		ArrayList<CommentItem> arrayList = null;
		if (!RadioUtil.isCollectionEmpty(list)) {
			arrayList = new ArrayList<>();
			for (ShowComment item : list) {
				arrayList.add(new CommentItem(item, type));
			}
		}
		return arrayList;
	}
}
