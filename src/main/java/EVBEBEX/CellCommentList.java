/*
 * Wraps a page of comments: a total count, a list of CommentLine entries, a comment type byte and
 * a reference id, serialized under JCE tags 0 to 3. The count and type are primitives and always
 * written, whereas the list and referId are written only when non-null. A static one-element
 * template list lets readFrom decode the CommentLine entries.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CellCommentList extends JceStruct {

    private static final long serialVersionUID = 0L;
    public long allNums = 0L;
    @Nullable
    public ArrayList<CommentLine> vecComments = null;
    public byte commentType = 0;
    @Nullable
    public String referId = "";

    public CellCommentList() {

    }

    public CellCommentList(long allNums) {
        this.allNums = allNums;
    }

    public CellCommentList(long allNums, ArrayList<CommentLine> vecComments) {
        this.allNums = allNums;
        this.vecComments = vecComments;
    }

    public CellCommentList(long allNums, ArrayList<CommentLine> vecComments, byte commentType) {
        this.allNums = allNums;
        this.vecComments = vecComments;
        this.commentType = commentType;
    }

    public CellCommentList(long allNums, ArrayList<CommentLine> vecComments, byte commentType, String referId) {
        this.allNums = allNums;
        this.vecComments = vecComments;
        this.commentType = commentType;
        this.referId = referId;
    }

    /**
     * allNums and commentType go out even when zero, so a reader always finds tags 0 and 2.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.allNums, 0);
        if (this.vecComments != null) {
            paramJceOutputStream.write(this.vecComments, 1);
        }
        paramJceOutputStream.write(this.commentType, 2);
        if (this.referId != null) {
            paramJceOutputStream.write(this.referId, 3);
        }

    }

    /**
     * If tag 0 or 2 is missing, the current allNums or commentType is kept; the list and referId
     * turn null instead.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        this.allNums = paramJceInputStream.read(this.allNums, 0, false);
        this.vecComments = ((ArrayList) paramJceInputStream.read(cache_vecComments, 1, false));
        this.commentType = paramJceInputStream.read(this.commentType, 2, false);
        this.referId = paramJceInputStream.readString(3, false);

    }

    static ArrayList<CommentLine> cache_vecComments = new ArrayList<>();

    static {
        // The single CommentLine only shows the reader the element type.
        cache_vecComments.add(new CommentLine());
    }
}
