/*
 * Wraps a single int, rankNumOfMon, as a one-field JCE struct under tag 0, written and read with
 * the same tag.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumActiveRank extends JceStruct {
    private static final long serialVersionUID = 0;
    public int rankNumOfMon = 0;

    public AlbumActiveRank() {
    }

    public AlbumActiveRank(int rankNumOfMon) {
        this.rankNumOfMon = rankNumOfMon;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.rankNumOfMon, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // If tag 0 is absent, the current value is kept, which is 0 for a new object.
        this.rankNumOfMon = jceInputStream.read(this.rankNumOfMon, 0, false);
    }
}
