/*
 * Request for the GetThirdParty command, encoding strAlbumId as JCE tag 0 and sourceInfo as tag 1;
 * readFrom reads both back as optional strings.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetThirdPartyReq extends JceStruct {
    public static final String WNS_COMMAND = "GetThirdParty";
    private static final long serialVersionUID = 0;
    @Nullable
    public String strAlbumId = "";
    @Nullable
    public String sourceInfo = "";

    public GetThirdPartyReq() {
    }

    public GetThirdPartyReq(String strAlbumId) {
        this.strAlbumId = strAlbumId;
    }

    public GetThirdPartyReq(String strAlbumId, String sourceInfo) {
        this.strAlbumId = strAlbumId;
        this.sourceInfo = sourceInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both strings start as empty, so they are written unless a caller sets them to null.
        if (this.strAlbumId != null) {
            _os.write(this.strAlbumId, 0);
        }
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag numbers here must match the ones writeTo uses, or decoded values land in the
        // wrong field.
        this.strAlbumId = _is.readString(0, false);
        this.sourceInfo = _is.readString(1, false);
    }
}
