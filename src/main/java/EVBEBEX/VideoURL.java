/*
 * Describes one video address with a byte type and an int size, duration, width and height,
 * encoded as a JCE struct under tags 0 to 5. Only url can be omitted, when it is null; the five
 * numeric fields are always written, so a zero-valued field still appears on the wire. Video uses
 * this class as the value type of its byte-keyed map.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VideoURL extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String url = "";
    public byte type = 0;
    public int size = 0;
    public int duration = 0;
    public int width = 0;
    public int height = 0;

    public VideoURL() {
    }

    /**
     * Overloads set a leading prefix of the fields in declaration order; unset numbers stay zero
     * and url stays empty.
     */
    public VideoURL(String url) {
        this.url = url;
    }

    public VideoURL(String url, byte type) {
        this.url = url;
        this.type = type;
    }

    public VideoURL(String url, byte type, int size) {
        this.url = url;
        this.type = type;
        this.size = size;
    }

    public VideoURL(String url, byte type, int size, int duration) {
        this.url = url;
        this.type = type;
        this.size = size;
        this.duration = duration;
    }

    public VideoURL(String url, byte type, int size, int duration, int width) {
        this.url = url;
        this.type = type;
        this.size = size;
        this.duration = duration;
        this.width = width;
    }

    public VideoURL(String url, byte type, int size, int duration, int width, int height) {
        this.url = url;
        this.type = type;
        this.size = size;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.url != null) {
            _os.write(this.url, 0);
        }
        _os.write(this.type, 1);
        _os.write(this.size, 2);
        _os.write(this.duration, 3);
        _os.write(this.width, 4);
        _os.write(this.height, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.url = _is.readString(0, false);
        // Each numeric read passes the current field as the fallback, so a field whose tag is
        // absent keeps its prior value.
        this.type = _is.read(this.type, 1, false);
        this.size = _is.read(this.size, 2, false);
        this.duration = _is.read(this.duration, 3, false);
        this.width = _is.read(this.width, 4, false);
        this.height = _is.read(this.height, 5, false);
    }
}
