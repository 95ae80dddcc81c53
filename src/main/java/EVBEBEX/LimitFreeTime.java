/*
 * Two int fields, start_time at JCE tag 0 and end_time at tag 1. Both are written unconditionally
 * and read back as optional tags that keep their current value when absent.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LimitFreeTime extends JceStruct {
    private static final long serialVersionUID = 0;
    public int end_time = 0;
    public int start_time = 0;

    public LimitFreeTime() {
    }

    /**
     * The one-argument form leaves end_time at 0, and writeTo still emits that 0 at tag 1.
     */
    public LimitFreeTime(int start_time) {
        this.start_time = start_time;
    }

    public LimitFreeTime(int start_time, int end_time) {
        this.start_time = start_time;
        this.end_time = end_time;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.start_time, 0);
        _os.write(this.end_time, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.start_time = _is.read(this.start_time, 0, false);
        this.end_time = _is.read(this.end_time, 1, false);
    }
}
