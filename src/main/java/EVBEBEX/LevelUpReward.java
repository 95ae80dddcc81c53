/*
 * Level-up reward notice holding a reward id, the current level and the gift, in JCE tags 0 to 2.
 * A null id or gift is left out on write, and the same tags are read back.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LevelUpReward extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type sample that tells the reader to decode tag 2 as a Gift.
     */
    static Gift cache_gift = new Gift();
    @Nullable
    public String rewardId = "";        /**  上次等级任务id,结合这个id删免领 */
    public int levelNow = 0;        /**  等级 */
    @Nullable
    public Gift gift = null;          /**  等级任务奖品 */

    public LevelUpReward() {
    }

    public LevelUpReward(String rewardId) {
        this.rewardId = rewardId;
    }
    public LevelUpReward(String rewardId, int levelNow) {
        this.rewardId = rewardId;
        this.levelNow = levelNow;
    }
    public LevelUpReward(String rewardId, int levelNow, Gift gift) {
        this.rewardId = rewardId;
        this.levelNow = levelNow;
        this.gift = gift;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        if (null != this.rewardId) {
            os.write(this.rewardId, 0);
        }
        // levelNow is always written, so tag 1 is present even at level 0.
        os.write(this.levelNow, 1);
        if (null != this.gift) {
            os.write(this.gift, 2);
        }
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        // rewardId takes readString's result directly, while levelNow falls back to its current
        // value if tag 1 is missing.
        this.rewardId = is.readString(0, false);
        this.levelNow = is.read(this.levelNow, 1, false);
        this.gift = (Gift) is.read(cache_gift, 2, false);
    }
}
