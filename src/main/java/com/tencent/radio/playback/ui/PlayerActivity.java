/*
 * Hosts the shared PlayerViewWrapper singleton inside a full-screen activity. The static open
 * overloads pack a program and flags into Intent extras and start the activity in a new task.
 * onCreate binds itself to the wrapper, then shows it or loads data on a fresh launch, reattaches
 * on restore, or finishes if there is nothing to restore. A view-state listener closes the
 * activity whenever the wrapper hides. Lifecycle calls reach the wrapper only while this instance
 * is the one bound to it. Between onStart and onStop it measures visible time for a report, and it
 * shows banner tips received by broadcast while started.
 */
package com.tencent.radio.playback.ui;

import EVBEBEX.DoReportV2Record;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.marktime.MarkTimeTag;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.Logger3;
import zalrenix.Logger;
import zalrenix.AppContext;
import zalrenix.BannerTips;
import zalrenix.BizReportManager;
import zalrenix.PlayerEngine;
import zalrenix.ReportFieldUtil;
import zalrenix.ReportRecordFactory2;

public class PlayerActivity extends RadioBaseActivity {
    /**
     * Extra keys are written by open and read back in onCreate; onNewIntent reads only the
     * program, auto-play and mark-time keys.
     */
    public static final String KEY_PROGRAM = "KEY_PROGRAM";
    public static final String KEY_AUTO_PLAY = "KEY_AUTO_PLAY";
    public static final String KEY_USE_ANIMATION = "KEY_USE_ANIMATION";
    public static final String KEY_KEEP_STILL = "KEY_KEEP_STILL";
    public static final String KEY_MARK_TIME = "KEY_MARK_TIME";
    public static final String KEY_AUTO_SHOW_DANMU_DETAIL_ON_PAGESHOWN = "KEY_AUTO_SHOW_DANMU_DETAIL_ON_PAGESHOWN";
    public static final String KEY_AUTO_OPEN_GIFT_ON_PAGESHOWN = "KEY_AUTO_OPEN_GIFT_ON_PAGESHOWN";

    /**
     * Set at the start of onDestroy so the close listener does not call finish on an instance
     * already being torn down.
     */
    private boolean destroyed = false;

    public static void open(boolean autoPlay) {
        open(null, false, autoPlay, false);
    }

    /**
     * A null program means onCreate skips data loading, and inSilent true makes it call
     * onSlideStart(false) instead of showing the player.
     */
    public static void openSilent() {
        open(null, false, false, true);
    }

    public static void open(IProgram program, boolean autoPlay, boolean useAnimation) {
        open(program, autoPlay, useAnimation, false);
    }

    public static void open(IProgram program, boolean autoPlay, boolean useAnimation, boolean inSilent) {
        open(program, autoPlay, useAnimation, inSilent, null);
    }

    public static void open(IProgram program, boolean autoPlay, boolean useAnimation, boolean inSilent, MarkTimeTag tag) {
        open(program, autoPlay, useAnimation, inSilent, tag, false);
    }

    public static void open(IProgram program, boolean autoPlay, boolean useAnimation, boolean inSilent, MarkTimeTag tag,
                            boolean autoShowDanmuDetailOnPageShown) {
        open(program, autoPlay, useAnimation, inSilent, tag, autoShowDanmuDetailOnPageShown, false);
    }

    /**
     * Every other open overload ends here; the program and mark tag are read back with
     * getSerializableExtra, so both objects must be serializable.
     */
    public static void open(IProgram program, boolean autoPlay, boolean useAnimation, boolean inSilent, MarkTimeTag tag,
                            boolean autoShowDanmuDetailOnPageShown, boolean autoOpenGiftViewOnPageShown) {
        Context context = AppContext.getInstance().getContext();
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(KEY_PROGRAM, program);
        intent.putExtra(KEY_AUTO_PLAY, autoPlay);
        intent.putExtra(KEY_USE_ANIMATION, useAnimation);
        intent.putExtra(KEY_KEEP_STILL, inSilent);
        intent.putExtra(KEY_MARK_TIME, tag);
        intent.putExtra(KEY_AUTO_SHOW_DANMU_DETAIL_ON_PAGESHOWN, autoShowDanmuDetailOnPageShown);
        intent.putExtra(KEY_AUTO_OPEN_GIFT_ON_PAGESHOWN, autoOpenGiftViewOnPageShown);
        // The intent is started from the application context rather than an activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // The wrapper is told a show is coming before startActivity, so this runs before onCreate
        // of the new instance.
        PlayerViewWrapper.getInstance().markWillShow();
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i("PlayerActivity", "onCreate() " + this);

        // Transitions are chosen before super.onCreate. When the wrapper allows animation, the
        // window transition is turned off; otherwise the activity slides in from the bottom.
        // finish mirrors this choice.
        if (PlayerViewWrapper.getInstance().isAnimationAllowed()) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(R.anim.radio_slide_in_from_bottom, R.anim.radio_push_out);
        }

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        registerBannerReceiver();

