/*
 * Tracks the advert that is playing now and relays its playback events to registered
 * AdvertPlayListener objects. playerListener receives the advert player's callbacks and
 * programListener watches the main program. Both end an advert through notifyAdvertiseFinished or
 * notifyOnStop, which clear the current advert, cancel pending work, restore disabled views and
 * may hand the advert back to its AdvertManager to be abandoned and re-fetched. State lives in
 * plain fields with no locking, and getInstance creates the one instance lazily.
 */
package zalrenix;

import EVBEBEX.AdvertiseInfo;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class AdvertPlayManager {

    /**
     * Lazy holder whose argument is the ObjectUtils.NULL placeholder, because creation needs no
     * input.
     */
    private static final LazySingleton<AdvertPlayManager, ObjectUtils.Null> instanceHolder = new LazySingleton<AdvertPlayManager, ObjectUtils.Null>() {
        @Override
        protected AdvertPlayManager create(ObjectUtils.Null nil) {
            return new AdvertPlayManager();
        }
    };

    public static AdvertPlayManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    private AdvertiseCache previousCache;
    private AdvertiseCache currentCache;
    private long progressMs;
    private long durationMs;
    private Runnable pendingTask;
    private IProgram program;
    private IPlayController.PlaySource playSource;

    /**
     * Read once from preferences in the constructor and passed through sanitizeDebugAdMode.
     */
    private int debugAdMode = 0;

    private final AdvertMediaPlayer.PlaybackListener playerListener = new AdvertMediaPlayer.PlaybackListener() {

        @Override
        public void onVideoSizeChanged(int width, int height) {
            // do nothing
        }

        @Override
        public void onProgress(@NonNull AdvertiseInfo advertiseInfo, long progress, long duration) {
            notifyProgress(progress, duration);
            // For type-3 adverts, views disabled in notifyOnStart are restored once the display
            // time is reached.
            if (AdvertUtil.isType3Advert(advertiseInfo) && AdvertUtil.isDisplayTimeReached(advertiseInfo, progress)) {
                enableViews();
            }
        }

        @Override
        public void onStart(@NonNull AdvertiseInfo advertiseInfo, long progress) {
            // Passes the manager's currentCache rather than the callback's advert to the
            // listeners.
            notifyOnStart(currentCache, progress);
        }

        @Override
        public void onStop(@NonNull AdvertiseInfo advertiseInfo, long progress, long duration) {
            notifyOnStop(currentCache, false);
            reportPlay(advertiseInfo, progress, duration, false, false);
        }

        @Override
        public void onPause(@NonNull AdvertiseInfo advertiseInfo, long progress, long duration) {
            reportPlay(advertiseInfo, progress, duration, false, false);
        }

        @Override
        public void onCompletion(@NonNull AdvertiseInfo advertiseInfo, long progress, long duration) {
            boolean isVideoAd = isVideoAdvert(advertiseInfo);
            // playMainProgram is true only for adverts with advertPlayType 1, so only those resume
            // the main program after completion or error.
            notifyAdvertiseFinished(isVideoAd, false);
            reportPlay(advertiseInfo, progress, duration, true, false);
        }

        @Override
        public void onError(@NonNull AdvertiseInfo advertiseInfo, long progress, long duration, int what, int extra) {
            boolean isVideoAd = isVideoAdvert(advertiseInfo);
            notifyAdvertiseFinished(isVideoAd, false);
            reportPlay(advertiseInfo, progress, duration, false, true);
        }

        private boolean isVideoAdvert(AdvertiseInfo advertiseInfo) {
            return advertiseInfo != null && advertiseInfo.advertPlayType == 1;
        }
    };

    private final PlayerListenerAdapter programListener = new PlayerListenerAdapter() {

        // The id of the program that was playing at the last onStart4 callback; onBuffering
        // ignores any other program.
        private String programId = null;

        @Override
        public void onStart4() {
            programId = null;
            IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
            if (program != null) {
                programId = program.getID();
            }
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onProgramChanged(IProgram newProgram) {

        }

        @Override
        public void onBuffering() {
            if (currentCache == null) {
                return;
            }
            IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
            // Buffering is ignored when nothing is playing or when the program changed after
            // onStart4.
            if (program == null || !TextUtils.equals(programId, program.getID())) {
                return;
            }
            // Buffering of the same program ends a type-3 advert or an advertPlayType 1 advert
            // without resuming the program.
            if (AdvertUtil.isType3Advert(currentCache.advertiseInfo)) {
                notifyAdvertiseFinished(false, false);
            } else if (currentCache.advertiseInfo.advertPlayType == 1) {
                notifyAdvertiseFinished(false, false);
            }
        }
    };

    private final ArrayList<AdvertPlayListener> listeners = new ArrayList<>();

    private final ArrayList<WeakReference<View>> viewRefs = new ArrayList<>();
    private boolean viewsEnabled = true;

    /**
     * Registers programListener with the play controller; nothing here unregisters it.
     */
    private AdvertPlayManager() {
        debugAdMode = sanitizeDebugAdMode(AppContext.getInstance().getPreferenceProvider().getPreferences()
                .getInt("advert_dbg_ad_mode", 0));
        PlayControllerImpl.getInstance().addListener(programListener);
    }

    /**
     * Before the current advert is replaced, it is abandoned and its manager refreshed when its
     * advCommomType is 0, or when it is 1 and no longer valid; other types are just dropped.
     */
    private void switchAdvert(@Nullable AdvertiseCache ad) {
        if (currentCache != null) {
            boolean release = false;
            if (currentCache.advertiseInfo.advCommomType == 0) {
                release = true;
            } else if (currentCache.advertiseInfo.advCommomType == 1) {
                release = !AdvertUtil.isAdvertiseValid(currentCache.advertiseInfo);
            }
            if (release) {
                AdvertManager manager = AdvertManager.getManager(currentCache.advertiseInfo);
                manager.abandonAdvertise(currentCache.advertiseInfo.advertID);
                manager.refresh();
            }
        }
        currentCache = ad;
    }

    public void notifyAdvertiseFinished(boolean playMainProgram) {
        notifyAdvertiseFinished(playMainProgram, false);
    }

    public void notifyAdvertiseFinished(boolean playMainProgram, boolean isExternal) {
        // Returns at once when no advert is current, so repeat calls after the first stop do
        // nothing.
        if (currentCache == null) {
            return;
        }
        Logger3.info("AdvertPlayManager", "notifyAdvertiseFinished");
        // Listeners are told about the stop before the main program is resumed or started.
        notifyOnStop(currentCache, isExternal);
        if (!playMainProgram) {
            return;
        }

        // Play state 3 resumes, state 2 starts the program with the stored playSource or
        // VIDEO_ADVERT as a fallback, and any other state is only logged.
        if (program != null) {
            int status = PlayControllerImpl.getInstance().getPlayState(program.getID());
            if (status == 3) {
                PlayControllerImpl.getInstance().resume();
            } else if (status == 2) {
                PlayControllerImpl.getInstance().playProgram(program,
                        playSource != null ? playSource : IPlayController.PlaySource.VIDEO_ADVERT);
            } else {
                Logger3.warn("AdvertPlayManager",
                        "notifyAdvertiseFinished: PlayController is already playing or preparing");
            }
        } else {
            Logger3.error("AdvertPlayManager",
                    "notifyAdvertiseFinished: current program is null");
        }
    }


    private static void reportPlay(AdvertiseInfo advertiseInfo, long progress, long duration, boolean isCompleted, boolean isError) {
        // Only advCommomType 0 adverts are reported; null adverts are ignored.
        if (advertiseInfo != null && advertiseInfo.advCommomType == 0) {
            GdtReporter.reportPlay2(advertiseInfo, progress, duration, isCompleted, isError);
        }
    }

    private void notifyOnStart(AdvertiseCache cache, long progress) {
        Logger3.info("AdvertPlayManager", "notifyOnStart: adId=" + (cache == null ? null : cache.advertiseInfo.advertID));
        for (int i = 0; i < listeners.size(); i++) {
            AdvertPlayListener listener = listeners.get(i);
            if (listener != null) {
                listener.onStart(cache);
            }
        }
        if (cache != null) {
            // A type-3 advert that starts before its display time disables the registered views
            // until onProgress re-enables them.
            if (AdvertUtil.isType3Advert(cache.advertiseInfo) && !AdvertUtil.isDisplayTimeReached(cache.advertiseInfo, progress)) {
                disableViews();
            }
            // Only advCommomType 0 adverts count toward the daily display count.
            if (cache.advertiseInfo.advCommomType == 0) {
                AdvertDisplayControl.getInstance().incrementDailyCount();
            }
        }
    }

    private void notifyOnStop(AdvertiseCache cache, boolean isExternal) {
        Logger3.info("AdvertPlayManager", "notifyOnStop: adId=" + (cache == null ? null : cache.advertiseInfo.advertID));
        // Runs the switchAdvert abandon rules on the outgoing advert before progress and pending
        // work are reset.
        switchAdvert(null);
        previousCache = null;
        progressMs = 0L;
        durationMs = 0L;
        // A pending main-thread task is removed so that it cannot run after the advert has ended.
        if (pendingTask != null) {
            MainThreadUtils.removeFromMain(pendingTask);
            pendingTask = null;
        }
        for (int i = 0; i < listeners.size(); i++) {
            AdvertPlayListener listener = listeners.get(i);
            if (listener != null) {
                listener.onStop(cache, isExternal);
            }
        }
        // Views are always restored on stop, whatever disabled them.
        enableViews();

        if (cache != null && cache.advertiseInfo.advCommomType == 0) {
            AdvertManager manager = AdvertManager.getManager(cache.advertiseInfo);
            manager.abandonAdvertise(cache.advertiseInfo.advertID);
            manager.refresh();
        }
    }

    private void notifyProgress(long progress, long duration) {
        for (int i = 0; i < listeners.size(); i++) {
            AdvertPlayListener listener = listeners.get(i);
            if (listener != null) {
                listener.onProgress(progress, duration);
            }
        }
    }

    private void disableViews() {
        // The flag makes repeated calls no-ops; views whose weak references were cleared are
        // pruned during the same pass.
        if (viewsEnabled) {
            viewsEnabled = false;
            Iterator<WeakReference<View>> iterator = viewRefs.iterator();
            while (iterator.hasNext()) {
                View view = iterator.next().get();
                if (view == null) {
                    iterator.remove();
                } else {
                    view.setEnabled(false);
                    view.setAlpha(0.5f);
                }
            }
        }
    }

    private void enableViews() {
        if (!viewsEnabled) {
            viewsEnabled = true;
            Iterator<WeakReference<View>> iterator = viewRefs.iterator();
            while (iterator.hasNext()) {
                View view = iterator.next().get();
                if (view == null) {
                    iterator.remove();
                } else {
                    view.setEnabled(true);
                    view.setAlpha(1.0f);
                }
            }
        }
    }

    /**
     * True only for mode 1.
     */
    public boolean isDebugAdMode() {
        return debugAdMode == 1;
    }

    /**
     * Mode 2 is reset to 0 with a warning; every other value is kept as stored.
     */
    private int sanitizeDebugAdMode(int mode) {
        if (mode == 2) {
            Logger3.warn("AdvertPlayManager", "sanitizeDebugAdMode: ad disabled for release package");
            mode = 0;
        }
        return mode;
    }

    /**
     * onStart and onStop may receive null when no advert is current; isExternal is true only when
     * a caller passes it to notifyAdvertiseFinished.
     */
    public interface AdvertPlayListener {
        void onStart(@Nullable AdvertiseCache cache);

        void onProgress(long progress, long duration);

        void onStop(@Nullable AdvertiseCache cache, boolean isExternal);
    }
}
