/*
 * Request with an optional common-info block at tag 0, three strings uuid, unikey and phoneNumber
 * at tags 1 to 3, and an int isKingCard at tag 4. The five constructors each take a longer prefix
 * of that tag order. readFrom reads all five as optional tags in ascending order. writeTo skips
 * null objects and strings but always writes the int.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFlowFreeStatusReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    public static final String WNS_COMMAND = "GetFlowFreeStatus";
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * A primitive defaulting to 0, so tag 4 is always present in the output, carrying 0 when never
     * set.
     */
    public int isKingCard = 0;
    @Nullable
    public String phoneNumber = "";
    @Nullable
    public String unikey = "";
    @Nullable
    public String uuid = "";

    public GetFlowFreeStatusReq() {
    }

    public GetFlowFreeStatusReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetFlowFreeStatusReq(CommonInfo commonInfo, String uuid) {
        this.commonInfo = commonInfo;
        this.uuid = uuid;
    }

    public GetFlowFreeStatusReq(CommonInfo commonInfo, String uuid, String unikey) {
        this.commonInfo = commonInfo;
        this.uuid = uuid;
        this.unikey = unikey;
    }

    public GetFlowFreeStatusReq(CommonInfo commonInfo, String uuid, String unikey, String phoneNumber) {
        this.commonInfo = commonInfo;
        this.uuid = uuid;
        this.unikey = unikey;
        this.phoneNumber = phoneNumber;
    }

    public GetFlowFreeStatusReq(CommonInfo commonInfo, String uuid, String unikey, String phoneNumber, int isKingCard) {
        this.commonInfo = commonInfo;
        this.uuid = uuid;
        this.unikey = unikey;
        this.phoneNumber = phoneNumber;
        this.isKingCard = isKingCard;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.uuid = stream.readString(1, false);
        this.unikey = stream.readString(2, false);
        this.phoneNumber = stream.readString(3, false);
        // Passing the current value as the default means a missing tag 4 leaves isKingCard
        // unchanged rather than raising an error.
        this.isKingCard = stream.read(this.isKingCard, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // For example, new GetFlowFreeStatusReq(info, "u") writes tags 0 and 1, then empty strings
        // at tags 2 and 3 because unikey and phoneNumber default to "", then 0 at tag 4.
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.uuid != null) {
            stream.write(this.uuid, 1);
        }

        if (this.unikey != null) {
            stream.write(this.unikey, 2);
        }

        if (this.phoneNumber != null) {
            stream.write(this.phoneNumber, 3);
        }

        stream.write(this.isKingCard, 4);
    }
}
