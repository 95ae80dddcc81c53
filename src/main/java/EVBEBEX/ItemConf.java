/*
 * Carries four unlock-related int counters under JCE tags 0 to 3. Because every field is
 * primitive, serialisation needs no null handling. writeTo always writes all four counters, and
 * readFrom reads them back in the same tag order.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemConf extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int totalUnlockTimes = 0;
    public int remainingUnlockTimes = 0;
    public int continueWatchAdvTimes = 0;
    public int unlockRadioNum = 0;

    /**
     * Constructors fill the counters from tag 0 upward. For example, new ItemConf(5, 3) sets tags
     * 0 and 1 to 5 and 3 and leaves continueWatchAdvTimes and unlockRadioNum at 0, and those zeros
     * are still written.
     */
    public ItemConf() {
    }

    public ItemConf(int totalUnlockTimes) {
        this.totalUnlockTimes = totalUnlockTimes;
    }

    public ItemConf(int totalUnlockTimes, int remainingUnlockTimes) {
        this.totalUnlockTimes = totalUnlockTimes;
        this.remainingUnlockTimes = remainingUnlockTimes;
    }

    public ItemConf(int totalUnlockTimes, int remainingUnlockTimes, int continueWatchAdvTimes) {
        this.totalUnlockTimes = totalUnlockTimes;
        this.remainingUnlockTimes = remainingUnlockTimes;
        this.continueWatchAdvTimes = continueWatchAdvTimes;
    }

    public ItemConf(int totalUnlockTimes, int remainingUnlockTimes, int continueWatchAdvTimes, int unlockRadioNum) {
        this.totalUnlockTimes = totalUnlockTimes;
        this.remainingUnlockTimes = remainingUnlockTimes;
        this.continueWatchAdvTimes = continueWatchAdvTimes;
        this.unlockRadioNum = unlockRadioNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.totalUnlockTimes, 0);
        _os.write(this.remainingUnlockTimes, 1);
        _os.write(this.continueWatchAdvTimes, 2);
        _os.write(this.unlockRadioNum, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback with required false. So a
        // stream missing tag 2 leaves continueWatchAdvTimes unchanged instead of resetting it to
        // 0.
        this.totalUnlockTimes = _is.read(this.totalUnlockTimes, 0, false);
        this.remainingUnlockTimes = _is.read(this.remainingUnlockTimes, 1, false);
        this.continueWatchAdvTimes = _is.read(this.continueWatchAdvTimes, 2, false);
        this.unlockRadioNum = _is.read(this.unlockRadioNum, 3, false);
    }
}
