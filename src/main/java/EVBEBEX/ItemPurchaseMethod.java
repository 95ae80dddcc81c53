/*
 * Holds two int purchase indicators at JCE tags 0 and 1. writeTo always writes both, and readFrom
 * reads them back in the same order.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemPurchaseMethod extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int isAlbumPurchased = 0;
    public int isShowPurchased = 0;

    public ItemPurchaseMethod() {
    }

    public ItemPurchaseMethod(int isAlbumPurchased) {
        this.isAlbumPurchased = isAlbumPurchased;
    }

    public ItemPurchaseMethod(int isAlbumPurchased, int isShowPurchased) {
        this.isAlbumPurchased = isAlbumPurchased;
        this.isShowPurchased = isShowPurchased;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.isAlbumPurchased, 0);
        _os.write(this.isShowPurchased, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With required false and the current value as the fallback, a stream lacking tag 1 keeps
        // isShowPurchased as it was, which is 0 for a fresh instance.
        this.isAlbumPurchased = _is.read(this.isAlbumPurchased, 0, false);
        this.isShowPurchased = _is.read(this.isShowPurchased, 1, false);
    }
}
