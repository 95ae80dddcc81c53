package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Response to "GetBroadcastVkey", tags in field order.
 */
public final class GetBroadcastVkeyRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String vkey = "";

    public GetBroadcastVkeyRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.vkey != null) {
            _os.write(this.vkey, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.vkey = _is.readString(1, false);
    }
}
