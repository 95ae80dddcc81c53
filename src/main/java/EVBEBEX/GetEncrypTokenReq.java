/*
 * Request carrying an optional common-info block at tag 0 and a token string at tag 1, alongside a
 * command-name constant. readFrom reads both as optional tags in ascending order, and writeTo
 * writes each when non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetEncrypTokenReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    public static final String WNS_COMMAND = "GetEncrypToken";
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;
    /**
     * Starts as "" rather than null, so a request built without a token still writes tag 1 as an
     * empty string; only an explicit null leaves the tag out.
     */
    @Nullable
    public String token = "";

    public GetEncrypTokenReq() {
    }

    public GetEncrypTokenReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetEncrypTokenReq(CommonInfo commonInfo, String token) {
        this.commonInfo = commonInfo;
        this.token = token;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
        this.token = stream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if (this.token != null) {
            stream.write(this.token, 1);
        }

    }
}
