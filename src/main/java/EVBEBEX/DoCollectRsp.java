/*
 * Response message with only an optional CommonInfo under tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoCollectRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo = null;

    public DoCollectRsp() {

    }

    public DoCollectRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null commonInfo produces no output at all.
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }

    static {
        // Prototype for tag 0, created once at class load.
        cache_commonInfo = new CommonInfo();
    }
}
