/*
 * Response carrying only a nullable CommonInfo under tag 0; a null value produces an encoding with
 * no fields at all.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ModifyTeenModePinAndSetStatusRsp extends JceStruct{

    public ModifyTeenModePinAndSetStatusRsp() {
    }

    public ModifyTeenModePinAndSetStatusRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Nullable
    public CommonInfo commonInfo = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(commonInfo, 0);
        }
    }

    /**
     * Shared empty CommonInfo that tells readFrom which struct type to decode at tag 0.
     */
    static CommonInfo cache_commonInfo;

    static {
        cache_commonInfo = new CommonInfo();
    }

    static private final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so a response without it does not raise an error.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }
}
