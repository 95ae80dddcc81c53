/*
 * Holds a share-content request with three string identifiers on JCE tags 0 to 2. Each starts as
 * an empty string, so all three are written unless set to null. readFrom reads them back in the
 * same tag order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShareContentReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String albumID = "";

    @Nullable
    public String showID = "";

    @Nullable
    public String uid = "";
    /**
     * Static command name; writeTo does not write it.
     */
    public static final String WNS_COMMAND = "GetShareContent";

    public GetShareContentReq() {
    }

    public GetShareContentReq(String albumID) {
        this.albumID = albumID;
    }

    public GetShareContentReq(String albumID, String showID) {
        this.albumID = albumID;
        this.showID = showID;
    }

    /**
     * The arguments map in order to tags 0, 1 and 2; passing null for one of them drops its tag
     * from the output.
     */
    public GetShareContentReq(String albumID, String showID, String uid) {
        this.albumID = albumID;
        this.showID = showID;
        this.uid = uid;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.albumID != null) {
            stream.write(this.albumID, 0);
        }
        if (this.showID != null) {
            stream.write(this.showID, 1);
        }
        if (this.uid != null) {
            stream.write(this.uid, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        // No fallback is passed to readString, so a missing tag does not restore the empty-string
        // default.
        this.albumID = stream.readString(0, false);
        this.showID = stream.readString(1, false);
        this.uid = stream.readString(2, false);
    }
}
