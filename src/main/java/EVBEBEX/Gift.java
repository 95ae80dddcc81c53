/*
 * Holds one gift record as a Jce struct and converts it to and from the Jce binary form through
 * writeTo and readFrom. Both use tags 0 to 25, in the same order as the fields are declared and as
 * the arguments of the longest constructor. The constructors form a chain by argument count: each
 * one sets the first N fields in tag order and leaves the rest at their initializer defaults.
 * Nested values are decoded through the static cache_ prototypes, which are built once when the
 * class loads and shared by every instance. Fields are public, so writeTo sends whatever values
 * they hold at the moment it is called.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends JceStruct so that JceOutputStream and JceInputStream can drive its encoding through the
 * overridden writeTo and readFrom.
 */
public final class Gift extends JceStruct
{
    /**
     * Kept at 0L; a different value would make Java serialization reject instances serialized
     * under the current one.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Prototype passed to the stream for tag 14. The stream uses it only to know which struct type
     * to build, so its own field values never reach a decoded Gift.
     */
    static Privilege cache_privilege;
    /**
     * List prototype for tag 15. The static block puts one ComboAnimation in it so the reader has
     * an element type to decode each list entry as.
     */
    static ArrayList<ComboAnimation> cache_anim_combo;
    /**
     * Prototype for tag 19; tag 24 has its own Resource prototype in cache_weidong_resource.
     */
    static Resource cache_anim_resource;
    /**
     * Prototype for tag 23, holding one String element so that list entries are decoded as
     * strings.
     */
    static ArrayList<String> cache_vecSuitGiftID;
    static Resource cache_weidong_resource;
    /**
     * Map prototype for tag 25 with one String-to-String entry, which gives the reader both the
     * key type and the value type.
     */
    static Map<String, String> cache_map_ext;
    
    /**
     * Leaves every field at its initializer default: empty strings, zero numbers, and null for the
     * struct, list and map fields. Field initializers run before any constructor body even though
     * the fields are declared at the end of the class, so in every other constructor the arguments
     * overwrite these defaults.
     */
    public Gift() {
    }
    
    /**
     * Each constructor from here on takes one more argument than the one before, in tag order, and
     * assigns only those. For example, new Gift("g1", "n", 10) sets tags 0 to 2 and leaves score,
     * waitTime and the rest at 0, "" or null.
     */
    public Gift(final String giftID) {
        this.giftID = giftID;
    }
    
    public Gift(final String giftID, final String name) {
        this.giftID = giftID;
        this.name = name;
    }
    