        // A null saved state means a fresh launch, so the extras from open are read here; a
        // restored instance ignores them.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            boolean autoPlay = intent.getBooleanExtra(KEY_AUTO_PLAY, false);
            boolean animation = intent.getBooleanExtra(KEY_USE_ANIMATION, false);
            IProgram program = (IProgram) intent.getSerializableExtra(KEY_PROGRAM);
            boolean keepStill = intent.getBooleanExtra(KEY_KEEP_STILL, false);
            boolean autoShowDanmuDetailOnPageShown = intent.getBooleanExtra(KEY_AUTO_SHOW_DANMU_DETAIL_ON_PAGESHOWN, false);
            boolean autoOpenGiftViewOnPageShown = intent.getBooleanExtra(KEY_AUTO_OPEN_GIFT_ON_PAGESHOWN, false);
            MarkTimeTag tag = (MarkTimeTag) intent.getSerializableExtra(KEY_MARK_TIME);

            // Attaching comes before initData and show so the wrapper is bound to this activity
            // when they run.
            PlayerViewWrapper.getInstance().attach(this);
            PlayerViewWrapper.getInstance().setExtraPending(autoShowDanmuDetailOnPageShown);
            PlayerViewWrapper.getInstance().setPlaylistPending(autoOpenGiftViewOnPageShown);

            // A null program leaves the wrapper's current data untouched; deferred loading is used
            // only when the caller asked for animation and the wrapper allows it.
            if (program != null) {
                if (animation && PlayerViewWrapper.getInstance().isAnimationAllowed()) {
                    PlayerViewWrapper.getInstance().initDataLater(program, autoPlay, tag);
                } else {
                    PlayerViewWrapper.getInstance().initData(program, autoPlay, tag);
                }
            }

