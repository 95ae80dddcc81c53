/*
 * Shows one of three launch splashes (default, image or video), chosen in onCreate from the splash
 * that SplashScreenManager currently holds, and hands control back to the hosting activity once
 * the splash ends. onCreate classifies the splash into mSplashType. onCreateView builds the
 * matching view and enters full screen, and the lifecycle callbacks pause or resume whichever view
 * was built. An image splash ends through a delayed runnable that holds the fragment weakly. A
 * video splash ends through the video view's callback. Both call dispatchSplashAction, which
 * routes the end to SplashActivity or LaunchActivity. onCountdownFinished can cancel the pending
 * runnable.
 */
package com.tencent.radio.tab;

import EVBEBEX.Action;
import EVBEBEX.ReportRecord;
import EVBEBEX.SplashScreen;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.LaunchActivity;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.ui.SplashActivity;
import com.tencent.radio.splash.ui.SplashVideoView;

import zalrenix.FeatureConfig;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.NavigationBarUtil;
import zalrenix.QapmManager;
import zalrenix.RadioAppDelegate;
import zalrenix.ReportFieldUtil;
import zalrenix.SplashAdView;
import zalrenix.SplashImageLayoutBinding;
import zalrenix.SplashScreenManager;
import zalrenix.SplashViewModel;
import zalrenix.ViewAutoMonitor;
import zalrenix.WeakRefRunnable;
import zalrenix.BizReportManager;

public class SplashFragment extends RadioBaseFragment {

    /**
     * Reaches the fragment through get(). When that yields null, run does nothing, so a delayed
     * post that fires late has no effect.
     */
    static class ImageSplashToMainUiRunnable extends WeakRefRunnable<SplashFragment> {

        public ImageSplashToMainUiRunnable(SplashFragment referenced) {
            super(referenced);
        }

        @Override
        public void run() {
            SplashFragment referenced = get();
            if (referenced != null) {
                Logger3.debug("SplashFragment", "ImageSplashToMainUiRunnable");
                // Reports exposure for the current splash as neither a video ad nor a first logo
                // show. In the fallback case mSplashScreen is null, so reportSplashExposure
                // records nothing.
                SplashFragment.reportSplashExposure(referenced.isContentRoot(), false, false);
                referenced.dispatchSplashAction(null);
            }

        }
    }

    public static final String TAG = "SplashFragment";

    private static final String ARG_SPLASH_HOT_START = "SplashFragment.splash_hot_start";
    /**
     * 0 is the default splash, 1 an image, 2 a video, and 3 an unknown splash type in release
     * builds. It stays 3 until popOrFinish runs.
     */
    private int mSplashType = 3;
    private SplashVideoView mSplashVideoView;
    private SplashViewModel mImageSplashPresenter;
    private SplashAdView mDefaultSplashView;
    /**
     * A single shared instance, so that onCountdownFinished removes exactly the runnable posted by
     * checkRequestCode or by the fallback branch of createSplashView.
     */
    private Runnable mToMainUiRunnable = new ImageSplashToMainUiRunnable(this);//闪屏结束后跳主界面
    private boolean mIsHotStart;
    private SplashScreen mSplashScreen;
    /**
     * Clears the initialized flag that createVideoSplashView set, then ends the splash with no
     * action.
     */
    private SplashScreenManager.Callback mOnSplashStatusCallback = () -> {
        Logger3.debug("SplashFragment", "mOnSplashStatusCallback");
        SplashScreenManager.getInstance().setInitialized(false);
        //视频闪屏播放完毕回调
        dispatchSplashAction(null);

    };

