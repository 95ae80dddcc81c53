/*
 * Drives a pull-down gesture that moves a fragment's contentView to reveal a pendant. It
 * intercepts downward drags, shifts the content by 80% of the finger travel, and on release asks
 * the activity-scoped CaiDanViewModel which action applies. A CAIDAN action animates the content
 * fully down while fading it, then runs the listener's action. A REFRESH action calls the callback
 * and settles at the refresh threshold, and any other action springs back to zero. Every animation
 * is stored in currentAnimator, so a new gesture, a hide or a visibility change can see it or
 * cancel it.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.DoReportV2Record;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.radio.caidan.viewmodel.CaiDanViewModel;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TouchInterceptableRelativeLayout;
import android.animation.AnimatorListenerAdapter;

public class CaiDanController implements TouchInterceptableRelativeLayout.OnInterceptTouchListener
{
    /**
     * A move has to travel further down than 2.5dp before it counts as a drag, so taps and small
     * jitter stay with the child views.
     */
    private final static int dragStartOffset = DisplayUtils.dpToPx(2.5f);
    /**
     * Horizontal travel of 30dp or more at the moment a drag would start keeps the gesture with
     * the child views.
     */
    private final static int maxHorizontalDrift = DisplayUtils.dpToPx(30);

    /**
     * Raw screen coordinates of the last ACTION_DOWN; dx and dy during moves are measured from
     * these.
     */
    private float downRawY;
    private float downRawX;
    private boolean dragging = false;

    /**
     * Set by showCaiDan and cleared by hideCaiDan; combined with the fragment's user-visible hint,
     * it gates all touch interception.
     */
    private boolean caiDanShown = false;
    /**
     * Decided once per gesture at ACTION_DOWN, so a drag cannot begin mid-gesture if the content
     * was already pulled or an animation was running when the finger went down.
     */
    private boolean canDrag = false;

    /**
     * Posted 2500 ms after an auto-expand; retracts from the refresh threshold to zero over 250
     * ms, and restoreCaiDanState runs when that animation ends.
     */
    private Runnable autoExpandRunnable = () -> {
        Logger3.info("CaiDanController", "cancel auto expand");
        animateRecover(CaiDanViewModel.Companion.getRefreshThreshold(), 250);
    };

    /**
     * Installed on the view model; the click withdraws the pending auto-retract first, so the
     * retract cannot pull the content back while the full-height animation runs.
     */
    private View.OnClickListener clickListener = v -> {
        this.fragment.removeCallbacks(autoExpandRunnable);
        animateToFullHeight();
    };

    private RadioBaseFragment fragment;
    private CaiDanCallback callback;
    private View contentView;

    public CaiDanController(@NonNull RadioBaseFragment fragment,
                            @NonNull CaiDanCallback callback,
                            @NonNull View contentView)
    {
        this.fragment = fragment;
        this.callback = callback;
        this.contentView = contentView;
        // The view model is null while the fragment has no activity, and in that case the click
        // listener is never installed.
        CaiDanViewModel viewModel = getViewModel();
        if (viewModel != null)
            viewModel.setClickListener(clickListener);
    }

    public void toggle()
    {
        // The pendant is shown only when the listener exists and reports its images ready; in
        // every other case it is hidden, which also resets any partial pull.
        EasterEggProcessor listener = SplashScreenRequester.getInstance().getListener(EasterEggProcessor.class);
        if (listener != null && listener.areImagesReady())
            showCaiDan();
        else
            hideCaiDan();
    }

    private void showCaiDan()
    {
        Logger3.debug("CaiDanController", "showCaiDan");
        // Set before updateModelVisibility so that the model receives visible = true.
        caiDanShown = true;
        prepareModel();
        updateModelVisibility();
        callback.setCaiDanVisible(true);
        // This delayed lambda is separate from autoExpandRunnable, so autoExpandIfVisible checks
        // visibility again itself when it runs.
        fragment.postDelayed(() ->
        {
            autoExpandIfVisible();
        }, 500);
    }

    private void hideCaiDan()
    {
        Logger3.debug("CaiDanController", "hideCaiDan");
        // Cleared first so that updateModelVisibility reports the page as hidden.
        caiDanShown = false;
        // The running animation and the pending retract are stopped before the reset, so neither
        // one can move contentView after restoreCaiDanState puts it back.
        if (currentAnimator != null)
        {
            currentAnimator.cancel();
            currentAnimator = null;
        }
        fragment.removeCallbacks(autoExpandRunnable);

        updateModelVisibility();
        restoreCaiDanState();
        callback.setCaiDanVisible(false);
    }

    public void syncModelState()
    {
        updateModelVisibility();
    }

    public void dismissCaiDan()
    {
        // Acts only when the listener exists and is outside its time range; it then clears the
        // egg, hides the pendant and hides the controller. With no listener, or inside the range,
        // nothing changes.
        EasterEggProcessor listener = SplashScreenRequester.getInstance().getListener(EasterEggProcessor.class);
        if (listener != null && !listener.isInTimeRange())
        {
            listener.clearEgg();
            CaiDanViewModel viewModel = getViewModel();
            if (viewModel != null)
                viewModel.hidePendant();
            hideCaiDan();
        }
    }

    private boolean isCaiDanVisible()
    {
        return caiDanShown && fragment.getUserVisibleHint();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean intercept = false;
        // While hidden, nothing is intercepted and the child views receive every event.
        if (!isCaiDanVisible())
            return intercept;
        switch (ev.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            {
                downRawY = ev.getRawY();
                downRawX = ev.getRawX();
                dragging = false;
                // A new drag is refused if the content is already pulled down, the callback
                // forbids dragging, or an animation is still running.
                canDrag = !hasPulledDown()
                        && callback.canDrag()
                        && !(currentAnimator != null && currentAnimator.isRunning());
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                float dy = ev.getRawY() - downRawY;
                float dx = ev.getRawX() - downRawX;
                // Example at a density of 2, where 2.5dp is 5px and 30dp is 60px: a move with dy =
                // 10 and dx = 5 starts a drag. After that, every move is intercepted even if dx
                // grows.
                if (!dragging && caiDanShown && canDrag && callback.canDrag()
                        && Math.abs(dx) < maxHorizontalDrift && dy > dragStartOffset)
                {
                    dragging = true;
                    intercept = true;
                }
                if (dragging)
                {
                    intercept = true;
                    applyDragOffset(dy);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                // ACTION_UP or ACTION_CANCEL ends a drag and triggers the release animation.
                if (dragging)
                {
                    intercept = true;
                    // The offset is not reset here; the animation chosen on release starts from
                    // the view model's pull offset.
                    onDragReleased();
                    // Cleared so that later moves are ignored until the next ACTION_DOWN decides
                    // canDrag again.
                    dragging = false;
                }
                break;
            }
        }
        return intercept;
    }

    private void autoExpandIfVisible()
    {
        CaiDanViewModel viewModel = getViewModel();
        // Returns early if the pendant is not showing, the fragment has no view, or
        // getGlobalVisibleRect reports that the view is not on screen.
        if (viewModel == null
                || !viewModel.getShowPendant().get()
                || fragment.getView() == null
                || !fragment.getView().getGlobalVisibleRect(new Rect()))
        {
            return;
        }
        // If the user has already pulled or released, auto-expand is disabled rather than
        // animating over their gesture.
        if (viewModel.getPullOffset() > 0 || viewModel.getReleaseProgress().get() > 0)
        {
            viewModel.disableAutoExpand();
        }
        else if (viewModel.shouldAutoExpand())
        {
            // Otherwise, when the model allows it, the content expands to the refresh threshold;
            // animateAutoExpand also schedules the retract.
            viewModel.setPendingRefresh(true);
            animateAutoExpand(CaiDanViewModel.Companion.getRefreshThreshold());
            viewModel.recordAutoExpand();
            viewModel.reportHeaderExposure();
        }
    }

    private void applyDragOffset(float offset)
    {
        // Finger travel is damped to 80%, so a 100px drag gives 80px. A frame whose result exceeds
        // the model's maximum is dropped rather than clamped, so the content stays at the last
        // offset it accepted.
        float translationY = offset * 0.8f;
        if (translationY > CaiDanViewModel.Companion.getMaxTranslationY())
            return;
        applyTranslation(translationY);
    }

    /**
     * Shared by drags and every animator. Each value updates the model's progress and disables
     * auto-expand, but contentView moves only for values of zero or more.
     */
    private void applyTranslation(float translationY)
    {
        CaiDanViewModel viewModel = getViewModel();
        if (viewModel != null)
        {
            viewModel.updateProgress(translationY);
            viewModel.disableAutoExpand();
        }
        if (translationY >= 0 && contentView != null)
            contentView.setTranslationY(translationY);
    }

    private void onDragReleased()
    {
        CaiDanViewModel viewModel = getViewModel();
        if (viewModel != null)
        {
            viewModel.reportHeaderExposure();
            // The model's action type for the current pull decides which of the three release
            // animations runs.
            switch (viewModel.getActionType())
            {
                case CAIDAN:
                    animateToFullHeight();
                    break;
                case REFRESH:
                    animateToRefreshHeight();
                    break;
                default:
                    animateRecover(viewModel.getPullOffset(), 250);
                    break;
            }
        }
    }

    private Animator currentAnimator;

    private void animateToFullHeight()
    {
        // Returns without animating if either the view model or contentView is missing.
        CaiDanViewModel viewModel = getViewModel();
        if (viewModel == null)
        {
            return;
        }
        if (contentView == null)
        {
            return;
        }

        // Android still delivers the previous animator's cancel and end callbacks when it is
        // cancelled here.
        if (currentAnimator != null)
            currentAnimator.cancel();

        viewModel.onRelease();

        // The translation runs from the current pull offset to the content's full height. At the
        // same time, the second animator fades contentView to transparent and passes the same
        // fraction to applyReleaseProgress; both use the set's 250 ms duration.
        ValueAnimator toHeaderAnimator = ValueAnimator.ofFloat(viewModel.getPullOffset(), contentView.getHeight());
        toHeaderAnimator.addUpdateListener(value -> applyTranslation((Float) value.getAnimatedValue()));

        ValueAnimator showMenuAnimator = ValueAnimator.ofFloat(0f, 1f);
        showMenuAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        showMenuAnimator.addUpdateListener(value -> {
            float progress = value.getAnimatedFraction();
            contentView.setAlpha(1 - progress);
            viewModel.applyReleaseProgress(progress);
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(toHeaderAnimator).with(showMenuAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter()
        {
            // Android calls onAnimationEnd after onAnimationCancel as well. This flag stops a
            // cancelled expand from jumping, while the navigation icon is still updated in both
            // cases.
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animator)
            {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animator)
            {
                if (!cancelled)
                    reportAndJump();
                fragment.updateNavigateIcon();
            }
        });
        animatorSet.setDuration(250).start();
        currentAnimator = animatorSet;
    }

    private void animateToRefreshHeight()
    {
        // The callback's refresh starts before the 150 ms settle to the refresh threshold. Without
        // a view model, the refresh still runs but nothing animates.
        callback.onRefresh();
        CaiDanViewModel viewModel = getViewModel();
        if (viewModel != null)
        {
            viewModel.markRefreshing();
            ValueAnimator toRefreshAnimator = ValueAnimator.ofFloat(viewModel.getPullOffset(), CaiDanViewModel.Companion.getRefreshThreshold());
            toRefreshAnimator.addUpdateListener(value -> applyTranslation((Float) value.getAnimatedValue()));
            toRefreshAnimator.setDuration(150).start();
            currentAnimator = toRefreshAnimator;
        }
    }

    private void animateRecover(float currentOffset, long duration)
    {
        Logger3.info("CaiDanController", "doRecoverAnimate");
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentOffset, 0);
        // Android also calls onAnimationEnd after a cancel, so even an interrupted recover ends
        // with contentView reset by restoreCaiDanState.
        valueAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                restoreCaiDanState();
            }
        });
        valueAnimator.addUpdateListener(value -> applyTranslation((Float) value.getAnimatedValue()));
        valueAnimator.setDuration(duration).start();
        currentAnimator = valueAnimator;
    }

    private void animateAutoExpand(float height)
    {
        Logger3.debug("CaiDanController", "doExpandAnimate");
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, height);
        valueAnimator.addUpdateListener(value -> applyTranslation((Float) value.getAnimatedValue()));
        valueAnimator.setDuration(250).start();
        // Each auto-expand schedules its own retract 2500 ms later; only hideCaiDan or the click
        // listener withdraws it.
        fragment.postDelayed(autoExpandRunnable, 2500);
        currentAnimator = valueAnimator;
    }

    private void prepareModel()
    {
        CaiDanViewModel viewModel = getViewModel();
        if (viewModel != null)
            viewModel.showPendantForDisplay();
    }

    private void updateModelVisibility()
    {
        CaiDanViewModel viewModel = getViewModel();
        // Sends the combined shown-and-user-visible state to the model, and reports a pendant
        // exposure on each call where that state is true.
        boolean visible = isCaiDanVisible();
        if (viewModel != null)
        {
            viewModel.setPageVisible(visible);
            if (visible)
                viewModel.reportPendantExposure();
        }
    }

    private void reportAndJump()
    {
        // Runs the listener's action through the file manager with the fragment's context, then
        // sends a fixed report record; with no listener, nothing happens.
        EasterEggProcessor listener = SplashScreenRequester.getInstance().getListener(EasterEggProcessor.class);
        if (listener != null)
        {
            Action action = listener.getAction();
            RadioContext.getInstance().getFileManager().handleAction(fragment.getContext(), action);
            DoReportV2Record record = ReportRecordFactory2.buildRecord("370", null);
            BizReportManager.getInstance().reportV2(record);
        }
    }

    public void handleVisibilityChange(boolean visible)
    {
        // Only a change to visible has an effect: the animation is cancelled, the refreshing state
        // is cleared, and any leftover pull offset retracts over 150 ms.
        if (visible)
        {
            if (currentAnimator != null)
                currentAnimator.cancel();
            CaiDanViewModel viewModel = getViewModel();
            if (viewModel != null)
            {
                viewModel.clearRefreshing();
                if (viewModel.getPullOffset() > 0)
                {
                    animateRecover(viewModel.getPullOffset(), 150);
                }
            }
        }
    }

    public boolean hasPulledDown()
    {
        CaiDanViewModel viewModel = getViewModel();
        // True only while the pendant is showing and the content sits below offset zero;
        // ACTION_DOWN uses this to refuse a second drag.
        return viewModel != null && viewModel.getShowPendant().get() && viewModel.getPullOffset() > 0;
    }

    private CaiDanViewModel getViewModel()
    {
        // Scoped to the activity, so each call returns the same stored CaiDanViewModel that others
        // in that activity also use. It is null when the fragment is detached, and every caller
        // checks for that.
        return fragment.getActivity() != null ?
                new ViewModelProvider(fragment.getActivity()).get(CaiDanViewModel.class) :
                null;
    }

    public void restoreCaiDanState()
    {
        Logger3.debug("CaiDanController", "restoreCaiDanRelated");
        // Does nothing once fragment.isAlive() is false. Otherwise it puts contentView back at
        // offset zero and full opacity, resets the model and updates the navigation visibility.
        if (!fragment.isAlive())
            return;
        if (contentView != null)
        {
            contentView.setTranslationY(0);
            contentView.setAlpha(1f);
        }
        CaiDanViewModel viewModel = getViewModel();
        if (viewModel != null)
            viewModel.reset();
        fragment.updateNavigateVisible();
    }
}
