/*
 * Holds an optional map from a byte key to VideoURL, encoded as a JCE struct under tag 0 and
 * omitted when null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class Video extends JceStruct {
    /**
     * One-entry sample map; its byte key and VideoURL value tell the JCE reader which key and
     * value types to decode for tag 0.
     */
    static Map<Byte, VideoURL> urlsDefault = new HashMap<>();
    private static final long serialVersionUID = 0L;
    @Nullable
    public Map<Byte, VideoURL> urls = null;

    public Video() {
    }

    public Video(Map<Byte, VideoURL> urls) {
        this.urls = urls;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.urls != null) {
            _os.write(this.urls, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.urls = (Map) _is.read(urlsDefault, 0, false);
    }

    static {
        urlsDefault.put((byte) 0, new VideoURL());
    }
}
