/*
 * Request struct for a discover page, carrying a tab ID, CommonInfo, a GPS struct and a page type.
 * Unlike the other requests here, the int tabId takes JCE tag 0 and CommonInfo moves to tag 1,
 * with gps at 2 and pageType at 3. writeTo always writes both ints and skips null structs, and
 * readFrom reads all four tags as optional in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDiscoverPageReq extends JceStruct {
    public int tabId = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public GPS gps = null;
    public int pageType = 0;
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static GPS cache_gps = new GPS();

    public static final String WNS_COMMAND = "GetDiscoverPage";

    public GetDiscoverPageReq() {
    }

    public GetDiscoverPageReq(int tabId) {
        this.tabId = tabId;
    }

    public GetDiscoverPageReq(int tabId, CommonInfo commonInfo) {
        this.tabId = tabId;
        this.commonInfo = commonInfo;
    }

    public GetDiscoverPageReq(int tabId, CommonInfo commonInfo, GPS gps) {
        this.tabId = tabId;
        this.commonInfo = commonInfo;
        this.gps = gps;
    }

    public GetDiscoverPageReq(int tabId, CommonInfo commonInfo, GPS gps, int pageType) {
        this.tabId = tabId;
        this.commonInfo = commonInfo;
        this.gps = gps;
        this.pageType = pageType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.tabId, 0);
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 1);
        }
        if (this.gps != null) {
            os.write(this.gps, 2);
        }
        os.write(this.pageType, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Both ints pass their current value as the fallback, so an absent tag keeps tabId or
        // pageType as they were set before the call.
        this.tabId = is.read(this.tabId, 0, false);
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 1, false);
        this.gps = (GPS) is.read(cache_gps, 2, false);
        this.pageType = is.read(this.pageType, 3, false);
    }
}
