/*
 * Carries a byte-keyed map of AudioURL entries and an int flag, and moves them through a tagged
 * JCE stream: writeTo puts the map at tag 0 and the flag at tag 1, and readFrom takes the same
 * tags back.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class Audio
        extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * One-entry sample map, key 0 to an empty AudioURL, given to the stream on read only for its
     * key and value types; it is shared by all instances.
     */
    static Map<Byte, AudioURL> cache_urls = new HashMap<>();

    static {
        Byte b = (byte) 0;
        AudioURL audioURL = new AudioURL();
        cache_urls.put(b, audioURL);
    }

    @Nullable
    public Map<Byte, AudioURL> urls = null;
    public int compressM4aFlag = 0;

    public Audio() {
    }

    public Audio(Map<Byte, AudioURL> urls) {
        this.urls = urls;
    }

    public Audio(Map<Byte, AudioURL> urls,
                 int compressM4aFlag) {
        this.urls = urls;
        this.compressM4aFlag = compressM4aFlag;
    }

    public void writeTo(JceOutputStream stream) {
        // A null map is left out, so tag 0 is absent from the output.
        if (this.urls != null) {
            stream.write(this.urls, 0);
        }
        stream.write(this.compressM4aFlag, 1);
    }

    public void readFrom(JceInputStream stream) {
        this.urls = (Map<Byte, AudioURL>) stream.read(cache_urls, 0, false);
        this.compressM4aFlag = stream.read(this.compressM4aFlag, 1, false);
    }
}
