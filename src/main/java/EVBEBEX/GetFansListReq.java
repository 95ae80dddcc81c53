/*
 * Request with an optional common-info block at tag 0 and two strings, uid at tag 1 and sourceInfo
 * at tag 2. The constructors fill these in tag order, readFrom reads all three as optional tags in
 * ascending order, and writeTo skips any null field.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFansListReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    public static final String WNS_COMMAND = "GetFansList";
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String sourceInfo = "";
    @Nullable
    public String uid = "";

    public GetFansListReq() {
    }

    public GetFansListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    /**
     * The parameter order is uid then sourceInfo, matching tags 1 and 2, although the fields are
     * declared the other way round.
     */
    public GetFansListReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public GetFansListReq(CommonInfo commonInfo, String uid, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.sourceInfo = sourceInfo;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.uid = stream.readString(1, false);
        this.sourceInfo = stream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        // Both strings default to "", so a request built with only commonInfo still writes tags 1
        // and 2 as empty strings.
        if (this.uid != null) {
            stream.write(this.uid, 1);
        }

        if (this.sourceInfo != null) {
            stream.write(this.sourceInfo, 2);
        }

    }
}
