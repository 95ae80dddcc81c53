/*
 * Splash-screen request that pairs a common-info block with client GPS data, encoded with JCE as
 * tag 0 and tag 1. Each field is written only when non-null. readFrom reads both tags as optional,
 * using cache_commonInfo and cache_gpsInfo as type prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * GetSplashScreenReq
 *
 */
public final class GetSplashScreenReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public static final String WNS_COMMAND = "GetSplashScreen";

    /**
     * 公共请求信息
     *
     */
    @Nullable
    public CommonInfo commonInfo;
    /**
     * 客户端定位上传信息
     *
     */
    @Nullable
    public GPS gpsInfo;

    static CommonInfo cache_commonInfo = new CommonInfo();
    static GPS cache_gpsInfo = new GPS();

    public GetSplashScreenReq() {
        this.commonInfo = null;
        this.gpsInfo = null;
    }

    /**
     * This overload leaves gpsInfo null, so a request built this way carries no tag 1 when
     * written.
     */
    public GetSplashScreenReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
        this.gpsInfo = null;
    }

    public GetSplashScreenReq(CommonInfo commonInfo, GPS gpsInfo) {
        this.commonInfo = commonInfo;
        this.gpsInfo = gpsInfo;
    }

    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.gpsInfo != null) {
            os.write(this.gpsInfo, 1);
        }
    }

    /**
     * The reads are optional, so a payload without tag 1 decodes without error.
     */
    public void readFrom(JceInputStream is) {
        this.commonInfo = ((CommonInfo) is.read(cache_commonInfo, 0, false));
        this.gpsInfo = ((GPS) is.read(cache_gpsInfo, 1, false));
    }
}
