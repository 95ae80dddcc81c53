/*
 * Wraps one OutShare on JCE tag 0 for the share-content response. The field is written only when
 * non-null and is decoded through the shared cache_share prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShareContentRsp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared by every instance and used to tell stream.read which struct type tag 0 holds.
     */
    static OutShare cache_share = new OutShare();

    @Nullable
    public OutShare share = null;

    public GetShareContentRsp() {
    }

    public GetShareContentRsp(OutShare share) {
        this.share = share;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.share != null) {
            stream.write(this.share, 0);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.share = ((OutShare) stream.read(cache_share, 0, false));
    }
}
