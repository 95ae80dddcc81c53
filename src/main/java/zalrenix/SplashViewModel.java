/*
 * Holds the observable UI state of the splash screen. bindSplashScreen loads the splash drawable,
 * reports the exposure and shows the image, or hides it when data is missing. updateCutoutMargin
 * moves the buttons below a display notch after a short delay. The image and skip click handlers
 * report the click, end the countdown and hand the action, or null for skip, to a SplashFragment
 * host. The bound splash screen is shared state, and both handlers expect bindSplashScreen to have
 * run first.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.SplashScreen;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.tab.SplashFragment;

public class SplashViewModel extends BaseViewModel {

    private SplashScreen splashScreen;

    /**
     * Always set together with imageReady: both true on a successful bind, both false on reset.
     */
    public final ObservableBoolean visible = new ObservableBoolean(false);

    public final ObservableBoolean imageReady = new ObservableBoolean(false);

    public final ObservableField<Drawable> drawable = new ObservableField<>();

    /**
     * Starts at the splash_btn_margin_top dimension. updateCutoutMargin may add the notch height.
     */
    public final ObservableInt buttonMarginTop;


    public SplashViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        this.buttonMarginTop = new ObservableInt(RadioUtil.getDimensionPixelSize(R.dimen.splash_btn_margin_top));
    }

    public void bindSplashScreen(@Nullable SplashScreen splashScreen) {
        this.splashScreen = splashScreen;

        Drawable splashDrawable = SplashScreenManager.getInstance().getValidSplashDrawable();
        // Either a missing drawable or a null screen hides the splash. The drawable field is not
        // cleared, so it keeps any earlier value.
        if (splashDrawable == null || this.splashScreen == null) {
            Logger.error("ImageSplashViewModel", "msplashScreen is null or drawable is null");
            resetState();
        } else {
            this.drawable.set(splashDrawable);
            Action action = this.splashScreen.action;
            // The search report is sent only when the screen carries an action; the exposure
            // report below is always sent.
            if (action != null) {
                String actionSourceInfo = RadioUtil.getActionSourceInfo(action);
                CommonReportHelper.reportSearch(action.reportKV, actionSourceInfo);
            }
            AdvertiseReporter.INSTANCE.reportExposure("826", "1", this.splashScreen.advertiseReportInfo);
            this.visible.set(true);
            this.imageReady.set(true);
        }
    }

    private void resetState() {
        this.visible.set(false);
        this.imageReady.set(false);
    }

    public void updateCutoutMargin() {
        // Runs 100 ms later on the main thread. For example, with a 40 px base margin and a notch
        // whose top is 80, the margin becomes 120. With no activity or no notch it falls back to
        // the plain 40.
        MainThreadUtils.postDelayedToMain(() -> {
            int cutoutHeight;
            FragmentActivity activity = fragment.getActivity();
            Rect notchRect = activity != null ? NotchUtil.getNotchRect(activity) : null;
            if (notchRect != null) {
                cutoutHeight = notchRect.top;
                Logger.info("ImageSplashViewModel", "cutout height = " + cutoutHeight);
                buttonMarginTop.set(RadioUtil.getDimensionPixelSize(R.dimen.splash_btn_margin_top) + cutoutHeight);
                return;
            }
            buttonMarginTop.set(RadioUtil.getDimensionPixelSize(R.dimen.splash_btn_margin_top));
        }, 100L);
    }

    public void onImageClick(View view) {
        // Clicks are ignored when the fragment is inactive, when nothing is bound, or when the
        // action is missing or has type 0. Only a bound action with a non-zero type is reported
        // and dispatched.
        if (!fragment.isActive()) {
            Logger.warn("ImageSplashViewModel", "click splash image while fragment is not alive");
        } else if (splashScreen == null) {
            Logger.error("ImageSplashViewModel", "mSplashScreen is null");
        } else if (splashScreen.action == null || splashScreen.action.type == 0) {
        } else {
            Logger.debug("ImageSplashViewModel", "click splash image");
            Action action = splashScreen.action;
            CommonReportHelper.reportMap("359", action.reportKV, RadioUtil.getActionSourceInfo(action));
            AdvertiseReporter.INSTANCE.reportClick("826", "1", splashScreen.advertiseReportInfo);
            SplashFragment.reportSplashExposure(splashScreen, true, false);
            // Any other host only gets the reports; the countdown is not ended and the action is
            // not dispatched.
            if (fragment instanceof SplashFragment) {
                SplashFragment splashFragment = (SplashFragment) fragment;
                splashFragment.onCountdownFinished();
                splashFragment.dispatchSplashAction(action);
            }
        }
    }

    public void onSkipClick(View view) {
        // Unlike onImageClick, skip proceeds even with no bound screen. The banner report needs a
        // non-empty bannerId, but the exposure report is sent with whatever screen is bound,
        // including null.
        if (!fragment.isActive()) {
            Logger.warn("ImageSplashViewModel", "click skip while fragment is not alive");
            return;
        }

        Logger.debug("ImageSplashViewModel", "click skip");
        if (splashScreen != null && !TextUtils.isEmpty(splashScreen.bannerId)) {
            CommonReportHelper.reportOptionalReserve("827", "1", "29", splashScreen.bannerId);
        }

        SplashFragment.reportSplashExposure(splashScreen, false, true);
        if (fragment instanceof SplashFragment) {
            SplashFragment splashFragment = (SplashFragment) fragment;
            splashFragment.onCountdownFinished();
            splashFragment.dispatchSplashAction((Action) null);
        }
    }
}
