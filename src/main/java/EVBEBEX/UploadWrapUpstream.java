/*
 * Carries an int wrapType under tag 0 and an optional byte array under tag 1 as a JCE struct.
 * wrapType is always written, while a null wrapInfo is skipped, so readers must treat tag 1 as
 * optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UploadWrapUpstream extends JceStruct {
    static byte[] wrapInfoDefault = new byte[1];
    static int wrapTypeDefault = 0;
    private static final long serialVersionUID = 0L;
    public int wrapType = 0;
    @Nullable
    public byte[] wrapInfo = null;

    public UploadWrapUpstream() {
    }

    public UploadWrapUpstream(int wrap_type) {
        this.wrapType = wrap_type;
    }

    public UploadWrapUpstream(int wrap_type, byte[] wrap_info) {
        this.wrapType = wrap_type;
        this.wrapInfo = wrap_info;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.wrapType, 0);
        if (this.wrapInfo != null) {
            _os.write(this.wrapInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current wrapType as the fallback keeps it unchanged when tag 0 is absent.
        this.wrapType = _is.read(this.wrapType, 0, false);
        this.wrapInfo = (byte[]) _is.read(wrapInfoDefault, 1, false);
    }

    static {
        wrapInfoDefault[0] = 0;
    }
}
