/*
 * Response struct holding one CommonInfo under JCE tag 0. writeTo skips it when it is null, and
 * readFrom decodes it as optional, using the shared cache_commonInfo as its type template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LivePlayStartRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;

    public LivePlayStartRsp() {

    }

    public LivePlayStartRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }
}
