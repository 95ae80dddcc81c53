package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One size of a picture: url, pixel size, type, and the focus point used when cropping.
 */
public final class PictureURL extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static Pivot cache_pivot = new Pivot();

    @Nullable
    public String url = "";
    public int width = 0;
    public int height = 0;
    public byte type = 0;
    /**
     * Focus point kept in view when the picture is cropped; null means centre.
     */
    @Nullable
    public Pivot pivot = null;
    @Nullable
    public String ext = "";

    public PictureURL() {
    }

    public PictureURL(String url, int width, int height, byte type, Pivot pivot, String ext) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.type = type;
        this.pivot = pivot;
        this.ext = ext;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.url != null) {
            _os.write(this.url, 0);
        }
        _os.write(this.width, 1);
        _os.write(this.height, 2);
        _os.write(this.type, 3);
        if (this.pivot != null) {
            _os.write(this.pivot, 4);
        }
        if (this.ext != null) {
            _os.write(this.ext, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.url = _is.readString(0, false);
        this.width = _is.read(this.width, 1, false);
        this.height = _is.read(this.height, 2, false);
        this.type = _is.read(this.type, 3, false);
        this.pivot = (Pivot) _is.read(cache_pivot, 4, false);
        this.ext = _is.readString(5, false);
    }
}
