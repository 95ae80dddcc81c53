/*
 * Carries one optional byte array as a JCE struct under tag 0; writeTo omits it when it is null,
 * and readFrom reads it back from the same tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UploadWrapDownstream extends JceStruct {
    /**
     * One-element sample array that tells the JCE reader which type to decode for this field; the
     * static block sets its only byte.
     */
    static byte[] wrapInfoDefault = new byte[1];
    private static final long serialVersionUID = 0L;
    @Nullable
    public byte[] wrapInfo = null;

    public UploadWrapDownstream() {
    }

    public UploadWrapDownstream(byte[] wrap_info) {
        this.wrapInfo = wrap_info;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.wrapInfo != null) {
            _os.write(this.wrapInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.wrapInfo = (byte[]) _is.read(wrapInfoDefault, 0, false);
    }

    static {
        wrapInfoDefault[0] = 0;
    }
}
