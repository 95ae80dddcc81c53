package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Request of "RemoveBuyRecord", tags in field order.
 */
public final class RemoveBuyRecordReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<String> cache_vecAlbumId = new ArrayList<>();

    static {
        cache_vecAlbumId.add("");
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> vecAlbumId = null;

    public RemoveBuyRecordReq() {
    }

    public RemoveBuyRecordReq(CommonInfo commonInfo, ArrayList<String> vecAlbumId) {
        this.commonInfo = commonInfo;
        this.vecAlbumId = vecAlbumId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.vecAlbumId != null) {
            _os.write(this.vecAlbumId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.vecAlbumId = (ArrayList<String>) _is.read(cache_vecAlbumId, 1, false);
    }
}
