/*
 * Identifies the item whose status is wanted, by album, show, package, cid and issue identifiers
 * plus price and type, and converts it to and from JCE tags 0 to 6. writeTo always emits the two
 * ints and skips any null string, and readFrom reads the same tags back.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 通过cid获取Item的状态
 */
public final class ItemStatusByCurrency extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_itemType = 0;
    /**
     * The strings default to empty rather than null. An instance built by a short constructor
     * therefore still writes tags 0, 1, 4, 5 and 6, with empty values for the strings it was not
     * given.
     */
    @Nullable
    public String albumID = "";            /**  专辑id（音频id）albumID */
    @Nullable
    public String showID = "";              /**  节目id showID */
    public int itemPrice = 0;              /**  价格 itemPrice */
    public int itemType = 0;               /**  物料类型，为EItemType对应的枚举类型，不传或者传0，则为 1点播节目，2专辑 */
    @Nullable
    public String packageID = "";           /**  购买组合包，packet id */
    @Nullable
    public String strGroupId = "";    /**  cid */
    @Nullable
    public String issueID = "";    /**  合辑期数ID */

    /**
     * The constructors fill fields left to right; for example, new ItemStatusByCurrency(a, s, 10)
     * leaves itemType 0 and the last three strings empty.
     */
    public ItemStatusByCurrency() {
    }

    public ItemStatusByCurrency(String albumID) {
        this.albumID = albumID;
    }
    public ItemStatusByCurrency(String albumID, String showID) {
        this.albumID = albumID;
        this.showID = showID;
    }
    public ItemStatusByCurrency(String albumID, String showID, int itemPrice) {
        this.albumID = albumID;
        this.showID = showID;
        this.itemPrice = itemPrice;
    }
    public ItemStatusByCurrency(String albumID, String showID, int itemPrice, int itemType) {
        this.albumID = albumID;
        this.showID = showID;
        this.itemPrice = itemPrice;
        this.itemType = itemType;
    }
    public ItemStatusByCurrency(String albumID, String showID, int itemPrice, int itemType, String packageID) {
        this.albumID = albumID;
        this.showID = showID;
        this.itemPrice = itemPrice;
        this.itemType = itemType;
        this.packageID = packageID;
    }
    public ItemStatusByCurrency(String albumID, String showID, int itemPrice, int itemType, String packageID, String strGroupId) {
        this.albumID = albumID;
        this.showID = showID;
        this.itemPrice = itemPrice;
        this.itemType = itemType;
        this.packageID = packageID;
        this.strGroupId = strGroupId;
    }
    public ItemStatusByCurrency(String albumID, String showID, int itemPrice, int itemType, String packageID, String strGroupId, String issueID) {
        this.albumID = albumID;
        this.showID = showID;
        this.itemPrice = itemPrice;
        this.itemType = itemType;
        this.packageID = packageID;
        this.strGroupId = strGroupId;
        this.issueID = issueID;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Only a null string is left out; an empty string is still written under its tag.
        if (null != this.albumID) {
            os.write(this.albumID, 0);
        }
        if (null != this.showID) {
            os.write(this.showID, 1);
        }
        // itemPrice and itemType are primitives and are written every time, so the receiver always
        // sees tags 2 and 3.
        os.write(this.itemPrice, 2);
        os.write(this.itemType, 3);
        if (null != this.packageID) {
            os.write(this.packageID, 4);
        }
        if (null != this.strGroupId) {
            os.write(this.strGroupId, 5);
        }
        if (null != this.issueID) {
            os.write(this.issueID, 6);
        }
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        // Strings are read without a fallback value, unlike the ints below, so each string field
        // takes readString's result rather than keeping its earlier content.
        this.albumID = is.readString(0, false);
        this.showID = is.readString(1, false);
        // An absent tag 2 or 3 leaves itemPrice or itemType at its current value.
        this.itemPrice = is.read(this.itemPrice, 2, false);
        this.itemType = is.read(this.itemType, 3, false);
        this.packageID = is.readString(4, false);
        this.strGroupId = is.readString(5, false);
        this.issueID = is.readString(6, false);
    }
}
