/*
 * Holds three int permission values under JCE tags 0 to 2. writeTo always writes all three, and
 * readFrom reads them back in the same tag order.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemPermission extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int isListen = 0;
    public int isDownload = 0;
    public int isShare = 0;

    /**
     * Constructors set values from tag 0 upward. For example, new ItemPermission(1) leaves
     * isDownload and isShare at 0, and writeTo still emits those zeros.
     */
    public ItemPermission() {
    }

    public ItemPermission(int isListen) {
        this.isListen = isListen;
    }

    public ItemPermission(int isListen, int isDownload) {
        this.isListen = isListen;
        this.isDownload = isDownload;
    }

    public ItemPermission(int isListen, int isDownload, int isShare) {
        this.isListen = isListen;
        this.isDownload = isDownload;
        this.isShare = isShare;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.isListen, 0);
        _os.write(this.isDownload, 1);
        _os.write(this.isShare, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag leaves its field at the value it had before this call, because that value
        // is the fallback.
        this.isListen = _is.read(this.isListen, 0, false);
        this.isDownload = _is.read(this.isDownload, 1, false);
        this.isShare = _is.read(this.isShare, 2, false);
    }
}
