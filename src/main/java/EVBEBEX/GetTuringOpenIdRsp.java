/*
 * Response for GetTuringOpenId holding a single string, openID, at JCE tag 0. It is written only
 * when not null and is read as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTuringOpenIdRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    @Nullable
    public String openID = "";

    public GetTuringOpenIdRsp() {
    }

    public GetTuringOpenIdRsp(String openID) {
        this.openID = openID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.openID != null) {
            _os.write(this.openID, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 here must match the tag the sender writes.
        this.openID = _is.readString(0, false);
    }
}
