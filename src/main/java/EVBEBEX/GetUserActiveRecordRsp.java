/*
 * Response for GetUserActiveRecord: commonInfo at tag 0, a list of UserActiveRecordStatItem at tag
 * 1 and a list of UserActiveRecord at tag 2. Two static prototype lists, each holding one blank
 * element, tell readFrom which struct to build for each element. The static initializer fills them
 * before any decoding. writeTo omits each null field, so a default instance encodes to no fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetUserActiveRecordRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<UserActiveRecordStatItem> cache_vecRecordStatItem = new ArrayList<>();
    static ArrayList<UserActiveRecord> cache_vecUserActiveRecord;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<UserActiveRecordStatItem> vecRecordStatItem = null;
    @Nullable
    public ArrayList<UserActiveRecord> vecUserActiveRecord = null;

    static {
        // The two lists hold different element types, so each needs its own prototype carrying one
        // sample of that type.
        cache_vecRecordStatItem.add(new UserActiveRecordStatItem());
        cache_vecUserActiveRecord = new ArrayList<>();
        cache_vecUserActiveRecord.add(new UserActiveRecord());
    }

    public GetUserActiveRecordRsp() {
    }

    public GetUserActiveRecordRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetUserActiveRecordRsp(CommonInfo commonInfo, ArrayList<UserActiveRecordStatItem> vecRecordStatItem) {
        this.commonInfo = commonInfo;
        this.vecRecordStatItem = vecRecordStatItem;
    }

    public GetUserActiveRecordRsp(CommonInfo commonInfo, ArrayList<UserActiveRecordStatItem> vecRecordStatItem, ArrayList<UserActiveRecord> vecUserActiveRecord) {
        this.commonInfo = commonInfo;
        this.vecRecordStatItem = vecRecordStatItem;
        this.vecUserActiveRecord = vecUserActiveRecord;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each of the three fields is an object and is written only when it is not null.
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.vecRecordStatItem != null) {
            _os.write(this.vecRecordStatItem, 1);
        }
        if (this.vecUserActiveRecord != null) {
            _os.write(this.vecUserActiveRecord, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.vecRecordStatItem = (ArrayList) _is.read(cache_vecRecordStatItem, 1, false);
        // The cast to raw ArrayList is unchecked, and the element type comes only from the
        // prototype's sample entry.
        this.vecUserActiveRecord = (ArrayList) _is.read(cache_vecUserActiveRecord, 2, false);
    }
}
