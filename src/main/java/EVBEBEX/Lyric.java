/*
 * Carries lyric data for one show as a JCE struct under tags 0 to 8: an id, a flag, three pairs of
 * detail and encode strings, and an isnovel int. writeTo and readFrom walk the tags in the same
 * ascending order. Only the strings can be left out of the output, and only when they are null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Lyric extends JceStruct {
    private static final long serialVersionUID = 0;

    @Nullable
    public String showID = "";

    public int flag = 0;

    @Nullable
    public String lyricDetail = "";

    @Nullable
    public String lyricEncode = "";

    @Nullable
    public String lyricQRCDetail = "";

    @Nullable
    public String lyricQRCEncode = "";

    @Nullable
    public String lyricTransla = "";

    @Nullable
    public String lyricTranslaEncode = "";

    public int isnovel = 0;

    /**
     * Each constructor adds one more field in tag order. Any field not passed keeps its declared
     * default.
     */
    public Lyric() {
    }

    public Lyric(String showID) {
        this.showID = showID;
    }

    public Lyric(String showID, int flag) {
        this.showID = showID;
        this.flag = flag;
    }

    public Lyric(String showID, int flag, String lyricDetail) {
        this.showID = showID;
        this.flag = flag;
        this.lyricDetail = lyricDetail;
    }

    public Lyric(String showID, int flag, String lyricDetail, String lyricEncode) {
        this.showID = showID;
        this.flag = flag;
        this.lyricDetail = lyricDetail;
        this.lyricEncode = lyricEncode;
    }

    public Lyric(String showID, int flag, String lyricDetail, String lyricEncode, String lyricQRCDetail) {
        this.showID = showID;
        this.flag = flag;
        this.lyricDetail = lyricDetail;
        this.lyricEncode = lyricEncode;
        this.lyricQRCDetail = lyricQRCDetail;
    }

    public Lyric(String showID, int flag, String lyricDetail, String lyricEncode, String lyricQRCDetail, String lyricQRCEncode) {
        this.showID = showID;
        this.flag = flag;
        this.lyricDetail = lyricDetail;
        this.lyricEncode = lyricEncode;
        this.lyricQRCDetail = lyricQRCDetail;
        this.lyricQRCEncode = lyricQRCEncode;
    }

    public Lyric(String showID, int flag, String lyricDetail, String lyricEncode, String lyricQRCDetail, String lyricQRCEncode, String lyricTransla) {
        this.showID = showID;
        this.flag = flag;
        this.lyricDetail = lyricDetail;
        this.lyricEncode = lyricEncode;
        this.lyricQRCDetail = lyricQRCDetail;
        this.lyricQRCEncode = lyricQRCEncode;
        this.lyricTransla = lyricTransla;
    }

    public Lyric(String showID, int flag, String lyricDetail, String lyricEncode, String lyricQRCDetail, String lyricQRCEncode, String lyricTransla, String lyricTranslaEncode) {
        this.showID = showID;
        this.flag = flag;
        this.lyricDetail = lyricDetail;
        this.lyricEncode = lyricEncode;
        this.lyricQRCDetail = lyricQRCDetail;
        this.lyricQRCEncode = lyricQRCEncode;
        this.lyricTransla = lyricTransla;
        this.lyricTranslaEncode = lyricTranslaEncode;
    }

    public Lyric(String showID, int flag, String lyricDetail, String lyricEncode, String lyricQRCDetail, String lyricQRCEncode, String lyricTransla, String lyricTranslaEncode, int isnovel) {
        this.showID = showID;
        this.flag = flag;
        this.lyricDetail = lyricDetail;
        this.lyricEncode = lyricEncode;
        this.lyricQRCDetail = lyricQRCDetail;
        this.lyricQRCEncode = lyricQRCEncode;
        this.lyricTransla = lyricTransla;
        this.lyricTranslaEncode = lyricTranslaEncode;
        this.isnovel = isnovel;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string tag is written only when its field is non-null, so a null field leaves a gap
        // in the tag sequence. The optional reads in readFrom accept that gap.
        if (null != this.showID) {
            _os.write(this.showID, 0);
        }
        // flag and isnovel are ints and are always written, so tags 1 and 8 are present in every
        // encoded Lyric.
        _os.write(this.flag, 1);
        if (null != this.lyricDetail) {
            _os.write(this.lyricDetail, 2);
        }
        if (null != this.lyricEncode) {
            _os.write(this.lyricEncode, 3);
        }
        if (null != this.lyricQRCDetail) {
            _os.write(this.lyricQRCDetail, 4);
        }
        if (null != this.lyricQRCEncode) {
            _os.write(this.lyricQRCEncode, 5);
        }
        if (null != this.lyricTransla) {
            _os.write(this.lyricTransla, 6);
        }
        if (null != this.lyricTranslaEncode) {
            _os.write(this.lyricTranslaEncode, 7);
        }
        // isnovel holds the highest tag, 8, and is written last to keep the tags ascending.
        _os.write(this.isnovel, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString is given no default value, so, unlike the int reads, it cannot keep a field's
        // current value when the tag is absent.
        this.showID = _is.readString(0, false);
        // Passing this.flag as the default keeps flag unchanged if tag 1 is missing.
        this.flag = _is.read(this.flag, 1, false);
        this.lyricDetail = _is.readString(2, false);
        this.lyricEncode = _is.readString(3, false);
        this.lyricQRCDetail = _is.readString(4, false);
        this.lyricQRCEncode = _is.readString(5, false);
        this.lyricTransla = _is.readString(6, false);
        this.lyricTranslaEncode = _is.readString(7, false);
        // Read last to match the ascending tag order used by writeTo.
        this.isnovel = _is.read(this.isnovel, 8, false);
    }
}
