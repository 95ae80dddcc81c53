/*
 * Represents one entry of an anchor column: a uid, an Action, an int type and three optional
 * nested structs of different kinds, all written and read through JCE with tags 0 to 5 in the same
 * order. The static block creates one prototype per nested struct type, and readFrom passes these
 * to the stream for decoding. Nothing here checks type against which of the three nested structs
 * is set, so any combination serializes, including none or all three.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AnchorColumnItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String uid = "";
    @Nullable
    public Action action = null;
    /**
     * Always written at tag 2, unlike the object fields, which are written only when non-null.
     */
    public int type = 0;
    @Nullable
    public AnchorStar anchorStar = null;
    @Nullable
    public RecommendAnchor recommendAnchor = null;
    @Nullable
    public CommonAnchor commonAnchor = null;

    /**
     * These four statics are shared by all instances and are filled in the static block before any
     * readFrom can run.
     */
    static Action cache_action;
    static AnchorStar cache_anchorStar;
    static RecommendAnchor cache_recommendAnchor;
    static CommonAnchor cache_commonAnchor;

    public AnchorColumnItem() {
    }

    public AnchorColumnItem(String uid) {
        this.uid = uid;
    }

    public AnchorColumnItem(String uid, Action action) {
        this.uid = uid;
        this.action = action;
    }

    public AnchorColumnItem(String uid, Action action, int type) {
        this.uid = uid;
        this.action = action;
        this.type = type;
    }

    public AnchorColumnItem(String uid, Action action, int type, AnchorStar anchorStar) {
        this.uid = uid;
        this.action = action;
        this.type = type;
        this.anchorStar = anchorStar;
    }

    public AnchorColumnItem(String uid, Action action, int type, AnchorStar anchorStar, RecommendAnchor recommendAnchor) {
        this.uid = uid;
        this.action = action;
        this.type = type;
        this.anchorStar = anchorStar;
        this.recommendAnchor = recommendAnchor;
    }

    /**
     * Stores the given references directly without copying, so later changes to those objects show
     * up in what writeTo emits.
     */
    public AnchorColumnItem(String uid, Action action, int type, AnchorStar anchorStar, RecommendAnchor recommendAnchor, CommonAnchor commonAnchor) {
        this.uid = uid;
        this.action = action;
        this.type = type;
        this.anchorStar = anchorStar;
        this.recommendAnchor = recommendAnchor;
        this.commonAnchor = commonAnchor;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.uid != null) {
            jceOutputStream.write(this.uid, 0);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 1);
        }
        jceOutputStream.write(this.type, 2);
        if (this.anchorStar != null) {
            jceOutputStream.write(this.anchorStar, 3);
        }
        if (this.recommendAnchor != null) {
            jceOutputStream.write(this.recommendAnchor, 4);
        }
        if (this.commonAnchor != null) {
            jceOutputStream.write(this.commonAnchor, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.readString(0, false);
        this.action = (Action) jceInputStream.read(cache_action, 1, false);
        // this.type is passed in so the stream has a value to return when tag 2 is missing.
        this.type = jceInputStream.read(this.type, 2, false);
        this.anchorStar = (AnchorStar) jceInputStream.read(cache_anchorStar, 3, false);
        this.recommendAnchor = (RecommendAnchor) jceInputStream.read(cache_recommendAnchor, 4, false);
        this.commonAnchor = (CommonAnchor) jceInputStream.read(cache_commonAnchor, 5, false);
    }

    static
    {
        cache_action = new Action();
        cache_anchorStar = new AnchorStar();
        cache_recommendAnchor = new RecommendAnchor();
        cache_commonAnchor = new CommonAnchor();
    }
}
