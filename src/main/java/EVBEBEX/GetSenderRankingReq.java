/*
 * Holds a sender-ranking request with four fields on JCE tags 0 to 3. writeTo skips null object
 * and string fields but always writes the int type. readFrom reads the tags back in the same
 * order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSenderRankingReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String showID = "";
    /**
     * Primitive, so writeTo always writes it under tag 2, even when it is 0.
     */
    public int type = 0;

    @Nullable
    public String anchorID = "";
    /**
     * Static, so writeTo never puts this command name into the struct's bytes.
     */
    public static final String WNS_COMMAND = "GetSenderRanking";

    public GetSenderRankingReq() {
    }

    public GetSenderRankingReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetSenderRankingReq(CommonInfo commonInfo, String showID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
    }

    public GetSenderRankingReq(CommonInfo commonInfo, String showID, int type) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.type = type;
    }

    public GetSenderRankingReq(CommonInfo commonInfo, String showID, int type, String anchorID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
        this.type = type;
        this.anchorID = anchorID;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        if (this.showID != null) {
            stream.write(this.showID, 1);
        }
        stream.write(this.type, 2);
        if (this.anchorID != null) {
            stream.write(this.anchorID, 3);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
        this.showID = stream.readString(1, false);
        // The current value is passed as the fallback, so if tag 2 is absent the field keeps what
        // it held before readFrom, which is 0 on a new instance.
        this.type = stream.read(this.type, 2, false);
        this.anchorID = stream.readString(3, false);
    }
}
