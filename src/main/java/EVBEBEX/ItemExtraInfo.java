/*
 * Carries a byte flag at JCE tag 0 and an int at tag 1. writeTo always writes both, and readFrom
 * reads them back in the same order.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemExtraInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public byte isDisplayDownload = 0;
    public int isAutoRepurchase = 0;

    public ItemExtraInfo() {
    }

    public ItemExtraInfo(byte isDisplayDownload) {
        this.isDisplayDownload = isDisplayDownload;
    }

    public ItemExtraInfo(byte isDisplayDownload, int isAutoRepurchase) {
        this.isDisplayDownload = isDisplayDownload;
        this.isAutoRepurchase = isAutoRepurchase;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.isDisplayDownload, 0);
        _os.write(this.isAutoRepurchase, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If a tag is absent, the field keeps the value it held before readFrom, because that
        // value is passed as the fallback.
        this.isDisplayDownload = _is.read(this.isDisplayDownload, 0, false);
        this.isAutoRepurchase = _is.read(this.isAutoRepurchase, 1, false);
    }
}
