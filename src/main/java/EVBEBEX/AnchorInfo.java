/*
 * Holds seven scalar and text fields and moves them through JCE with tags 0 to 6, with writeTo and
 * readFrom walking the fields in the same order. No nested structs are involved, so unlike the
 * struct-holding classes here it needs no prototype objects for reading. Constructors fill a
 * leading run of the fields in tag order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AnchorInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * playNum is an int at tag 0 and lPlayNum is a long at tag 4; they are separate fields, and
     * nothing here keeps them in step.
     */
    public int playNum = 0;
    @Nullable
    public String subTitle = "";
    public int allowGift = 0;
    public int giftNum = 0;
    public long lPlayNum = 0;
    @Nullable
    public String newestAlbumName = "";
    public int iStatus = 0;

    public AnchorInfo() {
    }

    public AnchorInfo(int playNum) {
        this.playNum = playNum;
    }

    public AnchorInfo(int playNum, String subTitle) {
        this.playNum = playNum;
        this.subTitle = subTitle;
    }

    public AnchorInfo(int playNum, String subTitle, int allowGift) {
        this.playNum = playNum;
        this.subTitle = subTitle;
        this.allowGift = allowGift;
    }

    public AnchorInfo(int playNum, String subTitle, int allowGift, int giftNum) {
        this.playNum = playNum;
        this.subTitle = subTitle;
        this.allowGift = allowGift;
        this.giftNum = giftNum;
    }

    /**
     * A caller who needs lPlayNum must also pass playNum, subTitle, allowGift and giftNum, since
     * the constructors only accept leading runs of fields.
     */
    public AnchorInfo(int playNum, String subTitle, int allowGift, int giftNum, long lPlayNum) {
        this.playNum = playNum;
        this.subTitle = subTitle;
        this.allowGift = allowGift;
        this.giftNum = giftNum;
        this.lPlayNum = lPlayNum;
    }

    public AnchorInfo(int playNum, String subTitle, int allowGift, int giftNum, long lPlayNum, String newestAlbumName) {
        this.playNum = playNum;
        this.subTitle = subTitle;
        this.allowGift = allowGift;
        this.giftNum = giftNum;
        this.lPlayNum = lPlayNum;
        this.newestAlbumName = newestAlbumName;
    }

    public AnchorInfo(int playNum, String subTitle, int allowGift, int giftNum, long lPlayNum, String newestAlbumName, int iStatus) {
        this.playNum = playNum;
        this.subTitle = subTitle;
        this.allowGift = allowGift;
        this.giftNum = giftNum;
        this.lPlayNum = lPlayNum;
        this.newestAlbumName = newestAlbumName;
        this.iStatus = iStatus;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only subTitle and newestAlbumName can be skipped. The five numeric fields are always
        // written, so a default object still produces tags 0, 2, 3, 4 and 6 with zero values, plus
        // tags 1 and 5 as empty strings.
        jceOutputStream.write(this.playNum, 0);
        if (this.subTitle != null) {
            jceOutputStream.write(this.subTitle, 1);
        }
        jceOutputStream.write(this.allowGift, 2);
        jceOutputStream.write(this.giftNum, 3);
        jceOutputStream.write(this.lPlayNum, 4);
        if (this.newestAlbumName != null) {
            jceOutputStream.write(this.newestAlbumName, 5);
        }
        jceOutputStream.write(this.iStatus, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.playNum = jceInputStream.read(this.playNum, 0, false);
        this.subTitle = jceInputStream.readString(1, false);
        this.allowGift = jceInputStream.read(this.allowGift, 2, false);
        this.giftNum = jceInputStream.read(this.giftNum, 3, false);
        // Each read uses the field's own type, so tag 4 is read as a long and the other numeric
        // tags as ints.
        this.lPlayNum = jceInputStream.read(this.lPlayNum, 4, false);
        this.newestAlbumName = jceInputStream.readString(5, false);
        this.iStatus = jceInputStream.read(this.iStatus, 6, false);
    }
}
