/*
 * Describes a media resource base (a URL, an MD5, frame data, a duration, a play count, a name, a
 * type, a size and an IP race type) and converts it to and from JCE tags 0 to 9. Its fields, tag
 * numbers and wire types match Resource one for one, so bytes written by either class decode into
 * the other. Constructors add one field at a time in tag order, and writeTo and readFrom must keep
 * the same tag numbers.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ResourceBase extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The strings default to empty, but constructors accept null and readString may return null,
     * which is why they are marked Nullable.
     */
    @Nullable
    public String md5 = "";
    public int play_cnt = 0;
    @Nullable
    public String url = "";
    public int duration_ms = 0;
    /**
     * The frame count, frame interval and duration are stored as given; this class never computes
     * one from the others.
     */
    public int frame_num = 0;
    public int frame_interval_ms = 0;
    @Nullable
    public String name = "";
    public int type = 0;
    public int sourceSize = 0;
    public int ipRaceType = 0;

    public ResourceBase() {
    }

    /**
     * The constructor parameter order (url, md5, frame_num and so on) follows the tag numbers, not
     * the declaration order of the fields.
     */
    public ResourceBase(String url) {
        this.url = url;
    }

    public ResourceBase(String url, String md5) {
        this.url = url;
        this.md5 = md5;
    }

    public ResourceBase(String url, String md5, int frame_num) {
        this.url = url;
        this.md5 = md5;
        this.frame_num = frame_num;
    }

    public ResourceBase(String url, String md5, int frame_num, int frame_interval_ms) {
        this.url = url;
        this.md5 = md5;
        this.frame_num = frame_num;
        this.frame_interval_ms = frame_interval_ms;
    }

    public ResourceBase(String url, String md5, int frame_num, int frame_interval_ms, int duration_ms) {
        this.url = url;
        this.md5 = md5;
        this.frame_num = frame_num;
        this.frame_interval_ms = frame_interval_ms;
        this.duration_ms = duration_ms;
    }

    public ResourceBase(String url, String md5, int frame_num, int frame_interval_ms, int duration_ms, int play_cnt) {
        this.url = url;
        this.md5 = md5;
        this.frame_num = frame_num;
        this.frame_interval_ms = frame_interval_ms;
        this.duration_ms = duration_ms;
        this.play_cnt = play_cnt;
    }

    public ResourceBase(String url, String md5, int frame_num, int frame_interval_ms, int duration_ms, int play_cnt, String name) {
        this.url = url;
        this.md5 = md5;
        this.frame_num = frame_num;
        this.frame_interval_ms = frame_interval_ms;
        this.duration_ms = duration_ms;
        this.play_cnt = play_cnt;
        this.name = name;
    }

    public ResourceBase(String url, String md5, int frame_num, int frame_interval_ms, int duration_ms, int play_cnt, String name, int type) {
        this.url = url;
        this.md5 = md5;
        this.frame_num = frame_num;
        this.frame_interval_ms = frame_interval_ms;
        this.duration_ms = duration_ms;
        this.play_cnt = play_cnt;
        this.name = name;
        this.type = type;
    }

    public ResourceBase(String url, String md5, int frame_num, int frame_interval_ms, int duration_ms, int play_cnt, String name, int type, int sourceSize) {
        this.url = url;
        this.md5 = md5;
        this.frame_num = frame_num;
        this.frame_interval_ms = frame_interval_ms;
        this.duration_ms = duration_ms;
        this.play_cnt = play_cnt;
        this.name = name;
        this.type = type;
        this.sourceSize = sourceSize;
    }

    public ResourceBase(String url, String md5, int frame_num, int frame_interval_ms, int duration_ms, int play_cnt, String name, int type, int sourceSize, int ipRaceType) {
        this.url = url;
        this.md5 = md5;
        this.frame_num = frame_num;
        this.frame_interval_ms = frame_interval_ms;
        this.duration_ms = duration_ms;
        this.play_cnt = play_cnt;
        this.name = name;
        this.type = type;
        this.sourceSize = sourceSize;
        this.ipRaceType = ipRaceType;
    }

    /**
     * Strings at tags 0, 1 and 6 are written only when non-null. Every int tag is written, so a
     * zero value still takes space in the stream.
     */
    public void writeTo(JceOutputStream _os) {
        String str = this.url;
        if (str != null) {
            _os.write(str, 0);
        }
        String str2 = this.md5;
        if (str2 != null) {
            _os.write(str2, 1);
        }
        _os.write(this.frame_num, 2);
        _os.write(this.frame_interval_ms, 3);
        _os.write(this.duration_ms, 4);
        _os.write(this.play_cnt, 5);
        String str3 = this.name;
        if (str3 != null) {
            _os.write(str3, 6);
        }
        _os.write(this.type, 7);
        _os.write(this.sourceSize, 8);
        _os.write(this.ipRaceType, 9);
    }

    public void readFrom(JceInputStream _is) {
        // The string reads have no default argument, so an absent tag sets the field to whatever
        // readString returns instead of keeping the old value.
        this.url = _is.readString(0, false);
        this.md5 = _is.readString(1, false);
        // When tag 2 is missing, the reader returns the value passed in. For example, a frame_num
        // of 5 set before readFrom stays 5.
        this.frame_num = _is.read(this.frame_num, 2, false);
        this.frame_interval_ms = _is.read(this.frame_interval_ms, 3, false);
        this.duration_ms = _is.read(this.duration_ms, 4, false);
        this.play_cnt = _is.read(this.play_cnt, 5, false);
        // Tag 6 is read after tags 2 to 5, in the same ascending order that writeTo uses.
        this.name = _is.readString(6, false);
        this.type = _is.read(this.type, 7, false);
        this.sourceSize = _is.read(this.sourceSize, 8, false);
        this.ipRaceType = _is.read(this.ipRaceType, 9, false);
    }
}
