/*
 * Decides whether a pre-play or pause advert may show for a program. Both public checks first pass
 * through canShowAdvert: the program needs a non-empty id, debug mode 1 from preferences forces
 * ads on, then the network rule applies, and finally the account must not be VIP and the program
 * must not be a broadcast. After that, each check asks AdvertUtil for its own right: the play
 * right for pre-play and the download right for pause.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.program.IProgram;

public class GdtAdvertDisplayHelper {

    public static boolean canShowPrePlayAdvert(IProgram program) {
        boolean canShow = false;
        if (canShowAdvert(program)) {
            if (AdvertUtil.hasAdvertPlayRight(program)) {
                canShow = true;
            } else {
                Logger3.warn("GdtAdvertDisplayHelper", "canShowPrePlayAdvert: false");
            }
        }
        return canShow;
    }

    public static boolean canShowPauseAdvert(IProgram program) {
        boolean canShow = false;
        if (canShowAdvert(program)) {
            if (AdvertUtil.hasAdvertDownloadRight(program)) {
                canShow = true;
            } else {
                Logger3.warn("GdtAdvertDisplayHelper", "canShowPauseAdvert: false");
            }
        }
        return canShow;
    }

    /**
     * True only when a network is available and the device is either on Wi-Fi or counted as a
     * free-flow user.
     */
    public static boolean isAdvertAllowedForUser() {
        return NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getApplication()) &&
                (NetworkUtils2.isWifiConnected(AppContext.getInstance().getApplication()) || FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser());
    }

    /**
     * Any non-VIP account is enabled; this does not consult the debug mode or the network.
     */
    public static boolean isAdConfigEnabled()
    {
      return !RadioContext.getInstance().getAccountContext().isVipAccount();
    }

    /**
     * The debug checks come before the network rule, so forced mode returns true even when the
     * network rule would refuse. The VIP and broadcast tests apply only on the normal path.
     */
    private static boolean canShowAdvert(IProgram program) {
        boolean canShow = false;
        if (program != null && !TextUtils.isEmpty(program.getID())) {
            if (isDebugAdDisabled()) {
                // debug模式下直接关闭广告
                Logger3.info("GdtAdvertDisplayHelper", "canShowAdvert: debug config disable advertisement");
            } else if (isDebugAdForced()) {
                // debug模式下直接打开广告
                Logger3.info("GdtAdvertDisplayHelper", "canShowAdvert: debug switch to show advertise");
                // The toast appears on every forced-mode check, so it shows for each pre-play or
                // pause check made while forced.
                ToastUtils.showToast(RadioContext.getInstance().getApplication(), "强制展示广告");
                canShow = true;
            } else if (!isNetworkAllowAdvertise(program)) {
                Logger3.info("GdtAdvertDisplayHelper", "canShowAdvert: network not AllowAdvertise");
            } else {
                canShow = !RadioContext.getInstance().getAccountContext().isVipAccount()
                        && program.type() != IProgram.Type.Broadcast;
            }
        }
        return canShow;
    }

    private static boolean isNetworkAllowAdvertise(@NonNull IProgram program) {
        boolean allowAdvertise;
        if (!NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getApplication())) {
            Logger3.info("GdtAdvertDisplayHelper", "networkAllowAdvertise: network unavaliable");
            allowAdvertise = false;
        } else {
            // Ads are refused only when the device is on a non-Wi-Fi, non-free network and the
            // program is downloaded. For example, cellular, not free and downloaded gives false,
            // while cellular, not free and not downloaded gives true.
            boolean isInNotFreeFlow = !NetworkUtils2.isWifiConnected(AppContext.getInstance().getApplication())
                    && !FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser();
            boolean downloaded = isProgramDownloaded(program);
            allowAdvertise = !(isInNotFreeFlow && downloaded);
        }
        return allowAdvertise;
    }

    private static boolean isProgramDownloaded(@NonNull IProgram program) {
        ShowRecordMeta record = DownloadManager2.getInstance().getRecordCopyById(program.getID());
        // Only a record with status 3 counts; a missing record means not downloaded.
        return record != null && record.getStatus() == 3;
    }

    public static int getDebugAdMode()
    {
        // Defaults to 0 when nothing is stored, and is sanitized so a stored 2 reads back as 0.
        int adMode = AppContext.getInstance().getPreferenceProvider().getPreferences().getInt("advert_dbg_ad_mode", 0);
        return sanitizeDebugAdMode(adMode);
    }

    public static void setDebugAdMode(int adMode)
    {
        // Sanitized before storing, so passing 2 stores 0. SharedPreferences apply writes the
        // value asynchronously.
        adMode = sanitizeDebugAdMode(adMode);
        AppContext.getInstance().getPreferenceProvider().getPreferences().edit().putInt("advert_dbg_ad_mode", adMode).apply();
    }

    private static boolean isDebugAdDisabled()
    {
        return getDebugAdMode() == 2;
    }

    private static boolean isDebugAdForced()
    {
        return getDebugAdMode() == 1;
    }

    private static int sanitizeDebugAdMode(int adMode)
    {
        // Only 2 is changed, to 0 with a warning. Every other value, including 1 and out-of-range
        // numbers, passes through unchanged.
        if (adMode == 2)
        {
            Logger3.warn("GdtAdvertDisplayHelper", "sanitizeDebugAdMode: ad disabled for release package");
            adMode = 0;
        }
        return adMode;
    }
}
