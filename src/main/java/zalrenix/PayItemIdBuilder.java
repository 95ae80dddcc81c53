package zalrenix;

import EVBEBEX.PayParam;

import com.tencent.radio.pay.model.PayItemInfo;

/**
 * 购买用的物料 id、价格与支付参数
 */
public final class PayItemIdBuilder {
    private PayItemIdBuilder() {
    }

    /**
     * 按物料类型取专辑或节目的 id
     */
    public static String build(String albumId, String showId, int itemType) {
        return PayUtils.pickValueForType(albumId, showId, itemType);
    }

    /**
     * 物料的实付价格
     */
    public static int build(PayItemInfo item) {
        return PayUtils.getPayAmount(item);
    }

    /**
     * 当前帐号的支付参数，未登录或匿名帐号时为 null
     */
    public static PayParam getPayParam() {
        return PayUtils.buildPayParam();
    }

    public static boolean hasPayParam() {
        return getPayParam() != null;
    }
}
