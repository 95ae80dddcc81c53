/*
 * Carries a page reply: a CommonInfo, a list of AsmrColumn and a map from string to AsmrItem under
 * JCE tags 0, 1 and 2. writeTo skips null references, and readFrom reads each tag as optional,
 * shaping the list and map after the static samples.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetAsmrPageRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<AsmrColumn> cache_AsmrColumnList = new ArrayList<>();
    /**
     * Sample map assigned in the static block; its single entry gives the reader both the key type
     * and the value type for tag 2.
     */
    static Map<String, AsmrItem> cache_mapAsmrShow;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<AsmrColumn> AsmrColumnList = null;
    @Nullable
    public Map<String, AsmrItem> mapAsmrShow = null;

    public GetAsmrPageRsp() {
    }

    public GetAsmrPageRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAsmrPageRsp(CommonInfo commonInfo, ArrayList<AsmrColumn> AsmrColumnList) {
        this.commonInfo = commonInfo;
        this.AsmrColumnList = AsmrColumnList;
    }

    public GetAsmrPageRsp(CommonInfo commonInfo, ArrayList<AsmrColumn> AsmrColumnList, Map<String, AsmrItem> mapAsmrShow) {
        this.commonInfo = commonInfo;
        this.AsmrColumnList = AsmrColumnList;
        this.mapAsmrShow = mapAsmrShow;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.AsmrColumnList != null) {
            _os.write(this.AsmrColumnList, 1);
        }
        if (this.mapAsmrShow != null) {
            _os.write(this.mapAsmrShow, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.AsmrColumnList = (ArrayList) _is.read(cache_AsmrColumnList, 1, false);
        // A reply without tag 1 or 2 can leave the list or map null, so code using these fields
        // has to allow for null.
        this.mapAsmrShow = (Map) _is.read(cache_mapAsmrShow, 2, false);
    }

    static {
        // Each sample gets exactly one default element; the static block runs when the class
        // loads, so both samples are ready before any readFrom.
        AsmrColumn column = new AsmrColumn();
        cache_AsmrColumnList.add(column);
        cache_mapAsmrShow = new HashMap<>();
        AsmrItem item = new AsmrItem();
        cache_mapAsmrShow.put("", item);
    }
}
