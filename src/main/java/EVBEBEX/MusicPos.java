/*
 * Stores a begin and end pair of ints as JCE tags 0 and 1; both are always written, and readFrom
 * passes each current value as the default for an absent tag.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MusicPos extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iBegin = 0;
    public int iEnd = 0;

    public MusicPos() {
    }

    public MusicPos(int iBegin) {
        this.iBegin = iBegin;
    }

    public MusicPos(int iBegin, int iEnd) {
        this.iBegin = iBegin;
        this.iEnd = iEnd;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iBegin, 0);
        _os.write(this.iEnd, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.iBegin = _is.read(this.iBegin, 0, false);
        this.iEnd = _is.read(this.iEnd, 1, false);
    }
}
