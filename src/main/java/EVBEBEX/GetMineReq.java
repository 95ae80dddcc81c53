/*
 * Builds a request carrying common info, a uid string, an int tab type and a source-info string
 * under tags 0 to 3. Both strings start empty and are written unless set to null, while tabType is
 * always written. readFrom mirrors writeTo tag for tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMineReq extends JceStruct {
    public static final String WNS_COMMAND = "GetMine";
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String sourceInfo = "";
    /**
     * Declared before uid but sent at tag 2, after uid at tag 1; declaration order has no effect
     * on the wire.
     */
    public int tabType = 0;
    @Nullable
    public String uid = "";
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0L;

    public GetMineReq() {
    }

    public GetMineReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetMineReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public GetMineReq(CommonInfo commonInfo, String uid, int tabType) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.tabType = tabType;
    }

    /**
     * Arguments follow tag order 0 to 3, which differs from the order in which the fields are
     * declared.
     */
    public GetMineReq(CommonInfo commonInfo, String uid, int tabType, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.tabType = tabType;
        this.sourceInfo = sourceInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.uid != null) {
            _os.write(this.uid, 1);
        }
        // Written unconditionally between the two optional strings, so tag 2 is present even when
        // tag 1 or tag 3 is dropped.
        _os.write(this.tabType, 2);
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.uid = _is.readString(1, false);
        // The current value serves as the default when tag 2 is absent, so a fresh object keeps 0.
        this.tabType = _is.read(this.tabType, 2, false);
        this.sourceInfo = _is.readString(3, false);
    }
}
