/*
 * Response carrying an optional common-info block at tag 0 and an optional Floating object at tag
 * 1. readFrom decodes each by tag through its static prototype, and writeTo writes each only when
 * non-null, so a missing object simply leaves its tag out.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFloatingRsp extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Shared prototype telling the reader what type to build for tag 1; every instance's readFrom
     * uses this same object.
     */
    static Floating cache_floating = new Floating();
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public Floating floating = null;

    public GetFloatingRsp() {
    }

    public GetFloatingRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetFloatingRsp(CommonInfo commonInfo, Floating floating) {
        this.commonInfo = commonInfo;
        this.floating = floating;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.floating = (Floating) stream.read(cache_floating, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.floating != null) {
            stream.write(this.floating, 1);
        }

    }
}
