package com.tencent.radio.common.widget;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.radio.R;

import zalrenix.AsmrResIds;
import zalrenix.LoadingCircleDrawable;
import zalrenix.PlayerManager2;
import zalrenix.ResourceUtils;
import zalrenix.ThemeUtils;

import java.lang.ref.WeakReference;

/**
 * A button that can switch playing and pausing state automatically.
 *
 * <p>You should call {@link #setFingerprint(String)} with audio's fingerprint.
 * The button can update it's iconic state (play or pause) by observing the audio player's broadcast actions.</p>
 *
 * <p>States: 1 playing, 2 stopped, 3 paused, 4 preparing.</p>
 */
@SuppressLint("AppCompatCustomView")
public class AsyncAudioButton extends AppCompatButton
{
    private String fingerprint;

    /**
     * The default 2 (stopped) is only a placeholder. Since stateApplied starts false, the first
     * updateState asks PlayerManager2 for the real state instead of trusting this value.
     */
    private int state = 2;
    /**
     * False means state may be stale, so updateState fetches it from the player before drawing.
     * Only a broadcast via setState, or edit mode, sets it to true.
     */
    private boolean stateApplied = false;
    private final WeakStateReceiver playerReceiver = new WeakStateReceiver(this);

    private Drawable loadingDrawable;
    private Drawable pauseDrawable;
    private Drawable playDrawable;

    private LoadingCircleDrawable loadingAnimation;
    /**
     * Set on every size change; the loading circle's bounds are then recomputed on the next draw
     * rather than immediately.
     */
    private boolean boundsDirty = true;
    private LoadingListener loadingListener;

    /**
     * Used when loading animation is started or stopped.
     */
    public interface LoadingListener
    {
        /** Called when the animation is started. */
        void onLoadingStart(AsyncAudioButton v);

        /** Called when the animation is stopped. */
        void onLoadingStop(AsyncAudioButton v);
    }

    public AsyncAudioButton(Context context)
    {
        super(context);
        initAttributes(context, null);
    }

