/*
 * Response message holding only a CommonInfo, written to tag 0 when it is set and read back from
 * tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoAddAnthologyRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo = null;

    public DoAddAnthologyRsp() {

    }

    public DoAddAnthologyRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With commonInfo null this method writes nothing, so the encoded message is empty.
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }

    static {
        // Built once when the class loads, so readFrom always has a prototype for tag 0.
        cache_commonInfo = new CommonInfo();
    }
}
