/*
 * Request struct whose only field is the common header, written as JCE tag 0. The command name
 * GetRecordScriptPage is exposed as WNS_COMMAND. writeTo omits a null header, and readFrom reads
 * it back as optional using the static CommonInfo template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecordScriptPageReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    public final static String WNS_COMMAND = "GetRecordScriptPage";
    @Nullable
    public CommonInfo commonInfo = null;

    public GetRecordScriptPageReq() {
    }

    public GetRecordScriptPageReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
    }
}
