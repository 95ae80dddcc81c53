/*
 * Response for the trade bill record query, with commonInfo at tag 0, a sourceInfo string at tag 1
 * and a list of TradeBillRecord at tag 2. Like the request, it carries sourceInfo at tag 1.
 * writeTo skips null fields, and readFrom reads every tag as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTradeBillRecordRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<TradeBillRecord> cache_billRecordLists = new ArrayList<>();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String sourceInfo = "";
    @Nullable
    public ArrayList<TradeBillRecord> billRecordLists = null;

    static {
        // One blank TradeBillRecord marks the element type the decoder creates for tag 2.
        cache_billRecordLists.add(new TradeBillRecord());
    }

    public GetTradeBillRecordRsp() {
    }

    public GetTradeBillRecordRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetTradeBillRecordRsp(CommonInfo commonInfo, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.sourceInfo = sourceInfo;
    }

    public GetTradeBillRecordRsp(CommonInfo commonInfo, String sourceInfo, ArrayList<TradeBillRecord> billRecordLists) {
        this.commonInfo = commonInfo;
        this.sourceInfo = sourceInfo;
        this.billRecordLists = billRecordLists;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 1);
        }
        // A null list is omitted, so the peer cannot tell it apart from a missing tag. An empty
        // but non-null list is still written.
        if (this.billRecordLists != null) {
            _os.write(this.billRecordLists, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.sourceInfo = _is.readString(1, false);
        // The raw ArrayList cast depends on the decoder building TradeBillRecord elements from the
        // prototype.
        this.billRecordLists = (ArrayList) _is.read(cache_billRecordLists, 2, false);
    }
}
