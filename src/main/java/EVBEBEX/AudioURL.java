/*
 * Describes one audio source as a URL string, a byte type and an int size, written to a JCE stream
 * at tags 0, 1 and 2 and read back from the same tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 音源信息
 */
public final class AudioURL
        extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * 音源地址
     */
    @Nullable
    public String url = "";
    /**
     * 码率
     */
    public byte type = 0;
    /**
     * 文件大小
     */
    public int size = 0;

    public AudioURL() {
    }

    public AudioURL(String url) {
        this.url = url;
    }

    public AudioURL(String url, byte type) {
        this.url = url;
        this.type = type;
    }

    public AudioURL(String url, byte type, int size) {
        this.url = url;
        this.type = type;
        this.size = size;
    }

    public void writeTo(JceOutputStream stream) {
        // A null url is skipped, so tag 0 is absent from the output while tags 1 and 2 are still
        // written.
        if (this.url != null) {
            stream.write(this.url, 0);
        }
        stream.write(this.type, 1);
        stream.write(this.size, 2);
    }

    public void readFrom(JceInputStream stream) {
        this.url = stream.readString(0, false);
        // The current field value is passed as the default for a missing tag, so a fresh instance
        // reads 0 when the tag is absent.
        this.type = stream.read(this.type, 1, false);
        this.size = stream.read(this.size, 2, false);
    }
}
