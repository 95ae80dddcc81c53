// Stand-in for the TianShu ad-position JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package TianShu;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad reply: ads by position id.
 */
public final class GetAdsRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static Map<Long, AdPlacementInfo> cache_mapAds = new HashMap<>();

    static {
        cache_mapAds.put(0L, new AdPlacementInfo());
    }

    @Nullable
    public Map<Long, AdPlacementInfo> mapAds = null;

    public GetAdsRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.mapAds != null) {
            _os.write(this.mapAds, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.mapAds = _is.read(cache_mapAds, 0, false);
    }
}
