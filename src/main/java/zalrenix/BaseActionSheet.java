/*
 * Shows a full-screen PopupWindow whose content container slides in and out with animations from
 * AnimationFactory, over a tinted background with an area that cancels the sheet when tapped.
 * Subclasses pass their view to setContentView, which nests it inside the shared root layout.
 * Showing goes from showInFragment to showInActivity, then posts to the activity's content view so
 * a window token is there before showWithAnimation runs. Closing either plays the hide animation,
 * whose end listener does the real dismiss and calls the dismiss listener, or uses
 * dismissImmediately to do both at once.
 */
package zalrenix;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.lang.ref.WeakReference;

/**
 * 从下到上的actionSheet面板
 */
public class BaseActionSheet extends PopupWindow {

    /**
     * Fifteen percent of the screen height, truncated to int and fixed once when the class loads;
     * a 2000-pixel screen gives 300.
     */
    public static final int TOP_OFFSET = (int) (DisplayUtils.getScreenHeight() * 0.15f); // 距离顶端15%
    private Animation showAnimation;
    private Animation hideAnimation;
    private ViewGroup rootView;
    private ViewGroup contentContainer;
    private Guideline contentGuideline;
    /**
     * Finishes every animated dismiss: it hides and resets the container, closes the window
     * through PopupWindow's own dismiss, then notifies the dismiss listener.
     */
    private Animation.AnimationListener hideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            contentContainer.setVisibility(View.GONE);
            contentContainer.clearAnimation();
            resetAnimations();
            // BaseActionSheet.super is needed because calling the overridden dismiss would only
            // start the hide animation again.
            BaseActionSheet.super.dismiss();
            if (dismissListener != null) {
                dismissListener.onDismissed();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    private DismissListener dismissListener;
    private CancelListener cancelListener;


    public BaseActionSheet(@NonNull Context context) {
        super(context);
        initPopup(context);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private void initPopup(@NonNull Context context) {
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Match-parent size makes the popup cover the whole window, so the tinted background fills
        // it.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(RadioUtil.getColor2(R.color.popup_window_background_color)));
        initViews(context);
    }

    private void initViews(Context context) {
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.radio_base_action_sheet, null);
        contentGuideline = (Guideline) rootView.findViewById(R.id.content_top);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.radio_base_action_sheet_content);
        contentContainer.requestFocus();
        showAnimation = AnimationFactory.createShowAnimation();
        hideAnimation = AnimationFactory.createHideAnimation();
        // This listener is what finally closes the window; without it, dismiss would animate the
        // content away and leave the popup open.
        hideAnimation.setAnimationListener(hideAnimationListener);
        // Tapping this area cancels with animation, calling the cancel listener first.
        rootView.findViewById(R.id.dismiss_area).setOnClickListener(v -> {
            dismissWithCallback(true);
        });
    }

    @Override
    public void setContentView(View contentView) {
        // An IllegalArgumentException raised while swapping views is caught and logged with its
        // message instead of being thrown.
        try {
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
            // The popup's own content is always the root layout; the caller's view lives inside
            // contentContainer.
            super.setContentView(rootView);
        } catch (IllegalArgumentException e) {
            Logger3.warn("RadioBaseActionSheet", "setContentView catch e, " + e.toString());
        }
    }

    public void setContentTopGuideline(int height) {
        // Negative heights are ignored; any other value sets the guideline's begin offset to that
        // many pixels.
        if (height >= 0) {
            contentGuideline.setGuidelineBegin(height);
        }
    }

    public void showInFragment(@NonNull RadioBaseFragment fragment) {
        // Does nothing for a fragment that is not alive; the fragment's activity must be an
        // AppBaseActivity, or the cast throws.
        if (fragment.isAlive()) {
            showInActivity((AppBaseActivity) fragment.getActivity());
        }
    }

    public void showInActivity(@NonNull AppBaseActivity activity) {
        if (activity.isFinishing()) {
            return;
        }

        final View viewForToken = activity.findViewById(android.R.id.content);
        if (viewForToken != null) {
            // Posting waits until the content view's queued work has run; if there is still no
            // window token then, the sheet is not shown and an error is logged.
            viewForToken.post(() -> {
                if (viewForToken.getWindowToken() != null) {
                    showWithAnimation(viewForToken);
                } else {
                    Logger3.error("RadioBaseActionSheet", " windowToken is null");
                }
            });
        } else {
            Logger3.error("RadioBaseActionSheet", "viewForToken is null");
        }
    }

    public void showWithAnimation(@NonNull View viewForToken) {
        // The hide animation's end leaves the container GONE, so it is made visible again and any
        // old animation is cleared before the show animation starts.
        contentContainer.setVisibility(View.VISIBLE);
        contentContainer.clearAnimation();
        contentContainer.startAnimation(showAnimation);
        // BOTTOM and LEFT at offset 0, 0 with match-parent size places the popup over the whole
        // window.
        showAtLocation(viewForToken, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Both show paths call onShown after the window is up, a hook that subclasses can
        // override.
        onShown();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        onShown();
    }

    protected void onShown() {
    }

    @Override
    public void dismiss() {
        // Starts the hide animation only if it is not already running, so repeated dismiss calls
        // do not restart it; the window itself closes in the animation's end listener.
        if ((!hideAnimation.hasStarted()) || hideAnimation.hasEnded()) {
            contentContainer.startAnimation(hideAnimation);
        }
    }

    public void dismissWithCallback(boolean animated) {
        // The cancel listener runs before either kind of dismiss, and only on this path, not on a
        // plain dismiss call.
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        if (animated) {
            dismiss();
        } else {
            dismissImmediately();
        }
    }

    public void dismissImmediately() {
        // Closes the window without animation and notifies the dismiss listener right away.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public void resetAnimations() {
        if (showAnimation != null) {
            showAnimation.reset();
        }
        if (hideAnimation != null) {
            hideAnimation.reset();
        }
    }

    /**
     * 绑定actionSheet 生命周期到fragment，流程为 destroy => dismiss
     */
    public void bindLifecycle(LifecycleOwner lifecycleOwner, BaseActionSheet sheet) {
        if (lifecycleOwner == null || sheet == null) {
            return;
        }
        // Only a weak reference is captured, so the observer registered on the owner does not keep
        // the sheet alive; the sheet argument is what gets dismissed, not necessarily this
        // instance.
        final WeakReference<BaseActionSheet> sheetRef = new WeakReference<>(sheet);
        lifecycleOwner.getLifecycle().addObserver((GenericLifecycleObserver) (lifecycleOwner1, event) -> {
            if (Lifecycle.Event.ON_DESTROY == event) {
                BaseActionSheet sheet1 = sheetRef.get();
                // Only a sheet that is still showing is closed, and without animation.
                if (sheet1 != null && sheet1.isShowing()) {
                    sheet1.dismissImmediately();
                }
            }
        });
    }

    public interface DismissListener {
        void onDismissed();
    }

    public interface CancelListener {
        void onCancel();
    }
}
