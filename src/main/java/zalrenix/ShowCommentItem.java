/*
 * Pairs show comments with a position so a list can hold them next to items built only from a
 * group position and a position.
 */
package zalrenix;

import EVBEBEX.ShowComment;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

public class ShowCommentItem {
    public ShowComment comment;
    public int groupPosition;
    public int position;

    /**
     * Returns null rather than an empty list when ResourceUtils.isCollectionEmpty reports the
     * input empty; every wrapped comment gets the same position i and groupPosition 0.
     */
    public static ArrayList<ShowCommentItem> wrapComments(@Nullable ArrayList<ShowComment> arrayList, int i) {
        if (ResourceUtils.isCollectionEmpty(arrayList)) {
            return null;
        }
        ArrayList<ShowCommentItem> arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new ShowCommentItem((ShowComment) it.next(), i));
        }
        return arrayList2;
    }

    public ShowCommentItem(ShowComment showComment, int i) {
        this.comment = showComment;
        this.position = i;
    }

    public ShowCommentItem(int i, int i2) {
        this.groupPosition = i;
        this.position = i2;
    }
}
