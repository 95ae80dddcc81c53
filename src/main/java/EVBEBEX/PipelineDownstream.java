/*
 * Carries an int code, two strings and a raw byte payload, and converts them to and from JCE tags
 * 0 to 3. writeTo always emits the code under tag 0 and skips any string or payload that is null.
 * readFrom reads all four tags as optional, in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PipelineDownstream extends JceStruct {


    private static final long serialVersionUID = 0L;

    /**
     * Template for tag 3; its single byte only tells the input stream to decode a byte array.
     */
    static byte[] busiBuffCache;

    /////////////////////////////////////////////////////////////从0号tag开始////////////////////
    public int bizCode = 0;
    /////////////////////////////////////////////////////////////从1号tag开始////////////////////
    @Nullable
    public String errorMsg = "";
    /////////////////////////////////////////////////////////////从2号tag开始////////////////////
    @Nullable
    public String serviceCmd = "";
    /////////////////////////////////////////////////////////////从3号tag开始////////////////////
    @Nullable
    public byte[] busiBuff = null;

    static {
        busiBuffCache = new byte[1];
        busiBuffCache[0] = 0;

    }

    /**
     * A fresh instance writes tags 0, 1 and 2; busiBuff starts null, so tag 3 is left out.
     */
    public PipelineDownstream() {
    }

    public PipelineDownstream(int bizCode) {
        this.bizCode = bizCode;
    }

    public PipelineDownstream(int bizCode, String errorMsg) {
        this.bizCode = bizCode;
        this.errorMsg = errorMsg;
    }

    public PipelineDownstream(int bizCode, String errorMsg, String serviceCmd) {
        this.bizCode = bizCode;
        this.errorMsg = errorMsg;
        this.serviceCmd = serviceCmd;
    }

    /**
     * The payload array is stored by reference, so later changes to it by the caller show up when
     * writeTo runs.
     */
    public PipelineDownstream(int bizCode, String errorMsg, String serviceCmd, byte[] busiBuff) {
        this.bizCode = bizCode;
        this.errorMsg = errorMsg;
        this.serviceCmd = serviceCmd;
        this.busiBuff = busiBuff;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.bizCode, 0);
        if (null != this.errorMsg) {
            jceOutputStream.write(this.errorMsg, 1);
        }
        if (null != this.serviceCmd) {
            jceOutputStream.write(this.serviceCmd, 2);
        }
        if (null != this.busiBuff) {
            jceOutputStream.write(this.busiBuff, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current bizCode is passed as the default, so it stays unchanged when tag 0 is
        // absent.
        this.bizCode = jceInputStream.read(this.bizCode, 0, false);

        this.errorMsg = jceInputStream.readString(1, false);

        this.serviceCmd = jceInputStream.readString(2, false);

        // The result is cast to byte[] because the stream decodes by the template's type.
        this.busiBuff = (byte[]) jceInputStream.read(busiBuffCache, 3, false);
    }

}
