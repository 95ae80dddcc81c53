/*
 * Request struct with an optional CommonInfo at tag 0 and two ints at tags 1 and 2. writeTo always
 * writes the ints and writes the struct only when it is non-null. readFrom reads the tags in the
 * same ascending order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetMsgConfReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    public static final String WNS_COMMAND = "SetMsgConf";
    @Nullable
    public CommonInfo commonInfo = null;
    public int confId = 0;
    public int switchOn = 0;

    static {
        cache_commonInfo = new CommonInfo();
    }

    public SetMsgConfReq() {
    }

    public SetMsgConfReq(final CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public SetMsgConfReq(final CommonInfo commonInfo, final int confId) {
        this.commonInfo = commonInfo;
        this.confId = confId;
    }

    public SetMsgConfReq(final CommonInfo commonInfo, final int confId, final int switchOn) {
        this.commonInfo = commonInfo;
        this.confId = confId;
        this.switchOn = switchOn;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // Primitives are always written, so a default 0 still appears on the wire and reads back
        // as 0.
        jceOutputStream.write(this.confId, 1);
        jceOutputStream.write(this.switchOn, 2);
    }

    public void readFrom(final JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(SetMsgConfReq.cache_commonInfo, 0, false);
        // The current value is passed as the default, so an absent tag leaves confId unchanged; on
        // a freshly built object that value is 0.
        this.confId = jceInputStream.read(this.confId, 1, false);
        this.switchOn = jceInputStream.read(this.switchOn, 2, false);
    }
}
