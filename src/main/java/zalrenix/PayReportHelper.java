/*
 * Static helpers that build DoReportV2Record statistics for renewal and purchase events and send
 * them through BizReportManager. Purchase type codes 0, 1 and 3 select module types 317, 319 and
 * 326, type 2 selects 323 with a fixed sub-type, and other types send nothing. Purchase records
 * copy four choices from a Bundle made by buildPayBundle into reserve fields. Their sub-type is
 * derived from autoRenew and the first-pay and any-pay flags of PayBalanceManager's cached
 * operationalInfo.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PayReportHelper {

    /**
     * 按类型上报续订相关统计
     */
    public static void reportTypedRecord(int type, String stockName, String autoType, boolean autoStatus) {
        // Only types 0 and 1 report, both with sub-type 1.
        if (0 == type) {
            reportRecord(buildRecord("317", "1", autoType, autoStatus), stockName);
        } else if (1 == type) {
            reportRecord(buildRecord("319", "1", autoType, autoStatus), stockName);
        }
    }

    private static DoReportV2Record buildRecord(@NonNull String moduleType, @Nullable String subType, String autoType, boolean autoStatus) {
        // Uses buildRecordType1, unlike the purchase path, then puts autoType in reserve1 and
        // autoStatus in rec_extra as 1 or 0.
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(moduleType, subType);
        ReportFieldUtil.putField(record, "reserve1", autoType);
        ReportFieldUtil.putField(record, "rec_extra", autoStatus ? "1" : "0");
        return record;
    }

    /**
     * 构建购买上报用的参数
     */
    public static Bundle buildPayBundle(String selectBuyType, boolean isSelectCoupon, boolean isAutoBuy, boolean isNeedPayDialog) {
        // These keys must match the ones read in buildRecordWithBundle.
        Bundle bundle = new Bundle();
        bundle.putString("key_select_buy_type", selectBuyType);
        bundle.putBoolean("key_is_select_coupon", isSelectCoupon);
        bundle.putBoolean("key_is_auto_buy", isAutoBuy);
        bundle.putBoolean("key_is_need_pay_dialog", isNeedPayDialog);
        return bundle;
    }

    /**
     * 按类型上报购买相关统计
     *
     * @param payParam  由 buildPayBundle 构建的参数
     */
    public static void reportPurchaseEvent(int type, String stockName, boolean autoRenew, @Nullable Bundle payParam) {
        MidasMpInfo midasMpInfo = PayBalanceManager.getInstance().getOperationalInfo();
        // Both flags are false while operationalInfo hasn't been fetched, which sends each chain
        // below to its last branch.
        boolean hasFirstPay = midasMpInfo != null && midasMpInfo.hasFirstPay();
        boolean hasAnyPay = midasMpInfo != null && midasMpInfo.hasAnyPay();
        if (type == 0) {
            // autoRenew is checked first. Example: not renewing, no first pay but some pay gives
            // 3; with nothing known it gives 2, the same code as auto-renew.
            String cate = autoRenew ? "2" : hasFirstPay ? "4" : hasAnyPay ? "3" : "2";
            reportRecord(buildRecordWithBundle("317", cate, payParam), stockName);
        } else if (type == 1) {
            String cate = autoRenew ? "2" : hasFirstPay ? "7" : hasAnyPay ? "3" : "2";
            reportRecord(buildRecordWithBundle("319", cate, payParam), stockName);
        } else if (type == 2) {
            reportRecord(ReportRecordFactory2.buildRecord("323", "1"), stockName);
        } else if (type == 3) {
            // Type 3 has its own codes in the same order: 5, 9, 2 and 6.
            String cate = autoRenew ? "5" : hasFirstPay ? "9" : hasAnyPay ? "2" : "6";
            reportRecord(buildRecordWithBundle("326", cate, payParam), stockName);
        }
    }

    private static DoReportV2Record buildRecordWithBundle(@NonNull String moduleType, @Nullable String subType, Bundle payParam) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(moduleType, subType);
        // A null bundle leaves all four fields unset; missing keys read as null or false.
        if (payParam != null) {
            String selectBuyType = payParam.getString("key_select_buy_type");
            boolean isSelectCoupon = payParam.getBoolean("key_is_select_coupon");
            boolean isAutoBuy = payParam.getBoolean("key_is_auto_buy");
            boolean isNeedPayDialog = payParam.getBoolean("key_is_need_pay_dialog");
            ReportFieldUtil.putField(record, "reserve1", selectBuyType);
            ReportFieldUtil.putField(record, "reserve2", isSelectCoupon ? "1" : "0");
            ReportFieldUtil.putField(record, "reserve3", isAutoBuy ? "1" : "0");
            ReportFieldUtil.putField(record, "rec_extra", isNeedPayDialog ? "1" : "0");
        }
        return record;
    }

    /**
     * Sends without filling or checking sourceInfo, unlike reportRecord.
     */
    public static void reportEvent(@NonNull String moduleType, @Nullable String subType) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(moduleType, subType);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportRecord(@NonNull DoReportV2Record record, String stockName) {
        // An existing sourceInfo takes precedence over stockName; the check below still runs when
        // both are empty.
        if (TextUtils.isEmpty(record.sourceInfo)) {
            record.sourceInfo = stockName;
        }
        SourceInfoChecker.checkSource(record.sourceInfo, "report pay sourceInfo is null", null);
        BizReportManager.getInstance().reportV2(record);
    }

}
