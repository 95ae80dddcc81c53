/*
 * Drives the ASMR page's bottom bar by mirroring the VR audio manager's play state, running a
 * minute-granularity sleep-timer countdown and sliding the bar in or out with two prebuilt
 * animators. Timer, play-state and pack-count events arrive on the main thread through the
 * event-bus registration made in the constructor. releaseResources must be called at the end to
 * unregister, stop the tick handler and drop the animators. When a countdown of ten minutes or
 * more reaches zero, playback is paused and a share card is rendered to a bitmap, saved as a JPEG
 * and handed to a share dialog.
 */
package zalrenix;

import EVBEBEX.OutShare;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.asmr.GoogleVRAudioManager;
import com.tencent.radio.asmr.download.AsmrPackData;
import com.tencent.radio.asmr.ui.AsmrBackgroundRadioFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.moreview.ShareAdapter;
import com.tencent.radio.share.BizOutShare;

import java.util.ArrayList;
import java.util.Locale;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * asmr底部浮层viewmodel
 */

public class AsmrPageBottomBarViewModel extends FragmentViewModel {

    /**
     * Both animators are built once in the constructor and set to null by releaseResources, so
     * animateBar is only usable between construction and release.
     */
    private AnimatorSet hideAnimator;
    private AnimatorSet showAnimator;

    /**
     * Seconds left on the sleep timer, with -1 meaning no countdown; each tick decrements it after
     * updating the display, and a tick that finds it negative resets the UI.
     */
    private int countdownSeconds = -1;
    /**
     * Guards the tick loop: a tick reschedules itself only while this is true; startTimer sets it
     * and resetTimerUi clears it.
     */
    private boolean isTimerRunning = false;
    private ShareDialog shareHelper;
    private AsmrTimerDialog shareDialog;
    private View shareView;

    /**
     * Running count adjusted by pack-count events, starting at 0; hasMultiplePacks follows whether
     * it is above 1.
     */
    private int packCount;

    public final ObservableField<CharSequence> title = new ObservableField<>();

    public final ObservableField<CharSequence> timerText = new ObservableField<>();

    public final ObservableField<Drawable> timerIcon = new ObservableField<>(RadioUtil.getDrawable2(R.drawable.ic_asmr_timing));

    public final ObservableBoolean isPlaying = new ObservableBoolean();

    public final ObservableBoolean isShowing = new ObservableBoolean();

    public final ObservableBoolean hasMultiplePacks = new ObservableBoolean();

