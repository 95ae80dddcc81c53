/*
 * Drives a new-user benefit entrance. update copies the more flag, two actions and a free-period
 * end time from the entrance, then shows the remaining time as hours and minutes. A main-looper
 * Handler re-runs the countdown every minute through message 1. A lifecycle observer, added on the
 * first non-null update, starts that tick on resume and removes it on pause. The two click
 * handlers run the stored actions, or log a warning when one is absent.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.NewUserBenefitEntrance;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class NewUserBenefitViewModel extends BaseViewModel implements Handler.Callback
{
    private Action receiveAction;
    private Action detailAction;
    /**
     * Holds the end of the free period in epoch seconds, since refreshCountdown compares it with
     * the clock divided by 1000.
     */
    private long allFreeEndTime;

    public final ObservableField<Boolean> hasMore = new ObservableField<>(false);
    public final ObservableField<Integer> hours = new ObservableField<>();
    public final ObservableField<Integer> minutes = new ObservableField<>();

    private RadioBaseFragment hostFragment;

    private Handler handler;

    private boolean lifecycleObserved;

    public NewUserBenefitViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        hostFragment = fragment;
        // The handler is bound to the main looper, so the countdown and its observable updates run
        // on the UI thread.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public void update(NewUserBenefitEntrance entrance)
    {
        // A null entrance changes nothing and keeps the previous countdown and actions.
        if (entrance != null)
        {
            hasMore.set(entrance.hasMore == 1);
            receiveAction = entrance.receiveAction;
            detailAction = entrance.detailAction;
            allFreeEndTime = entrance.allLimitedFreeEndTime;
            refreshCountdown();
            observeLifecycle();
        }
    }

    private void observeLifecycle()
    {
        if (hostFragment != null && !lifecycleObserved)
        {
            // This flag keeps repeated updates from adding more than one observer to the fragment
            // lifecycle.
            lifecycleObserved = true;
            hostFragment.getLifecycle().addObserver((GenericLifecycleObserver) (owner, event) ->
            {
                if (Lifecycle.Event.ON_RESUME == event)
                {
                    scheduleRefresh();
                } else if (Lifecycle.Event.ON_PAUSE == event)
                {
                    cancelRefresh();
                }
            });
        }
    }

    public void onReceiveClick()
    {
        if (receiveAction == null)
        {
            Logger3.warn("NewUserBenefitEntranceViewModel", "receive action is null");
        } else
        {
            AppRuntime.getInstance().getFileManager().handleAction(getContext2(), receiveAction);
        }
    }

    public void onDetailClick()
    {
        if (detailAction == null)
        {
            Logger3.warn("NewUserBenefitEntranceViewModel", "detail action is null");
        } else
        {
            AppRuntime.getInstance().getFileManager().handleAction(getContext2(), detailAction);
        }
    }

    private void scheduleRefresh()
    {
        // Skipping when message 1 is already queued keeps resume and refresh from stacking several
        // ticks per minute.
        if (handler != null && !handler.hasMessages(1))
        {
            handler.sendEmptyMessageDelayed(1, 60000);
        }
    }

    private void cancelRefresh()
    {
        handler.removeMessages(1);
    }

    private void refreshCountdown()
    {
        // end time is in seconds
        int cdTime = (int) (allFreeEndTime - System.currentTimeMillis() / 1000);
        // For example, 5430 seconds left gives 5430 / 3600 = 1 hour and 1830 / 60 = 30 minutes. A
        // passed end time shows 0 and 0 and stops rescheduling.
        if (cdTime <= 0)
        {
            hours.set(0);
            minutes.set(0);
        } else
        {
            int cdHours = cdTime / 3600;
            hours.set(cdHours);

            int cdMinutes = (cdTime % 3600) / 60;
            minutes.set(cdMinutes);

            scheduleRefresh();
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg)
    {
        if (1 == msg.what)
        {
            refreshCountdown();
            return true;
        }
        return false;
    }
}
