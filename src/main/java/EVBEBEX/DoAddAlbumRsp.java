/*
 * Response holding common info, a return-info struct and an album id string, encoded under JCE
 * tags 0, 1 and 2. Null fields are skipped on write and every tag is optional on read. Static
 * templates name the struct types for tags 0 and 1. By default only albumID is written, as "".
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoAddAlbumRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static RetInfo cache_retInfo = new RetInfo();
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public RetInfo retInfo;
    @Nullable
    public String albumID;

    /**
     * Constructors reset both structs to null and albumID to an empty string, then assign the
     * leading arguments in order.
     */
    public DoAddAlbumRsp() {
        this.commonInfo = null;
        this.retInfo = null;
        this.albumID = "";
    }

    public DoAddAlbumRsp(CommonInfo commonInfo) {
        this.commonInfo = null;
        this.retInfo = null;
        this.albumID = "";
        this.commonInfo = commonInfo;
    }

    public DoAddAlbumRsp(CommonInfo commonInfo, RetInfo retInfo) {
        this.commonInfo = null;
        this.retInfo = null;
        this.albumID = "";
        this.commonInfo = commonInfo;
        this.retInfo = retInfo;
    }

    public DoAddAlbumRsp(CommonInfo commonInfo, RetInfo retInfo, String albumID) {
        this.commonInfo = null;
        this.retInfo = null;
        this.albumID = "";
        this.commonInfo = commonInfo;
        this.retInfo = retInfo;
        this.albumID = albumID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write((JceStruct) this.commonInfo, 0);
        }
        if (this.retInfo != null) {
            _os.write((JceStruct) this.retInfo, 1);
        }
        if (this.albumID != null) {
            _os.write(this.albumID, 2);
        }
    }

    /**
     * retInfo is decoded through the RetInfo template and cast to its field type, and albumID is
     * read as a string at tag 2.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read((JceStruct) cache_commonInfo, 0, false);
        this.retInfo = (RetInfo) _is.read((JceStruct) cache_retInfo, 1, false);
        this.albumID = _is.readString(2, false);
    }
}