    /**
     * Keeps the hot-start flag in the fragment arguments, where popOrFinish reads it back.
     */
    public static SplashFragment create(boolean isHotStart) {
        SplashFragment tab = new SplashFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SPLASH_HOT_START, isHotStart);
        tab.setArguments(args);
        return tab;
    }

    /**
     * Returns only the current splash, which is used as the subject of the exposure report.
     */
    private SplashScreen isContentRoot() {
        return this.mSplashScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ViewAutoMonitor.logMonitor("ApplaunchB");
        QapmManager.getInstance().beginLaunchScene("SplashFragment#launch");
        FragmentActivity activity = getActivity();
        NavigationBarUtil.hideNavigationBar(activity);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that mSplashType and mSplashScreen are set before
        // onCreateView builds the view; the launch scene started above is ended in onCreateView.
        popOrFinish();
    }

    /**
     * Example: splashScreensType 1 gives mSplashType 2. An unknown value such as 5 logs an error,
     * then gives 3 in release builds or throws in debug builds.
     */
    private void popOrFinish() {
        Bundle args = getArguments();
        if (args != null) {
            mIsHotStart = args.getBoolean(ARG_SPLASH_HOT_START);
        }
        mSplashScreen = SplashScreenManager.getInstance().getCurrentSplash();
        if (mSplashScreen == null) {//默认闪屏
            mSplashType = 0;
        } else if (mSplashScreen.splashScreensType == 0) {//图片闪屏
            mSplashType = 1;
        } else if (mSplashScreen.splashScreensType == 1) {//视频闪屏
            mSplashType = 2;
        } else {
            Logger3.error(TAG, "initData error type=" + mSplashScreen.splashScreensType);
            boolean isDebug = RadioAppDelegate.getInstance().getAppConfig().isDebug();
            if (!isDebug) {
                mSplashType = 3;
            } else {
                throw new IllegalStateException("initData error type=" + mSplashScreen.splashScreensType);
            }
        }
        Logger3.info(TAG, "initData mSplashType=" + mSplashType + "mSplashScreen=" + mSplashScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must exist before the register call below, because only the default branch
        // assigns mDefaultSplashView.
        View root = createSplashView(container);
        enterFullScreen();
        // 配置 monitor
        ViewAutoMonitor.stopMonitor(root, "ApplaunchB");

        if (mDefaultSplashView != null) {
            mDefaultSplashView.register();
        }
        QapmManager.getInstance().endLaunchScene("SplashFragment#launch");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        exitFullScreen();
        // Unregisters the default view, mirroring the register call in onCreateView.
        if (mDefaultSplashView != null) {
            mDefaultSplashView.unregister();
        }
    }

    /**
     * Paired with exitFullScreen in onDestroyView. Both assume the fragment is still attached,
     * since getActivity() is dereferenced directly.
     */
    private void enterFullScreen() {
        setStatusBarVisible(false);
        View decorView = getActivity().getWindow().getDecorView();
        FeatureConfig.hideNavigationBar(decorView);
    }

    private void setStatusBarVisible(boolean visible) {
        if (visible) {
            getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void exitFullScreen() {
        setStatusBarVisible(true);
        View decorView = getActivity().getWindow().getDecorView();
        FeatureConfig.disableNavigationBar(decorView);
    }

    /**
     * Image splashes schedule their own timed end. Video splashes end through
     * mOnSplashStatusCallback. The fallback shows the image layout with no splash and posts the
     * runnable at once, so the main UI follows right away.
     */
    private View createSplashView(ViewGroup container) {
        View view = null;
        switch (mSplashType) {
            case 0://默认闪屏
                view = createDefaultSplashView();
                break;
            case 1://图片
                view = createImageSplashView(container, mSplashScreen);
                checkRequestCode(mSplashScreen.duration);
                break;
            case 2://视频
                view = createVideoSplashView(mSplashScreen);
                break;
            default:
                boolean isDebug = RadioAppDelegate.getInstance().getAppConfig().isDebug();
                if (!isDebug) {
                    view = createImageSplashView(container, null);
                    MainThreadUtils.postToMain(mToMainUiRunnable);
                } else {
                    throw new IllegalStateException("getSplashView mSplashType=" + mSplashType);
                }
                break;
        }
        return view;
    }

    //按闪屏时长(秒)延迟跳主界面，时长无效或超过10秒时用5秒
    private void checkRequestCode(int duration) {
        // Example: duration 3 gives 3000 ms, duration 12 gives 12000 ms, which is over 10000 and
        // so falls back to 5000, and 0 or a negative duration keeps 5000. The multiplication by
        // 1000L is done in long, so a large int does not overflow.
        long delay = 5000;
        if (duration > 0) {
            long time = duration * 1000L;
            if (time <= 10000) {
                delay = time;
            }
        }
        MainThreadUtils.postDelayedToMain(mToMainUiRunnable, delay);
    }

    /**
     * splashScreen is null in the fallback case. The presenter is kept so onResume can update the
     * cutout margin.
     */
    private View createImageSplashView(ViewGroup container, @Nullable SplashScreen splashScreen) {
        SplashViewModel splashPresenter = new SplashViewModel(this);
        SplashImageLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.radio_splash_image_layout, container, false);
        binding.setViewModel(splashPresenter);
        splashPresenter.bindSplashScreen(splashScreen);
        mImageSplashPresenter = splashPresenter;
        return binding.getRoot();
    }

    /**
     * Sets the callback before bindSplash and marks the manager initialized; the callback clears
     * that mark when playback finishes.
     */
    private View createVideoSplashView(@NonNull SplashScreen splashScreen) {
        mSplashVideoView = new SplashVideoView(getContext());
        mSplashVideoView.setOnSplashStatusCallback(mOnSplashStatusCallback);
        mSplashVideoView.bindSplash(splashScreen, this);
        SplashScreenManager.getInstance().setInitialized(true);
        return mSplashVideoView;
    }

    private View createDefaultSplashView() {
        //创建默认闪屏
        mDefaultSplashView = new SplashAdView(getActivity(), mIsHotStart);
        return mDefaultSplashView;
    }

    @Override
    public void onResume() {
        // Only one of the three views is created per fragment, so at most one of these branches
        // does any work.
        super.onResume();
        if (mSplashVideoView != null) {
            mSplashVideoView.resumeVideo();
        }
        if (mImageSplashPresenter != null) {
            mImageSplashPresenter.updateCutoutMargin();
        }
        if (mDefaultSplashView != null) {
            mDefaultSplashView.adjustSkipButtonMargin();
        }
        if (mDefaultSplashView != null) {
            mDefaultSplashView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSplashVideoView != null) {
            mSplashVideoView.pauseVideo();
        }
        if (mDefaultSplashView != null) {
            mDefaultSplashView.onPause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed only while the default splash reports itself enabled. Image
        // and video splashes pass every key on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME)
                && mDefaultSplashView != null) {
            return mDefaultSplashView.isSplashEnabled();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The timed runnable and the video callback both pass a null action. Nothing happens if the
     * fragment is detached or no longer alive.
     */
    public void dispatchSplashAction(Action action) {
        FragmentActivity activity = getActivity();
        boolean isActive = isAlive();
        if (activity == null || !isActive) {
            Logger3.error(TAG, "activity is null");
            return;
        }
        if (activity instanceof SplashActivity) {
            SplashActivity splashActivity = (SplashActivity) activity;
            splashActivity.onSplashAction(action);
        } else if (activity instanceof LaunchActivity) {
            LaunchActivity launchActivity = (LaunchActivity) activity;
            launchActivity.executeLaunchStep(1, action, null);
        } else {
            Logger3.error(TAG, "activity is unsupported type");
        }
    }

    /**
     * Cancels the pending timed end from checkRequestCode or the fallback branch. It does not
     * affect the end that comes from the video callback.
     */
    public void onCountdownFinished() {
        MainThreadUtils.removeFromMain(mToMainUiRunnable);
    }

    /**
     * Builds record type 18 with the banner id and a fixed "1". Field 26 is added only for video
     * ads and field 27 only on a first logo show. Nothing is recorded when splashScreen is null.
     */
    public static void reportSplashExposure(@Nullable SplashScreen splashScreen,
            boolean isVideoSplashAd, boolean isFirstShowLogo) {
        if (splashScreen != null) {
            //闪屏图曝光
            ReportRecord report = ReportFieldUtil.createRecord(18);
            ReportFieldUtil.putIfNotNull(report.data, 24, splashScreen.bannerId);
            ReportFieldUtil.putIfNotNull(report.data, 25, "1");
            if (isVideoSplashAd) {
                ReportFieldUtil.putIfNotNull(report.data, 26, "1");
            }
            if (isFirstShowLogo) {
                ReportFieldUtil.putIfNotNull(report.data, 27, "1");
            }
            BizReportManager.getInstance().addRecord(report);
        }
    }
}
