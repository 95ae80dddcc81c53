/*
 * Pairs an optional ShowInfo struct with an integer showCadence, serialized as JCE tags 0 and 1.
 * It also serves as the element type of the show list in RunningAlbumInfo.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RunningShowInfo extends JceStruct {
    /**
     * Shared prototype that tells the reader to decode tag 0 as a ShowInfo.
     */
    static ShowInfo cache_showInfo = new ShowInfo();
    private static final long serialVersionUID = 0;
    public int showCadence = 0;
    @Nullable
    public ShowInfo showInfo = null;

    public RunningShowInfo() {
    }

    public RunningShowInfo(ShowInfo showInfo) {
        this.showInfo = showInfo;
    }

    public RunningShowInfo(ShowInfo showInfo, int showCadence) {
        this.showInfo = showInfo;
        this.showCadence = showCadence;
    }

    public void writeTo(JceOutputStream _os) {
        ShowInfo showInfo2 = this.showInfo;
        if (showInfo2 != null) {
            _os.write((JceStruct) showInfo2, 0);
        }
        // showCadence is written even when it is zero, while tag 0 is omitted for a null showInfo.
        _os.write(this.showCadence, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.showInfo = (ShowInfo) _is.read((JceStruct) cache_showInfo, 0, false);
        this.showCadence = _is.read(this.showCadence, 1, false);
    }
}
