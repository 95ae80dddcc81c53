/*
 * Runs the countdown of the gift-sending combo panel and exposes its state as observables for data
 * binding. startCountdown(true) resets progress to zero and starts a main-looper Handler that adds
 * 100 to progress every 100 ms until it reaches durationMs, and at that point stopCountdown ends
 * the run. running drives the panel's visibility, while counting records whether a countdown is
 * really in progress, so hide() can conceal the panel while the timer keeps ticking. A
 * GiftContinueListener hears about start, finish and the close-button click, and the static
 * inflate helper adds the panel's layout to a container and sizes it to match the gift layout.
 */
package zalrenix;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 送礼面板的倒计时
 */

public class GiftContinueController extends FragmentViewModel
{

    /**
     * Bound visibility flag; it can differ from counting, because hide() clears it without
     * stopping the timer.
     */
    private ObservableBoolean running = new ObservableBoolean(false);

    /**
     * 倒计时时长
     */
    private ObservableInt durationMs = new ObservableInt(5 * 1000);

    /**
     * 当前进度
     */
    private ObservableInt progress = new ObservableInt(0);

    /**
     * True from startCountdown(true) until stopCountdown; callers read it through isCounting.
     */
    private boolean counting = false;

    private GiftContinueListener listener;

    public GiftContinueController(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void startCountdown(boolean running)
    {
        // With false nothing restarts: running is only republished from counting, so a panel whose
        // countdown is still going becomes visible again and an idle one stays hidden.
        if (running)
        {
            counting = true;
            progress.set(0);
            // Dropping queued ticks first keeps a restart from running two tick chains at once,
            // which would advance progress twice as fast.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.sendEmptyMessageDelayed(1, 100);
            if (listener != null)
            {
                listener.onStarted();
            }
        }
        this.running.set(counting);
    }

    public boolean isCounting()
    {
        return counting;
    }

    public void hide()
    {
        this.running.set(false);
    }

    /**
     * The listener is told before counting is cleared, so onFinished still sees isCounting()
     * return true.
     */
    public void stopCountdown()
    {
        this.running.set(false);
        timerHandler.removeCallbacksAndMessages(null);
        if (listener != null)
        {
            listener.onFinished();
        }
        counting = false;
    }

    public void onCloseClicked(View view)
    {
        stopCountdown();
    }

    public static RoundProgressBaseBinding inflate(RadioBaseFragment fragment, ViewGroup container)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getContext());
        // The layout is attached to container (attachToParent true), so the root's layout params
        // come from the container.
        RoundProgressBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.radio_video_live_gift_continue_panel, container, true);

        final ViewGroup finalView = (ViewGroup) binding.getRoot();

        final View giftLayout = container.findViewById(R.id.radio_gift_layout);


        if (giftLayout != null)
        {
            giftLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Layout passes made before the gift layout has a height are ignored, and
                        // the listener stays registered to try again.
                        if (giftLayout.getHeight() > 0)
                        {
                            // The cast requires the container to produce FrameLayout.LayoutParams,
                            // which the bottom gravity depends on.
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) finalView.getLayoutParams();
                            if (lp != null)
                            {
                                lp.height = giftLayout.getHeight();
                                lp.width = giftLayout.getWidth();
                                lp.gravity = Gravity.BOTTOM;
                                finalView.setLayoutParams(lp);
                            } else
                            {
                                // Returning here skips the removal below, so the listener keeps
                                // firing until params exist.
                                return;
                            }

                            // removeOnGlobalLayoutListener exists only from API 16; older systems
                            // use the deprecated name.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            {
                                giftLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else
                            {
                                giftLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                }
            );
        }

        return binding;
    }

    private Handler timerHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1)
            {
                // Each tick adds a fixed 100 regardless of the real elapsed time. With the default
                // 5000 the run takes 50 ticks: tick 50 yields 5000, which is clamped, stops the
                // countdown and is the last value published.
                int progressRefresh = progress.get() + 100;
                if (progressRefresh >= durationMs.get())
                {
                    progressRefresh = durationMs.get();
                    // stopCountdown runs before the final progress.set, so onFinished sees the
                    // previous value, 4900 for the default duration.
                    stopCountdown();
                } else
                {
                    timerHandler.sendEmptyMessageDelayed(1, 100);
                }
                progress.set(progressRefresh);
            }
        }
    };

    public ObservableBoolean getRunning()
    {
        return running;
    }

    public ObservableInt getDurationMs()
    {
        return durationMs;
    }

    public ObservableInt getProgress()
    {
        return progress;
    }

    /**
     * Unlike onCloseClicked, this only asks the listener to act and leaves the countdown running.
     */
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (listener != null)
            {
                listener.onCloseRequested();
            }
        }
    };

    public View.OnClickListener getClickListener()
    {
        return this.clickListener;
    }

    public void setListener(GiftContinueListener listener)
    {
        this.listener = listener;
    }


    public interface GiftContinueListener
    {
        void onStarted();

        void onFinished();

        void onCloseRequested();
    }
}
