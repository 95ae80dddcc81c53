/*
 * Holds an access token as a one-field JCE struct, encoded and decoded at tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAccessTokenRsp extends JceStruct {

    /**
     * access_token
     */
    @Nullable
    public String access_token = "";
    private static final long serialVersionUID = 0;

    public GetAccessTokenRsp() {
    }

    public GetAccessTokenRsp(String access_token) {
        this.access_token = access_token;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        String token = this.access_token;
        // Only null skips tag 0; the default empty string is still written.
        if (token != null) {
            os.write(token, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // The read is optional, so if tag 0 is absent readString returns null and access_token
        // ends up null rather than keeping its empty default.
        this.access_token = is.readString(0, false);
    }
}
