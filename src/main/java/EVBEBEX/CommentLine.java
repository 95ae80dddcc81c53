/*
 * Carries one comment line as a JCE struct of six strings and an int: fromNick, fromUid, toNick,
 * toUid, time, text and commentId at tags 0 to 6. writeTo writes each string only when non-null
 * and always writes time; readFrom reads the same seven tags back, each optional. The two methods
 * must keep identical tag numbers for a round trip to line up.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommentLine extends JceStruct {

    private static final long serialVersionUID = 0L;

    public CommentLine() {
    }

    /**
     * Each overload adds the next field in tag order; unset fields keep their defaults of empty
     * string or 0.
     */
    public CommentLine(String fromNick) {
        this.fromNick = fromNick;
    }

    public CommentLine(String fromNick, String fromUid) {
        this.fromNick = fromNick;
        this.fromUid = fromUid;
    }

    public CommentLine(String fromNick, String fromUid, String toNick) {
        this.fromNick = fromNick;
        this.fromUid = fromUid;
        this.toNick = toNick;
    }

    public CommentLine(String fromNick, String fromUid, String toNick, String toUid) {
        this.fromNick = fromNick;
        this.fromUid = fromUid;
        this.toNick = toNick;
        this.toUid = toUid;
    }

    public CommentLine(String fromNick, String fromUid, String toNick, String toUid, int time) {
        this.fromNick = fromNick;
        this.fromUid = fromUid;
        this.toNick = toNick;
        this.toUid = toUid;
        this.time = time;
    }

    public CommentLine(String fromNick, String fromUid, String toNick, String toUid, int time, String text) {
        this.fromNick = fromNick;
        this.fromUid = fromUid;
        this.toNick = toNick;
        this.toUid = toUid;
        this.time = time;
        this.text = text;
    }

    public CommentLine(String fromNick, String fromUid, String toNick, String toUid, int time, String text, String commentId) {
        this.fromNick = fromNick;
        this.fromUid = fromUid;
        this.toNick = toNick;
        this.toUid = toUid;
        this.time = time;
        this.text = text;
        this.commentId = commentId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only null is skipped, not emptiness: new CommentLine("n", "u") still writes all seven
        // tags, with empty strings at tags 2, 3, 5 and 6 and 0 at tag 4.
        String fromNick = this.fromNick;
        if (fromNick != null) {
            jceOutputStream.write(fromNick, 0);
        }
        String fromUid = this.fromUid;
        if (fromUid != null) {
            jceOutputStream.write(fromUid, 1);
        }
        String toNick = this.toNick;
        if (toNick != null) {
            jceOutputStream.write(toNick, 2);
        }
        String toUid = this.toUid;
        if (toUid != null) {
            jceOutputStream.write(toUid, 3);
        }
        // time is primitive, so tag 4 appears in every output.
        jceOutputStream.write(this.time, 4);
        String text = this.text;
        if (text != null) {
            jceOutputStream.write(text, 5);
        }
        String commentId = this.commentId;
        if (commentId != null) {
            jceOutputStream.write(commentId, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag makes each tag optional, so input lacking some of them still reads
        // without error.
        this.fromNick = jceInputStream.readString(0, false);
        this.fromUid = jceInputStream.readString(1, false);
        this.toNick = jceInputStream.readString(2, false);
        this.toUid = jceInputStream.readString(3, false);
        // The current time is the default for an absent tag 4, which is 0 on a fresh instance.
        this.time = jceInputStream.read(this.time, 4, false);
        this.text = jceInputStream.readString(5, false);
        this.commentId = jceInputStream.readString(6, false);
    }

    @Nullable
    public String fromNick = "";

    @Nullable
    public String fromUid = "";

    @Nullable
    public String toNick = "";

    @Nullable
    public String toUid = "";

    public int time = 0;

    @Nullable
    public String text = "";

    @Nullable
    public String commentId = "";
}
