/*
 * Request for a subscription list that names the user by uid alongside common info, encoded with
 * JCE as tag 0 and tag 1. uid defaults to an empty string in the shorter constructors, so it is
 * written unless set to null. readFrom reads both tags as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * GetSubscribeListReq
 *
 */
public final class GetSubscribeListReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public static final String WNS_COMMAND = "GetSubscribeList";

    /**
     * 公共请求信息
     *
     */
    @Nullable
    public CommonInfo commonInfo;
    /**
     * 自己/他人uid
     *
     */
    @Nullable
    public String uid;

    static CommonInfo cache_commonInfo = new CommonInfo();

    public GetSubscribeListReq() {
        this.commonInfo = null;
        this.uid = "";
    }

    public GetSubscribeListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
        this.uid = "";
    }

    public GetSubscribeListReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.uid != null) {
            os.write(this.uid, 1);
        }
    }

    /**
     * The tag numbers here must mirror writeTo, since the reader matches fields by tag number.
     */
    public void readFrom(JceInputStream is) {
        this.commonInfo = ((CommonInfo) is.read(cache_commonInfo, 0, false));
        this.uid = is.readString(1, false);
    }
}
