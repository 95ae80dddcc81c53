/*
 * Response carrying a common header and a map from String keys to CommonRowStruct values, encoded
 * as JCE tags 0 and 1. Both fields are skipped on write when null and read back as optional. The
 * static single-entry map template supplies the key and value types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetRefreshAlbumRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * This map template is shared by all instances and only tells the reader what to decode for
     * tag 1.
     */
    static Map<String, CommonRowStruct> cache_mapReplaceRowStruct = new HashMap();

    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 原始ID 替代CommonRowStruct
     */
    @Nullable
    public Map<String, CommonRowStruct> mapReplaceRowStruct = null;

    static {
        // The empty-string key with a blank CommonRowStruct is a type sample only. Without an
        // entry, the reader has no key or value type for tag 1.
        cache_mapReplaceRowStruct.put("", new CommonRowStruct());
    }

    public GetRefreshAlbumRsp() {
    }

    public GetRefreshAlbumRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRefreshAlbumRsp(CommonInfo commonInfo, Map<String, CommonRowStruct> mapReplaceRowStruct) {
        this.commonInfo = commonInfo;
        this.mapReplaceRowStruct = mapReplaceRowStruct;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        // An empty but non-null map is still written; only null leaves tag 1 out.
        if (this.mapReplaceRowStruct != null) {
            stream.write(this.mapReplaceRowStruct, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.mapReplaceRowStruct = (Map<String, CommonRowStruct>) stream.read(cache_mapReplaceRowStruct, 1, false);
    }

}
