/*
 * Carries a refresh token as a JCE struct with a single string field at tag 0, and writeTo and
 * readFrom must agree on that tag for the encoded bytes to round-trip.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAccessTokenReq extends JceStruct {

    /**
     * refresh_token
     */
    @Nullable
    public String refresh_token = "";
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "GetAccessToken";

    public GetAccessTokenReq() {
    }

    public GetAccessTokenReq(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        String token = this.refresh_token;
        // A null token is left out of the stream entirely rather than written as an empty string.
        if (token != null) {
            os.write(token, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        this.refresh_token = is.readString(0, false);
    }
}
