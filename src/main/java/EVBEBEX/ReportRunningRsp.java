/*
 * Response payload for a running report that holds only an optional CommonInfo under JCE tag 0.
 * writeTo omits it when it is null, and readFrom decodes it using the static cache_commonInfo
 * prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReportRunningRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;

    public ReportRunningRsp() {
    }

    public ReportRunningRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public void writeTo(JceOutputStream _os) {
        CommonInfo commonInfo2 = this.commonInfo;
        if (commonInfo2 != null) {
            _os.write(commonInfo2, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Because the tag is not required, a stream without tag 0 decodes without raising an
        // error.
        this.commonInfo = (CommonInfo) _is.read((JceStruct) cache_commonInfo, 0, false);
    }
}
