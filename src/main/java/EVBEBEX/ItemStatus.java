/*
 * Holds the charge and purchase state of one item and converts it to and from the tagged JCE
 * binary form. writeTo emits each field under a fixed tag from 0 to 10, and readFrom reads the
 * same tags back, so the two methods must be changed together whenever a field is added or
 * renumbered. Integer fields are always written, while nested structs are written only when
 * non-null, so a decoded instance can hold null for any struct whose tag was absent. The static
 * cache objects are shared by every instance and act as type samples for readFrom.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * cid内item状态
 */
public final class ItemStatus extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Class-level prototypes that readFrom passes to the reader so it knows which struct type to
     * build under tags 1, 2, 4, 6, 7 and 10; writeTo never writes them.
     */
    static ItemPrice cache_itemPrice = new ItemPrice();
    static ItemPurchaseMethod cache_itemPurchaseMethod = new ItemPurchaseMethod();
    static ItemPermission cache_itemPermission = new ItemPermission();
    static IapStatus cache_ipaStatus = new IapStatus();
    static LimitFreeTime cache_limitFreeTime = new LimitFreeTime();
    static VipState cache_vipState = new VipState();
    /**
     * Tag 0. It is a primitive, so it is written even when the caller never set it, and 0 then
     * goes out as the value.
     */
    public int chargeStatus = 0;          /**  免费/收费 */
    @Nullable
    public ItemPrice itemPrice = null;    /**  价格 */
    @Nullable
    public ItemPurchaseMethod itemPurchaseMethod = null;    /**  购买方式 */
    public int isPurchased = 0;       /**  是否已购 */
    @Nullable
    public ItemPermission itemPermission = null;      /**  是否有权限 */
    public int PurchaseChannel = 0;        /**  对应EItemType值，告诉UI使用哪种方式购买  */
    @Nullable
    public IapStatus ipaStatus = null;             /**  IAP显示状态  */
    @Nullable
    public LimitFreeTime limitFreeTime = null;        /**  限免状态，定时权益使用  */

    public int isSupportCoupon = 0;       /**  付费物料是否支持优惠券使用，0:不支持，1:支持使用 */
    /** 物料类型 为EItemType对应的枚举类型，1点播节目，2专辑，3精品，1001组合包全价 ，1002半价，1003超值半价，默认0 */
    public int itemStatusType = 0;

    /**
     * Tag 10 is the highest in use, so a new field should take the next free tag. Because every
     * tag is read as optional, input that lacks a tag still decodes.
     */
    @Nullable
    public VipState vipState = null;

    /**
     * Leaves all ints at 0 and all structs null. This is the state that readFrom's integer
     * fallbacks start from, so absent integer tags decode to 0 on a fresh instance.
     */
    public ItemStatus() {
    }

    /**
     * Each constructor in this telescoping chain sets the first N fields in declaration order and
     * leaves the rest at their defaults. For example, new ItemStatus(1, price) sets chargeStatus
     * and itemPrice, while isPurchased, PurchaseChannel, isSupportCoupon and itemStatusType stay 0
     * and the other structs stay null.
     */
    public ItemStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }
    public ItemStatus(int chargeStatus, ItemPrice itemPrice) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
    }
    public ItemStatus(int chargeStatus, ItemPrice itemPrice, ItemPurchaseMethod itemPurchaseMethod) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
        this.itemPurchaseMethod = itemPurchaseMethod;
    }
    public ItemStatus(int chargeStatus, ItemPrice itemPrice, ItemPurchaseMethod itemPurchaseMethod, int isPurchased) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
        this.itemPurchaseMethod = itemPurchaseMethod;
        this.isPurchased = isPurchased;
    }
    public ItemStatus(int chargeStatus, ItemPrice itemPrice, ItemPurchaseMethod itemPurchaseMethod, int isPurchased, ItemPermission itemPermission) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
        this.itemPurchaseMethod = itemPurchaseMethod;
        this.isPurchased = isPurchased;
        this.itemPermission = itemPermission;
    }
    public ItemStatus(int chargeStatus, ItemPrice itemPrice, ItemPurchaseMethod itemPurchaseMethod, int isPurchased, ItemPermission itemPermission, int PurchaseChannel) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
        this.itemPurchaseMethod = itemPurchaseMethod;
        this.isPurchased = isPurchased;
        this.itemPermission = itemPermission;
        this.PurchaseChannel = PurchaseChannel;
    }
    public ItemStatus(int chargeStatus, ItemPrice itemPrice, ItemPurchaseMethod itemPurchaseMethod, int isPurchased, ItemPermission itemPermission, int PurchaseChannel, IapStatus ipaStatus) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
        this.itemPurchaseMethod = itemPurchaseMethod;
        this.isPurchased = isPurchased;
        this.itemPermission = itemPermission;
        this.PurchaseChannel = PurchaseChannel;
        this.ipaStatus = ipaStatus;
    }
    public ItemStatus(int chargeStatus, ItemPrice itemPrice, ItemPurchaseMethod itemPurchaseMethod, int isPurchased, ItemPermission itemPermission, int PurchaseChannel, IapStatus ipaStatus, LimitFreeTime limitFreeTime) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
        this.itemPurchaseMethod = itemPurchaseMethod;
        this.isPurchased = isPurchased;
        this.itemPermission = itemPermission;
        this.PurchaseChannel = PurchaseChannel;
        this.ipaStatus = ipaStatus;
        this.limitFreeTime = limitFreeTime;
    }

    public ItemStatus(int chargeStatus, ItemPrice itemPrice, ItemPurchaseMethod itemPurchaseMethod,
                      int isPurchased, ItemPermission itemPermission, int PurchaseChannel, IapStatus ipaStatus,
                      LimitFreeTime limitFreeTime, int isSupportCoupon) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
        this.itemPurchaseMethod = itemPurchaseMethod;
        this.isPurchased = isPurchased;
        this.itemPermission = itemPermission;
        this.PurchaseChannel = PurchaseChannel;
        this.ipaStatus = ipaStatus;
        this.limitFreeTime = limitFreeTime;
        this.isSupportCoupon = isSupportCoupon;
    }

    public ItemStatus(int chargeStatus, ItemPrice itemPrice, ItemPurchaseMethod itemPurchaseMethod,
                      int isPurchased, ItemPermission itemPermission, int PurchaseChannel, IapStatus ipaStatus,
                      LimitFreeTime limitFreeTime, int isSupportCoupon, int itemStatusType) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
        this.itemPurchaseMethod = itemPurchaseMethod;
        this.isPurchased = isPurchased;
        this.itemPermission = itemPermission;
        this.PurchaseChannel = PurchaseChannel;
        this.ipaStatus = ipaStatus;
        this.limitFreeTime = limitFreeTime;
        this.isSupportCoupon = isSupportCoupon;
        this.itemStatusType = itemStatusType;
    }

    /**
     * The only constructor that sets every field. Arguments are stored as given, including nulls,
     * and writeTo then omits those nulls.
     */
    public ItemStatus(int chargeStatus, ItemPrice itemPrice, ItemPurchaseMethod itemPurchaseMethod,
                      int isPurchased, ItemPermission itemPermission, int PurchaseChannel, IapStatus ipaStatus,
                      LimitFreeTime limitFreeTime, int isSupportCoupon, int itemStatusType, VipState vipState) {
        this.chargeStatus = chargeStatus;
        this.itemPrice = itemPrice;
        this.itemPurchaseMethod = itemPurchaseMethod;
        this.isPurchased = isPurchased;
        this.itemPermission = itemPermission;
        this.PurchaseChannel = PurchaseChannel;
        this.ipaStatus = ipaStatus;
        this.limitFreeTime = limitFreeTime;
        this.isSupportCoupon = isSupportCoupon;
        this.itemStatusType = itemStatusType;
        this.vipState = vipState;
    }


    /**
     * For new ItemStatus(1), the output holds tags 0, 3, 5, 8 and 9 with values 1, 0, 0, 0 and 0.
     * It has none of tags 1, 2, 4, 6, 7 or 10, because those struct fields are null.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.chargeStatus, 0);
        // A null itemPrice is skipped rather than written, so tag 1 is simply absent from the
        // output; the same null check guards every struct field below.
        if (null != this.itemPrice) {
            os.write(this.itemPrice, 1);
        }
        if (null != this.itemPurchaseMethod) {
            os.write(this.itemPurchaseMethod, 2);
        }
        os.write(this.isPurchased, 3);
        if (null != this.itemPermission) {
            os.write(this.itemPermission, 4);
        }
        // PurchaseChannel, isSupportCoupon and itemStatusType are written even at 0, so on the
        // wire an unset value looks the same as an explicit 0.
        os.write(this.PurchaseChannel, 5);
        if (null != this.ipaStatus) {
            os.write(this.ipaStatus, 6);
        }
        if (null != this.limitFreeTime) {
            os.write(this.limitFreeTime, 7);
        }
        os.write(this.isSupportCoupon, 8);
        os.write(this.itemStatusType, 9);
        if (null != this.vipState) {
            os.write(this.vipState, 10);
        }
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        // Passing the current value as the fallback means an absent tag leaves the field
        // unchanged. The false argument marks the tag optional, so a missing tag does not fail the
        // read.
        this.chargeStatus = is.read(this.chargeStatus, 0, false);
        // The cache object only tells the reader which struct to build for tag 1; the field is
        // then assigned the reader's result, replacing whatever it held before.
        this.itemPrice = (ItemPrice) is.read(cache_itemPrice, 1, false);
        this.itemPurchaseMethod = (ItemPurchaseMethod) is.read(cache_itemPurchaseMethod, 2, false);
        this.isPurchased = is.read(this.isPurchased, 3, false);
        this.itemPermission = (ItemPermission) is.read(cache_itemPermission, 4, false);
        this.PurchaseChannel = is.read(this.PurchaseChannel, 5, false);
        this.ipaStatus = (IapStatus) is.read(cache_ipaStatus, 6, false);
        this.limitFreeTime = (LimitFreeTime) is.read(cache_limitFreeTime, 7, false);
        this.isSupportCoupon = is.read(this.isSupportCoupon, 8, false);
        this.itemStatusType = is.read(this.itemStatusType, 9, false);
        // Reads follow the same ascending tag order that writeTo uses.
        this.vipState = (VipState) is.read(cache_vipState, 10, false);
    }
}
