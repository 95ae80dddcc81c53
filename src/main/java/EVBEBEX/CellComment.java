/*
 * Models a comment: an owning User, a comment id and the text, moved through the JCE format under
 * tags 0, 1 and 2, with null fields left out on write.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CellComment extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public User owner = null;
    @Nullable
    public String commentID = "";
    @Nullable
    public String text = "";

    public CellComment() {

    }

    public CellComment(User owner) {
        this.owner = owner;
    }

    public CellComment(User owner, String commentID) {
        this.owner = owner;
        this.commentID = commentID;
    }

    public CellComment(User owner, String commentID, String text) {
        this.owner = owner;
        this.commentID = commentID;
        this.text = text;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.owner != null) {
            paramJceOutputStream.write(this.owner, 0);
        }
        if (this.commentID != null) {
            paramJceOutputStream.write(this.commentID, 1);
        }
        if (this.text != null) {
            paramJceOutputStream.write(this.text, 2);
        }

    }

    /**
     * Reads in the same tag order as writeTo; absent tags give a null owner, id or text.
     */
    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.owner = ((User) paramJceInputStream.read(cache_owner, 0, false));
        this.commentID = paramJceInputStream.readString(1, false);
        this.text = paramJceInputStream.readString(2, false);

    }

    /**
     * Static User template that tells the stream which struct to build for tag 0; it is shared and
     * not handed out as a field value.
     */
    static User cache_owner = new User();

}
