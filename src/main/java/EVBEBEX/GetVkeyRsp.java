/*
 * Reply carrying resource keys: a CommonInfo at tag 0, vkey at tag 1, an int useabletime at tag 2
 * and three more strings at tags 3 to 5. All of them are converted to and from the JCE tagged
 * format. writeTo emits the tags in ascending order, skipping null objects but always writing
 * useabletime. readFrom reads the same six tags, none required.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取专辑和节目资源vkey
 */
public final class GetVkeyRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * jce首字段
     */
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 资源vkey
     */
    @Nullable
    public String vkey = "";
    /**
     * 可用时长
     */
    public int useabletime = 43200;
    /**
     * 服务端校验信息
     */
    @Nullable
    public String server_check = "";
    /**
     * 直播vkey
     */
    @Nullable
    public String liveVkey = "";
    /**
     * 直播vkey（RE）
     */
    @Nullable
    public String liveVkeyRE = "";

    /**
     * A new instance starts with useabletime 43200 and empty strings rather than nulls, so writing
     * it untouched emits tags 1 to 5.
     */
    public GetVkeyRsp() {
    }

    public GetVkeyRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetVkeyRsp(CommonInfo commonInfo, String vkey) {
        this.commonInfo = commonInfo;
        this.vkey = vkey;
    }

    /**
     * Constructors fill fields in tag order, and any field not passed keeps its default, so
     * GetVkeyRsp(info, key) still carries useabletime 43200.
     */
    public GetVkeyRsp(CommonInfo commonInfo, String vkey, int useabletime) {
        this.commonInfo = commonInfo;
        this.vkey = vkey;
        this.useabletime = useabletime;
    }

    public GetVkeyRsp(CommonInfo commonInfo, String vkey, int useabletime, String server_check) {
        this.commonInfo = commonInfo;
        this.vkey = vkey;
        this.useabletime = useabletime;
        this.server_check = server_check;
    }

    public GetVkeyRsp(CommonInfo commonInfo, String vkey, int useabletime, String server_check, String liveVkey) {
        this.commonInfo = commonInfo;
        this.vkey = vkey;
        this.useabletime = useabletime;
        this.server_check = server_check;
        this.liveVkey = liveVkey;
    }

    public GetVkeyRsp(CommonInfo commonInfo, String vkey, int useabletime, String server_check, String liveVkey, String liveVkeyRE) {
        this.commonInfo = commonInfo;
        this.vkey = vkey;
        this.useabletime = useabletime;
        this.server_check = server_check;
        this.liveVkey = liveVkey;
        this.liveVkeyRE = liveVkeyRE;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.vkey) {
            _os.write(this.vkey, 1);
        }
        _os.write(this.useabletime, 2);
        if (null != this.server_check) {
            _os.write(this.server_check, 3);
        }
        if (null != this.liveVkey) {
            _os.write(this.liveVkey, 4);
        }
        if (null != this.liveVkeyRE) {
            _os.write(this.liveVkeyRE, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.vkey = _is.readString(1, false);
        // If tag 2 is missing, the current value comes back unchanged: 43200 on a new object, or
        // whatever an earlier readFrom left.
        this.useabletime = _is.read(this.useabletime, 2, false);
        this.server_check = _is.readString(3, false);
        this.liveVkey = _is.readString(4, false);
        this.liveVkeyRE = _is.readString(5, false);
    }
}
