/*
 * Carries a reply made of a CommonInfo under JCE tag 0 and an Audio under tag 1. writeTo skips
 * whichever is null, and readFrom reads both as optional, using the static samples to know which
 * struct types to build.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAudioURLRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static Audio cache_audio = new Audio();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public Audio audio = null;

    public GetAudioURLRsp() {
    }

    public GetAudioURLRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAudioURLRsp(CommonInfo commonInfo, Audio audio) {
        this.commonInfo = commonInfo;
        this.audio = audio;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.audio != null) {
            _os.write(this.audio, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // An absent tag 1 can leave audio null even after a read that raises no error.
        this.audio = (Audio) _is.read(cache_audio, 1, false);
    }
}
