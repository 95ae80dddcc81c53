/*
 * Holds a request with one CommonInfo field on JCE tag 0. writeTo skips the field when it is null,
 * and readFrom decodes it back using the shared cache_commonInfo instance as its type prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRunningCardReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    public static final String WNS_COMMAND = "GetRunningCard";

    public GetRunningCardReq() {
    }

    public GetRunningCardReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = ((CommonInfo) stream.read(cache_commonInfo, 0, false));
    }
}
