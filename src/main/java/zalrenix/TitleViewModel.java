package zalrenix;

import EVBEBEX.RunningAlbumInfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.tencent.component.running.model.RunningPoint;
import com.tencent.component.running.model.ShowStepCounterInfo;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.running.ui.RunningShareFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Result of one run (radio_running_result_fragment): distance, pace, calorie, duration and speed
 * summed up from the step counter infos, plus the result table and the share card.
 */
public class TitleViewModel extends FragmentViewModel
{
    /** Rough energy use in kcal per kg of body weight and km run, for a 60 kg runner. */
    private static final float KCAL_PER_KG_KM = 1.036f;
    private static final float WEIGHT_KG = 60f;

    public final RunningChunkListViewModel runningData;
    public final RunningShareViewModel shareData;
    public final ObservableField<String> distance = new ObservableField<>("0.00");
    public final ObservableField<String> pace = new ObservableField<>("00'00");
    public final ObservableField<String> calorie = new ObservableField<>("0");
    public final ObservableField<String> duration = new ObservableField<>("00:00");
    public final ObservableField<String> speed = new ObservableField<>("0.00");

    private String score = "0";
    private RunningAlbumInfo albumInfo;

    public TitleViewModel(@NonNull RadioBaseFragment fragment, @NonNull RoseLevelTitleBaseBinding binding,
                          @NonNull RunningChunkListViewModel runningData, @NonNull RunningShareViewModel shareData)
    {
        super(fragment);
        this.runningData = runningData;
        this.shareData = shareData;
    }

    /**
     * Distance is the largest cumulative distance (km) of all points, duration the span between the
     * first and last timestamp (ms); the score is the total step count.
     */
    public void setData(@NonNull ArrayList<ShowStepCounterInfo> infos, @Nullable RunningAlbumInfo albumInfo)
    {
        this.albumInfo = albumInfo;
        float km = 0f;
        long first = Long.MAX_VALUE;
        long last = 0L;
        int steps = 0;
        for (ShowStepCounterInfo info : infos)
        {
            steps += info.steps;
            for (RunningPoint point : info.points)
            {
                km = Math.max(km, point.distance);
                first = Math.min(first, point.timestamp);
                last = Math.max(last, point.timestamp);
            }
        }
        int seconds = last > first ? (int) ((last - first) / 1000) : 0;
        score = String.valueOf(steps);
        distance.set(String.format(Locale.US, "%.2f", km));
        duration.set(TimeFormatUtils.formatDuration(seconds));
        pace.set(StepUtils.formatTime(km > 0f ? (int) (seconds / km) : 0));
        speed.set(String.format(Locale.US, "%.2f", seconds > 0 ? km * 3600f / seconds : 0f));
        calorie.set(String.valueOf(Math.round(WEIGHT_KG * km * KCAL_PER_KG_KM)));
        shareData.setShareInfo(score, duration.get(), speed.get(), distance.get());
        shareData.setAlbumInfo(albumInfo);
    }

    /**
     * Opens the share card screen with this run's values.
     */
    public void onShareClick(View view)
    {
        Bundle args = new Bundle();
        args.putString("PARAM_SCORE", score);
        args.putString("PARAM_TIME", duration.get());
        args.putString("PARAM_SPEED", speed.get());
        args.putString("PARAM_DISTANCE", distance.get());
        args.putSerializable("PARAM_ALBUMINFO", albumInfo);
        fragment.startHostActivity(RunningShareFragment.class, args);
    }
}
