package zalrenix;

import EVBEBEX.ItemStatus;

import androidx.annotation.Nullable;

/**
 * 会员引导的上报，记录格式同 {@link VipReportUtil}：reserve1 页面来源，reserve2 会员权益类型，
 * reserve3 购买方式，reserve5 位置
 */
public final class MemberReporter {
    /** 非专辑页入口的页面来源 */
    public static final String PAGE_SOURCE = "member_guide";

    private MemberReporter() {
    }

    public static void report(String subActionType, String reserves) {
        VipReportUtil.reportClick(subActionType, reserves);
    }

    public static void reportClick(String subActionType, String reserves, @Nullable String pageSource,
            @Nullable String vipType, @Nullable String purchaseType, int position, @Nullable ReportExtraData reportData) {
        VipReportUtil.reportClick(subActionType, reserves, pageSource, vipType, purchaseType, position, reportData);
    }

    public static void reportExposure(String subActionType, String reserves, @Nullable String pageSource,
            @Nullable String vipType, @Nullable String purchaseType, int position, @Nullable ReportExtraData reportData) {
        VipReportUtil.reportExpose(subActionType, reserves, pageSource, vipType, purchaseType, position, reportData);
    }

    @Nullable
    public static String getVipType(@Nullable ItemStatus status) {
        return VipReportUtil.getVipTypeKey(status);
    }

    @Nullable
    public static String getPurchaseType(@Nullable ItemStatus status) {
        return VipReportUtil.getPurchaseMethod(status);
    }
}
