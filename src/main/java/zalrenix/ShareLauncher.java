/*
 * Starts the external share flows from an Activity and shows the status tips that go with them.
 * Each share method receives the same BizOutShare and isCrossProcess flag. QQ and Qzone both open
 * QQShareActivity and differ only in the share type extra, the two WeChat targets delegate to
 * ShareWxHelper, and Weibo opens WbShareActivity after a network check. copyShareLink puts the
 * link on the clipboard and reports the entry, and the three toast helpers choose a tip call from
 * isCrossProcess.
 */
package zalrenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.radio.R;
import com.tencent.radio.common.open.sina.WbShareActivity;
import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.share.QQShareActivity;

public class ShareLauncher {
    public static void shareToQQ(Activity activity, BizOutShare shareData, boolean isCrossProcess) {
        Logger3.info("ShareUtil", "shareToQQ");
        // The extras are keyed by fixed strings that the receiving activity must read back. Share
        // type 1 here, against 2 in shareToQzone, is the only thing that selects the target.
        Intent intent = new Intent(activity, QQShareActivity.class);
        intent.putExtra("_extra_bizOutShare", shareData);
        intent.putExtra("_extra_isCrossProcess", isCrossProcess);
        intent.putExtra("_extra_share_type", 1);
        activity.startActivity(intent);
    }

    /**
     * 分享到QQ空间
     *
     * @param activity       当前页面activity
     * @param shareData      要分享的信息
     * @param isCrossProcess 是否是跨进程
     */
    public static void shareToQzone(Activity activity, BizOutShare shareData, boolean isCrossProcess) {
        Logger3.info("ShareUtil", "shareToQzone");
        Intent intent = new Intent(activity, QQShareActivity.class);
        intent.putExtra("_extra_bizOutShare", shareData);
        intent.putExtra("_extra_isCrossProcess", isCrossProcess);
        intent.putExtra("_extra_share_type", 2);
        activity.startActivity(intent);
    }

    public static void shareToWeChat(Activity activity, BizOutShare shareData, boolean isCrossProcess) {
        Logger3.info("ShareUtil", "shareToWX");
        ShareWxHelper.getInstance().shareToWX2(activity, shareData, isCrossProcess);
    }

    public static void shareToWeChatMoments(Activity activity, BizOutShare shareData, boolean isCrossProcess) {
        Logger3.info("ShareUtil", "shareToWXMoments");
        ShareWxHelper.getInstance().shareToWXMoments(activity, shareData, isCrossProcess);
    }

    public static void shareToSinaWeibo(Activity activity, BizOutShare shareData, boolean isCrossProcess) {
        // Without a network the share screen is never opened, and a warning tip is shown instead.
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            showShareWarningToast(RadioUtil.getString3(R.string.common_network_unavailable), isCrossProcess);
            Logger3.warn("ShareUtil", "network can not work!");
            return;
        }

        Intent intent = new Intent(activity, WbShareActivity.class);
        // WbShareActivity receives only the share data; in this method isCrossProcess is used
        // solely for the offline warning.
        intent.putExtra("WbShareActivity_key_shareData", shareData);
        activity.startActivity(intent);
        Logger3.info("ShareUtil", "shareToSinaWeibo");
    }

    public static void copyShareLink(Context context, BizOutShare bizDatain, boolean isCrossProcess) {
        if (context == null) {
            Logger3.warn("ShareUtil", "context is null");
            return;
        }

        Logger3.info("ShareUtil", "copyLinkURL");
        // bizDatain itself must be non-null, since only outShare and its qqURL are checked. qqURL
        // is the value copied whatever the target.
        if (bizDatain.outShare == null || TextUtils.isEmpty(bizDatain.outShare.qqURL)) {
            showShareErrorToast(RadioUtil.getString3(R.string.share_copy_failed), isCrossProcess);
            Logger3.error("ShareUtil", "copyLinkURL failed");
        } else {
            ClipboardUtils.copyToClipboard(bizDatain.outShare.qqURL);
            showShareToast(RadioUtil.getString3(R.string.share_copy_success), isCrossProcess);
            Logger3.info("ShareUtil", "copyLinkURL succeed");
        }

        // The entry report runs whether the copy succeeded or failed, but not when context is
        // null.
        ShareReportUtil.reportShareEntry();
    }

    public static void showShareToast(String msg, boolean isCrossProcess) {
        // Cross-process callers go through broadcastTipAlt and others through broadcastTip. The
        // three helpers differ only in the first argument, 0, 1 or 2, and share every other
        // argument.
        if (isCrossProcess) {
            BannerTips.broadcastTipAlt(0, msg, 1000, null, null);
        } else {
            BannerTips.broadcastTip(0, msg, 1000, null, null);
        }
    }

    public static void showShareWarningToast(String msg, boolean isCrossProcess) {
        if (isCrossProcess) {
            BannerTips.broadcastTipAlt(1, msg, 1000, null, null);
        } else {
            BannerTips.broadcastTip(1, msg, 1000, null, null);
        }
    }

    public static void showShareErrorToast(String msg, boolean isCrossProcess) {
        if (isCrossProcess) {
            BannerTips.broadcastTipAlt(2, msg, 1000, null, null);
        } else {
            BannerTips.broadcastTip(2, msg, 1000, null, null);
        }
    }
}
