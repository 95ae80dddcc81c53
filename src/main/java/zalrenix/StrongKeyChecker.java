/*
 * Decides whether a show may play, based on its URL and a strong vkey. A non-null show passes at
 * once when playUrl isn't a URL, when the show isn't vkey-eligible, or when a valid key is cached.
 * Otherwise a key is requested asynchronously and false is returned. The callback restarts the
 * show only if it is still the playing program.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import com.tencent.radio.R;
import com.tencent.radio.pay.vkey.AudioStrongVkey;
import com.tencent.radio.playback.model.program.ProgramShow;

public class StrongKeyChecker {
    public static boolean canPlayShow(ProgramShow show, String playUrl) {
        // A null show returns false without any key check.
        boolean z = false;
        if (show != null) {
            if (!UrlUtils.isUrl(playUrl)) {
                z = true;
            } else if (StrongKeyManager.isProgramVkeyEligible(show)) {
                if (hasValidStrongKey(show.getShowInfo())) {
                    z = true;
                } else {
                    // Playback stops before the asynchronous key request starts. The call
                    // returns false, so this play attempt is blocked for now.
                    PlayControllerImpl.getInstance().stop(false);
                    requestStrongKey(show);
                }
            } else {
                z = true;
            }
        }
        return z;
    }

    private static boolean hasValidStrongKey(ShowInfo show) {
        // The cache is keyed by the id RadioUtil derives from the ShowInfo.
        return StrongKeyManager.getInstance().hasValidVkey(RadioUtil.getShowId(show));
    }

    private static void requestStrongKey(final ProgramShow show) {
        String showId = show.getID();
        String containerId = show.getContainerID();
        StrongKeyManager.getInstance().fetchVkey(showId, containerId, new StrongKeyManager.VkeyCallback() {
            @Override
            public void onVkeyFetched(AudioStrongVkey key, boolean isSuccess) {
                Logger3.warn("StrongKeyCheckCtrl", "onGetStrongKeyFinish result = " + isSuccess);
                // Success alone isn't enough; the key must also pass isVkeyAvailable.
                if (isSuccess && StrongKeyManager.getInstance().isVkeyAvailable(key)) {
                    String showId = key.showId;
                    // A key for another show brings up the error tip. A key for this show triggers
                    // handleEvent(5, show, true, false) only while the show is still playing, and
                    // is otherwise dropped.
                    if (show == null || !TextUtils.equals(show.getID(), showId)) {
                        BannerTips.showInfoTip(AppContext.getInstance().getApplication(), R.string.pay_vkey_error);
                        Logger3.info("StrongKeyCheckCtrl", "onGetStrongKeyFinish result = " + isSuccess + ", program is change, proidShow = " + key.showId);
                    } else if (RadioUtil.isSameProgram(PlayControllerImpl.getInstance().getPlayProgram(), show)) {
                        PlayControllerImpl.getInstance().handleEvent(5, show, Boolean.valueOf(true), Boolean.valueOf(false));
                    }
                } else {
                    // A failure or an unavailable key shows the error tip, and the log includes
                    // the key's show id when a key came back.
                    BannerTips.showInfoTip(AppContext.getInstance().getApplication(), R.string.pay_vkey_error);
                    if (key == null) {
                        Logger3.warn("StrongKeyCheckCtrl", "onGetStrongKeyFinish fail. audioStrongVkey=null");
                    } else {
                        Logger3.warn("StrongKeyCheckCtrl", "onGetStrongKeyFinish fail. showId=" + key.showId);
                    }
                }
            }
        });
    }
}
