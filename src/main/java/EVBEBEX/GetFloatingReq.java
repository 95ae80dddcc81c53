/*
 * Request with one optional common-info field at tag 0 and a command-name constant. writeTo writes
 * tag 0 only for a non-null commonInfo, and readFrom reads it back as optional through the static
 * CommonInfo prototype. An empty request therefore encodes to no fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFloatingReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    public static final String WNS_COMMAND = "GetFloating";
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;

    public GetFloatingReq() {
    }

    public GetFloatingReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

    }
}
