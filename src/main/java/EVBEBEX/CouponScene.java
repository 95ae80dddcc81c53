/*
 * Holds a small JCE struct: an int type at tag 0 and three optional string identifiers at tags 1
 * to 3. writeTo skips any null string, while readFrom reads all four tags as optional, so both
 * sides must keep this tag numbering.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CouponScene extends JceStruct {
    static int cachedType;
    private static final long serialVersionUID = 0;
    public int type = 0;
    @Nullable
    public String albumid = "";
    @Nullable
    public String showid = "";
    @Nullable
    public String issueid = "";
    
    public CouponScene() {
    }
    
    public CouponScene(final int type) {
        this.type = type;
    }
    
    public CouponScene(final int type, final String albumid) {
        this.type = type;
        this.albumid = albumid;
    }
    
    public CouponScene(final int type, final String albumid, final String showid) {
        this.type = type;
        this.albumid = albumid;
        this.showid = showid;
    }
    
    public CouponScene(final int type, final String albumid, final String showid, final String issueid) {
        this.type = type;
        this.albumid = albumid;
        this.showid = showid;
        this.issueid = issueid;
    }
    
    /**
     * type is always written. The three string tags are written only when the field is non-null,
     * so a scene built with just a type still sends the empty-string defaults.
     */
    public void writeTo(final JceOutputStream os) {
        os.write(this.type, 0);
        if (this.albumid != null) {
            os.write(this.albumid, 1);
        }
        if (this.showid != null) {
            os.write(this.showid, 2);
        }
        if (this.issueid != null) {
            os.write(this.issueid, 3);
        }
    }
    
    public void readFrom(final JceInputStream is) {
        // Passing this.type as the default keeps the existing value when tag 0 is missing.
        this.type = is.read(this.type, 0, false);
        this.albumid = is.readString(1, false);
        this.showid = is.readString(2, false);
        this.issueid = is.readString(3, false);
    }
}
