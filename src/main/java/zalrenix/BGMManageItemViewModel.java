/*
 * Binds one SoundItem, taken from a ShowInfo or passed in directly, into observable fields for a
 * list row, and runs three kinds of action on it: trial playback through the AtmosphereManager
 * singleton, download and frequent-effect add or remove, and playback through the
 * AtmosphereController of the row's use scene. Most state changes end in refreshState, which reads
 * the download state, frequent-effect membership and trial item back from the manager into
 * actionState, progress and isPlayingLocal. Listeners on the manager, the scene controller and the
 * event bus are attached once when a non-null item is bound, and detached in onInit. Type 1 items
 * get progress from controller callbacks, while type 0 items get it from a ValueAnimator that runs
 * 0 to 100.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.vkey.AudioStrongVkey;
import com.tencent.radio.ugc.RadioRecordManager;
import com.tencent.radio.ugc.record.ui.RadioAtmosphereTabFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import java.util.concurrent.TimeUnit;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class BGMManageItemViewModel extends GenericFragmentViewModel<ShowInfo> implements AtmosphereManager.AtmosphereController.ControllerListener, AtmosphereManager.EffectCacheListener, AtmosphereManager.SoundItemListener {
    public final ObservableField<String> titleText;
    public final ObservableField<String> descText;
    public final ObservableField<String> coverImage;
    public final ObservableField<String> durationText;
    public final ObservableBoolean isBusy;
    public final ObservableBoolean isPlaying;
    public final ObservableBoolean isSelected;
    public final ObservableBoolean isPlayDisabled;
    /**
     * Holds the manager's download state, replaced by 4 when the item is in the frequent-effect
     * list or has just been added to it; onActionClick branches on 0, 2, 3 and 4, and refreshState
     * copies download progress only in state 1.
     */
    public final ObservableInt actionState;
    public final ObservableInt progress;
    public final ObservableInt totalSize;
    /**
     * True while this row's item is the manager's trial item; clicks set it at once, and
     * refreshState and onAuditionChanged later set it from the manager.
     */
    public final ObservableBoolean isPlayingLocal;
    public final ObservableField<DrawableTransformation> sceneData;
    public final ObservableBoolean hasId;
    private final ProgressBar progressBar;
    private final AtmosphereManager atmosphereManager;
    @NonNull
    private final AVAtmosphereManager.AtmosphereUseScene useScene;
    /**
     * Guards registerListeners and unregisterListeners, so each listener is added once and removed
     * once, however often items are rebound.
     */
    private boolean isRegistered;
    private SoundItem soundItem;
    /**
     * Created lazily by startProgressAnimation and reused afterwards; it animates 0 to 100 into
     * progress.
     */
    private ValueAnimator progressAnimator;
    /**
     * Built on the first showReplayDialog call and shown again on later calls.
     */
    private RadioAlertDialog alertDialog;

    /**
     * Throws IllegalStateException when AtmosphereManager.getInstance() returns null, after the
     * observable fields have been created.
     */
    public BGMManageItemViewModel(@NonNull RadioBaseFragment fragment, @NonNull AVAtmosphereManager.AtmosphereUseScene useScene,
                                  @NonNull ProgressBar progressBar) throws IllegalStateException {
        super(fragment);
        this.titleText = new ObservableField<>();
        this.descText = new ObservableField<>();
        this.coverImage = new ObservableField<>();
        this.durationText = new ObservableField<>();
        this.isBusy = new ObservableBoolean(false);
        this.isPlaying = new ObservableBoolean();
        this.isSelected = new ObservableBoolean();
        this.isPlayDisabled = new ObservableBoolean(false);
        this.actionState = new ObservableInt(0);
        this.progress = new ObservableInt();
        this.totalSize = new ObservableInt();
        this.isPlayingLocal = new ObservableBoolean();
        this.sceneData = new ObservableField<>();
        this.hasId = new ObservableBoolean();
        this.useScene = useScene;
        final AtmosphereManager manager = AtmosphereManager.getInstance();
        if (manager == null) {
            throw new IllegalStateException("can't create before login");
        }
        this.atmosphereManager = manager;
        this.progressBar = progressBar;
        this.initProgressDrawable();
    }

    /**
     * Installs a clockwise ring 1 dp wide on the given bar, with its track and progress colours
     * taken from resources.
     */
    private void initProgressDrawable() {
        final ProgressRingDrawable d = new ProgressRingDrawable();
        d.setDirection(Path.Direction.CW);
        d.setRingWidth((float) DisplayUtils.DP_1);
        d.setTrackColor(RadioUtil.getColor2(R.color.radio_color_white_a10p));
        d.setProgressColor(RadioUtil.getColor2(R.color.skin_bt5));
        this.progressBar.setProgressDrawable(d);
    }

    /**
     * Toggles trial playback. When a trial is not already running, the source is chosen in this
     * order: the cached file, a url that already holds "vkey", then for type 1 a vkey held by
     * StrongKeyManager or fetched from it, and for other types the url passed through
     * RadioUtil.appendVkeyParams when a uid is set. The startup report runs on each start attempt,
     * but not on stop.
     */
    public void onPlayClick(final View view) {
        if (this.soundItem != null) {
            if (this.isPlayingLocal.get()) {
                this.atmosphereManager.stopTrail();
                this.isPlayingLocal.set(false);
            } else {
                final String cachePath = this.atmosphereManager.getCachePath(this.soundItem);
                if (!TextUtils.isEmpty(cachePath)) {
                    this.atmosphereManager.trailPlay(this.soundItem, cachePath);
                    this.isPlayingLocal.set(true);
                } else if (isVkeyUrl(this.soundItem.url)) {
                    this.atmosphereManager.trailPlay(this.soundItem, this.soundItem.url);
                    this.isPlayingLocal.set(true);
                } else {
                    // Stops any current trial before building a keyed url, so that the async
                    // callback below sees a null trail item unless another trial has started in
                    // the meantime.
                    this.atmosphereManager.stopTrail();
                    if (this.soundItem.type == 1) {
                        final String s = StrongKeyManager.getInstance().getVkey(this.soundItem.id, 0);
                        if (!TextUtils.isEmpty(s)) {
                            this.atmosphereManager.trailPlay(this.soundItem, appendVkeyParams(this.soundItem.url, s));
                            this.isPlayingLocal.set(true);
                        } else {
                            // The fetch result is posted to the main thread, and this.soundItem is
                            // read when the callback runs, not when the click happened.
                            StrongKeyManager.getInstance().fetchVkey(this.soundItem.id, this.soundItem.containerID, (vkey, isSuccess) -> MainThreadUtils.postToMain(() -> {
                                final String vkeyUrl = buildVkeyUrl(this.soundItem.url, vkey);
                                if (!TextUtils.isEmpty(vkeyUrl)) {
                                    // Starts only if no other trial began while the key was being
                                    // fetched.
                                    if (this.atmosphereManager.getTrailItem() == null) {
                                        this.atmosphereManager.trailPlay(this.soundItem, vkeyUrl);
                                    }
                                } else {
                                    Logger3.error("BGMManageItemViewModel", "vkey is empty");
                                }
                                this.isPlayingLocal.set(true);
                            }));
                        }
                    } else {
                        if (!TextUtils.isEmpty(RadioContext.getInstance().getAccountContext().getUid())) {
                            this.atmosphereManager.trailPlay(this.soundItem, RadioUtil.appendVkeyParams(this.soundItem.url));
                        } else {
                            Logger3.error("BGMManageItemViewModel", "user or uid is null");
                        }
                        this.isPlayingLocal.set(true);
                    }
                }
                ReportUtils4.reportStartup();
            }
        }
    }

    /**
     * Acts on the current actionState: 3 pauses the scene controller, 0 adds the item to the
     * frequent list and may start a download, 2 adds an item that is already downloaded, and 4
     * removes the item. States with no case do nothing. Each branch that runs ends in
     * refreshState, so the row matches the manager again.
     */
    public void onActionClick(final View view) {
        if (this.soundItem != null) {
            switch (this.actionState.get()) {
                case 3: {
                    final AtmosphereManager.AtmosphereController controller = this.getCurrentAction();
                    if (controller != null) {
                        controller.pause();
                        this.refreshState();
                        break;
                    }
                    break;
                }
                case 0: {
                    // checkEffectSlotFree runs first and adds the item as a side effect, setting
                    // actionState to 4. The download and the report that follow happen only when
                    // that add succeeded and no cached file exists yet.
                    if (this.checkEffectSlotFree() && TextUtils.isEmpty(this.atmosphereManager.getCachePath(this.soundItem))) {
                        // A type 1 url without "vkey" needs a key attached before download; any
                        // other url is downloaded as it is.
                        if (!isVkeyUrl(this.soundItem.url) && this.soundItem.type == 1) {
                            final String s = StrongKeyManager.getInstance().getVkey(this.soundItem.id, 0);
                            if (!TextUtils.isEmpty(s)) {
                                this.atmosphereManager.startDownload(this.soundItem, appendVkeyParams(this.soundItem.url, s));
                                this.refreshState();
                            } else {
                                StrongKeyManager.getInstance().fetchVkey(this.soundItem.id, this.soundItem.containerID, (vkey, isSuccess) -> MainThreadUtils.postToMain(() -> {
                                    final String vkeyUrl = buildVkeyUrl(this.soundItem.url, vkey);
                                    if (!TextUtils.isEmpty(vkeyUrl)) {
                                        this.atmosphereManager.startDownload(this.soundItem, vkeyUrl);
                                        this.refreshState();
                                    } else {
                                        Logger3.error("BGMManageItemViewModel", "vkey is empty");
                                    }
                                }));
                            }
                        } else {
                            this.atmosphereManager.startDownload(this.soundItem, this.soundItem.url);
                            this.refreshState();
                        }
                        LiveReportHelper.reportEventWithShow("67", "2", this.soundItem.id, LiveRoomManager.getInstance().getLiveParam());
                        break;
                    }
                    break;
                }
                case 2: {
                    this.checkEffectSlotFree();
                    this.refreshState();
                    break;
                }
                case 4: {
                    this.atmosphereManager.removeFrequentEffect(this.soundItem.id);
                    this.refreshState();
                    break;
                }
            }
        }
    }

    /**
     * Tries to add the item to the frequent-effect list. On success it sets actionState to 4 and
     * reports; on failure it shows the list-full banner. Returns whether the add worked.
     */
    private boolean checkEffectSlotFree() {
        boolean hasFree;
        if (this.atmosphereManager.addFrequentEffect(this.soundItem)) {
            hasFree = true;
            this.actionState.set(4);
            LiveReportHelper.reportPointEvent("30", this.soundItem.id, LiveRoomManager.getInstance().getLiveParam());
        } else {
            BannerTips.showTip(this.getContext2(), 1, R.string.av_live_frequently_sound_effect_is_full, 1000);
            hasFree = false;
        }
        return hasFree;
    }

    /**
     * A plain substring test, so "a?vkey=x" counts and null does not.
     */
    private static boolean isVkeyUrl(@Nullable final String url) {
        return url != null && url.contains("vkey");
    }

    /**
     * Returns null when the vkey object is null or its value at index 0 is empty; callers treat a
     * null or empty result as failure and log it.
     */
    @Nullable
    private static String buildVkeyUrl(@Nullable final String url, @Nullable final AudioStrongVkey vkey) {
        String vk = null;
        if (vkey != null) {
            vk = vkey.getStrongKeyValue(0);
        }
        String trailUrl = null;
        if (!TextUtils.isEmpty(vk)) {
            trailUrl = appendVkeyParams(url, vk);
        }
        return trailUrl;
    }

    /**
     * Appends "vkey" and "uin" query parameters; an empty vkey returns the url unchanged, although
     * a uin is generated anyway.
     */
    private static String appendVkeyParams(final String url, final String vkey) {
        final int uin = StrongKeyManager.generateUinParam();
        String url2 = url;
        if (!TextUtils.isEmpty(vkey)) {
            url2 = RadioUtil.appendQueryParams(url, new String[]{"vkey=" + vkey, "uin=" + uin});
        }
        return url2;
    }

    @Override
    public void onInit() {
        this.unregisterListeners();
        this.resetProgress();
    }

    /**
     * Delivered on the main thread through the event bus; only trial-play events change the row,
     * which becomes true only when the event's sound equals this item.
     */
    @Subscribe(mode = EventMode.MAIN)
    public void onAuditionChanged(@NonNull final RadioEventModels.AtmosphereHolder.AtmosphereData data) {
        if (data.scene == AVAtmosphereManager.AtmosphereUseScene.TRAIL_PLAY) {
            this.isPlayingLocal.set(ObjectUtils.equals(data.sound, this.soundItem));
        }
    }

    @Override
    public void onCacheChanged(@NonNull final SoundItem item, final boolean isSelectable) {
        if (this.soundItem != null && TextUtils.equals(this.soundItem.id, item.id)) {
            this.refreshState();
        }
    }

    @Override
    public void onItemAdded(@NonNull final SoundItem item) {
        if (ObjectUtils.equals(item, this.soundItem)) {
            this.refreshState();
        }
    }

    @Override
    public void onItemRemoved(@NonNull final SoundItem item, final boolean isAdd) {
        if (ObjectUtils.equals(item, this.soundItem)) {
            this.refreshState();
        }
    }

    @Override
    public void onItemDownloadFinished(@NonNull final SoundItem item, final boolean isSuccess) {
        if (ObjectUtils.equals(item, this.soundItem) && isSuccess) {
            this.refreshState();
        }
    }

    @Override
    public void onItemProgress(@NonNull final SoundItem item, final long downloadSize, final long totalSize) {
        if (ObjectUtils.equals(item, this.soundItem)) {
            this.soundItem.downloadProgress = item.downloadProgress;
            this.soundItem.totalSize = item.totalSize;
            this.refreshState();
        }
    }

    @Override
    public void setValue(@Nullable final ShowInfo value) {
        if (RadioUtil.hasShow(value)) {
            final SoundItem item = this.atmosphereManager.getBgmItem(value.show.showID);
            if (item != null) {
                this.bindSoundItem(item);
            } else {
                final SoundItem soundItem = SoundItem.fromShowInfo(value);
                if (soundItem != null) {
                    soundItem.type = 1;
                }
                this.bindSoundItem(soundItem);
            }
        } else {
            this.bindSoundItem((SoundItem) null);
        }
    }

    /**
     * With a non-null item this fills the text fields, registers listeners and refreshes. With
     * null it only sets isSelected true and hasId false, and registers nothing. hasId is true when
     * the item's id is non-empty. isSelected is true for every type except 1.
     */
    public void bindSoundItem(@Nullable final SoundItem item) {
        if (item != null) {
            final ObservableBoolean hasId = this.hasId;
            boolean bHasId;
            if (!TextUtils.isEmpty(item.id)) {
                bHasId = true;
            } else {
                bHasId = false;
            }
            hasId.set(bHasId);
        }
        this.soundItem = item;
        if (this.soundItem != null) {
            this.descText.set(this.soundItem.desc);
            // Types other than 0, 1 and 2 keep the title and cover left by the previous binding.
            switch (this.soundItem.type) {
                case 0: {
                    this.coverImage.set(ResourceUtils.getResourceName(R.drawable.ic_sound_ugc));
                    this.titleText.set(this.soundItem.name);
                    break;
                }
                case 2: {
                    this.titleText.set(RadioUtil.getString3(R.string.radio_ugc_record_manage));
                    this.coverImage.set(ResourceUtils.getResourceName(R.drawable.ic_ugc_edit));
                    break;
                }
                case 1: {
                    this.coverImage.set(this.soundItem.coverUrl);
                    this.titleText.set(this.soundItem.name);
                    break;
                }
            }
            this.durationText.set(TimeFormatUtils.formatTime(this.soundItem.duration));
            this.isSelected.set(this.soundItem.type != 1);
            this.registerListeners();
            this.refreshState();
        } else {
            this.isSelected.set(true);
            this.hasId.set(false);
        }
    }

    /**
     * The controller is looked up at this moment; if the scene has no controller now, this row
     * never gets controller callbacks until it is registered again.
     */
    private void registerListeners() {
        if (!this.isRegistered) {
            this.atmosphereManager.addItemListener((AtmosphereManager.SoundItemListener) this);
            this.atmosphereManager.addCacheListener((AtmosphereManager.EffectCacheListener) this);
            this.setAtmosphereListener(this.useScene, true);
            EventBus.getInstance().register(this);
            this.isRegistered = true;
        }
    }

    /**
     * Looks up the controller by scene on each call; a null controller makes this a no-op.
     */
    private void setAtmosphereListener(@NonNull final AVAtmosphereManager.AtmosphereUseScene useScene, final boolean isSet) {
        final AtmosphereManager.AtmosphereController controller = AtmosphereManager.getControllerForScene(useScene);
        if (controller != null) {
            if (isSet) {
                controller.addListener(this);
            } else {
                controller.removeListener(this);
            }
        }
    }

    private void unregisterListeners() {
        if (this.isRegistered) {
            this.atmosphereManager.removeItemListener((AtmosphereManager.SoundItemListener) this);
            this.atmosphereManager.removeCacheListener((AtmosphereManager.EffectCacheListener) this);
            this.setAtmosphereListener(this.useScene, false);
            EventBus.getInstance().unregister(this);
            this.isRegistered = false;
        }
    }

    /**
     * Needs a non-null soundItem, since case 2 reads its id. Example: a download state of 2 with
     * the id in the frequent list becomes 4, and playback progress is then recomputed. A state of
     * 1 copies the download progress and total size instead.
     */
    private void refreshState() {
        this.actionState.set(this.atmosphereManager.getDownloadState(this.soundItem));
        switch (this.actionState.get()) {
            case 2: {
                if (this.atmosphereManager.containsFrequentEffect(this.soundItem.id)) {
                    this.actionState.set(4);
                }
                this.updatePlayProgress();
                break;
            }
            case 1: {
                this.progress.set(this.soundItem.downloadProgress);
                this.totalSize.set(this.soundItem.totalSize);
                break;
            }
        }
        this.isPlayingLocal.set(ObjectUtils.equals(this.soundItem, this.atmosphereManager.getTrailItem()));
    }

    /**
     * Clears the bound data and title; listeners stay registered until onInit.
     */
    public void unbind() {
        this.soundItem = null;
        this.value = null;
        this.titleText.set("");
        this.hasId.set(false);
    }

    @Nullable
    private AtmosphereManager.AtmosphereController getCurrentAction() {
        return AtmosphereManager.getControllerForScene(this.useScene);
    }

    /**
     * Ignored while isBusy is set. Type 2 opens the atmosphere tab, and asks first when the scene
     * is UGC_EFFECT_MUSIC and a recording is running. Other types play through the scene
     * controller, and the report is sent even when there is no controller.
     */
    public void onEffectClick(final View view) {
        if (this.soundItem != null && !this.isBusy.get()) {
            if (this.soundItem.type == 2) {
                if (this.useScene == AVAtmosphereManager.AtmosphereUseScene.UGC_EFFECT_MUSIC && RadioRecordManager.getInstance().isRecording()) {
                    this.showReplayDialog();
                } else {
                    this.openAtmosphereTab();
                }
                ReportUtils4.reportWithSource("104", "3", "");
            } else {
                final AtmosphereManager.AtmosphereController controller = AtmosphereManager.getControllerForScene(this.useScene);
                if (controller != null) {
                    this.playEffect(controller);
                }
                LiveReportHelper.reportPointEvent("31", this.soundItem.id, LiveRoomManager.getInstance().getLiveParam());
            }
        }
    }

    /**
     * Stores the cache path on the item, then queues a type 0 item. A type 1 item plays when the
     * controller holds a different item, pauses when this item is playing, and otherwise resumes
     * or, if that fails, plays again. With no cached file, or when the controller refuses, the
     * failure banner shows, but only in the UGC_EFFECT_MUSIC scene.
     */
    private void playEffect(final AtmosphereManager.AtmosphereController controller) {
        boolean isShowToast = true;
        if (this.soundItem != null) {
            this.soundItem.cachePath = this.atmosphereManager.getCachePath(this.soundItem);
            if (!TextUtils.isEmpty(this.soundItem.cachePath)) {
                if (this.soundItem.type == 0) {
                    if (controller.queue(this.soundItem)) {
                        ReportUtils4.reportEvent23(this.soundItem.id);
                        isShowToast = false;
                    }
                } else if (this.soundItem.type == 1) {
                    if (!ObjectUtils.equals(controller.getCurrentItem(), this.soundItem)) {
                        if (controller.play(this.soundItem)) {
                            isShowToast = false;
                        }
                    } else if (controller.isPlaying()) {
                        controller.pause();
                        isShowToast = false;
                    } else if (controller.resume() || controller.play(this.soundItem)) {
                        isShowToast = false;
                    }
                }
            }
        }
        if (isShowToast && this.useScene == AVAtmosphereManager.AtmosphereUseScene.UGC_EFFECT_MUSIC) {
            BannerTips.showTip(this.getContext2(), 2, R.string.av_live_atmosphere_effect_play_failed, 1000);
        }
    }

    /**
     * Confirming opens the tab, cancelling does nothing, and a touch outside does not dismiss the
     * dialog.
     */
    private void showReplayDialog() {
        if (this.alertDialog == null) {
            (this.alertDialog = new RadioAlertDialog(this.fragment.getActivity())).setCustomTitle(R.string.radio_ugc_pause_replay_title_tip).setCustomMessage(R.string.radio_ugc_effect_pause_replay_tip).setPositiveButton(R.string.ok, view -> this.openAtmosphereTab()).setNegativeButton(R.string.cancel, view -> {
            });
            this.alertDialog.setCanceledOnTouchOutside(false);
        }
        this.alertDialog.show();
    }

    private void openAtmosphereTab() {
        final Bundle arguments = new Bundle();
        // Passes the scene by enum name, so the receiver must read it back with the same key.
        arguments.putString("KEY_ATMOSPHERE_USE_SCENE", this.useScene.name());
        this.fragment.startHostActivity(RadioAtmosphereTabFragment.class, arguments);
    }

    /**
     * Reads soundItem without a null check; an empty id does nothing.
     */
    public void onDeleteClick(final View view) {
        final String soundId = this.soundItem.id;
        if (!TextUtils.isEmpty(soundId)) {
            this.atmosphereManager.removeFrequentEffect(soundId);
            this.refreshState();
        }
    }

    /**
     * Clears progress first. Then, if the controller's current item is this type 1 item, progress
     * is position*100/duration, e.g. 30000 of 120000 gives 25. If the next item is this type 0
     * item, the animator runs over the total duration starting at the buffered position, both
     * given in microseconds: 5000000 and 2000000 become 5000 ms starting at 2000 ms, which is 40.
     */
    private void updatePlayProgress() {
        this.resetProgress();
        final AtmosphereManager.AtmosphereController controller = AtmosphereManager.getControllerForScene(this.useScene);
        if (controller != null) {
            if (this.isUgcItemPlaying(controller.getCurrentItem())) {
                this.isPlaying.set(controller.isPlaying());
                final long effectDuration = controller.getDuration();
                // Skips the division when the duration is 0, leaving progress at 0 from
                // resetProgress.
                if (effectDuration != 0L) {
                    this.progress.set((int) (controller.getPosition() * 100L / effectDuration));
                }
            } else if (this.isEffectItemPlaying(controller.getNextItem())) {
                final long duration = controller.getTotalDuration();
                if (duration != 0L) {
                    final long position = controller.getBufferedPosition();
                    final long mills = TimeUnit.MICROSECONDS.toMillis(duration);
                    final long begin = TimeUnit.MICROSECONDS.toMillis(position);
                    this.startProgressAnimation(mills, begin);
                    this.isPlaying.set(true);
                    this.progressAnimator.start();
                }
            }
        }
    }

    /**
     * True only for a type 1 item equal to the given one while isBusy is not set; these items get
     * their progress from the controller.
     */
    private boolean isUgcItemPlaying(@Nullable final SoundItem playItem) {
        return this.soundItem != null && this.soundItem.type == 1 && !this.isBusy.get() && ObjectUtils.equals(this.soundItem, playItem);
    }

    /**
     * Same test for type 0 items, whose progress comes from the animator.
     */
    private boolean isEffectItemPlaying(@Nullable final SoundItem playItem) {
        return this.soundItem != null && this.soundItem.type == 0 && !this.isBusy.get() && ObjectUtils.equals(this.soundItem, playItem);
    }

    /**
     * The listeners are attached once, and they map start to isPlaying true and cancel or end to
     * false.
     */
    private void startProgressAnimation(final long duration, final long begin) {
        if (this.progressAnimator == null) {
            (this.progressAnimator = ValueAnimator.ofInt(0, 100)).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(final Animator animation) {
                    BGMManageItemViewModel.this.isPlaying.set(false);
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    BGMManageItemViewModel.this.isPlaying.set(false);
                }

                @Override
                public void onAnimationStart(final Animator animation) {
                    BGMManageItemViewModel.this.isPlaying.set(true);
                }
            });
            this.progressAnimator.addUpdateListener(animation -> {
                final int value = (Integer) animation.getAnimatedValue();
                this.progress.set(value);
            });
        }
        // Cancelling first stops any earlier run, and its cancel listener clears isPlaying before
        // the new run sets it again.
        this.progressAnimator.cancel();
        this.progressAnimator.setDuration(duration);
        // Seeks the new run to begin milliseconds, so a value of 2000 out of 5000 starts the ring
        // at 40.
        this.progressAnimator.setCurrentPlayTime(begin);
        this.progressAnimator.start();
    }

    /**
     * Cancels any running animation before zeroing, so a late update cannot overwrite the 0.
     */
    private void resetProgress() {
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
        this.isPlaying.set(false);
        this.progress.set(0);
    }

    @Override
    public void onPosition(@NonNull final AtmosphereManager.AtmosphereController controller, @NonNull final SoundItem item, final long duration) {
        if (this.isUgcItemPlaying(item)) {
            this.isPlaying.set(true);
        } else if (this.isEffectItemPlaying(item)) {
            this.startProgressAnimation(TimeUnit.MICROSECONDS.toMillis(duration), 0L);
        } else if (item.type == this.soundItem.type) {
            this.resetProgress();
        }
    }

    @Override
    public void onStopped(@NonNull final AtmosphereManager.AtmosphereController controller, @NonNull final SoundItem item) {
        if (this.isUgcItemPlaying(item)) {
            this.isPlaying.set(false);
        }
    }

    @Override
    public void onProgress(@NonNull final AtmosphereManager.AtmosphereController controller, @NonNull final SoundItem item, final long pos, final long duration) {
        // progress is a 0 to 100 percentage; a duration of 0 is skipped to avoid dividing by zero.
        if (this.isUgcItemPlaying(item) && duration != 0L) {
            this.progress.set((int) (100L * pos / duration));
        }
    }

    @Override
    public void onEnded(@NonNull final AtmosphereManager.AtmosphereController controller, @NonNull final SoundItem item) {
        if (this.isUgcItemPlaying(item)) {
            this.resetProgress();
        }
    }
}
