/*
 * Serializes a long time under JCE tag 0 and a byte nettype under tag 1. Both are always written,
 * and readFrom keeps a field's current value when its tag is absent.
 */
package ZALMEFEN;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class NetBaseInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long time = 0;
    public byte nettype = 0;

    public NetBaseInfo() {
    }

    public NetBaseInfo(long time) {
        this.time = time;
    }

    public NetBaseInfo(long time, byte nettype) {
        this.time = time;
        this.nettype = nettype;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.time, 0);
        jceOutputStream.write(this.nettype, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // For example, a stream holding only tag 0 sets time and leaves nettype at 0 on a new
        // instance.
        this.time = jceInputStream.read(this.time, 0, false);
        this.nettype = jceInputStream.read(this.nettype, 1, false);
    }
}
