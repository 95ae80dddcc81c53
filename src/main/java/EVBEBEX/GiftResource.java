/*
 * A JCE struct that carries three strings under tags 0 to 2. writeTo emits each non-null one in
 * tag order, and readFrom decodes them back under the same tags, so the tag numbers in both
 * methods must match for data to round-trip.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GiftResource extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    @Nullable
    public String giftID = "";
    
    @Nullable
    public String url = "";
    
    @Nullable
    public String md5 = "";
    
    public GiftResource() {
    }
    
    public GiftResource(String giftID) {
        this.giftID = giftID;
    }
    
    public GiftResource(String giftID, String url) {
        this.giftID = giftID;
        this.url = url;
    }
    
    public GiftResource(String giftID, String url, String md5) {
        this.giftID = giftID;
        this.url = url;
        this.md5 = md5;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is left out of the stream entirely, but the default empty string is still
        // written.
        if (this.giftID != null) {
            _os.write(this.giftID, 0);
        }
        if (this.url != null) {
            _os.write(this.url, 1);
        }
        if (this.md5 != null) {
            _os.write(this.md5, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // With isRequire false, a missing tag does not throw and the field becomes null.
        this.giftID = _is.readString(0, false);
        this.url = _is.readString(1, false);
        this.md5 = _is.readString(2, false);
    }
}
