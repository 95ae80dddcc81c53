/*
 * Represents one tooltip entry made of two int codes, optional AlbumInfo, UserInfo and
 * PictureLeftTextRightStyle structs, and a text string, encoded as JCE tags 1 to 6. writeTo always
 * emits the two ints and skips null members. readFrom reads the same tags in the same order and
 * decodes nested structs through static template instances created once in the static block. When
 * their tag is missing, the ints keep their current value, which is 0 for a newly built item.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TooltipItem extends JceStruct {

    private static final long serialVersionUID = 0L;
    static int cache_type;
    /**
     * These templates tell readFrom which struct type to build at tags 2, 3 and 6; one instance of
     * each is shared by all items.
     */
    static AlbumInfo cache_albumInfo;
    static UserInfo cache_userInfo;
    static int cache_operation;
    static PictureLeftTextRightStyle cache_stPictureLeftTextRight;
    /**
     * type and operation are primitives that default to 0 and are always written, under tags 1 and
     * 4.
     */
    public int type;
    @Nullable public AlbumInfo albumInfo;
    @Nullable public UserInfo userInfo;
    public int operation;
    /**
     * Defaults to an empty string, unlike the three struct fields, which start as null.
     */
    @Nullable public String extraText;
    @Nullable public PictureLeftTextRightStyle stPictureLeftTextRight;

    public TooltipItem() {
        this.type = 0;
        this.albumInfo = null;
        this.userInfo = null;
        this.operation = 0;
        this.extraText = "";
        this.stPictureLeftTextRight = null;
    }

    /**
     * Each constructor resets all six fields and then copies its arguments into the leading ones.
     * For example, TooltipItem(2, album) leaves userInfo null, operation 0, extraText "" and
     * stPictureLeftTextRight null.
     */
    public TooltipItem(int type) {
        this.type = 0;
        this.albumInfo = null;
        this.userInfo = null;
        this.operation = 0;
        this.extraText = "";
        this.stPictureLeftTextRight = null;
        this.type = type;
    }

    public TooltipItem(int type, AlbumInfo albumInfo) {
        this.type = 0;
        this.albumInfo = null;
        this.userInfo = null;
        this.operation = 0;
        this.extraText = "";
        this.stPictureLeftTextRight = null;
        this.type = type;
        this.albumInfo = albumInfo;
    }

    public TooltipItem(int type, AlbumInfo albumInfo, UserInfo userInfo) {
        this.type = 0;
        this.albumInfo = null;
        this.userInfo = null;
        this.operation = 0;
        this.extraText = "";
        this.stPictureLeftTextRight = null;
        this.type = type;
        this.albumInfo = albumInfo;
        this.userInfo = userInfo;
    }

    public TooltipItem(int type, AlbumInfo albumInfo, UserInfo userInfo, int operation) {
        this.type = 0;
        this.albumInfo = null;
        this.userInfo = null;
        this.operation = 0;
        this.extraText = "";
        this.stPictureLeftTextRight = null;
        this.type = type;
        this.albumInfo = albumInfo;
        this.userInfo = userInfo;
        this.operation = operation;
    }

    public TooltipItem(int type, AlbumInfo albumInfo, UserInfo userInfo, int operation, String extraText) {
        this.type = 0;
        this.albumInfo = null;
        this.userInfo = null;
        this.operation = 0;
        this.extraText = "";
        this.stPictureLeftTextRight = null;
        this.type = type;
        this.albumInfo = albumInfo;
        this.userInfo = userInfo;
        this.operation = operation;
        this.extraText = extraText;
    }

    public TooltipItem(int type, AlbumInfo albumInfo, UserInfo userInfo, int operation, String extraText, PictureLeftTextRightStyle stPictureLeftTextRight) {
        this.type = 0;
        this.albumInfo = null;
        this.userInfo = null;
        this.operation = 0;
        this.extraText = "";
        this.stPictureLeftTextRight = null;
        this.type = type;
        this.albumInfo = albumInfo;
        this.userInfo = userInfo;
        this.operation = operation;
        this.extraText = extraText;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Emitted unconditionally, even when 0, so output from this method always contains tag 1.
        _os.write(this.type, 1);
        if (null != this.albumInfo) {
            _os.write(this.albumInfo, 2);
        }

        if (null != this.userInfo) {
            _os.write(this.userInfo, 3);
        }

        // Tag 4 sits between the optional structs and the text. The write order follows tag
        // numbers 1 to 6 and must match readFrom.
        _os.write(this.operation, 4);
        if (null != this.extraText) {
            _os.write(this.extraText, 5);
        }

        if (null != this.stPictureLeftTextRight) {
            _os.write(this.stPictureLeftTextRight, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing this.type as the fallback keeps the existing value when tag 1 is absent. If an
        // item is read twice, that is the value from the previous read, not 0.
        this.type = _is.read(this.type, 1, false);
        // The template only tells the reader the target type; the cast narrows the decoded struct
        // to AlbumInfo.
        this.albumInfo = (AlbumInfo)_is.read(cache_albumInfo, 2, false);
        this.userInfo = (UserInfo)_is.read(cache_userInfo, 3, false);
        this.operation = _is.read(this.operation, 4, false);
        this.extraText = _is.readString(5, false);
        this.stPictureLeftTextRight = (PictureLeftTextRightStyle)_is.read(cache_stPictureLeftTextRight, 6, false);
    }

    static {
        cache_type = 0;
        // Built once when the class loads, before any readFrom call can run.
        cache_albumInfo = new AlbumInfo();
        cache_userInfo = new UserInfo();
        cache_operation = 0;
        cache_stPictureLeftTextRight = new PictureLeftTextRightStyle();
    }

}
