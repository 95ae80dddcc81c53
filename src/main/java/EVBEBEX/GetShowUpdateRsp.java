/*
 * Holds the answer to a show update check: a key digest under tag 1, an optional Show under tag 2
 * and a hasUpdate byte under tag 3, with no tag 0. writeTo and readFrom use the same tag numbers,
 * and cache_show is the template that tells the decoder to build a Show.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShowUpdateRsp extends JceStruct {
    static Show cache_show;
    private static final long serialVersionUID = 0;
    public byte hasUpdate;
    @Nullable
    public Show show;
    @Nullable
    public String strKeyMd5;

    static {
        GetShowUpdateRsp.cache_show = new Show();
    }

    public GetShowUpdateRsp() {
        this.strKeyMd5 = "";
        this.show = null;
        this.hasUpdate = 0;
    }

    public GetShowUpdateRsp(String strKeyMd5) {
        this.strKeyMd5 = "";
        this.show = null;
        this.hasUpdate = 0;
        this.strKeyMd5 = strKeyMd5;
    }

    public GetShowUpdateRsp(String strKeyMd5, Show show) {
        this.strKeyMd5 = "";
        this.show = null;
        this.hasUpdate = 0;
        this.strKeyMd5 = strKeyMd5;
        this.show = show;
    }

    public GetShowUpdateRsp(String strKeyMd5, Show show, byte hasUpdate) {
        this.strKeyMd5 = "";
        this.show = null;
        this.hasUpdate = 0;
        this.strKeyMd5 = strKeyMd5;
        this.show = show;
        this.hasUpdate = hasUpdate;
    }

    /**
     * hasUpdate is a primitive and is always written, so even a value of 0 appears in the output.
     * The string and the Show are left out when null.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.strKeyMd5 != null) {
            stream.write(this.strKeyMd5, 1);
        }

        if(this.show != null) {
            stream.write(this.show, 2);
        }

        stream.write(this.hasUpdate, 3);
    }

    public void readFrom(JceInputStream stream) {
        this.strKeyMd5 = stream.readString(1, false);
        this.show = (Show)stream.read(GetShowUpdateRsp.cache_show, 2, false);
        // The current hasUpdate is passed as the fallback that read returns if tag 3 is missing,
        // so a missing tag keeps the existing value.
        this.hasUpdate = stream.read(this.hasUpdate, 3, false);
    }
}
