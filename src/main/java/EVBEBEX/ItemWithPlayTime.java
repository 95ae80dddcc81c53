/*
 * Records one played item: its type, id, related show id, play timestamp and points spent, in JCE
 * tags 0 to 4. writeTo always emits the three ints and omits null strings, and readFrom reads tags
 * 0 to 4 back in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemWithPlayTime extends JceStruct {
    private static final long serialVersionUID = 0;
    public int itemType = 0;            /**  物料类型，为EItemType对应的枚举类型。1点播节目，2专辑 */
    @Nullable
    public String itemId = "";              /**  点播ID/专辑ID */
    @Nullable
    public String relatedId = "";           /**  点播对应的ShowID */
    public int playTimeStamp = 0;       /**  播放时间戳 */
    public int spend = 0;               /**  消耗积分数量，正值代表消耗，0代表没有扣除 */

    /**
     * Each constructor sets a leading run of fields in declaration order. For example, new
     * ItemWithPlayTime(2, id) with a non-null id leaves relatedId empty and playTimeStamp and
     * spend at 0, and writeTo still emits all five tags.
     */
    public ItemWithPlayTime() {
    }

    public ItemWithPlayTime(int itemType) {
        this.itemType = itemType;
    }
    public ItemWithPlayTime(int itemType, String itemId) {
        this.itemType = itemType;
        this.itemId = itemId;
    }
    public ItemWithPlayTime(int itemType, String itemId, String relatedId) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.relatedId = relatedId;
    }
    public ItemWithPlayTime(int itemType, String itemId, String relatedId, int playTimeStamp) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.relatedId = relatedId;
        this.playTimeStamp = playTimeStamp;
    }
    public ItemWithPlayTime(int itemType, String itemId, String relatedId, int playTimeStamp, int spend) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.relatedId = relatedId;
        this.playTimeStamp = playTimeStamp;
        this.spend = spend;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.itemType, 0);
        // Strings are omitted only when null, so the default empty itemId and relatedId are still
        // written.
        if (null != this.itemId) {
            os.write(this.itemId, 1);
        }
        if (null != this.relatedId) {
            os.write(this.relatedId, 2);
        }
        os.write(this.playTimeStamp, 3);
        os.write(this.spend, 4);
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        // Ints fall back to their current values when a tag is missing, while the strings take
        // readString's result instead.
        this.itemType = is.read(this.itemType, 0, false);
        this.itemId = is.readString(1, false);
        this.relatedId = is.readString(2, false);
        this.playTimeStamp = is.read(this.playTimeStamp, 3, false);
        this.spend = is.read(this.spend, 4, false);
    }
}