            if (keepStill) {
                PlayerViewWrapper.getInstance().onSlideStart(false);
            } else {
                PlayerViewWrapper.getInstance().show(animation);
            }
        } else if (PlayerViewWrapper.getInstance().isAttached()) {
            PlayerViewWrapper.getInstance().attach(this);
            PlayerViewWrapper.getInstance().initData(PlayerEngine.getInstance().getPlayProgram(), false);
            PlayerViewWrapper.getInstance().show(false);
        } else {
            PlayerViewWrapper.getInstance().hide(false);
            finish();
        }

        // Added in every branch, including the one that finishes, and removed again in onDestroy.
        PlayerViewWrapper.getInstance().addViewStateListener(playerCloseListener);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // With the activity already running, only a new non-null program is applied; the
        // animation, silent and on-page-shown flags in the new intent have no effect.
        boolean autoPlay = intent.getBooleanExtra(KEY_AUTO_PLAY, false);
        IProgram program = (IProgram) intent.getSerializableExtra(KEY_PROGRAM);
        MarkTimeTag tag = (MarkTimeTag) intent.getSerializableExtra(KEY_MARK_TIME);

        if (program != null) {
            PlayerViewWrapper.getInstance().initData(program, autoPlay, tag);
        }
    }

    public boolean hasTitleBar() {
        return false;
    }

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onResume() {
        Logger.d("PlayerActivity", "onResume() " + this);
        super.onResume();

        // Only the instance the wrapper is bound to forwards resume and pause, so an older
        // instance cannot drive the shared view.
        if (PlayerViewWrapper.getInstance().getActivity() == this) {
            PlayerViewWrapper.getInstance().resume();
        }
    }

    @Override
    public void onPause() {
        Logger.d("PlayerActivity", "onPause() " + this);
        super.onPause();

        if (PlayerViewWrapper.getInstance().getActivity() == this) {
            PlayerViewWrapper.getInstance().pause();
        }
    }

    /**
     * -1 marks that onStart has not run yet. Each onStart overwrites it, so each onStop reports
     * time since the latest start: a start at 10000 ms and a stop at 25000 ms report spend 15000.
     */
    private long startElapsedTime = -1;

    @Override
    public void onStart() {
        Logger.i("PlayerActivity", "onStart() " + this);

        super.onStart();
        startElapsedTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onStop() {
        Logger.i("PlayerActivity", "onStop() " + this);

        super.onStop();

        if (startElapsedTime != -1) {
            long period = SystemClock.elapsedRealtime() - startElapsedTime;
            // The report record uses fixed identifiers; only the measured duration varies,
            // attached as the long field "spend".
            DoReportV2Record report = ReportRecordFactory2.buildRecord("31", "1200", null, "dc00719");
            ReportFieldUtil.putLongField(report, "spend", period);
            BizReportManager.getInstance().reportV2(report);

            Logger.i("PlayerActivity", "stay in PlayerActivity for " + period);
        }
    }

    @Override
    public boolean isThemeSupport() {
        return true;
    }

    @Override
    public int getLightThemeId() {
        return R.style.AppTheme_RadioLight_Translucent_NoActionBar;
    }

    @Override
    public void onBackPressed() {
        // The wrapper gets the back press first, and the default handling runs only when it
        // returns false.
        if (!PlayerViewWrapper.getInstance().handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        Logger.d("PlayerActivity", "finish() " + this);

        super.finish();

        // Calling overridePendingTransition after super.finish sets the closing transition; it
        // mirrors the choice made in onCreate.
        if (PlayerViewWrapper.getInstance().isAnimationAllowed()) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(R.anim.radio_push_in, R.anim.radio_slide_out_to_bottom);
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;

        Logger.i("PlayerActivity", "onDestroy() " + this);

        super.onDestroy();
        // The receiver was registered on the application context in onCreate, so it must be
        // removed here or it would outlive this activity.
        unregisterBannerReceiver();

        // Detaches only if still bound, because a newer instance may already have attached itself.
        if (PlayerViewWrapper.getInstance().getActivity() == this) {
            PlayerViewWrapper.getInstance().detach();
        }

        PlayerViewWrapper.getInstance().removeViewStateListener(playerCloseListener);
    }

    /**
     * onShow needs no action. onHide finishes the activity, so hiding the player from anywhere
     * also closes its host.
     */
    private PlayerViewWrapper.ViewStateListener playerCloseListener = new PlayerViewWrapper.ViewStateListener() {
        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
            // Skips finish once onDestroy has begun.
            if (!destroyed) {
                finish();
            }
        }
    };

    /**
     * Registered on the application context rather than the activity, and paired with
     * unregisterBannerReceiver in onDestroy.
     */
    private void registerBannerReceiver() {
        IntentFilter intentFilter = new IntentFilter("BannerTips_ACTION_SHOW_BANNER_TIPS");
        // On Android 13 and later the receiver is registered as not exported, and below that it
        // needs the app's signature permission, so broadcasts from other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppContext.getInstance().getAppContext().registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppContext.getInstance().getAppContext().registerReceiver(mReceiver, intentFilter,
                    AppContext.getInstance().getAppContext().getPackageName() + ".permission.broadcast", null);
        }
    }

    private void unregisterBannerReceiver() {
        AppContext.getInstance().getAppContext().unregisterReceiver(mReceiver);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("BannerTips_ACTION_SHOW_BANNER_TIPS".equals(intent.getAction())) {
                // Broadcasts arriving while isActivityStarted is false are dropped, not queued.
                if (isActivityStarted()) {
                    String msg = intent.getStringExtra("BannerTips_EXTRA_MSG");
                    // If the extras are missing, the banner type defaults to -1 and the display
                    // time to 1000 ms.
                    int bannerType = intent.getIntExtra("BannerTips_EXTRA_BANNER_TIPS_TYPE", -1);
                    int showTimeMs = intent.getIntExtra("BannerTips_EXTRA_BANNER_TIPS_SHOW_TIME", 1000);

                    // optional scheme opened from the banner's action button
                    final String scheme = intent.getStringExtra("BannerTips_EXTRA_SCHEME");
                    String btnText = intent.getStringExtra("BannerTips_EXTRA_ACTION_MSG");

                    // An empty or missing message shows nothing, and the message extra is not
                    // cleared.
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    // An action button is added only when both the scheme and the button text are
                    // non-empty; otherwise a plain tip is shown.
                    if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(btnText)) {
                        BannerTips.showTip(PlayerActivity.this, bannerType, msg, showTimeMs);
                    } else {
                        BannerTips.showTip(PlayerActivity.this, bannerType, msg, showTimeMs, btnText, () -> {
                            // Opening the scheme happens when the button is pressed. A missing
                            // handler activity is caught and logged so the press does not crash
                            // the app.
                            try {
                                AppContext
                                        .getInstance()
                                        .getDownloadManager()
                                        .openUrl(PlayerActivity.this, scheme);
                            } catch (ActivityNotFoundException e) {
                                Logger3.e("BannerTips", "execute scheme exception, activity not found!");
                            }
                        });
                    }
                    // Overwrites the message on this Intent object with an empty string, so any
                    // later read of the same object returns at the emptiness check.
                    intent.putExtra("BannerTips_EXTRA_MSG", "");
                }

            }

        }
    };

}
