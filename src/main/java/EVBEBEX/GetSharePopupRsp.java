/*
 * Holds the share-popup response: a CommonInfo, an int flag and two strings on JCE tags 0 to 3.
 * writeTo always writes the int and skips null objects and strings. readFrom decodes the tags in
 * the same ascending order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSharePopupRsp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * Sent as an int rather than a boolean; tag 1 is written even when it is 0.
     */
    public int hasReward = 0;
    /**
     * Both strings default to empty, so a new response writes tags 2 and 3 unless they are set to
     * null.
     */
    @Nullable
    public String title = "";
    @Nullable
    public String text = "";

    public GetSharePopupRsp() {
    }

    public GetSharePopupRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetSharePopupRsp(CommonInfo commonInfo, int hasReward) {
        this.commonInfo = commonInfo;
        this.hasReward = hasReward;
    }

    public GetSharePopupRsp(CommonInfo commonInfo, int hasReward, String title) {
        this.commonInfo = commonInfo;
        this.hasReward = hasReward;
        this.title = title;
    }

    public GetSharePopupRsp(CommonInfo commonInfo, int hasReward, String title, String text) {
        this.commonInfo = commonInfo;
        this.hasReward = hasReward;
        this.title = title;
        this.text = text;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        stream.write(this.hasReward, 1);
        if (this.title != null) {
            stream.write(this.title, 2);
        }
        if (this.text != null) {
            stream.write(this.text, 3);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
        // The current value is the fallback, so a response without tag 1 leaves 0 on a fresh
        // instance.
        this.hasReward = stream.read(this.hasReward, 1, false);
        this.title = stream.readString(2, false);
        this.text = stream.readString(3, false);
    }
}
