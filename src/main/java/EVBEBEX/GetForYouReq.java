/*
 * Request combining a CommonInfo, a list of String ids, an int pageType and a GDTAdvReqinfo under
 * JCE tags 0 to 3. writeTo writes the list and the two structs only when they are non-null and
 * always writes pageType. readFrom reads them back as optional fields in the same tag order. Two
 * static blocks, run in textual order, prepare the decoding templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetForYouReq extends JceStruct {
    public static final String WNS_COMMAND = "GetForYou";
    private static final long serialVersionUID = 0;

    static CommonInfo cache_commonInfo;

    static ArrayList<String> cache_vec_historyIds = new ArrayList<>();

    static GDTAdvReqinfo cache_gdtReqInfo;

    static {
        cache_vec_historyIds.add("");
        cache_gdtReqInfo = new GDTAdvReqinfo();
    }

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<String> vec_historyIds = null;

    public int pageType = 0;

    @Nullable
    public GDTAdvReqinfo gdtReqInfo = null;

    public GetForYouReq() {

    }

    public GetForYouReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetForYouReq(CommonInfo commonInfo, ArrayList<String> vec_historyIds) {
        this.commonInfo = commonInfo;
        this.vec_historyIds = vec_historyIds;
    }

    public GetForYouReq(CommonInfo commonInfo, ArrayList<String> vec_historyIds, int pageType) {
        this.commonInfo = commonInfo;
        this.vec_historyIds = vec_historyIds;
        this.pageType = pageType;
    }

    public GetForYouReq(CommonInfo commonInfo, ArrayList<String> vec_historyIds, int pageType, GDTAdvReqinfo gdtReqInfo) {
        this.commonInfo = commonInfo;
        this.vec_historyIds = vec_historyIds;
        this.pageType = pageType;
        this.gdtReqInfo = gdtReqInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.vec_historyIds) {
            _os.write(this.vec_historyIds, 1);
        }
        // pageType is always written, so even the default 0 goes on the wire under tag 2.
        _os.write(this.pageType, 2);
        if (null != this.gdtReqInfo) {
            _os.write(this.gdtReqInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.vec_historyIds = (ArrayList) _is.read(cache_vec_historyIds, 1, false);
        // If tag 2 is absent, the read returns the current pageType unchanged, so a fresh instance
        // keeps 0.
        this.pageType = _is.read(this.pageType, 2, false);
        this.gdtReqInfo = (GDTAdvReqinfo) _is.read(cache_gdtReqInfo, 3, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
