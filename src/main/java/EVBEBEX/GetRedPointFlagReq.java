/*
 * Request struct carrying a common header and an integer rpType as JCE tags 0 and 1, with
 * GetRedPointFlag as its command name.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRedPointFlagReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();

    public final static String WNS_COMMAND = "GetRedPointFlag";
    @Nullable
    public CommonInfo commonInfo = null;
    public int rpType = 0;

    public GetRedPointFlagReq() {
    }

    public GetRedPointFlagReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRedPointFlagReq(CommonInfo commonInfo, int rpType) {
        this.commonInfo = commonInfo;
        this.rpType = rpType;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        // rpType is a primitive, so it is written without a null check. A default request still
        // sends tag 1 with value 0.
        stream.write(this.rpType, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        // The current rpType is passed as the fallback value. A missing tag 1 therefore keeps the
        // existing value, which is 0 on a new object.
        this.rpType = stream.read(this.rpType, 1, false);
    }

}
