/*
 * Request holding commonInfo under tag 0 and albumID under tag 1, serialized and parsed through
 * the JCE stream. Both fields are optional on the wire: writeTo omits whichever is null, and
 * readFrom requires neither tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoDelAlbumReq extends JceStruct
{
    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public String albumID;
    private static final long serialVersionUID = 0L;
    /**
     * Command name for this request, kept as a constant and not part of the serialized fields.
     */
    public static final String WNS_COMMAND = "DoDelAlbum";
    
    public DoDelAlbumReq() {
        this.commonInfo = null;
        this.albumID = "";
    }
    
    public DoDelAlbumReq(final CommonInfo commonInfo) {
        this.commonInfo = null;
        this.albumID = "";
        this.commonInfo = commonInfo;
    }
    
    public DoDelAlbumReq(final CommonInfo commonInfo, final String albumID) {
        this.commonInfo = null;
        this.albumID = "";
        this.commonInfo = commonInfo;
        this.albumID = albumID;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // albumID defaults to "", so it is written unless a caller sets it to null.
        if (this.albumID != null) {
            jceOutputStream.write(this.albumID, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The static template tells the stream which struct to decode for tag 0. Both reads pass
        // false, so missing tags raise no error.
        this.commonInfo = (CommonInfo)jceInputStream.read(DoDelAlbumReq.cache_commonInfo, 0, false);
        this.albumID = jceInputStream.readString(1, false);
    }
    
    static {
        DoDelAlbumReq.cache_commonInfo = new CommonInfo();
    }
}
