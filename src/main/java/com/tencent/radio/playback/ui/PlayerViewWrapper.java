/*
 * Keeps one process-wide player panel view that is inflated once, moved between activities or host
 * containers, and slid between a collapsed offset (fully shown) and its full height (fully
 * hidden). A lazily created singleton inflates the layout, hands it to a PlayerViewController and
 * registers program, command, comment-event and broadcast listeners; release undoes these and
 * clears the initialized flag, so the next getInstance inflates again. Every slide goes through
 * setSlideY, which clamps the position and drives the controller, background dim, fake play button
 * and slide callback; autoSlide animates that value while onSlideStart and onSlideStop bracket the
 * motion. setContainerVisibility and dispatchVisibility keep the status field, container
 * visibility and view-state listeners in step, and a nested touch handler turns vertical drags
 * into hides or an upward pager scroll that can open the extra page.
 */
package com.tencent.radio.playback.ui;

import zalrenix.ViewBindings;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.TouchInterceptableRelativeLayout;
import com.tencent.radio.common.widget.VerticalPagerScrollLayout;
import com.tencent.radio.marktime.MarkTimeTag;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.AppRuntime;
import zalrenix.Logger;
import zalrenix.LazySingleton;
import zalrenix.MainThreadUtils;
import zalrenix.AppContext;
import zalrenix.PlaybackModeManager;
import zalrenix.ThreadSafeListenerList;
import zalrenix.StatusBarUtils;
import zalrenix.DisplayUtils;
import zalrenix.AnimationSwitch;
import zalrenix.RadioUtil;
import zalrenix.PlayerViewBinding;
import zalrenix.PanelData;
import zalrenix.PlayerManager;
import zalrenix.OverlayManager;
import zalrenix.PlayerPage;
import zalrenix.PlayerPanel;
import zalrenix.PlayerViewController;
import zalrenix.CommentEventCenter;
import zalrenix.AccountManager;
import zalrenix.PlayerCommandListener;
import zalrenix.ProgramChangeListener;
import zalrenix.SimpleProgramChangeListener;
import zalrenix.OperationPanel;
import zalrenix.PanelLayoutInfo;
import zalrenix.ThemeManager;
import zalrenix.WupCodec;

import java.lang.ref.WeakReference;

/**
 * @Description: 包装全局播放器相关的View，支持attach、detach
 * 内部会保存包装的VIEW，并处理复用同一个View情况下反复添加移除的场景
 */
public class PlayerViewWrapper implements CommentEventCenter.Listener, PlayerCommandListener
{
    private static final String TAG = "PlayerViewWrapper";
    /**
     * Defines the current status of the mini bar.
     */
    public enum ShowStatus
    {
        // The view is about to be shown.
        WILL_SHOW,
        // Between onAnimationStart and onAnimationEnd of the show animation.
        SHOWING,
        // The view is visible.
        SHOWN,
        // The view is shown but paused.
        SHOW_PAUSE,
        // Between onAnimationStart and onAnimationEnd of the hide animation.
        HIDING,
        // The view is hidden.
        HIDDEN,
    }

    /**
     * Creates the single wrapper on first request; the ObjectUtils.Null argument carries no data
     * and only satisfies the factory signature.
     */
    private static final LazySingleton<PlayerViewWrapper, ObjectUtils.Null> INSTANCE_FACTORY = new LazySingleton<PlayerViewWrapper,
            ObjectUtils.Null>()
    {
        @Override
        protected PlayerViewWrapper create(ObjectUtils.Null aNull)
        {
            return new PlayerViewWrapper();
        }
    };

    /**
     * Inflates the views on first use and again after release, because release clears initialized.
     * The theme wrapper picks the dark or light translucent style at that moment, so a theme
     * switch only reaches the views after a release followed by another getInstance.
     */
    public static PlayerViewWrapper getInstance()
    {
        PlayerViewWrapper wrapper = INSTANCE_FACTORY.get(ObjectUtils.NULL);
        if (!wrapper.initialized) {
            wrapper.initialize(new ContextThemeWrapper(AppContext.getInstance().getContext(),
                    ThemeManager.getInstance().isDarkTheme() ? R.style.AppTheme_Radio_Translucent_NoActionBar :
                            R.style.AppTheme_RadioLight_Translucent_NoActionBar));
        }
        return wrapper;
    }

    /**
     * Set by initialize and cleared by release; getInstance reads it to decide whether to inflate
     * again.
     */
    private boolean initialized = false;
    private ViewGroup container;
    private PlayerViewController controller;
    private View contentView, extraView;
    private ImageView fakeButtonImage;
    private Bitmap fakeBitmap;
    /**
     * Set in attach and cleared in detach; held weakly so getActivity returns null once the
     * activity is gone or detached.
     */
    private WeakReference<Context> activityRef;
    // to hold the view reference
    private TouchInterceptableRelativeLayout touchLayout;
    private VerticalPagerScrollLayout pagerLayout;

    private IProgram currentProgram;
    /**
     * Computed in onSlideStart from the screen width and the current fullHeight.
     */
    private PointF startPoint, endPoint;
    private ShowStatus status;
    /**
     * bindViews sets collapsedHeight to 0 and fullHeight to the screen height; setSlideY keeps
     * slidePosition between the two, where collapsedHeight means fully shown and fullHeight fully
     * hidden.
     */
    private float collapsedHeight, fullHeight;
    private float slidePosition;
    private boolean scrollEnabled;
    private int screenHeight;
    /**
     * Deferred bind stored by initDataLater and run once by runPendingAction when a show
     * completes; initData clears it.
     */
    private Runnable pendingAction;
    /**
     * These flags ask for the extra page or playlist to open right after the next completed show;
     * showExtra and showPlaylist clear them.
     */
    private boolean pendingExtraShow;
    private boolean pendingPlaylistShow;

