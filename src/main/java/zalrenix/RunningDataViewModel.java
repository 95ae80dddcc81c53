/*
 * Shows live running stats, namely pace, elapsed time, distance and cadences, by listening to the
 * step counter service kept by the activity. The constructor gets the service through the
 * activity's ViewModelProvider and registers itself as a listener. The callbacks then write
 * formatted values into the observables. setShowInfo sets the show cadence and a target cadence
 * derived from it.
 */
package zalrenix;

import EVBEBEX.RunningShowInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.running.ui.StepCountServiceProxyHolder;

import java.util.Locale;

public class RunningDataViewModel extends FragmentViewModel implements AppServiceManager.StepCounterListener
{
    private final ObservableField<String> paceText = new ObservableField<>("00'00");
    private final ObservableField<String> timeText = new ObservableField<>("00:00");
    private final ObservableField<String> distanceText = new ObservableField<>("0.00");
    private final ObservableInt showCadence = new ObservableInt();
    private final ObservableInt stepCadence = new ObservableInt();
    private final ObservableInt targetCadence = new ObservableInt();

    private RunningShowInfo showInfo;
    private AppServiceManager.StepCounterService stepCounterService;

    public RunningDataViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // Because the activity owns the ViewModelProvider, every fragment of that activity gets
        // the same holder and therefore the same service.
        this.stepCounterService = new ViewModelProvider(fragment.getActivity()).get(StepCountServiceProxyHolder.class).getService();
        this.stepCounterService.addListener(this);
    }

    public ObservableField<String> getPaceText()
    {
        return this.paceText;
    }

    public ObservableField<String> getTimeText()
    {
        return this.timeText;
    }

    public ObservableField<String> getDistanceText()
    {
        return distanceText;
    }

    public ObservableInt getShowCadence()
    {
        return this.showCadence;
    }

    public ObservableInt getStepCadence()
    {
        return this.stepCadence;
    }

    public ObservableInt getTargetCadence()
    {
        return this.targetCadence;
    }

    @Override
    public void onStepDetect(float cadence, int steps)
    {
        Logger3.debug("StepCounter-RunningDataViewModel", "onStepDetect: cadence = " + cadence);
        this.stepCadence.set((int)cadence);
    }

    @Override
    public void onTotalProgress(long totalTime)
    {
        Logger3.debug("StepCounter-RunningDataViewModel", "onTotalProgress: totalTime = " + totalTime);
        // The cast binds before the division: 125500 becomes 125. A value above Integer.MAX_VALUE
        // would wrap before it is divided.
        this.timeText.set(TimeFormatUtils.formatDuration((int)totalTime / 1000));
    }

    @Override
    public void onLocationChange(float speed, float totalDistance)
    {
        Logger3.debug("StepCounter-RunningDataViewModel", "onLocationChange: speed = " + speed + ", totalDistance = " + totalDistance);
        // Speed is truncated to an int before it is formatted.
        this.paceText.set(StepUtils.formatTime((int)speed));
        // Locale.US keeps a decimal point whatever the device locale, so 3.456 shows as "3.46".
        this.distanceText.set(String.format(Locale.US, "%.2f", Float.valueOf(totalDistance)));
    }

    public void stopCounting()
    {
        this.stepCounterService.stop();
    }

    public void startCounting()
    {
        // After this call the service no longer sends updates to this view model's observables.
        this.stepCounterService.removeListener(this);
    }

    public void setShowInfo(@Nullable RunningShowInfo showInfo)
    {
        this.showInfo = showInfo;
        // A null show sets both cadences to 0, so stale values are not shown.
        if (this.showInfo == null)
        {
            this.showCadence.set(0);
            this.targetCadence.set(0);
            return;
        }
        this.showCadence.set(this.showInfo.showCadence);
        // The cast truncates the product: a show cadence of 140 gives 140 × 1.4285715 = 200.00001,
        // so the target is 200.
        this.targetCadence.set((int)(this.showInfo.showCadence * 1.4285715F));
    }
}
