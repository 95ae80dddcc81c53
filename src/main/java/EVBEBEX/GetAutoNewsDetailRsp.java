/*
 * Carries a detail reply: a CommonInfo, a list of ShowInfo and a Banner under JCE tags 0, 1 and 2.
 * writeTo skips null references, and readFrom reads all three as optional, taking the types to
 * build from the static samples.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAutoNewsDetailRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<ShowInfo> cache_showList = new ArrayList<>();
    /**
     * Assigned in the static block rather than here; that block runs at class load, so the sample
     * is set before any readFrom.
     */
    static Banner cache_stBanner;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<ShowInfo> showList = null;
    @Nullable
    public Banner stBanner = null;

    public GetAutoNewsDetailRsp() {
    }

    public GetAutoNewsDetailRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAutoNewsDetailRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList) {
        this.commonInfo = commonInfo;
        this.showList = showList;
    }

    public GetAutoNewsDetailRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList, Banner stBanner) {
        this.commonInfo = commonInfo;
        this.showList = showList;
        this.stBanner = stBanner;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.showList != null) {
            _os.write(this.showList, 1);
        }
        if (this.stBanner != null) {
            _os.write(this.stBanner, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.showList = (ArrayList) _is.read(cache_showList, 1, false);
        // A reply lacking tag 1 or 2 can leave showList or stBanner null, so code reading these
        // fields must allow for that.
        this.stBanner = (Banner) _is.read(cache_stBanner, 2, false);
    }

    static {
        // The list sample needs one ShowInfo so the reader knows the element type of tag 1.
        ShowInfo info = new ShowInfo();
        cache_showList.add(info);
        cache_stBanner = new Banner();
    }
}
