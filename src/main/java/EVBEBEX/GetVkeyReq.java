/*
 * Request carrying a CommonInfo at tag 0 and a device guid string at tag 1, converted to and from
 * the JCE tagged format. writeTo drops any null field, and readFrom treats both tags as optional.
 * The static cache_commonInfo tells the stream which type to build for tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取专辑和节目资源vkey
 */
public final class GetVkeyReq extends JceStruct {
    public static final String WNS_COMMAND = "GetVkey";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * jce首字段
     */
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * 设备的唯一标识
     */
    @Nullable
    public String guid = "";

    public GetVkeyReq() {
    }

    public GetVkeyReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetVkeyReq(CommonInfo commonInfo, String guid) {
        this.commonInfo = commonInfo;
        this.guid = guid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        // An empty guid is still written as an empty string; only null drops tag 1 entirely.
        if (null != this.guid) {
            _os.write(this.guid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.guid = _is.readString(1, false);
    }
}
