/*
 * Response to a strong vkey request that holds common info, a show id, the returned StrongKey and
 * a usable-time int, encoded with JCE under tags 0 to 3. writeTo skips null object and string
 * fields and always writes useabletime. readFrom decodes the same tags as optional, using
 * cache_commonInfo and cache_strongKey as type prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * GetStrongVkeyRsp
 *
 */
public final class GetStrongVkeyRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * 公共回包信息
     *
     */
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String showid;
    /**
     * 获取到的Vkey信息
     *
     */
    @Nullable
    public StrongKey strongKey;
    /**
     * 可使用的时间
     *
     */
    public int useabletime;

    static CommonInfo cache_commonInfo = new CommonInfo();
    static StrongKey cache_strongKey = new StrongKey();

    /**
     * showid defaults to an empty string, so a response built without one still carries tag 1 when
     * written.
     */
    public GetStrongVkeyRsp() {
        this.commonInfo = null;
        this.showid = "";
        this.strongKey = null;
        this.useabletime = 0;
    }

    public GetStrongVkeyRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
        this.showid = "";
        this.strongKey = null;
        this.useabletime = 0;
    }

    public GetStrongVkeyRsp(CommonInfo commonInfo, String showid) {
        this.commonInfo = commonInfo;
        this.showid = showid;
        this.strongKey = null;
        this.useabletime = 0;
    }

    public GetStrongVkeyRsp(CommonInfo commonInfo, String showid, StrongKey strongKey) {
        this.commonInfo = commonInfo;
        this.showid = showid;
        this.strongKey = strongKey;
        this.useabletime = 0;
    }

    public GetStrongVkeyRsp(CommonInfo commonInfo, String showid, StrongKey strongKey, int useabletime) {
        this.commonInfo = commonInfo;
        this.showid = showid;
        this.strongKey = strongKey;
        this.useabletime = useabletime;
    }

    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.showid != null) {
            os.write(this.showid, 1);
        }
        if (this.strongKey != null) {
            os.write(this.strongKey, 2);
        }
        // This field is always written, so a useabletime of 0 still appears on the wire as tag 3.
        os.write(this.useabletime, 3);
    }

    public void readFrom(JceInputStream is) {
        this.commonInfo = ((CommonInfo) is.read(cache_commonInfo, 0, false));
        this.showid = is.readString(1, false);
        this.strongKey = ((StrongKey) is.read(cache_strongKey, 2, false));
        // The existing value serves as the default, so a payload without tag 3 leaves useabletime
        // at 0 on a fresh instance.
        this.useabletime = is.read(this.useabletime, 3, false);
    }
}
