/*
 * Pairs two ints, date and cadence, and serializes them under JCE tags 0 and 1. Both are always
 * written because ints cannot be null. readFrom passes each field's current value as the fallback
 * for an absent tag, so a missing tag leaves that field unchanged.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CadenceSimpling extends JceStruct {
    private static final long serialVersionUID = 0;
    public int date = 0;
    public int cadence = 0;

    public CadenceSimpling() {
    }

    public CadenceSimpling(int date) {
        this.date = date;
    }

    public CadenceSimpling(int date, int cadence) {
        this.date = date;
        this.cadence = cadence;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.date, 0);
        _os.write(this.cadence, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.date = _is.read(this.date, 0, false);
        this.cadence = _is.read(this.cadence, 1, false);
    }
}
