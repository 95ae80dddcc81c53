/*
 * List wrapper with an int count at tag 0 and an optional list of ShowComment at tag 1. total is
 * written separately from the list, so nothing in this struct ties it to the list's size.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ShowCommentList
        extends JceStruct {
    /**
     * The one-element template tells the input stream to decode the tag 1 elements as ShowComment.
     */
    static ArrayList<ShowComment> cache_commnts;
    private static final long serialVersionUID = 0L;

    static {
        (ShowCommentList.cache_commnts = new ArrayList<>()).add(new ShowComment());
    }

    public int total = 0;
    @Nullable
    public ArrayList<ShowComment> commnts = null;

    public ShowCommentList() {
    }

    public ShowCommentList(final int total) {
        this.total = total;
    }

    public ShowCommentList(final int total, final ArrayList<ShowComment> commnts) {
        this.total = total;
        this.commnts = commnts;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.total, 0);
        if (this.commnts != null) {
            jceOutputStream.write(this.commnts, 1);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        this.total = jceInputStream.read(this.total, 0, false);
        // A missing tag 1 leaves commnts null rather than empty.
        this.commnts = (ArrayList) jceInputStream.read(ShowCommentList.cache_commnts, 1, false);
    }
}
