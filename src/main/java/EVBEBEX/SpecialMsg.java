/*
 * Holds a type code, an opaque byte payload and a relative time, encoded as JCE tags 0 to 2. The
 * two numbers are always written, while the payload is written only when non-null. readFrom reads
 * the tags back as optional, using a byte array template for tag 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SpecialMsg extends JceStruct {
    private static final long serialVersionUID = 0L;
    static byte[] cache_message = new byte[1];

    static {
        // The one-element array only marks tag 1 as a byte array for the decoder, so the payload
        // is read as raw bytes.
        cache_message[0] = 0;
    }

    public int type = 0;
    @Nullable
    public byte[] message = null;
    public long relativetime = 0L;

    public SpecialMsg() {

    }

    public SpecialMsg(int type) {
        this.type = type;
    }

    public SpecialMsg(int type, byte[] message) {
        this.type = type;
        this.message = message;
    }

    public SpecialMsg(int type, byte[] message, long relativetime) {
        this.type = type;
        this.message = message;
        this.relativetime = relativetime;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        jce.write(type, 0);

        if (message != null) {
            jce.write(message, 1);
        }

        // relativetime is a long, so it goes through the long overload of write, and the matching
        // read on tag 2 returns a long.
        jce.write(relativetime, 2);
    }

    @Override
    public void readFrom(JceInputStream jce) {
        type = jce.read(type, 0, false);
        message = (byte[]) jce.read(cache_message, 1, false);
        // If tag 2 is missing, the current relativetime is passed as the default, so it is kept.
        relativetime = jce.read(relativetime, 2, false);
    }
}
