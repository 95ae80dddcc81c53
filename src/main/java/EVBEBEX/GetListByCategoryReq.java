package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of "GetListByCategory", tags in field order.
 */
public final class GetListByCategoryReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static GeoInfo cache_location = new GeoInfo();
    static GeoInfo cache_choose_location = new GeoInfo();

    @Nullable
    public String categoryId = "";
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public GeoInfo location = null;
    @Nullable
    public GeoInfo choose_location = null;

    public GetListByCategoryReq() {
    }

    public GetListByCategoryReq(String categoryId, CommonInfo commonInfo, GeoInfo location, GeoInfo choose_location) {
        this.categoryId = categoryId;
        this.commonInfo = commonInfo;
        this.location = location;
        this.choose_location = choose_location;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.categoryId != null) {
            _os.write(this.categoryId, 0);
        }
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 1);
        }
        if (this.location != null) {
            _os.write(this.location, 2);
        }
        if (this.choose_location != null) {
            _os.write(this.choose_location, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.categoryId = _is.readString(0, false);
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 1, false);
        this.location = (GeoInfo) _is.read(cache_location, 2, false);
        this.choose_location = (GeoInfo) _is.read(cache_choose_location, 3, false);
    }
}
