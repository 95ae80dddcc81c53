/*
 * One level reward entry: the earlier benefit id, the level, the experience needed to reach it,
 * whether it was claimed, and the gift, stored under JCE tags 0 to 4. writeTo skips a null id or
 * gift and always writes the three ints, and readFrom reads the same tags in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LevelTask extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared type sample that tells the reader to decode tag 4 as a Gift; it is not serialized.
     */
    static Gift cache_gift = new Gift();
    @Nullable
    public String pricesId = "";            /**  以前的权益id */
    public int level = 0;               /**  用户等级 1-20级*/
    public int expPoint = 0;            /**  升到该级需要经验 */
    public int isReceived = 0;          /**  是否已领取 0表示未领取，1表示已领取 */
    @Nullable
    public Gift gift = null;

    /**
     * The constructors fill fields left to right. With a non-null id, new LevelTask(id, 5, 300)
     * leaves isReceived at 0 and gift null, so the encoding holds tags 0 to 3 only.
     */
    public LevelTask() {
    }

    public LevelTask(String pricesId) {
        this.pricesId = pricesId;
    }
    public LevelTask(String pricesId, int level) {
        this.pricesId = pricesId;
        this.level = level;
    }
    public LevelTask(String pricesId, int level, int expPoint) {
        this.pricesId = pricesId;
        this.level = level;
        this.expPoint = expPoint;
    }
    public LevelTask(String pricesId, int level, int expPoint, int isReceived) {
        this.pricesId = pricesId;
        this.level = level;
        this.expPoint = expPoint;
        this.isReceived = isReceived;
    }
    public LevelTask(String pricesId, int level, int expPoint, int isReceived, Gift gift) {
        this.pricesId = pricesId;
        this.level = level;
        this.expPoint = expPoint;
        this.isReceived = isReceived;
        this.gift = gift;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        if (null != this.pricesId) {
            os.write(this.pricesId, 0);
        }
        os.write(this.level, 1);
        os.write(this.expPoint, 2);
        os.write(this.isReceived, 3);
        if (null != this.gift) {
            os.write(this.gift, 4);
        }
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        this.pricesId = is.readString(0, false);
        // The ints keep their current values when their tags are absent, so isReceived stays 0,
        // meaning unclaimed, on a fresh instance.
        this.level = is.read(this.level, 1, false);
        this.expPoint = is.read(this.expPoint, 2, false);
        this.isReceived = is.read(this.isReceived, 3, false);
        this.gift = (Gift) is.read(cache_gift, 4, false);
    }
}
