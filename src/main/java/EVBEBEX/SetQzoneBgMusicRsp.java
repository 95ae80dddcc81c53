/*
 * Response struct that holds a single optional CommonInfo at tag 0. It is written only when
 * non-null and read back with the static instance as the decoding template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetQzoneBgMusicRsp
        extends JceStruct {
    static CommonInfo cache_commonInfo;
    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;

    static {
        cache_commonInfo = new CommonInfo();
    }

    public SetQzoneBgMusicRsp() {
    }

    public SetQzoneBgMusicRsp(final CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // An absent tag 0 yields null here, so commonInfo can be null after decoding.
        this.commonInfo = (CommonInfo) jceInputStream.read(SetQzoneBgMusicRsp.cache_commonInfo, 0, false);
    }
}
