/*
 * Carries a page request holding a CommonInfo, a list of string ids and an int page type as JCE
 * tags 0, 1 and 2. writeTo skips null references and readFrom reads the same tags, none of them
 * required.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAsmrPageReq extends JceStruct {
    public static final String WNS_COMMAND = "GetAsmrPage";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * Sample list for tag 1; the reader takes the element type from the one element placed in it
     * below.
     */
    static ArrayList<String> cache_vecId = new ArrayList<>();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<String> vecId = null;
    public int pageType = 0;

    public GetAsmrPageReq() {
    }

    public GetAsmrPageReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAsmrPageReq(CommonInfo commonInfo, ArrayList<String> vecId) {
        this.commonInfo = commonInfo;
        this.vecId = vecId;
    }

    public GetAsmrPageReq(CommonInfo commonInfo, ArrayList<String> vecId, int pageType) {
        this.commonInfo = commonInfo;
        this.vecId = vecId;
        this.pageType = pageType;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.vecId != null) {
            _os.write(this.vecId, 1);
        }
        _os.write(this.pageType, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.vecId = (ArrayList) _is.read(cache_vecId, 1, false);
        // pageType falls back to its current value when tag 2 is absent, while vecId can come back
        // null.
        this.pageType = _is.read(this.pageType, 2, false);
    }

    static {
        // Seeds the sample with one empty string so its element type is visible at run time; it
        // runs at class load, before any readFrom uses the sample.
        cache_vecId.add("");
    }
}