    // 是否允许动画
    private final boolean animationAllowed = AnimationSwitch.sInstance.isEnabled();

    private WeakReference<PlayerCallback> callbackRef;

    // Interpolator for the fake play button's translation
    private Interpolator slideInterpolator;

    // used to re-calling initData() while resume network from disconnect
    private BroadcastReceiver networkReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // The extra defaults to -1 when missing, which never matches; only a state value of 2
            // rebinds the current program in background mode without starting playback.
            if ("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed".equals(action)) {
                int status = intent.getIntExtra(
                        "com.tencent.app.constant.AppBroadcastEvent.Network_extra_connection_state", -1);
                if (status == 2) {
                    IProgram program = AccountManager.getInstance().getCurrentProgram();
                    if (program != null) {
                        Logger.info(TAG, "re-call initData() when network reconnected!");
                        initData(program, false, true);
                    }
                }
            }
        }
    };

    // 收到换肤广播后更新播放器播放条数据
    private BroadcastReceiver skinReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // Only a recreate broadcast marked as coming from a skin change rebuilds the views.
            // release clears initialized, so the second getInstance inflates again under the new
            // theme before the current program is bound in background mode.
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.Radio_recreate_on_resume".equals(action)
                    && intent.getBooleanExtra(
                    "com.tencent.radio.com.constant.RadioBroadCastEvent.Radio_extra_is_from_skin", false)) {
                PlayerViewWrapper.getInstance().release();
                PlayerViewWrapper.getInstance().initData(AccountManager.getInstance().getCurrentProgram(), false, true);
            }
        }
    };
    private boolean layoutListening;
    /**
     * Each registration handles a single layout pass: the listener removes itself, re-reads the
     * measured height 100ms later and registers again after 500ms, so at most one height check
     * runs per half second.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            () ->
            {
                unregisterLayoutListener();

                // Re-measure the full height 100ms later.
                MainThreadUtils.postDelayedToMain(() ->
                {
                    int newHeight = container.getMeasuredHeight();
                    // Compares against the rounded float. For example, if fullHeight is 1920.0 and
                    // the container now measures 1848, then fullHeight becomes 1848 and the
                    // controller gets the new visible height.
                    if (newHeight != Math.round(fullHeight)) {
                        Logger.info(TAG, "mGlobalListener() visual height changed from:" + fullHeight + " to:" +
                                newHeight);
                        fullHeight = newHeight;
                        controller.setVisibleHeight(fullHeight);
                    }
                }, 100);

                // Re-register the layout listener 500ms later.
                MainThreadUtils.postDelayedToMain(() -> registerLayoutListener(), 500);
            };
    /**
     * True from onSlideStart to onSlideStop, whether the slide comes from a drag or an animator;
     * it blocks new touch gestures and consumes back presses.
     */
    boolean animating;

    /**
     * Keeps the controller and currentProgram on whichever program the account manager reports.
     */
    private ProgramChangeListener programListener = new SimpleProgramChangeListener()
    {
        @Override
        public void onProgramChanged(IProgram program)
        {
            controller.setProgram(program);
            currentProgram = program;
        }
    };

    /**
     * Starts true; attach and attachTo clear it, while detach and the deferred check in attachTo
     * set it again.
     */
    private boolean detached;
    /**
     * Forwards window attach and detach of the container to OverlayManager and to the window
     * listener of the panel page shown at that moment, if it has one.
     */
    private View.OnAttachStateChangeListener attachListener =
            new View.OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View view)
                {
                    OverlayManager.getInstance().onViewAttached(view);
                    PlayerPage page = controller.getPanel().getCurrentPage();
                    if (page.windowListener != null) {
                        page.windowListener.onAttached(view);
                    }
                }


                @Override
                public void onViewDetachedFromWindow(View view)
                {
                    OverlayManager.getInstance().onViewDetached();
                    PlayerPage page = controller.getPanel().getCurrentPage();
                    if (page.windowListener != null) {
                        page.windowListener.onDetached();
                    }
                }
            };
    private boolean autoPlay;

    public static interface ViewStateListener
    {
        /**
         * 界面显示时回调
         */
        public void onShow();

        /**
         * 界面隐藏时回调
         */
        public void onHide();
    }

    public interface PlayerCallback
    {
        void onSlideStart();

        void onSlideProgress(float percent);

        void onSlideEnd();
    }

    /**
     * Notified through dispatchVisibility whenever the panel counts as shown or hidden.
     */
    private final ThreadSafeListenerList<ViewStateListener> viewStateListeners = new ThreadSafeListenerList<>();

    /**
     * The singleton starts hidden and detached. The interpolator's control points have negative y
     * values, so its output dips below zero before reaching 1 at the end.
     */
    private PlayerViewWrapper()
    {
        screenHeight = 0;
        status = ShowStatus.HIDDEN;
        pendingAction = null;
        pendingExtraShow = false;
        pendingPlaylistShow = false;
        scrollEnabled = true;
        animating = false;
        autoPlay = false;
        detached = true;
        slideInterpolator = PathInterpolatorCompat.create(0.25f, -0.16f, 0.44f, -0.41f);
    }

    public ViewGroup getContainer()
    {
        return container;
    }

    /**
     * The controller must exist before bindViews, which calls controller.bind. initialized is set
     * first, so any getInstance reached during this setup does not start a second inflation.
     */
    public void initialize(Context ctx)
    {
        initialized = true;
        Logger.warn(TAG, "mAllowAnimation is " + animationAllowed);
        PlayerViewBinding binding = PlayerViewBinding.inflate(LayoutInflater.from(ctx), null, false);
        container = (ViewGroup) binding.getRoot();
        controller = new PlayerViewController(container);
        bindViews(binding, ctx);
        CommentEventCenter.getInstance().register(this, false);
        AccountManager.getInstance().addProgramListener(programListener);
        AccountManager.getInstance().addCommandListener(this);
        registerReceivers();
        AccountManager.getInstance().setPlayerViewCreated(true);
    }

    /**
     * Undoes initialize. Afterwards container is null, and the next getInstance inflates a fresh
     * view tree.
     */
    public void release()
    {
        initialized = false;
        controller.release();

        if (fakeBitmap != null) {
            // The image is cleared before recycle so the ImageView never draws a recycled bitmap.
            fakeButtonImage.setImageDrawable(null);
            fakeBitmap.recycle();
            fakeBitmap = null;
        }

        CommentEventCenter.getInstance().unregister(this);
        AccountManager.getInstance().removeProgramListener(programListener);
        AccountManager.getInstance().removeCommandListener(this);
        OverlayManager.getInstance().release();
        PlayerManager.getInstance().reset();
        if (container != null) {
            container.removeOnAttachStateChangeListener(attachListener);
            removeFromParent(container);
            container = null;
        }

        unregisterReceivers();
        AccountManager.getInstance().setPlayerViewCreated(false);
    }

    public boolean isAttached()
    {
        return !detached;
    }

    /**
     * 置换节目，并直接初始化显示
     */
    public void initData(IProgram program, boolean playProgram)
    {
        // Foreground bind with no mark-time position.
        initData(program, playProgram, false);
    }

    /**
     * 置换节目，并直接初始化显示
     */
    public void initData(IProgram program, boolean playProgram, boolean isBackground)
    {
        // Bind with no mark-time position.
        initData(program, playProgram, isBackground, null);
    }

    /**
     * 置换节目到指定位置，并直接初始化显示
     */
    public void initData(IProgram program, boolean playProgram, MarkTimeTag markTimeTag)
    {
        // Foreground bind that seeks to the mark-time tag.
        initData(program, playProgram, false, markTimeTag);
    }

    /**
     * 初始化数据
     */
    public void initData(IProgram program, boolean playProgram, boolean isBackground, MarkTimeTag markTimeTag)
    {
        // pendingAction is cleared even when the program is rejected, so any direct call drops a
        // deferred initDataLater bind.
        checkUiThread("initData");

        pendingAction = null;
        if (program == null || !program.checkValid()) {
            Logger.error(TAG, "initData() when program is null or invalid");
            return;
        }

        // currentProgram and autoPlay change only for a valid program; an invalid one leaves the
        // previous binding in place.
        currentProgram = program;
        autoPlay = playProgram;
        controller.initData(program, playProgram, isBackground, markTimeTag);
    }

    /**
     * bind data to player view later
     */
    public void initDataLater(IProgram program, boolean playProgram, MarkTimeTag markTimeTag)
    {
        // A later call replaces an earlier one. The stored bind runs in foreground mode after the
        // next show finishes, through runPendingAction.
        pendingAction = () -> initData(program, playProgram, markTimeTag);
    }

    /**
     * Snapshots the given view into a bitmap that is one play button wide and one mini bar high,
     * then pins it to the bottom right of the container. The bitmap is reused across calls until
     * onSlideStop drops it. If allocation or drawing fails, the failure is only logged and the
     * ImageView is still added, possibly with an older image or none.
     */
    public void addFakePlayButton(View view)
    {
        int w = RadioUtil.getDimensionPixelSize(R.dimen.mini_bar_play_button_layout_width);
        if (view == null || w <= 0) {
            return;
        }

        try {
            if (fakeBitmap == null) {
                fakeBitmap = Bitmap.createBitmap(w, RadioUtil.getDimensionPixelSize(R.dimen.mini_bar_height),
                        Bitmap.Config.ARGB_8888);
            }
            drawViewToBitmap(view, fakeBitmap);
            fakeButtonImage.setImageBitmap(fakeBitmap);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            Logger.warn(TAG, "addFakePlayButtonAndList() failed, e=", e);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                w, RadioUtil.getDimensionPixelSize(R.dimen.mini_bar_height));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        removeFromParent(fakeButtonImage);
        container.addView(fakeButtonImage, params);
        fakeButtonImage.setTranslationX(0);
    }

    /**
     * 将假的button绘制到bitmap中
     */
    private void drawViewToBitmap(@NonNull View view, @NonNull Bitmap bitmap)
    {
        // The bitmap may be reused, so the previous snapshot is erased first.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        // Shifting by the negative scroll offsets puts the view's visible area at the bitmap
        // origin.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        canvas.restore();
    }


    /**
     * Shows the player view
     * Must be called in UI thread!
     *
     * @param useAnim 是否使用动画
     * @param animDuration 动画时间
     */
    public void show(boolean useAnim, long animDuration)
    {
        Logger.info(TAG, "show() useAnim = " + useAnim);
        checkUiThread("show");

        // With animation, pending extra and playlist requests are handled in onSlideStop once the
        // slide ends.
        if (useAnim && animationAllowed) {
            autoSlide(false, animDuration);
        } else {
            // Jumps straight to the fully shown position, then syncs visibility, status and
            // listeners.
            setSlideY(collapsedHeight);
            setContainerVisibility(View.VISIBLE);
            dispatchVisibility(true);
            if (pendingExtraShow) {
                showExtra();
            }
            if (pendingPlaylistShow) {
                showPlaylist();
            }
        }
    }

    public void show(boolean useAnim)
    {
        show(useAnim, 350);
    }

    /**
     * Hides the player view
     * Must be called in UI thread!
     *
     * @param useAnim 是否使用动画
     * @param animDuration 动画时间
     */
    public void hide(boolean useAnim, long animDuration)
    {
        Logger.info(TAG, "hide() useAnim = " + useAnim);
        checkUiThread("hide");

        // The controller hears about the hide before either path runs.
        controller.onHide();
        if (useAnim && animationAllowed) {
            autoSlide(true, animDuration);
        } else {
            // Jumps to fully hidden; setContainerVisibility also marks the status HIDDEN.
            setSlideY(fullHeight);
            setContainerVisibility(View.GONE);
            dispatchVisibility(false);
        }
    }

    public void hide(boolean useAnim)
    {
        hide(useAnim, 350);
    }

    public void pause()
    {
        // A panel that is hiding or hidden keeps its status; any other state becomes SHOW_PAUSE.
        if (status != ShowStatus.HIDING && status != ShowStatus.HIDDEN) {
            status = ShowStatus.SHOW_PAUSE;
        }
        controller.pause();
    }

    public void resume()
    {
        // Only a paused panel returns to SHOWN; the controller resumes in every case.
        if (status == ShowStatus.SHOW_PAUSE) {
            status = ShowStatus.SHOWN;
        }
        controller.resume();
    }

    public boolean isVisible()
    {
        return container != null && container.isShown();
    }

    @NonNull
    public ShowStatus getStatus()
    {
        return status;
    }

    void markWillShow()
    {
        // Marks the intent to show unless a show is already running or finished.
        if (status != ShowStatus.SHOWING && status != ShowStatus.SHOWN) {
            status = ShowStatus.WILL_SHOW;
        }
    }


    /**
     * Animates to hidden or visible
     * Must be called in UI thread!
     *
     * @param hide 是否隐藏
     */
    public void autoSlide(boolean hide, long duration)
    {
        // Does nothing while fullHeight is not positive, because the slide range would be empty.
        checkUiThread("autoSlide");

        if (fullHeight <= 0) {
            Logger.error(TAG, "autoSlide mVisibleHeight is invalid = " + fullHeight);
            return;
        }

        // The status is set before the early-return branches, which then overwrite it through
        // setContainerVisibility or onSlideStop.
        status = hide ? ShowStatus.HIDING : ShowStatus.SHOWING;
        if (hide) {
            // Already at the target. If a slide is marked in progress, it is finished through
            // onSlideStop; otherwise only visibility and listeners are synced.
            if (slidePosition == fullHeight) {
                if (animating) {
                    onSlideStop(true);
                } else {
                    setContainerVisibility(View.GONE);
                    dispatchVisibility(false);
                }
                return;
            }
        } else {
            if (slidePosition == collapsedHeight) {
                if (animating) {
                    onSlideStop(false);
                } else {
                    // The deferred bind runs before the listeners hear onShow.
                    runPendingAction();
                    setContainerVisibility(View.VISIBLE);
                    dispatchVisibility(true);
                }
                return;
            }
        }

        // Runs from 0 to 1 and maps each value onto the range from the start position to the
        // target. Hiding from 400 with fullHeight 2000 at 0.5 gives 400 + 0.5 * 1600 = 1200.
        // Showing from 1200 with collapsedHeight 0 at 0.25 gives 0.75 * 1200 = 900.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        float offset = slidePosition;
        animator.addUpdateListener(animation ->
        {
            Float val = (Float)animation.getAnimatedValue();
            if (val != null) {
                if (hide) {
                    // fullHeight is read on every frame, so if a layout pass changes it
                    // mid-animation, the end point follows.
                    setSlideY(offset + val * (fullHeight - offset));
                } else {
                    setSlideY(collapsedHeight + (1 - val) * (offset - collapsedHeight));
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator anim)
            {
                onSlideStart(hide);
            }

            @Override
            public void onAnimationEnd(Animator anim)
            {
                // On a show, the pending bind runs before onSlideStop notifies listeners and opens
                // pending pages.
                if (!hide) {
                    runPendingAction();
                }
                onSlideStop(hide);
            }
        });
        animator.start();
    }

    /**
     * @return 当前展示的节目信息。
     */
    public IProgram getProgram()
    {
        return currentProgram;
    }

    public Context getActivity()
    {
        return activityRef != null ? activityRef.get() : null;
    }

    public boolean isActivityAlive()
    {
        // The cast requires the attached activity to be an AppBaseActivity. The panel counts as
        // alive only while that activity is not finishing and has been started.
        AppBaseActivity activity = (AppBaseActivity)getActivity();
        return activity != null ? !activity.isFinishing() && activity.isActivityStarted() : false;
    }

    public boolean isAnimationAllowed()
    {
        return animationAllowed;
    }

    public boolean isAnimating()
    {
        return animating;
    }

    /**
     * 将 view 附加到指定的容器 view 中
     *
     * @param container view 容器
     */
    public void attachTo(final ViewGroup container)
    {
        // The parameter shadows the field: container is the host and this.container is the player
        // view. An already attached player, or one still inside a parent, is left alone.
        if (!detached || this.container.getParent() != null) {
            return;
        }
        detached = false;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;
        this.container.setVisibility(View.INVISIBLE);
        // Added as the last child so it draws above its siblings, pinned to the bottom and
        // invisible until something shows it.
        container.addView(this.container, container.getChildCount(), params);
        // Hide and remove the view later if it is still invisible.
        MainThreadUtils.postToMain(() ->
        {
            // Runs on the next main-loop pass. If nothing has made the view visible by then, it is
            // hidden and removed again, and counts as detached.
            if (this.container.getVisibility() == View.INVISIBLE) {
                setContainerVisibility(View.GONE);
                removeFromParent(this.container);
                detached = true;
            }
        });
    }

    /**
     * Attach to an activity and set the player view as its content view.
     *
     * @param ctx the activity to attach to
     */
    public void attach(@NonNull Activity ctx)
    {
        checkUiThread("attach");

        if (container != null) {
            // detach removes the view from any previous activity, so the same inflated view can
            // move between activities.
            detach();

            activityRef = new WeakReference<>(ctx);
            // registerLayoutListener returns false when a listener is already active; the current
            // fullHeight is kept then. A new registration resets the height from PanelLayoutInfo,
            // or the screen height when that is not positive.
            if (!registerLayoutListener()) {
                controller.setVisibleHeight(fullHeight);
            } else {
                fullHeight = PanelLayoutInfo.sPanelHeight;
                if (fullHeight <= 0) {
                    fullHeight = getDefaultHeight();
                }
                controller.setVisibleHeight(fullHeight);
            }
            // The player view becomes the activity's whole content.
            ctx.setContentView(container);

            setupStatusBar(ctx);

            PlayerPage page = controller.getPanel().getCurrentPage();
            page.reset(ctx);
        }
        Logger.info(TAG, "attach()");
    }

    /**
     * Detach from an activity when the PlayBar no longer be used.
     */
    public void detach()
    {
        Logger.info(TAG, "detach()");

        activityRef = null;
        unregisterLayoutListener();
        // A visible panel is hidden first so listeners get onHide and the slide position returns
        // to fully hidden.
        if (container.getVisibility() == View.VISIBLE) {
            hide(false);
        }
        removeFromParent(container);
        detached = true;
    }

    /**
     * 处理返回键
     *
     * @return 是否消耗掉消息
     */
    public boolean handleBackPressed()
    {
        // 处理子View先
        if (animating || controller.onBackPressed()) {
            // Animating, or a child that handled the key, consumes the press.
            return true;
        } else if (container.getVisibility() == View.VISIBLE && animationAllowed) {
            hide(true);
            return true;
        }
        // Reached when the panel is not visible or animation is off. Listeners still get onHide,
        // and the press is passed on without hiding the container.
        dispatchVisibility(false);
        return false;
    }

    private void setupStatusBar(Activity activity)
    {
        // The rect is read in a post to the decor view, after layout, when the status bar bounds
        // can be measured. The placeholder is then sized to the status bar's top offset.
        StatusBarUtils.makeStatusBarTransparent(activity);
        activity.getWindow().getDecorView().post(() ->
        {
            Rect rect = StatusBarUtils.getStatusBarRect(activity);
            if (rect != null) {
                if (!StatusBarUtils.isNormalScreen(activity)) {
                    //隐藏系统状态栏的占位View
                    controller.statusBarPlaceholder.setVisibility(View.INVISIBLE);
                }
                ViewBindings.bindHeight(controller.statusBarPlaceholder, rect.top);
            }
        });
    }

    /**
     * 通知listener界面隐藏或者显示
     */
    private void dispatchVisibility(boolean show)
    {
        // Null entries in the list are skipped.
        for (ViewStateListener listener : viewStateListeners) {
            if (listener == null) {
                continue;
            }
            if (show) {
                listener.onShow();
            } else {
                listener.onHide();
            }
        }
    }

    // 获取面板
    public PlayerPanel getPanel()
    {
        return controller.getPanel();
    }

    @Override
    public void onIntelliShowListUpdated(@NonNull IntelliShowList showList)
    {
        IProgram currentProgram = AccountManager.getInstance().getCurrentProgram();
        // Ignored unless the activity is alive and the current program has a non-empty ID.
        if (!isActivityAlive() || currentProgram == null || TextUtils.isEmpty(currentProgram.getID())) {
            return;
        }
        controller.updateIntelliShowList(showList, currentProgram.getID());
    }

    public int getDisplayMode()
    {
        return controller.getDisplayMode();
    }

    public void setDisplayMode(int mode)
    {
        controller.setDisplayMode(mode);
    }

    public void setPlayerCallback(PlayerCallback callback)
    {
        // A null callback is ignored, so it cannot clear one that is already set.
        if (callback != null) {
            callbackRef = new WeakReference<>(callback);
        }
    }

    public void addViewStateListener(ViewStateListener listener)
    {
        if (listener != null) {
            viewStateListeners.add(listener, false);
        }
    }

    public void removeViewStateListener(ViewStateListener listener)
    {
        viewStateListeners.remove(listener);
    }

    /**
     * Enables or disables the slide gestures.
     */
    public void setScrollEnabled(boolean enable)
    {
        // Enabling is refused while the panel is expanded or still scrolling; disabling always
        // applies.
        if (enable && (PlayerManager.getInstance().isPanelExpanded() || PlayerManager.getInstance().isPanelScrolling())) {
            return;
        }
        this.scrollEnabled = enable;
    }

    /**
     * @return Return True, if current status is in auto mode.
     */
    public boolean isAutoPlay()
    {
        return autoPlay;
    }

    /**
     * Set auto play;
     */
    public void setAutoPlay(boolean autoPlay)
    {
        this.autoPlay = autoPlay;
    }

    public float getVisibleHeight()
    {
        return fullHeight;
    }

    public void refresh()
    {
        controller.refresh();
    }

    // 绑定相关数据
    public void bindData(PanelData dataInfo)
    {
        controller.bindData(dataInfo);
    }

    // 绑定操作回调
    public void bindListener(OperationPanel.Listener operationListener)
    {
        controller.setOperationListener(operationListener);
    }

    // 打开额外页面
    public void openExtraFragment()
    {
        // Does nothing without a live activity. The show info is encoded into the bundle for the
        // extra fragment, and the controller's onExtraOpened runs even when the program is not a
        // show.
        AppBaseActivity activity = (AppBaseActivity)getActivity();
        if (activity != null) {
            Bundle bundle = new Bundle();
            ProgramShow programShow = ProgramShow.from(currentProgram);
            if (programShow != null) {
                bundle.putByteArray("PLAYER_EXTRA_PAGE_SHOWINFO", WupCodec.encode(programShow
                        .getShowInfo()));
                activity.startFragment(PlayerExtraFragment.class, bundle);
                activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
            } else {
                Logger.warn(TAG, "open extra fragment fail, programShow is null");
            }
            controller.onExtraOpened();
        }
    }

    public void onHostResume()
    {
        controller.onHostResume();
    }

    public void onHostStop()
    {
        controller.onHostStop();
    }

    private boolean isShowProgram()
    {
        // True only outside live and broadcast modes, for a valid program of type Show; the upward
        // drag requires this.
        if (PlaybackModeManager.getInstance().isLiveMode() || PlaybackModeManager.getInstance().isBroadcastMode()) {
            return false;
        }
        IProgram program = AccountManager.getInstance().getCurrentProgram();
        return program != null &&
                program.type() == IProgram.Type.Show &&
                program.checkValid();
    }

    private void scrollToTop()
    {
        // Returns the pager to its top after an upward drag ends.
        pagerLayout.smoothScrollTo(0, 300);
    }

    @Override
    public void onDispatchCommand(int code, Bundle args)
    {
        // Code 5 re-enables scrolling (after 500ms while the activity is alive) and reveals the
        // extra view. Code 7 passes the KEY_URL string to the controller. Other codes are ignored.
        switch (code) {
            case 5:
                if (isActivityAlive()) {
                    MainThreadUtils.postDelayedToMain(() -> setScrollEnabled(true), 500);
                } else {
                    setScrollEnabled(true);
                }
                extraView.setVisibility(View.VISIBLE);
                break;

            case 7: {
                if (args != null) {
                    String buyUrl = args.getString("KEY_URL");
                    controller.openBuyUrl(buyUrl);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Updates the slide position of the container.
     *
     * @param y position between the collapsed height and the full height
     */
    public void setSlideY(float y)
    {
        // The thread check reports itself as animationTo.
        checkUiThread("animationTo");
        slidePosition = y;

        // Clamped into range. Example: fullHeight 2000 and y 500 give ratio 0.25, so the
        // controller gets 0.25 of the screen height below the status bar and a visible fraction of
        // 0.75.
        if (slidePosition < collapsedHeight) {
            slidePosition = collapsedHeight;
        }
        if (slidePosition > fullHeight) {
            slidePosition = fullHeight;
        }
        // A zero fullHeight gives a ratio of 0 instead of a division by zero.
        float ratio = fullHeight != 0 ? (slidePosition / fullHeight) : 0;
        float deltaScreen = getScreenHeightDelta() * ratio;

        ratio = 1 - ratio;
        controller.onSlide(deltaScreen, ratio);
        // The background fades from 60% black to transparent as the view slides down.
        touchLayout.setBackgroundColor(
                Color.argb((int)((ratio * 0.6f) * 255), 0, 0, 0));
        updateFakeButton(ratio);
        notifyCallback(ratio);
    }

    private void updateFakeButton(float ratio)
    {
        // progress is the fraction toward hidden. Alpha stays 0 until 85% and ramps to 1 at fully
        // hidden, so 0.925 gives 0.5. The offset is a quarter of the image height in whole pixels
        // scaled by the interpolator, and it reaches 0 once alpha is 1.
        float progress = 1 - ratio;
        float alpha = progress < 0.85F ? 0 : (progress - 0.85F) / (1 - 0.85F);
        float translationY = (fakeButtonImage.getHeight() / 4) * slideInterpolator.getInterpolation(1 - alpha);
        fakeButtonImage.setTranslationY(translationY);
        fakeButtonImage.setAlpha(alpha);
    }

    private void notifyCallback(float percent)
    {
        // percent is the visible fraction: 1 when fully shown, 0 when fully hidden.
        PlayerCallback cb = callbackRef != null ? callbackRef.get() : null;
        if (cb != null) {
            cb.onSlideProgress(percent);
        }
    }

    /**
     * Screen height minus the status bar height.
     */
    private float getScreenHeightDelta()
    {
        // The screen height is cached on first use, while the status bar height is read on every
        // call.
        if (screenHeight == 0) {
            screenHeight = container.getResources().getDisplayMetrics().heightPixels;
        }

        int statusHeight = PlayerManager.getInstance().getStatusBarHeight();

        return screenHeight - statusHeight;
    }

    /**
     * Updates view's property before animation start
     */
    public void onSlideStart(boolean hide)
    {
        checkUiThread("onAnimationStart");
        // A drag that already started the slide is not restarted when the release animation
        // begins.
        if (animating) {
            return;
        }

        // Set the correct panel's height before slide animation start.
        if (layoutListening) {
            fullHeight = PanelLayoutInfo.sPanelHeight;
            if (fullHeight <= 0) {
                fullHeight = getDefaultHeight();
            }
        }

        animating = true;
        // 计算动画的起止点
        float disY;
        // The start point sits higher (126.5dp above the bottom) in display mode 1 while the panel
        // is collapsed, and 71.5dp above the bottom otherwise. Its x centres a 38dp-wide element.
        if (getDisplayMode() == 1 &&
                !PlayerManager.getInstance().isPanelExpanded()) {
            disY = DisplayUtils.dpToPx(126.5f);
        } else {
            disY = DisplayUtils.dpToPx(71.5f);
        }
        startPoint = new PointF((DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(38)) / 2.0F, fullHeight - disY);
        endPoint = new PointF(DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(89), fullHeight - DisplayUtils.dpToPx(34));
        controller.onSlideStart(hide);

        // The container must be visible for the slide to be seen, even when it starts from hidden.
        setContainerVisibility(View.VISIBLE);
        PlayerCallback cb = callbackRef != null ? callbackRef.get() : null;
        if (cb != null) {
            cb.onSlideStart();
        }
        PlayerManager.getInstance().onSlideStart(hide);
    }

    /**
     * Updates the fold, visibility, touch-event-interceptor
     */
    private void onSlideStop(boolean hide)
    {
        // Only a finished show turns scrolling back on.
        checkUiThread("onAnimationStop");
        animating = false;
        if (!hide) {
            this.scrollEnabled = true;
        }
        // The next addFakePlayButton allocates a fresh bitmap.
        fakeBitmap = null;
        PlayerManager.getInstance().onSlideEnd(hide);
        controller.onSlideEnd(hide);
        dispatchVisibility(!hide);
        // The fake button is removed, and the final visibility applied, 50ms after the listeners
        // are notified.
        MainThreadUtils.postDelayedToMain(() ->
        {
            fakeButtonImage.setImageDrawable(null);
            container.removeView(fakeButtonImage);
            setContainerVisibility(hide ? View.GONE : View.VISIBLE);
        }, 50);

        PlayerCallback cb = callbackRef != null ? callbackRef.get() : null;
        if (cb != null) {
            cb.onSlideEnd();
        }

        // Pending pages open only after a show, never after a hide.
        if (pendingExtraShow && !hide) {
            showExtra();
        }
        if (pendingPlaylistShow && !hide) {
            showPlaylist();
        }
    }

    /**
     * Show details(extra) of current program.
     */
    private void showExtra()
    {
        // Clears the flag on the singleton, this same instance, before asking PlayerManager to
        // open the page.
        getInstance().setExtraPending(false);
        PlayerManager.getInstance().showExtra(true);
    }

    /**
     * Show the list of scheduled programs.
     */
    private void showPlaylist()
    {
        getInstance().setPlaylistPending(false);
        PlayerManager.getInstance().showPlaylist(true);
    }

    /**
     * Run a delayed show action, it should not take too long.
     */
    private void runPendingAction()
    {
        // The field is cleared before running, so an action that schedules a new deferred bind
        // keeps it, and an action that throws is not run again.
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }

    /**
     * Only updates the view when the visibility changed.
     */
    private void setContainerVisibility(int visibility)
    {
        // The controller is told only on a real change, but status and slide position are updated
        // on every call. INVISIBLE counts as hidden just like GONE.
        if (container.getVisibility() != visibility) {
            container.setVisibility(visibility);
            controller.onVisibilityChanged(visibility);
        }

        if (visibility != View.VISIBLE) {
            slidePosition = fullHeight;
            status = ShowStatus.HIDDEN;
        } else {
            status = ShowStatus.SHOWN;
        }
    }

    /**
     * Registers the network and skin broadcast receivers.
     */
    private void registerReceivers()
    {
        // Each receiver listens for a single action; the handlers re-check the action anyway.
        AppRuntime.getInstance().getBroadcastManager().registerReceiver(networkReceiver,
                new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed"));
        AppRuntime.getInstance().getBroadcastManager().registerReceiver(skinReceiver,
                new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.Radio_recreate_on_resume"));
    }

    /**
     * Unregister all broadcast receivers.
     */
    private void unregisterReceivers()
    {
        // Called from release, so a released wrapper stops reacting to network and skin
        // broadcasts.
        AppRuntime.getInstance().getBroadcastManager().unregisterReceiver(networkReceiver);
        AppRuntime.getInstance().getBroadcastManager().unregisterReceiver(skinReceiver);
    }

    /**
     * 初始化container后的绑定操作
     */
    private void bindViews(PlayerViewBinding binding, Context ctx)
    {
        // The panel starts fully hidden, with the slide position at the screen-height default.
        touchLayout = binding.touchLayout;
        pagerLayout = binding.pagerLayout;
        contentView = binding.contentView;
        extraView = binding.extraView;
        fullHeight = getDefaultHeight();
        slidePosition = fullHeight;
        collapsedHeight = 0;
        controller.bind(binding, ctx);
        fakeButtonImage = new ImageView(ctx);

        touchLayout.setOnInterceptTouchListener(new TouchHandler(), true);
        container.addOnAttachStateChangeListener(attachListener);
    }


    /**
     * The fallback full height is the screen height.
     */
    private static int getDefaultHeight()
    {
        // 屏幕高度
        return DisplayUtils.getScreenHeight();
    }

    private boolean registerLayoutListener()
    {
        // Returns true only for a new registration; attach relies on this to know whether it must
        // reset fullHeight.
        if (container == null || layoutListening) {
            return false;
        }
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        layoutListening = true;
        return true;
    }

    private void unregisterLayoutListener()
    {
        if (layoutListening) {
            // The removal method is chosen by API level; the older name serves below API 16.
            if (Build.VERSION.SDK_INT >= 16) {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                container.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
            layoutListening = false;
        }
    }

    public void setExtraPending(boolean pendingExtraShow)
    {
        this.pendingExtraShow = pendingExtraShow;
    }

    public void setPlaylistPending(boolean pendingPlaylistShow)
    {
        this.pendingPlaylistShow = pendingPlaylistShow;
    }

    private static void removeFromParent(final View view)
    {
        // A null view or one without a parent is left as is; otherwise the parent is treated as a
        // ViewGroup.
        if (view == null) {
            return;
        }

        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeView(view);
        }
    }

    private void checkUiThread(String func)
    {
        // Throws IllegalStateException naming the caller when it runs off the main thread.
        if (!MainThreadUtils.isMainThread()) {
            throw new IllegalStateException(func + "() must be called in UI thread!");
        }
    }

    /**
     * Gesture state machine. A down starts tracking, and the first clear vertical move picks a
     * direction: pulling down drags the whole panel toward hidden, while pulling up scrolls the
     * pager toward the extra page. The release decides whether to finish or undo the drag.
     */
    class TouchHandler implements TouchInterceptableRelativeLayout.OnInterceptTouchListener
    {
        private float startX;
        private float startY;
        // 是否拉下面板状态
        private boolean pullingDown = false;
        // 是否上滑状态
        private boolean pullingUp = false;
        private boolean dragging = false;
        private boolean tracking = false;
        // 是否开始接受手势
        private boolean gestureStarted = false;

        private TouchHandler() {}

        @Override
        public boolean onInterceptTouch(MotionEvent event)
        {
            // Outside display mode 1, touches are intercepted only to finish a gesture that has
            // already started.
            if (!gestureStarted && getDisplayMode() != 1) {
                return false;
            }
            boolean handled = false;
            try {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // No new gesture starts during a slide.
                        if (animating) {
                            return false;
                        }
                        tracking = true;
                        pullingUp = false;
                        pullingDown = false;
                        startY = event.getRawY();
                        startX = event.getRawX();
                        gestureStarted = true;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (!tracking) {
                            return false;
                        }
                        float deltaY = event.getRawY() - startY;
                        float deltaX = event.getRawX() - startX;
                        if (pullingDown) {
                            if (!animationAllowed || !scrollEnabled) {
                                return false;
                            }
                            if (!dragging) {
                                dragging = true;
                                onSlideStart(true);
                            }
                            // The finger offset is the slide position, so with fullHeight 2000 a
                            // 300px drag leaves 1 - 300/2000 = 0.85 of the panel visible.
                            setSlideY(deltaY);
                            handled = true;
                        } else if (pullingUp) {
                            if (!isShowProgram() || getDisplayMode() != 1 ||
                                    PlayerManager.getInstance().isPanelExpanded()) {
                                return false;
                            }
                            if (!dragging) {
                                dragging = true;
                            }
                            int y = (int)-deltaY;
                            // The scroll is clamped to between 0 and the content height minus the
                            // bottom offset. With a height of 1000 and an offset of 100, a 1200px
                            // upward drag scrolls to 900.
                            y = Math.min(Math.max(0, y), contentView.getHeight() - DisplayUtils.sBottomOffset);
                            pagerLayout.setScrollY(y);
                            handled = true;
                        } else {
                            // 横向滑动角度接近水平时，不需要处理
                            if (Math.abs(deltaX) < 100) {
                                if (deltaY > 30) {
                                    // 下拉运动
                                    if (!animationAllowed || !scrollEnabled) {
                                        return false;
                                    }
                                    pullingDown = true;
                                    dragging = false;
                                    startY = event.getRawY();
                                    // Returning false here lets the deciding move still reach the
                                    // children.
                                    return false;
                                } else if (-deltaY > 30) {
                                    if (!scrollEnabled) {
                                        return false;
                                    }
                                    // 拉起运动
                                    pullingUp = true;
                                    dragging = false;
                                    startY = event.getRawY();
                                }
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        float deltaY = event.getRawY() - startY;
                        if (tracking && dragging) {
                            if (pullingDown) {
                                // After a downward drag, more than 160px hides the panel; anything
                                // less springs it back.
                                if (deltaY > 160) {
                                    hide(true, 200);
                                } else {
                                    show(true, 200);
                                }
                            } else if (pullingUp) {
                                // The extra page opens only when dragged past 60% of the content
                                // height, for example more than 600px for 1000px of content; the
                                // pager scrolls back either way.
                                if (-deltaY > contentView.getHeight() * 0.6f) {
                                    openExtraFragment();
                                }
                                scrollToTop();
                            }
                            pullingDown = false;
                            pullingUp = false;
                            dragging = false;
                            tracking = false;
                            handled = true;
                        }
                        gestureStarted = false;
                    }
                    break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled downward drag finishes as a hide; a cancelled upward drag
                        // scrolls back.
                        if (tracking && pullingDown && dragging) {
                            hide(true, 200);
                        }
                        if (pullingUp) {
                            scrollToTop();
                        }
                        pullingDown = false;
                        pullingUp = false;
                        dragging = false;
                        tracking = false;
                        handled = true;
                        gestureStarted = false;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any failure during touch handling is logged and the panel is shown again, so it
                // is not left part-way through a slide.
                Logger.error(TAG, "mRootView's dispatchTouchEvent listen failed, e=", e);
                show(true);
            }
            return handled;
        }
    }
}
