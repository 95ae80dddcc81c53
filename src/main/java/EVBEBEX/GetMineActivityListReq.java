/*
 * Builds a request whose only payload is common info at tag 0, so writeTo emits nothing when
 * commonInfo is null. The command-name constant is not read within the class.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMineActivityListReq extends JceStruct {
    public static final String WNS_COMMAND = "GetMineActivityList";
    @Nullable
    public CommonInfo commonInfo = null;
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0L;

    public GetMineActivityListReq() {
    }

    public GetMineActivityListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With isRequire false, a message without tag 0 still decodes and leaves this field
        // without a value.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }
}
