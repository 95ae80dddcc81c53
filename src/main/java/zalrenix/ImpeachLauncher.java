/*
 * Opens the in-app report page for a user in a room: after checking both ids, it sends a feedback
 * record, fills in the report URL, and launches a web view that carries the logged-in account's
 * open id and token as cookies.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.component.account.Account;
import com.tencent.radio.R;

import java.util.ArrayList;

public class ImpeachLauncher {
    /**
     * 打开举报页面
     *
     * @param context 应用上下文
     * @param reportedUid 被举报的人
     * @param rid 被举报的房间id
     */
    public static void openImpeach(Context context, String reportedUid, String rid) {
        if (TextUtils.isEmpty(reportedUid) || TextUtils.isEmpty(rid)) {
            BannerTips.showTip(context, 1, R.string.boot_param_invalid, 1000);
            return;
        }
        FeedbackRequestService feedbackService = RadioContext.getInstance()
                .getService(FeedbackRequestService.class);
        if (feedbackService != null) {
            // Sent before the account check below, so it goes out even when no report page opens.
            feedbackService.sendFeedback(null, 2, null, null, rid, null);
        }

        String impeachUrl = "https://report.example/uniform_impeach/impeach_entry?system=android&version={version}&uintype=3&eviluin={eviluin}&appname=nextradio&subapp=live&appid=YOUR_APP_ID&scene=2105&buddyflag=1&srv_para=ROOMID%3D{ROOMID}";
        // For example, reportedUid 42 and rid 7 set eviluin=42 and ROOMID%3D7, with the app
        // version filling {version}.
        impeachUrl = impeachUrl.replace("{version}", AppConfig.getInstance().getApp().getVersionName())
                .replace("{eviluin}", reportedUid)
                .replace("{ROOMID}", rid);
        Account account = RadioContext.getInstance().getAccountContext().getAccount();
        // With no account nothing opens and no message is shown.
        if (account == null) {
            return;
        }
        String openID = account.getExtras().getString("openId");
        String accessToken = account.getExtras().getString("token");
        ArrayList<String> cookies = new ArrayList<>();
        cookies.add("openid=" + openID);
        cookies.add("openkey=" + accessToken);
        // openid, openkey and opentype=0 go as plain name=value strings in the cookies extra.
        cookies.add("opentype=" + 0);
        Intent intent = RadioIntents.getWebViewIntent(context, impeachUrl, false, false, true,
                RadioAppDelegate.getInstance().getAppSecret());
        intent.putExtra("key_has_cookies", true);
        intent.putExtra("extra_cookies", cookies);
        context.startActivity(intent);
    }
}