    private View bottomBarView;
    /**
     * Countdown length captured when the timer starts; shareNotes builds a share card only when it
     * was at least 600 seconds, that is ten minutes.
     */
    private int totalTimerSeconds;
    /**
     * Tick loop for message 1: while the timer runs, each tick schedules the next one a second
     * later, shows the remaining minutes and triggers shareNotes at zero; once the count has gone
     * negative, resetTimerUi stops the loop.
     */
    private final MessageHandler timerHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // MSG_TICK
                    if (countdownSeconds >= 0) {
                        if (isTimerRunning) {
                            sendEmptyMessageDelayed(1, 1000);
                            timerText.set(TimeFormatUtils.formatDuration(countdownSeconds));
                            // Minutes are rounded to the nearest whole number: 150 s gives 2.5,
                            // which rounds to 3 and shows "3'", while anything under 90 s,
                            // including 0, shows "1'".
                            if (Math.round(countdownSeconds / 60.0F) > 1) {
                                timerText.set(String.format(Locale.US, "%d'", Math.round(countdownSeconds / 60.0F)));
                            } else {
                                timerText.set("1'");
                            }
                            // Zero is seen on the tick before the count turns negative, so
                            // shareNotes runs once per countdown and the reset branch follows one
                            // second later.
                            if (countdownSeconds == 0) {
                                shareNotes();
                            }
                        }
                    } else {
                        resetTimerUi();
                    }
                    if (isTimerRunning) {
                        timerIcon.set(RadioUtil.getDrawable2(R.drawable.ic_asmr_timingset));
                    } else {
                        timerIcon.set(RadioUtil.getDrawable2(R.drawable.ic_asmr_timing));
                    }
                    // The decrement comes after the display, so the first tick shows the full
                    // starting value.
                    countdownSeconds--;
                    break;
            }
        }
    };

    /**
     * Reads the initial play status before subscribing to events, using the same code 1 for
     * playing that handlePlayStateEvent uses, then builds the animators from the bound bar root.
     */
    public AsmrPageBottomBarViewModel(@NonNull RadioBaseFragment fragment, AsmrPageBinding binding) {
        super(fragment);
        bottomBarView = binding.bottomBar.root;

        isPlaying.set(GoogleVRAudioManager.getInstance().getPlayStatus() == 1);

        EventBus.getInstance().register(this);

        initAnimators();
    }

    /**
     * showAnimator moves the bar down by the title-bar height while fading it out, and
     * hideAnimator does the reverse, moving it up to rest while fading in; both last 200 ms.
     */
    private void initAnimators() {
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                ObjectAnimator.ofFloat(bottomBarView, "translationY", 0,
                        RadioUtil.getDimensionPixelSize2(R.dimen.asmr_bottom_bar_height_with_title)),
                ObjectAnimator.ofFloat(bottomBarView, "alpha", 1, 0));

        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(bottomBarView, "translationY",
                        RadioUtil.getDimensionPixelSize2(R.dimen.asmr_bottom_bar_height_with_title), 0),
                ObjectAnimator.ofFloat(bottomBarView, "alpha", 0, 1));

        showAnimator.setDuration(200);
        hideAnimator.setDuration(200);
    }

    /**
     * The page is opened only if the fragment is still valid, and the click is reported only when
     * the page was actually started.
     */
    public void openBackgroundPage() {
        if (RadioUtil.isFragmentValid(fragment)) {
            fragment.startHostActivity(AsmrBackgroundRadioFragment.class, (Bundle) null);
            AsmrReportUtil.reportEvent372Type3();
        }
    }

    /**
     * Chooses the action from the observable flag rather than querying the manager; the flag
     * itself is then updated by play-state events.
     */
    public void toggleVrPlayback() {
        if (!isPlaying.get()) {
            GoogleVRAudioManager.getInstance().playPackSound2();
        } else {
            GoogleVRAudioManager.getInstance().pausePackSound2();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePackCount(@NonNull RadioEventModels.RecordData.BoolData event) {
        // An enabled event decrements the count and a disabled one increments it; for example, two
        // disabled events from 0 give 2, which sets hasMultiplePacks to true.
        packCount = event.enabled ? packCount - 1 : packCount + 1;
        hasMultiplePacks.set(packCount > 1);
    }

    /**
     * A new timer dialog is created on each call, and only the latest one is kept for
     * releaseResources to dismiss.
     */
    public void showShareDialog() {
        shareDialog = new AsmrTimerDialog(fragment);
        shareDialog.show();
    }

    /**
     * Tears down in order: dismisses the dialog and runs its dismiss hook, drops pending tick
     * messages so the handler stops changing fields, clears view animations, nulls the animators
     * and unregisters from the event bus.
     */
    public void releaseResources() {
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
            shareDialog.onDismissed();
        }
        if (timerHandler != null) {
            timerHandler.removeAllCallbacks();
        }
        bottomBarView.clearAnimation();
        hideAnimator = null;
        showAnimator = null;
        EventBus.getInstance().unregister(this);
    }

    @Subscribe(a = EventMode.MAIN)
    @SuppressLint("SwitchIntDef")
    public void handlePlayStateEvent(@NonNull RadioEventModels.RecordData.IntData event) {
        // Codes 2 and 3 both mean not playing; any other value leaves isPlaying unchanged.
        switch (event.value) {
            case 1:
                isPlaying.set(true);
                break;
            case 2:
                isPlaying.set(false);
                break;
            case 3:
                isPlaying.set(false);
                break;
        }
    }

    /**
     * Called at zero: playback is paused in every case, but a card is shared only for timers of
     * ten minutes or more that have pack data. Play duration is in milliseconds, so 1,530,000 ms
     * gives 25 minutes, and anything under one minute is shown as one.
     */
    private void shareNotes() {
        GoogleVRAudioManager.getInstance().pausePackSound2();
        if (totalTimerSeconds >= 600) {
            AsmrPackData packData = GoogleVRAudioManager.getInstance().getPackData();
            if (packData != null) {
                long playDuration = GoogleVRAudioManager.getInstance().getPackPlayDuration();
                int minute = (int) playDuration / 60000;
                shareNotesCard(ChineseNumberUtil.toChineseNumeral(minute >= 1 ? minute : 1), packData.title);
            }
        }
    }

    /**
     * true runs hideAnimator, which slides the bar up into view and fades it in, and false runs
     * showAnimator, which slides it down and fades it out. A running animator is not restarted,
     * but the opposite one can still start alongside it.
     */
    public void animateBar(boolean toTitleBar) {
        if (toTitleBar) {
            if (!hideAnimator.isRunning()) {
                hideAnimator.start();
            }
        } else {
            if (!showAnimator.isRunning()) {
                showAnimator.start();
            }
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleTimerEvent(@NonNull RadioEventModels.RecordData.BoolLongData event) {
        // The event carries a running flag and an end time on the elapsedRealtime clock; the UI is
        // reset first in every case, so a stopped or replaced timer clears the previous countdown.
        boolean isTimerRunning = event.flag;
        long timerEndMillis = event.time;
        resetTimerUi();
        if (isTimerRunning) {
            startTimer(timerEndMillis);
        }
    }

    /**
     * Restores the idle timer look and stops the tick loop, but leaves countdownSeconds as it was.
     */
    private void resetTimerUi() {
        timerText.set(null);
        timerIcon.set(RadioUtil.getDrawable2(R.drawable.ic_asmr_timing));
        isTimerRunning = false;
        timerHandler.removeMessages(1);
    }

    private void startTimer(long timerEndMillis) {
        isTimerRunning = true;
        timerHandler.removeMessages(1);
        // Seconds left are derived from the end time and truncated; an end time 125,900 ms ahead
        // gives 125 seconds, and the first tick is sent at once.
        countdownSeconds = (int) ((timerEndMillis - SystemClock.elapsedRealtime()) / 1000);
        totalTimerSeconds = countdownSeconds;
        timerHandler.sendEmptyMessage(1);
    }

    private void shareNotesCard(String duration, String packTitle) {
        // Sharing needs an active fragment that the user can see; otherwise only an error is
        // logged and no report is sent.
        if (fragment == null || !fragment.isActive() || !fragment.getUserVisibleHint()) {
            Logger3.e("AsmrPageBottomBarVM", "fragment is not alive,can not share asmr");
        } else {
            buildShareCard(duration, packTitle);
            AsmrReportUtil.reportEvent373();
        }
    }

    // 弹出分享遮罩,进行分享操作
    private void buildShareCard(String duration, String packTitle) {
        // The share layout is inflated once and reused, with each call overwriting its texts.
        if (shareView == null) {
            shareView = LayoutInflater.from(RadioContext.getInstance().getContext()).
                    inflate(R.layout.asmr_notes_share_layout, null);
        }
        TextView timeText = shareView.findViewById(R.id.time_text);
        TextView poemText1 = shareView.findViewById(R.id.poem_text1);
        TextView poemText2 = shareView.findViewById(R.id.poem_text2);
        ShareImageUtils.applyCustomFont(timeText);
        ShareImageUtils.applyCustomFont(poemText1);
        ShareImageUtils.applyCustomFont(poemText2);

        timeText.setText(RadioUtil.getFormattedString(R.string.asmr_listen_times, duration));
        // The random poem is expected as two halves separated by a comma; the default halves from
        // resources are used only if the split throws.
        String poemsText = AsmrPoems.randomPoem();
        String[] poems = new String[2];
        try {
            poems = poemsText.split(",");
        } catch (Exception e) {
            poems[0] = RadioUtil.getString3(R.string.asmr_default_first_poem);
            poems[1] = RadioUtil.getString3(R.string.asmr_default_second_poem);
        }
        poemText1.setText(poems[0]);
        poemText2.setText(poems[1]);

        // Renders the view at exactly 560 by 826 pixels into an RGB_565 bitmap; if the result is
        // null, nothing is shared.
        Bitmap bitmap = ShareImageUtils.drawViewToBitmap(shareView, Bitmap.Config.RGB_565,
                View.MeasureSpec.makeMeasureSpec(560, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(826, View.MeasureSpec.EXACTLY));

        if (bitmap != null) {
            ShareImageUtils.saveBitmapAsImage(bitmap, Bitmap.CompressFormat.JPEG,
                    new PosterUtils.SaveCallback() {
                        @Override
                        public void onResult(boolean success, String path) {
                            if (success) {
                                // The dialog is built in a task posted to the main thread, which
                                // checks again that the fragment is active because saving finishes
                                // later.
                                MainThreadUtils.postToMain(() -> {
                                    if (fragment == null || !fragment.isActive()) {
                                        return;
                                    }
                                    OutShare share = new OutShare();
                                    share.title = RadioUtil.getString3(R.string.asmr_share_title);
                                    share.cover = path;
                                    share.summary = RadioUtil.getFormattedString(R.string.asmr_default_share_content, packTitle);
                                    share.weiboSummary = share.summary;
                                    BizOutShare bizOutShare = new BizOutShare(share, 15, null, null, 2222);
                                    bizOutShare.report = AsmrReportUtil.buildEvent373Record();
                                    Bundle args = new Bundle();
                                    args.putString("key_preview_picture_path", path);
                                    args.putBoolean("key_preview_picture_can_scroll", false);
                                    args.putString("key_extra_share_text", packTitle);
                                    // The copy-link option is removed from the share dialog
                                    // through REMOVE_TYPE_LIST.
                                    ArrayList<ShareAdapter.ShareType> list = new ArrayList<>(1);
                                    list.add(ShareAdapter.ShareType.COPY_URL);
                                    args.putSerializable("REMOVE_TYPE_LIST", list);
                                    args.putParcelable("key_out_share", bizOutShare);
                                    // One share dialog is created lazily, tied to the fragment's
                                    // lifecycle and reused for later shares.
                                    if (shareHelper == null) {
                                        shareHelper = new ShareDialog(fragment.getActivity());
                                        shareHelper.bindLifecycle(fragment, shareHelper);
                                    }
                                    shareHelper.showWithBundle(args);
                                });
                            } else {
                                Logger3.e("AsmrPageBottomBarVM", "saveViewToFile failed");
                            }
                        }
                    });
        }
    }
}
