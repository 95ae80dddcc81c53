package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * One picture: its urls by size code (0 to 3, see ImageChooseStrategy) and an id.
 * Local pictures made by the app put one PictureURL under every code.
 */
public final class Picture extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static Map<Byte, PictureURL> cache_urls = new HashMap<>();

    static {
        cache_urls.put((byte) 0, new PictureURL());
    }

    @Nullable
    public Map<Byte, PictureURL> urls = null;
    @Nullable
    public String picId = "";

    public Picture() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.urls != null) {
            _os.write(this.urls, 0);
        }
        if (this.picId != null) {
            _os.write(this.picId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.urls = (Map<Byte, PictureURL>) _is.read(cache_urls, 0, false);
        this.picId = _is.readString(1, false);
    }
}
