/*
 * Finds an invite code in clipboard text, or in text kept from an earlier attempt, and turns it
 * into an add-inviter request that ends on a web page. checkInviteCode gets the text and checks
 * that a suitable activity is in front. On first use it fetches the campaign's code prefix and
 * suffix through LiebianService and caches them; handleInviteCode then cuts the code out and sends
 * it. Static fields carry state between calls: a pending message with its show-now flag, an
 * in-progress flag that turns away overlapping checks, a first-run flag, and the cached prefix and
 * suffix. The class also builds the translucent web-page intent, and schedules or cancels a
 * delayed activity finish through main-handler messages with what 4000.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetLiebianConfRsp;
import EVBEBEX.LiebianAddMyInviterRsp;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.LaunchActivity;
import com.tencent.radio.common.ui.SplashActivity;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.web.RadioWebViewActivity;

import java.lang.ref.WeakReference;

public final class SchemaRouter
{
    private static final String KEY_FROM = "key_from";
    private static final String VALUE_FROM_LIEBIAN = "from_liebian";

    /**
     * Holds text that could not be handled yet. pendingShowNow marks text kept after a request
     * reported false, which takePendingMessage releases only for a primary account.
     */
    private static CharSequence pendingMessage;
    private static boolean pendingShowNow;
    /**
     * Set once a check starts sending requests, and cleared by the result callback or by a failed
     * config fetch; while it is set, new checks drop their text.
     */
    private static boolean inviteInProgress;
    private static boolean firstRun = true;
    /**
     * Filled from the first config response that has both values and reused afterwards, so later
     * checks skip the config request.
     */
    private static String cachedPrefix;
    private static String cachedSuffix;

    static {
        inviteInProgress = false;
    }

    public static void checkInviteCode(boolean isShowNow) {
        // 读取剪切板或待处理的内容并识别邀请码
        ResultCallback<CharSequence> callback = (@Nullable CharSequence cs) ->
        {
            // Empty clipboard text falls back to text kept from an earlier attempt.
            if (!hasText(cs)) {
                cs = takePendingMessage();
            }
            if (!hasText(cs)) {
                return;
            }

            Activity keepObj = ActivityTracker.getInstance().getCurrentActivity();
            // With no activity in front, or a launch, splash or global-dialog activity, the text
            // is kept with showNow false, so it is released later whatever the account type.
            if (!isInviteTarget(keepObj)) {
                setPendingMessage(cs, false);
                return;
            }

            final LiebianService liebianService = getLiebianService();
            if (liebianService == null) {
                return;
            }
            // This check comes after the early returns, so those paths never leave the flag set.
            if (inviteInProgress) {
                return;
            }
            inviteInProgress = true;

            final CharSequence code = cs;

            final ResultCallback<Boolean> handleResultCallback = (Boolean processed) ->
            {
                // A true result drops the text. A false result keeps it with showNow true, so it
                // is offered again only once the account is primary.
                setPendingMessage(processed ? null : code, true);

                // 如果识别到了邀请码则清空剪切板
                if (processed) {
                    ClipboardUtils.copyToClipboard("");
                }
                inviteInProgress = false;
            };

            if (!TextUtils.isEmpty(cachedPrefix) && !TextUtils.isEmpty(cachedSuffix)) {
                handleInviteCode(liebianService, cachedPrefix, cachedSuffix, cs.toString(), handleResultCallback);
            }
            else {
                SchemaRouter.requestInviteConf(liebianService, new CommonInfo(),
                        (Pair<String, String> v) -> {
                            if (v != null) {
                                cachedPrefix = v.first;
                                cachedSuffix = v.second;
                                handleInviteCode(liebianService, v.first, v.second, code.toString(), handleResultCallback);
                            }
                            else {
                                // Without a config there is nothing to match, so the flag is
                                // released and the text is not saved.
                                inviteInProgress = false;
                            }
                        });
            }
        };

        // On the first call, or when isShowNow is true, only the pending message is used;
        // otherwise the clipboard is read asynchronously, passing 100L.
        if (!isShowNow && !firstRun) {
            ClipboardUtils.readClipboardAsync(callback, 100L);
        }
        else {
            callback.onResult(takePendingMessage());
        }
        // Only the first call passes the clipboard by; later ones read it (nothing else cleared the flag).
        firstRun = false;
    }

    private static void requestInviteConf(final LiebianService srv, CommonInfo commonInfo,
            final ResultCallback<Pair<String, String>> callback) {
        srv.requestLiebianConf(commonInfo, new BizResultHandler2() {
            @Override
            public void handleResult(BizResult result) {
                // Only the config task (52001) is expected here; any other id throws.
                if (result.getId() != 52001) {
                    throw new RuntimeException("Illegal business id: " + result.getId());
                }
                GetLiebianConfRsp rsp = (GetLiebianConfRsp) result.getData();
                // Prefix, suffix and success are all required; otherwise the callback gets null
                // and checkInviteCode releases its in-progress flag.
                if (rsp != null && rsp.codeConf != null && rsp.codeConf.specialPrefix != null
                        && rsp.codeConf.specialSubfix != null && result.getSucceed()) {
                    callback.onResult(new Pair<String, String>(rsp.codeConf.specialPrefix, rsp.codeConf.specialSubfix));
                    return;
                }
                // 不面板提示
                callback.onResult(null);
            }
        });
    }

    private static void handleInviteCode(@NonNull final LiebianService srv,
            @NonNull String prefix, @NonNull String subfix, @NonNull String text,
            @NonNull final ResultCallback<Boolean> callback) {
        // Example: prefix "[", suffix "]" and text "go [AB12] now" give prefixIndex 3, start 4 and
        // suffixIndex 8, so the code is "AB12". Text without the prefix reports true, which clears
        // the pending text and the clipboard.
        int prefixIndex = text.indexOf(prefix);
        if (prefixIndex == -1) {
            // 不面板提示
            callback.onResult(true);

            Logger3.error("LiebianHelper", "handleInviteCode,prefixIndex == -1");
            return;
        }

        int start = prefixIndex + prefix.length();
        int suffixIndex = -1;
        // If the prefix ends the text there is no room for a suffix, and suffixIndex stays -1.
        if (text.length() > start) {
            suffixIndex = text.indexOf(subfix, start);
        }
        if (suffixIndex == -1) {
            // 不面板提示
            callback.onResult(true);

            Logger3.error("LiebianHelper", "handleInviteCode,suffixIndex == -1");
            return;
        }

        if (suffixIndex < start) {
            // 不面板提示
            callback.onResult(true);
            return;
        }

        // 非主账号不能参加拉新活动，打开提示页面
        if (!AppRuntime.getInstance().getAccountContext().isPrimary()) {
            // The type=101 page is shown, and reporting false keeps the text pending with showNow
            // true until the account is primary.
            openInviteWebPage(
                    "https://radio.example/fmwebclient/friendInvitation_nativedialog.html?type=101",
                    true);

            // 面板提示
            callback.onResult(false);

            return;
        }

        // The code excludes both markers: it runs from just after the prefix up to the start of
        // the suffix.
        String code = text.substring(start, suffixIndex);

        srv.requestAddMyInviter(new CommonInfo(), code, new BizResultHandler2() {
            @Override
            public void handleResult(BizResult result) {
                if (result.getId() != 52003) {
                    throw new RuntimeException("Illegal business id: " + result.getId());
                }
                LiebianAddMyInviterRsp rsp = (LiebianAddMyInviterRsp) result.getData();
                // The server's result value picks the page type in the URL. Any non-null response
                // counts as processed; a null one leaves the text pending.
                if (rsp != null) {
                    SchemaRouter.openInviteWebPage(
                            "https://radio.example/fmwebclient/friendInvitation_nativedialog.html?type=" + rsp.result,
                            true);

                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }
        });
    }

    private static boolean hasText(CharSequence cs) {
        return !TextUtils.isEmpty(cs);
    }

    private static boolean isInviteTarget(Activity activity) {
        return activity != null && !(activity instanceof LaunchActivity)
                && !(activity instanceof GlobalActivityDialog) && !(activity instanceof SplashActivity);
    }


    private static void setPendingMessage(CharSequence message, boolean showNow) {
        pendingMessage = message;
        pendingShowNow = showNow;
    }

    private static CharSequence takePendingMessage() {
        CharSequence result = null;
        // Text saved with showNow true is released only for a primary account; otherwise it stays
        // stored and null is returned.
        if (!pendingShowNow || AppRuntime.getInstance().getAccountContext().isPrimary()) {
            result = pendingMessage;
            pendingMessage = null;
        }
        return result;
    }

    public static void openInviteWebPage(String url, boolean isTranslucent) {
        Intent intent = new Intent();
        intent.setClass(AppRuntime.getInstance().getActivity(), RadioWebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("isFromGdtSplashAd", false);
        intent.putExtra("KEY_NEED_LOGIN_STATUS", true);
        intent.putExtra(KEY_FROM, VALUE_FROM_LIEBIAN);
        // isTranslucent controls both auto-dismiss and hiding the action bar, while the bars and
        // the web view are made translucent in every case.
        intent.putExtra("key_is_auto_dismiss", isTranslucent);
        intent.putExtra("key_action_bar_hide", isTranslucent);
        intent.putExtra("key_action_bar_translucent", true);
        intent.putExtra("key_status_bar_translucent", true);
        intent.putExtra("key_is_transparent_webView", true);
        intent.putExtra("KEY_ENABLE_JS", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppRuntime.getInstance().getActivity().startActivity(intent);
    }

    @Nullable
    public static LiebianService getLiebianService() {
        return AppRuntime.getInstance().findService(LiebianService.class);
    }

    public static void finishActivityDelayed(final WeakReference<Activity> activityRef) {
        final int kMsgFinishTransparentActivity = 4000;
        // 5秒后结束该Activity，之前的同类消息先移除
        MainThreadUtils.getMainHandler().removeMessages(kMsgFinishTransparentActivity);
        Message finishMsg = Message.obtain(MainThreadUtils.getMainHandler(), new Runnable() {
            @Override
            public void run() {
                // The weak reference may be cleared by then; the finish is skipped for a collected
                // activity or one that is already finishing.
                if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                    activityRef.get().finish();
                }
            }
        });
        // This what value lets cancelFinishActivity and later calls remove the pending finish
        // before it runs.
        finishMsg.what = kMsgFinishTransparentActivity;
        MainThreadUtils.getMainHandler().sendMessageDelayed(finishMsg, 5000L);
    }

    public static boolean isFromLiebian(String from, String url) {
        // A page counts as invite traffic either by the key_from extra set in openInviteWebPage or
        // by a URL containing the campaign index page.
        return TextUtils.equals(from, VALUE_FROM_LIEBIAN) ||
                (!TextUtils.isEmpty(url) && url.contains("https://radio.example/fmwebclient/friendInvitation_index.html"));
    }

    public static void cancelFinishActivity() {
        // 4000 is the same what value that finishActivityDelayed uses.
        MainThreadUtils.getMainHandler().removeMessages(4000);
    }
}
