/*
 * Launch screen that runs only as the root of a fresh task. onCreate validates the intent and
 * finishes when the activity is not the task root or when the privacy state is DENIED. Otherwise
 * it connects the client and calls initExtensions, which sends a launch report and shows either
 * the hobby-choice fragment or the splash fragment as the whole content. A later call to
 * executeLaunchStep with a step from 1 to 3 starts MainActivity, passing an optional encoded
 * Action and sub-fragment tag, and finishes this activity.
 */
package com.tencent.radio.common.ui;

import EVBEBEX.Action;
import EVBEBEX.DoReportV2Record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.privacy.PrivacyState;
import com.tencent.radio.R;
import com.tencent.radio.changetab.ui.ChooseHobbyFragment;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.tab.SplashFragment;

import zalrenix.AppContext;
import zalrenix.AppWnsManager;
import zalrenix.BizReportManager;
import zalrenix.GuidePrefs;
import zalrenix.IntentValidator;
import zalrenix.LaunchEvent;
import zalrenix.Logger3;
import zalrenix.NavigationBarUtil;
import zalrenix.NotchUtil;
import zalrenix.ObjectUtils2;
import zalrenix.OppoPushManager;
import zalrenix.PrivacyManager;
import zalrenix.QapmManager;
import zalrenix.ReportRecordFactory2;
import zalrenix.ResourceUtils;
import zalrenix.SplashScreenManager;
import zalrenix.WupCodec;

public class LaunchActivity extends AppBaseActivity {
    /**
     * Stays -1 until executeLaunchStep is first called; it is only read in log messages.
     */
    private int currentStep = -1;

    /**
     * Same as the four-argument form with fadeOutAnim set to false.
     */
    public void executeLaunchStep(final int step, Action fromOtherAction, String subFragmentTag) {
        executeLaunchStep(step, fromOtherAction, subFragmentTag, false);
    }

    /**
     * Steps 1, 2 and 3 all launch MainActivity the same way; any other value is logged as an error
     * and the activity stays open.
     */
    public void executeLaunchStep(final int step, Action fromOtherAction, String subFragmentTag,
                                  boolean fadeOutAnim) {
        this.currentStep = step;
        Logger3.info("Launch.", "currentStep:" + currentStep);
        switch (step) {
            case 1:
            case 2:
            case 3:
                launchMainActivity(fromOtherAction, subFragmentTag, fadeOutAnim);
                break;
            default:
                Logger3.error("Launch.", "error,currentStep:" + currentStep);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The scene begun here is ended only at the bottom of onCreate, after every check has
        // passed.
        QapmManager.getInstance().beginLaunchScene("LaunchActivity#onCreate");

        Logger3.info("Launch.", "onCreate()");
        NavigationBarUtil.hideNavigationBar(this);
        NavigationBarUtil.setNavigationBarColor(this, ResourceUtils.getColor(R.color.transparent));
        // Holds the result of validating the intent. It is checked after super.onCreate, so the
        // activity is created before it finishes.
        boolean isTaskRoot = IntentValidator.validateIntent(getIntent());
        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable t) {
            Logger3.error("Launch.", "validateIntent fail. ", t);
        }
        if (!isTaskRoot) {
            finish();
            return;
        }
        NotchUtil.hasNotch(this);
        // When the activity is not the root of its task, it finishes without showing anything.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Check privacy state
        if (PrivacyManager.getInstance().getState() == PrivacyState.DENIED) {
            finish();
            return;
        }

        // Connects the client from AppWnsManager and then runs initExtensions, which picks the
        // first screen.
        unregisterLoginReceiver();

        QapmManager.getInstance().endLaunchScene("LaunchActivity#onCreate");
    }

    @Override
    public int myPageRank() {
        return 0;
    }

    /**
     * Reports the launch record to table "dc00719" and asks for notification permission when the
     * push manager reports support. When hobby choice is enabled, it shows the hobby fragment
     * through onAutoLoginFailed. Otherwise it reports the splash state when no current splash
     * exists and shows the splash fragment through onAutoLoginSucceed.
     */
    private void initExtensions() {
        DoReportV2Record report = ReportRecordFactory2.buildRecordForTable("1002", "1", null, "dc00719");
        BizReportManager.getInstance().reportV2(report);

        if (OppoPushManager.isSupported()) {
            OppoPushManager.requestNotificationPermission();
        }

        if (GuidePrefs.isHobbyChooseEnabled()) {
            onAutoLoginFailed();
        } else {
            if (null == SplashScreenManager.getInstance().getCurrentSplash()) {
                SplashScreenManager.getInstance().reportSplashState();
                Logger3.info("Launch.", "showGdtSplash ,currentStep:" + currentStep);
            } else {
                Logger3.info("Launch.", "showSplash,currentStep:" + currentStep);
            }
            onAutoLoginSucceed();
        }
    }

    private void unregisterLoginReceiver() {
        ObjectUtils2.requireNonNull(AppWnsManager.getInstance().getClient()).connect();
        initExtensions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Puts the Action, encoded by WupCodec, under "KEY_ACTION_FROM_OTHER" and the tag under
     * "SubFragmentTag", each only when present. The transition is set after finish(), so it
     * applies to this activity's exit: either a fade-out or no animation.
     */
    private void launchMainActivity(Action fromOtherAction, String subFragmentTag, boolean fadeOutAnim) {
        final Class<? extends Activity> toClass = MainActivity.class;
        Intent intent = new Intent(this, toClass);
        Bundle bundle = new Bundle();
        if (fromOtherAction != null) {
            bundle.putByteArray("KEY_ACTION_FROM_OTHER", WupCodec.encode(fromOtherAction));
        }
        if (!TextUtils.isEmpty(subFragmentTag)) {
            bundle.putString("SubFragmentTag", subFragmentTag);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
        if (fadeOutAnim) {
            overridePendingTransition(0, R.anim.radio_fade_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Replaces the whole content with a SplashFragment without adding to the back stack. State
     * loss is allowed so the commit cannot throw after onSaveInstanceState, and pending
     * transactions are executed so the fragment is attached before this method returns.
     */
    private void onAutoLoginSucceed() {
        AppContext.getInstance().getEventTracker().record(new LaunchEvent("MainActivity show splash fragment"));
        SplashFragment fragment = SplashFragment.create(false);
        beginTransaction()
                .disallowAddToBackStack()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    private void onAutoLoginFailed() {
        // Clears the hobby-choice flag, then shows ChooseHobbyFragment the same way the splash
        // fragment is shown.
        GuidePrefs.dismissHobbyChoose();
        ChooseHobbyFragment fragment = new ChooseHobbyFragment();
        beginTransaction()
                .disallowAddToBackStack()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }
}
