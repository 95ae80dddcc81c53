/*
 * Represents an issue item exchanged as JCE tags 0 to 8. It holds an ID, a description, a cover
 * picture, source info, play info, a category, a play count, a title and icon text. writeTo emits
 * the tags in ascending order and skips null references. playnum, the only primitive, is written
 * under tag 6 every time. readFrom mirrors the same tag numbers with every read optional. It uses
 * the static Picture and PlayInfo instances as templates for the nested structs.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class NativeIssue extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Class-wide decoding templates for tags 2 and 4, created once in the static block before any
     * readFrom call can use them.
     */
    static Picture cache_cover;
    static PlayInfo cache_stPlayInfo;
    @Nullable
    public String issueID = "";
    @Nullable
    public String desc = "";
    @Nullable
    public Picture cover = null;
    @Nullable
    public String sourceInfo = "";
    @Nullable
    public PlayInfo stPlayInfo = null;
    @Nullable
    public String category = "";
    /**
     * playnum is a long, so the long overloads of the stream's write and read methods handle it.
     */
    public long playnum = 0;
    @Nullable
    public String title = "";
    @Nullable
    public String iconText = "";

    static {
        cache_cover = new Picture();
        cache_stPlayInfo = new PlayInfo();
    }

    /**
     * The no-argument form leaves strings empty, nested structs null and playnum 0. The longer
     * forms assign the same fields in tag order, so an argument list must follow that order.
     */
    public NativeIssue() {
    }

    public NativeIssue(String issueID) {
        this.issueID = issueID;
    }

    public NativeIssue(String issueID, String desc) {
        this.issueID = issueID;
        this.desc = desc;
    }

    public NativeIssue(String issueID, String desc, Picture cover) {
        this.issueID = issueID;
        this.desc = desc;
        this.cover = cover;
    }

    public NativeIssue(String issueID, String desc, Picture cover, String sourceInfo) {
        this.issueID = issueID;
        this.desc = desc;
        this.cover = cover;
        this.sourceInfo = sourceInfo;
    }

    public NativeIssue(String issueID, String desc, Picture cover, String sourceInfo, PlayInfo stPlayInfo) {
        this.issueID = issueID;
        this.desc = desc;
        this.cover = cover;
        this.sourceInfo = sourceInfo;
        this.stPlayInfo = stPlayInfo;
    }

    public NativeIssue(String issueID, String desc, Picture cover, String sourceInfo, PlayInfo stPlayInfo, String category) {
        this.issueID = issueID;
        this.desc = desc;
        this.cover = cover;
        this.sourceInfo = sourceInfo;
        this.stPlayInfo = stPlayInfo;
        this.category = category;
    }

    public NativeIssue(String issueID, String desc, Picture cover, String sourceInfo, PlayInfo stPlayInfo, String category, long playnum) {
        this.issueID = issueID;
        this.desc = desc;
        this.cover = cover;
        this.sourceInfo = sourceInfo;
        this.stPlayInfo = stPlayInfo;
        this.category = category;
        this.playnum = playnum;
    }

    public NativeIssue(String issueID, String desc, Picture cover, String sourceInfo, PlayInfo stPlayInfo, String category, long playnum, String title) {
        this.issueID = issueID;
        this.desc = desc;
        this.cover = cover;
        this.sourceInfo = sourceInfo;
        this.stPlayInfo = stPlayInfo;
        this.category = category;
        this.playnum = playnum;
        this.title = title;
    }

    public NativeIssue(String issueID, String desc, Picture cover, String sourceInfo, PlayInfo stPlayInfo, String category, long playnum, String title, String iconText) {
        this.issueID = issueID;
        this.desc = desc;
        this.cover = cover;
        this.sourceInfo = sourceInfo;
        this.stPlayInfo = stPlayInfo;
        this.category = category;
        this.playnum = playnum;
        this.title = title;
        this.iconText = iconText;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.issueID != null) {
            _os.write(this.issueID, 0);
        }
        if (this.desc != null) {
            _os.write(this.desc, 1);
        }
        if (this.cover != null) {
            _os.write(this.cover, 2);
        }
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 3);
        }
        if (this.stPlayInfo != null) {
            _os.write(this.stPlayInfo, 4);
        }
        if (this.category != null) {
            _os.write(this.category, 5);
        }
        // Unlike the string and struct fields, playnum has no null check and appears on the wire
        // even at 0.
        _os.write(this.playnum, 6);
        if (this.title != null) {
            _os.write(this.title, 7);
        }
        if (this.iconText != null) {
            _os.write(this.iconText, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.issueID = _is.readString(0, false);
        this.desc = _is.readString(1, false);
        // cover and stPlayInfo are decoded through their cache templates, which give the reader
        // the concrete struct type. Missing tags are not an error because these reads are
        // optional.
        this.cover = (Picture) _is.read(cache_cover, 2, false);
        this.sourceInfo = _is.readString(3, false);
        this.stPlayInfo = (PlayInfo) _is.read(cache_stPlayInfo, 4, false);
        this.category = _is.readString(5, false);
        // The current playnum is passed as the default, so a stream without tag 6 leaves it at its
        // previous value, which is 0 for a new object.
        this.playnum = _is.read(this.playnum, 6, false);
        this.title = _is.readString(7, false);
        this.iconText = _is.readString(8, false);
    }
}