    public Gift(final String giftID, final String name, final int price) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
    }
    
    /**
     * priceOrigin is stored separately from price and written under its own tag 10; nothing here
     * derives one from the other.
     */
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
    }
    
    /**
     * First constructor that takes a nested struct. The Privilege reference is stored as passed,
     * with no copy, so later changes to that object show up when this Gift is written.
     */
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
    }
    
    /**
     * The caller's own ArrayList is kept; adding to it afterwards changes what writeTo sends for
     * tag 15.
     */
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
    }
    
    /**
     * resource_road and stocknum are copied as given with no range check, so negative values are
     * written as they are.
     */
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5, final int resource_road) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
        this.resource_road = resource_road;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5, final int resource_road, final int stocknum) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
        this.resource_road = resource_road;
        this.stocknum = stocknum;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5, final int resource_road, final int stocknum, final Resource anim_resource) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
        this.resource_road = resource_road;
        this.stocknum = stocknum;
        this.anim_resource = anim_resource;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5, final int resource_road, final int stocknum, final Resource anim_resource, final int isMoneyComment) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
        this.resource_road = resource_road;
        this.stocknum = stocknum;
        this.anim_resource = anim_resource;
        this.isMoneyComment = isMoneyComment;
    }
    
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5, final int resource_road, final int stocknum, final Resource anim_resource, final int isMoneyComment, final int isBdGift) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
        this.resource_road = resource_road;
        this.stocknum = stocknum;
        this.anim_resource = anim_resource;
        this.isMoneyComment = isMoneyComment;
        this.isBdGift = isBdGift;
    }
    
    /**
     * bitflag is the only long argument; an int value passed here widens to long without loss.
     */
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5, final int resource_road, final int stocknum, final Resource anim_resource, final int isMoneyComment, final int isBdGift, final long bitflag) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
        this.resource_road = resource_road;
        this.stocknum = stocknum;
        this.anim_resource = anim_resource;
        this.isMoneyComment = isMoneyComment;
        this.isBdGift = isBdGift;
        this.bitflag = bitflag;
    }
    
    /**
     * A null vecSuitGiftID makes writeTo leave out tag 23, while an empty non-null list is still
     * written.
     */
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5, final int resource_road, final int stocknum, final Resource anim_resource, final int isMoneyComment, final int isBdGift, final long bitflag, final ArrayList<String> vecSuitGiftID) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
        this.resource_road = resource_road;
        this.stocknum = stocknum;
        this.anim_resource = anim_resource;
        this.isMoneyComment = isMoneyComment;
        this.isBdGift = isBdGift;
        this.bitflag = bitflag;
        this.vecSuitGiftID = vecSuitGiftID;
    }
    
    /**
     * weidong_resource gets its own tag 24 even though it has the same Resource type as
     * anim_resource at tag 19.
     */
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5, final int resource_road, final int stocknum, final Resource anim_resource, final int isMoneyComment, final int isBdGift, final long bitflag, final ArrayList<String> vecSuitGiftID, final Resource weidong_resource) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
        this.resource_road = resource_road;
        this.stocknum = stocknum;
        this.anim_resource = anim_resource;
        this.isMoneyComment = isMoneyComment;
        this.isBdGift = isBdGift;
        this.bitflag = bitflag;
        this.vecSuitGiftID = vecSuitGiftID;
        this.weidong_resource = weidong_resource;
    }
    
    /**
     * Sets all 26 fields. Each argument's position minus one equals the tag writeTo uses for it;
     * for example, the 15th argument, privilege, goes to tag 14.
     */
    public Gift(final String giftID, final String name, final int price, final int score, final String picture, final String logo, final String resource, final int waitTime, final int sendLimit, final String words, final int priceOrigin, final int isContinuousSend, final int numForBaoji, final int freeNum, final Privilege privilege, final ArrayList<ComboAnimation> anim_combo, final String resource_md5, final int resource_road, final int stocknum, final Resource anim_resource, final int isMoneyComment, final int isBdGift, final long bitflag, final ArrayList<String> vecSuitGiftID, final Resource weidong_resource, final Map<String, String> map_ext) {
        this.giftID = giftID;
        this.name = name;
        this.price = price;
        this.score = score;
        this.picture = picture;
        this.logo = logo;
        this.resource = resource;
        this.waitTime = waitTime;
        this.sendLimit = sendLimit;
        this.words = words;
        this.priceOrigin = priceOrigin;
        this.isContinuousSend = isContinuousSend;
        this.numForBaoji = numForBaoji;
        this.freeNum = freeNum;
        this.privilege = privilege;
        this.anim_combo = anim_combo;
        this.resource_md5 = resource_md5;
        this.resource_road = resource_road;
        this.stocknum = stocknum;
        this.anim_resource = anim_resource;
        this.isMoneyComment = isMoneyComment;
        this.isBdGift = isBdGift;
        this.bitflag = bitflag;
        this.vecSuitGiftID = vecSuitGiftID;
        this.weidong_resource = weidong_resource;
        this.map_ext = map_ext;
    }
    
    /**
     * Writes fields in ascending tag order, 0 to 25. String, struct, list and map fields are
     * written only when non-null, while every int and the long are written even when zero. So a
     * default Gift emits every tag except 14, 15, 19, 23, 24 and 25, because only those fields
     * start as null.
     */
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null giftID just drops tag 0; an empty string is non-null and is still written.
        if (this.giftID != null) {
            jceOutputStream.write(this.giftID, 0);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        // Each tag here must match the one readFrom uses for the same field. Moving a field to
        // another tag on only one side would decode it into the wrong field or not at all.
        jceOutputStream.write(this.price, 2);
        jceOutputStream.write(this.score, 3);
        if (this.picture != null) {
            jceOutputStream.write(this.picture, 4);
        }
        if (this.logo != null) {
            jceOutputStream.write(this.logo, 5);
        }
        if (this.resource != null) {
            jceOutputStream.write(this.resource, 6);
        }
        jceOutputStream.write(this.waitTime, 7);
        jceOutputStream.write(this.sendLimit, 8);
        if (this.words != null) {
            jceOutputStream.write(this.words, 9);
        }
        jceOutputStream.write(this.priceOrigin, 10);
        jceOutputStream.write(this.isContinuousSend, 11);
        jceOutputStream.write(this.numForBaoji, 12);
        jceOutputStream.write(this.freeNum, 13);
        // Privilege is encoded under tag 14 as a nested struct through its own writeTo.
        if (this.privilege != null) {
            jceOutputStream.write(this.privilege, 14);
        }
        if (this.anim_combo != null) {
            // The whole list goes under tag 15, with each ComboAnimation encoded as a struct; an
            // empty but non-null list is still written.
            jceOutputStream.write(this.anim_combo, 15);
        }
        if (this.resource_md5 != null) {
            jceOutputStream.write(this.resource_md5, 16);
        }
        jceOutputStream.write(this.resource_road, 17);
        jceOutputStream.write(this.stocknum, 18);
        if (this.anim_resource != null) {
            jceOutputStream.write(this.anim_resource, 19);
        }
        jceOutputStream.write(this.isMoneyComment, 20);
        jceOutputStream.write(this.isBdGift, 21);
        // The long overload is chosen here, so bitflag keeps its full 64 bits.
        jceOutputStream.write(this.bitflag, 22);
        if (this.vecSuitGiftID != null) {
            jceOutputStream.write(this.vecSuitGiftID, 23);
        }
        if (this.weidong_resource != null) {
            jceOutputStream.write(this.weidong_resource, 24);
        }
        // The map goes under tag 25 with String keys and String values; null leaves the tag out.
        if (this.map_ext != null) {
            jceOutputStream.write(this.map_ext, 25);
        }
    }
    
    /**
     * Reads tags 0 to 25 with required set to false, so a missing tag is not an error. Each int
     * and the long pass their current value as the fallback and keep it when the tag is absent.
     * Strings and nested values are replaced by whatever the stream returns for an absent tag,
     * which in the Jce library is null.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.giftID = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        // Example: if price was 5 before the call and tag 2 is missing, price stays 5; if tag 2
        // holds 30, price becomes 30.
        this.price = jceInputStream.read(this.price, 2, false);
        this.score = jceInputStream.read(this.score, 3, false);
        this.picture = jceInputStream.readString(4, false);
        this.logo = jceInputStream.readString(5, false);
        this.resource = jceInputStream.readString(6, false);
        this.waitTime = jceInputStream.read(this.waitTime, 7, false);
        this.sendLimit = jceInputStream.read(this.sendLimit, 8, false);
        this.words = jceInputStream.readString(9, false);
        this.priceOrigin = jceInputStream.read(this.priceOrigin, 10, false);
        this.isContinuousSend = jceInputStream.read(this.isContinuousSend, 11, false);
        this.numForBaoji = jceInputStream.read(this.numForBaoji, 12, false);
        this.freeNum = jceInputStream.read(this.freeNum, 13, false);
        // The cached Privilege tells the stream which type to build; the result is a new object,
        // cast back to Privilege.
        this.privilege = (Privilege)jceInputStream.read(Gift.cache_privilege, 14, false);
        // Unchecked cast: the element type comes only from the ComboAnimation inside
        // cache_anim_combo, so entries are decoded as that type.
        this.anim_combo = (ArrayList<ComboAnimation>)jceInputStream.read(Gift.cache_anim_combo, 15, false);
        this.resource_md5 = jceInputStream.readString(16, false);
        this.resource_road = jceInputStream.read(this.resource_road, 17, false);
        this.stocknum = jceInputStream.read(this.stocknum, 18, false);
        this.anim_resource = (Resource)jceInputStream.read(Gift.cache_anim_resource, 19, false);
        this.isMoneyComment = jceInputStream.read(this.isMoneyComment, 20, false);
        this.isBdGift = jceInputStream.read(this.isBdGift, 21, false);
        // Long overload, with the current bitflag as the fallback when tag 22 is missing.
        this.bitflag = jceInputStream.read(this.bitflag, 22, false);
        // Each entry is decoded as a String because of the String element in cache_vecSuitGiftID.
        this.vecSuitGiftID = (ArrayList<String>)jceInputStream.read(Gift.cache_vecSuitGiftID, 23, false);
        this.weidong_resource = (Resource)jceInputStream.read(Gift.cache_weidong_resource, 24, false);
        // Key and value types come from the single entry in cache_map_ext; the cast to Map<String,
        // String> is unchecked.
        this.map_ext = (Map<String, String>)jceInputStream.read(Gift.cache_map_ext, 25, false);
    }
    
    static {
        // Runs once when the class loads, before any readFrom call. The list and map prototypes
        // each get one placeholder entry because the reader takes element, key and value types
        // from a sample entry rather than from generics, which are erased at run time.
        Gift.cache_privilege = new Privilege();
        (Gift.cache_anim_combo = new ArrayList<ComboAnimation>()).add(new ComboAnimation());
        Gift.cache_anim_resource = new Resource();
        (Gift.cache_vecSuitGiftID = new ArrayList<String>()).add("");
        Gift.cache_weidong_resource = new Resource();
        (Gift.cache_map_ext = new HashMap<String, String>()).put("", "");
    }
    
    /**
     * Tag 0. Starts as an empty string, not null, so a Gift that never sets it still writes tag 0.
     * It can still become null through a constructor argument or an absent tag in readFrom.
     */
    @Nullable
    public String giftID = "";
    @Nullable
    public String name = "";
    /**
     * Tag 2. Like every primitive field, it is always written and keeps its value when the tag is
     * missing on read.
     */
    public int price = 0;
    public int score = 0;
    @Nullable
    public String picture = "";
    @Nullable
    public String logo = "";
    @Nullable
    public String resource = "";
    public int waitTime = 0;
    public int sendLimit = 0;
    @Nullable
    public String words = "";
    public int priceOrigin = 0;
    public int isContinuousSend = 0;
    public int numForBaoji = 0;
    public int freeNum = 0;
    /**
     * Tag 14. Null by default, so writeTo omits it until a Privilege is assigned.
     */
    @Nullable
    public Privilege privilege = null;
    @Nullable
    public ArrayList<ComboAnimation> anim_combo = null;
    /**
     * Tag 16. Starts as an empty string, so it is written unless set to null.
     */
    @Nullable
    public String resource_md5 = "";
    public int resource_road = 0;
    public int stocknum = 0;
    @Nullable
    public Resource anim_resource = null;
    public int isMoneyComment = 0;
    public int isBdGift = 0;
    /**
     * Tag 22, the only long field.
     */
    public long bitflag = 0L;
    /**
     * Tag 23; null by default, not an empty list.
     */
    @Nullable
    public ArrayList<String> vecSuitGiftID = null;
    @Nullable
    public Resource weidong_resource = null;
    /**
     * Tag 25, the highest tag in use; any added field needs a tag not already used in writeTo and
     * readFrom.
     */
    @Nullable
    public Map<String, String> map_ext = null;
}
