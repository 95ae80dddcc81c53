/*
 * Encodes a request of an optional CommonInfo at tag 0 and an int scene at tag 1. writeTo skips a
 * null commonInfo but always writes scene. readFrom decodes both tags, using cache_commonInfo as
 * the struct template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSoundEffectPageReq extends JceStruct {
    static CommonInfo cache_commonInfo;
    static int cache_scene;
    public static final String WNS_COMMAND = "GetSoundEffectPage";
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo;
    public int scene;

    static {
        GetSoundEffectPageReq.cache_commonInfo = new CommonInfo();
        GetSoundEffectPageReq.cache_scene = 0;
    }

    public GetSoundEffectPageReq() {
        this.commonInfo = null;
        this.scene = 0;
    }

    public GetSoundEffectPageReq(CommonInfo commonInfo) {
        this.commonInfo = null;
        this.scene = 0;
        this.commonInfo = commonInfo;
    }

    public GetSoundEffectPageReq(CommonInfo commonInfo, int scene) {
        this.commonInfo = null;
        this.scene = 0;
        this.commonInfo = commonInfo;
        this.scene = scene;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        stream.write(this.scene, 1);
    }

    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo)stream.read(GetSoundEffectPageReq.cache_commonInfo, 0, false);
        // this.scene is passed as the fallback, so if tag 1 is absent, scene keeps its prior
        // value: 0 after the no-argument constructor.
        this.scene = stream.read(this.scene, 1, false);
    }
}
