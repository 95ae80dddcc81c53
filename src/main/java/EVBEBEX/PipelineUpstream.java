/*
 * Holds one upstream entry: a command string at tag 0 and a byte buffer at tag 1, encoded and
 * decoded through JCE. Each field is written only when non-null, and readFrom returns null for
 * either tag the stream lacks. A caller-side tag object travels with the entry in memory but never
 * enters writeTo or readFrom.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PipelineUpstream extends JceStruct {
    static byte cache_busiBuff[];
    private static final long serialVersionUID = 0L;
    @Nullable
    public String serviceCmd = "";
    @Nullable
    public byte[] busiBuff = null;

    /**
     * A one-byte array makes the decoder read tag 1 as a byte array; its content is never used as
     * data.
     */
    static
    {
        cache_busiBuff = new byte [1];
        cache_busiBuff[0] = 0;
    }


    /**
     * 构造函数，空参数构造
     */
    public PipelineUpstream() {

    }


    /**
     * 构造函数
     */
    public PipelineUpstream(String serviceCmd) {
        this.serviceCmd = serviceCmd;
    }


    /**
     * 构造函数
     */
    public PipelineUpstream(String serviceCmd, byte[] busiBuff) {
        this.serviceCmd = serviceCmd;
        this.busiBuff = busiBuff;
    }


    /** Not written to the stream: what the sender keeps with the entry to handle its reply. */
    private transient Object tag;

    /**
     * Set before sending and read back with getTag. Serialization ignores the tag, so a freshly
     * decoded entry has a null tag.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.serviceCmd) {
            _os.write(this.serviceCmd, 0);
        }
        if (null != this.busiBuff) {
            _os.write(this.busiBuff, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Both reads are optional. An absent tag 0 gives null rather than the "" default.
        this.serviceCmd = _is.readString(0, false);
        this.busiBuff = (byte[])_is.read(cache_busiBuff, 1, false);

    }
}
