/*
 * Response with an info struct and a ChannelDetail struct, encoded as JCE tags 0 and 1; writeTo
 * omits either when null and readFrom reads both as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetChannelDetailRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public GetChannelDetailRsp() {
    }

    public GetChannelDetailRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetChannelDetailRsp(CommonInfo commonInfo, ChannelDetail stChannelDetail) {
        this.commonInfo = commonInfo;
        this.stChannelDetail = stChannelDetail;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.commonInfo) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (null != this.stChannelDetail) {
            jceOutputStream.write(this.stChannelDetail, 1);
        }
    }

    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Unlike the list caches elsewhere in this package, this is a single ChannelDetail instance
     * that readFrom passes as the type template for tag 1.
     */
    static ChannelDetail cache_stChannelDetail = new ChannelDetail();

    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        // The current stChannelDetail is not passed to the reader, so the field's prior value
        // plays no part in the result.
        this.stChannelDetail = (ChannelDetail) jceInputStream.read(cache_stChannelDetail, 1, false);
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ChannelDetail stChannelDetail = null;
}
