/*
 * Pairs an AlbumInfo with three text fields and an int flag and encodes them as JCE tags 0 to 4.
 * writeTo writes the album struct first and skips it, or any string, when null, then always writes
 * isPurchased last. readFrom reads the same tags in the same order and uses the static cache_album
 * template to decode tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TopicPaymentAlbumInfo extends JceStruct {

    private static final long serialVersionUID = 0L;
    static AlbumInfo cache_album;
    /**
     * Null until a constructor or readFrom sets it, so a default instance writes no tag 0 and its
     * output begins at tag 1.
     */
    @Nullable public AlbumInfo album;
    @Nullable public String charge_desc;
    /**
     * Prices are held as strings, so writeTo and readFrom carry them as text exactly as given,
     * with no numeric parsing.
     */
    @Nullable public String originalPrice;
    @Nullable public String discountPrice;
    /**
     * An int rather than a boolean; writeTo emits it under tag 4 even when it is 0.
     */
    public int isPurchased;

    public TopicPaymentAlbumInfo() {
        this.album = null;
        this.charge_desc = "";
        this.originalPrice = "";
        this.discountPrice = "";
        this.isPurchased = 0;
    }

    /**
     * Constructors reset all five fields and then copy their arguments into the leading ones. For
     * example, TopicPaymentAlbumInfo(album, "d") keeps both prices as "" and isPurchased as 0.
     */
    public TopicPaymentAlbumInfo(AlbumInfo album) {
        this.album = null;
        this.charge_desc = "";
        this.originalPrice = "";
        this.discountPrice = "";
        this.isPurchased = 0;
        this.album = album;
    }

    public TopicPaymentAlbumInfo(AlbumInfo album, String charge_desc) {
        this.album = null;
        this.charge_desc = "";
        this.originalPrice = "";
        this.discountPrice = "";
        this.isPurchased = 0;
        this.album = album;
        this.charge_desc = charge_desc;
    }

    public TopicPaymentAlbumInfo(AlbumInfo album, String charge_desc, String originalPrice) {
        this.album = null;
        this.charge_desc = "";
        this.originalPrice = "";
        this.discountPrice = "";
        this.isPurchased = 0;
        this.album = album;
        this.charge_desc = charge_desc;
        this.originalPrice = originalPrice;
    }

    public TopicPaymentAlbumInfo(AlbumInfo album, String charge_desc, String originalPrice, String discountPrice) {
        this.album = null;
        this.charge_desc = "";
        this.originalPrice = "";
        this.discountPrice = "";
        this.isPurchased = 0;
        this.album = album;
        this.charge_desc = charge_desc;
        this.originalPrice = originalPrice;
        this.discountPrice = discountPrice;
    }

    public TopicPaymentAlbumInfo(AlbumInfo album, String charge_desc, String originalPrice, String discountPrice, int isPurchased) {
        this.album = null;
        this.charge_desc = "";
        this.originalPrice = "";
        this.discountPrice = "";
        this.isPurchased = 0;
        this.album = album;
        this.charge_desc = charge_desc;
        this.originalPrice = originalPrice;
        this.discountPrice = discountPrice;
        this.isPurchased = isPurchased;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipped when null, so the stream has no tag 0.
        if (null != this.album) {
            _os.write(this.album, 0);
        }

        if (null != this.charge_desc) {
            _os.write(this.charge_desc, 1);
        }

        if (null != this.originalPrice) {
            _os.write(this.originalPrice, 2);
        }

        if (null != this.discountPrice) {
            _os.write(this.discountPrice, 3);
        }

        // Always written, and written last because it has the highest tag.
        _os.write(this.isPurchased, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_album only tells the reader which struct type tag 0 holds; the cast narrows the
        // result to AlbumInfo.
        this.album = (AlbumInfo)_is.read(cache_album, 0, false);
        this.charge_desc = _is.readString(1, false);
        this.originalPrice = _is.readString(2, false);
        this.discountPrice = _is.readString(3, false);
        // Keeps the current isPurchased value when tag 4 is absent, which is 0 for a new instance.
        this.isPurchased = _is.read(this.isPurchased, 4, false);
    }

    static {
        // Created when the class loads, so the template exists before readFrom is first called.
        cache_album = new AlbumInfo();
    }

}