    public AsyncAudioButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AsyncAudioButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs)
    {
        // The layout preview has no player, so force the playing state and mark it applied;
        // updateState then does not query PlayerManager2.
        if (isInEditMode())
        {
            state = 1;
            stateApplied = true;
        }

        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, AsmrResIds.StyleableAttrs.AsyncAudioButton);
            try
            {
                // The stroke setters throw unless the animation is enabled, so enabling has to
                // come first.
                if (a.getBoolean(0, false))
                {
                    setLoadingAnimationEnabled(true);
                    setLoadingStrokeWidth(a.getDimension(5, 0));
                    setLoadingStrokeColor(a.getColor(4, -1));
                }

                // When the tint attribute is present, all three icons share that one colour;
                // otherwise they are used exactly as declared.
                if (a.hasValue(6))
                {
                    int color = a.getColor(6, getResources().getColor(R.color.skin_bt1));
                    setPlayDrawable(ThemeUtils.tintDrawable(a.getDrawable(3), color, false));
                    setPauseDrawable(ThemeUtils.tintDrawable(a.getDrawable(2), color, false));
                    setLoadingDrawable(ThemeUtils.tintDrawable(a.getDrawable(1), color, false));
                }
                else
                {
                    setPlayDrawable(a.getDrawable(3));
                    setPauseDrawable(a.getDrawable(2));
                    setLoadingDrawable(a.getDrawable(1));
                }
            }
            finally
            {
                // Recycled even if a setter throws.
                a.recycle();
            }
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registering before the fetch below means a broadcast sent after that fetch is not
        // missed.
        registerReceiver();

        // stateApplied may be false, so make sure to get the latest state.
        updateState();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // This also clears stateApplied, so broadcasts missed while detached are covered by a
        // fresh fetch on reattach.
        unregisterReceiver();
    }

    /**
     * Pushes state into background, content description and the loading animation. Any value
     * outside 1 to 4 throws, including one returned by the player.
     */
    private void updateState()
    {
        if (!stateApplied)
        {
            fetchState();
        }

        switch (state)
        {
            case 1: // playing
                setBackgroundOld(pauseDrawable);
                setContentDescription(ResourceUtils.getString3(R.string.pause));
                stopLoading();
                break;

            case 2: // stopped
            case 3: // paused
                setBackgroundOld(playDrawable);
                setContentDescription(ResourceUtils.getString3(R.string.just_play));
                stopLoading();
                break;

            // Shows the loading drawable if one is set, falling back to the pause icon. The
            // description reads "pause", as it does while playing.
            case 4: // preparing
                if (loadingDrawable != null)
                {
                    setBackgroundOld(loadingDrawable);
                }
                else
                {
                    setBackgroundOld(pauseDrawable);
                }
                setContentDescription(ResourceUtils.getString3(R.string.pause));
                startLoading();
                break;

            default:
                throw new IllegalStateException("AsyncAudioButton is an invalid state: " + state);
        }
    }

    private void fetchState()
    {
        // Sets state without setting stateApplied. A later broadcast carrying the same value
        // therefore still passes setState's check and reapplies.
        state = PlayerManager2.getInstance().getPlayState(getFingerprint());
    }

    private void setBackgroundOld(Drawable background)
    {
        // setBackground exists from API 16 (JELLY_BEAN); older releases only have
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            super.setBackground(background);
        }
        else
        {
            super.setBackgroundDrawable(background);
        }
    }

    public String getFingerprint()
    {
        return fingerprint;
    }

    /**
     * Set fingerprint of audio.
     */
    public void setFingerprint(String fingerprint)
    {
        this.fingerprint = fingerprint;
        // Any broadcast-derived state belonged to the old audio, so force a fetch for the new one.
        stateApplied = false;
        updateState();
    }

    /**
     * Set the drawable to use for play icon.
     *
     * @param resId The resource id of drawable to use, or {@code 0}.
     */
    public void setPlayDrawable(@DrawableRes int resId)
    {
        // 0 means no icon and is passed on as null instead of being resolved as a resource.
        if (resId == 0)
        {
            setPlayDrawable(null);
        }
        else
        {
            setPlayDrawable(getResources().getDrawable(resId));
        }
    }

    /**
     * Set the drawable to use for play icon.
     *
     * @param d The drawable, or {@code null}.
     */
    public void setPlayDrawable(Drawable d)
    {
        // Every drawable setter reapplies the state, so the new icon shows at once.
        playDrawable = d;
        updateState();
    }

    /**
     * Set the drawable to use for pause icon.
     *
     * @param resId The resource id of drawable to use, or {@code 0}.
     */
    public void setPauseDrawable(@DrawableRes int resId)
    {
        if (resId == 0)
        {
            setPauseDrawable(null);
        }
        else
        {
            setPauseDrawable(getResources().getDrawable(resId));
        }
    }

    /**
     * Set the drawable to use for pause icon.
     *
     * @param d The drawable, or {@code null}.
     */
    public void setPauseDrawable(Drawable d)
    {
        pauseDrawable = d;
        updateState();
    }

    /**
     * Set the drawable to use for loading.
     *
     * @param resId The resource id of drawable to use.
     */
    public void setLoadingDrawable(@DrawableRes int resId)
    {
        setLoadingDrawable(getResources().getDrawable(resId));
    }

    /**
     * Set the drawable to use for loading.
     *
     * @param d The drawable.
     */
    public void setLoadingDrawable(Drawable d)
    {
        loadingDrawable = d;
        updateState();
    }

    private void createLoadingAnimation()
    {
        loadingAnimation = new LoadingCircleDrawable();
        boundsDirty = true;
        // The callback lets the animation's invalidations redraw this view. verifyDrawable must
        // also accept it.
        loadingAnimation.setCallback(this);
    }

    /**
     * Set whether to enable the loading animation (the circle).
     *
     * <p>Unlike {@link #setLoadingDrawable(Drawable)}, what the loading animation shows is a strokeing circle.
     * The style of stroke is created and controlled by the button and you can config them by calling
     * {@link #setLoadingStrokeColor(int)} and {@link #setLoadingStrokeWidth(float)}.</p>
     *
     * @param enabled {@code true} to show the loading animation, {@code false} otherwise.
     */
    public void setLoadingAnimationEnabled(boolean enabled)
    {
        if (enabled)
        {
            if (loadingAnimation == null)
            {
                createLoadingAnimation();
            }
        }
        else if (loadingAnimation != null)
        {
            // Detach the callback so a running animation no longer invalidates this view.
            loadingAnimation.setCallback(null);
            loadingAnimation = null;
        }
    }

    /** Set the width of the loading circle's stroke. */
    public void setLoadingStrokeWidth(float width)
    {
        checkLoadingAnimation();
        loadingAnimation.setStrokeWidth(width);
    }

    /** Get the width of the loading circle's stroke. */
    public float getLoadingStrokeWidth()
    {
        checkLoadingAnimation();
        return loadingAnimation.getStrokeWidth();
    }

    /** Get the color of the loading circle's stroke. */
    public int getLoadingStrokeColor()
    {
        checkLoadingAnimation();
        return loadingAnimation.getColor();
    }

    /** Set the color of the loading circle's stroke. */
    public void setLoadingStrokeColor(int color)
    {
        checkLoadingAnimation();
        loadingAnimation.setColor(color);
    }

    /**
     * All stroke getters and setters require setLoadingAnimationEnabled(true) first.
     */
    private void checkLoadingAnimation()
    {
        if (loadingAnimation == null)
        {
            throw new IllegalStateException("you must enable loading animation first");
        }
    }

    private void registerReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        String[] actions =
                {
                        "com.tencent.component.media.IAudioPlayer.action_on_play_start",
                        "com.tencent.component.media.IAudioPlayer.action_on_preparing",
                        "com.tencent.component.media.IAudioPlayer.action_on_play_pause",
                        "com.tencent.component.media.IAudioPlayer.action_on_play_resumed",
                        "com.tencent.component.media.IAudioPlayer.action_on_play_stop",
                        "com.tencent.component.media.IAudioPlayer.action_on_play_completion",
                        "com.tencent.component.media.IAudioPlayer.action_on_error"
                };
        for (String s : actions)
        {
            intentFilter.addAction(s);
        }
        // playerReceiver only holds the button weakly, so this registration does not keep the
        // button alive.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(playerReceiver, intentFilter);
    }

    private void unregisterReceiver()
    {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(playerReceiver);
        // Broadcasts go unseen from here on, so the next updateState must ask the player.
        stateApplied = false;
    }

    /**
     * Repeated identical states are ignored, but only after one has been applied; the first
     * broadcast always takes effect.
     */
    private void setState(int newState)
    {
        if (!stateApplied || this.state != newState)
        {
            state = newState;
            stateApplied = true;
            updateState();
        }
    }

    private void handleBroadcast(Intent intent)
    {
        // With a null fingerprint, every broadcast counts as being about this audio. A non-null
        // fingerprint that differs from the extra, or has no extra to compare with, means other
        // audio is active. In that case the button shows stopped whatever the action.
        if (fingerprint != null && !fingerprint.equals(intent.getStringExtra("IAudioPlayerextra_finger_print")))
        {
            // Audio was changed. Set it to an unplaying state.
            setState(2);
        }
        else
        {
            // Broadcast about the current audio, and set corresponding state.
            switch (intent.getAction())
            {
                case "com.tencent.component.media.IAudioPlayer.action_on_play_start":
                case "com.tencent.component.media.IAudioPlayer.action_on_play_resumed":
                    setState(1);
                    break;

                case "com.tencent.component.media.IAudioPlayer.action_on_preparing":
                    setState(4);
                    break;

                case "com.tencent.component.media.IAudioPlayer.action_on_play_pause":
                    setState(3);
                    break;

                case "com.tencent.component.media.IAudioPlayer.action_on_error":
                case "com.tencent.component.media.IAudioPlayer.action_on_play_completion":
                case "com.tencent.component.media.IAudioPlayer.action_on_play_stop":
                    setState(2);
                    break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        drawLoading(canvas);
    }

    private void drawLoading(Canvas canvas)
    {
        if (loadingAnimation != null)
        {
            if (boundsDirty)
            {
                boundsDirty = false;
                loadingAnimation.setBounds(0, 0, getWidth(), getHeight());
            }

            // Canvas arrives already shifted by the scroll offset; translating back keeps the
            // circle over the visible area. Both offsets must be zero to skip this.
            final int dx = getScrollX();
            final int dy = getScrollY();
            if ((dx | dy) == 0)
            {
                loadingAnimation.draw(canvas);
            }
            else
            {
                // Restoring the saved count undoes the translation before control returns to the
                // caller.
                final int count = canvas.save();
                canvas.translate(dx, dy);
                loadingAnimation.draw(canvas);
                canvas.restoreToCount(count);
            }
        }
    }

    /**
     * Set a listener for loading. See {@link LoadingListener}.
     */
    public void setLoadingAnimationListener(@Nullable LoadingListener listener)
    {
        loadingListener = listener;
    }

    /**
     * Runs on every update in the preparing state, so the listener can be told of a start more
     * than once.
     */
    private void startLoading()
    {
        if (loadingAnimation != null)
        {
            loadingAnimation.start();

            if (loadingListener != null)
            {
                loadingListener.onLoadingStart(this);
            }
        }
    }

    /**
     * Runs on every update outside preparing, so onLoadingStop can arrive without a preceding
     * start.
     */
    private void stopLoading()
    {
        if (loadingAnimation != null)
        {
            loadingAnimation.stop();

            if (loadingListener != null)
            {
                loadingListener.onLoadingStop(this);
            }
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who)
    {
        // Without this, invalidations from the loading circle would not redraw the button.
        return (super.verifyDrawable(who) || who == loadingAnimation);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only marks the bounds stale; drawLoading applies the new size lazily.
        boundsDirty = true;
    }

    /**
     * Receive state broadcast without preventing this button from being GCed.
     *
     * <p>The receiver holds the button only weakly and unregisters itself once the button is gone.</p>
     */
    static final class WeakStateReceiver extends BroadcastReceiver
    {
        private final WeakReference<AsyncAudioButton> buttonRef;

        public WeakStateReceiver(AsyncAudioButton button)
        {
            if (button == null)
            {
                throw new NullPointerException("param button cannot be null");
            }
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Once the button has been collected, the receiver unregisters itself on the next
            // broadcast it gets.
            AsyncAudioButton button = buttonRef.get();
            if (button != null)
            {
                button.handleBroadcast(intent);
            }
            else
            {
                // So the button has been GCed.
                // We will unregister this broadcast receiver.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            }
        }
    }
}
