package zalrenix;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import com.tencent.component.running.stepdetector.AccelerateStepDetector;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayDeque;

/**
 * Counts the steps of one run inside StepCounterService: steps come from the step sensor, or from
 * the accelerometer where there is none; cadence is steps per minute over the last 10 s, distance is
 * steps times an average stride. Progress goes to the service binder given to startCounter.
 */
public class StepCounter implements StepDetector.StepListener
{
    private static final String TAG = "StepCounter-Counter";
    /** Average running stride in metres. */
    private static final float STRIDE_METERS = 0.7f;
    private static final long CADENCE_WINDOW_MS = 10_000;
    private static final long TICK_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Long> recentSteps = new ArrayDeque<>();
    private StepDetector detector;
    private StepCounterBinder binder;
    private long startTime;
    private long startElapsed;
    private int stepCount;
    private int lastDetectorCount = -1;
    private boolean counting;

    private final Runnable ticker = new Runnable()
    {
        @Override
        public void run()
        {
            if (!counting)
            {
                return;
            }
            StepCounterBinder target = binder;
            if (target != null)
            {
                try
                {
                    target.onTimeChanged(getTotalTime());
                }
                catch (RemoteException e)
                {
                    Logger3.warn(TAG, "onTimeChanged, " + e);
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public StepCounter(Context context)
    {
        this.context = context;
    }

    public void startCounter(StepCounterBinder binder)
    {
        this.binder = binder;
        startTime = System.currentTimeMillis();
        startElapsed = SystemClock.elapsedRealtime();
        stepCount = 0;
        recentSteps.clear();
        counting = true;
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, TICK_MS);
    }

    public void stopCounter()
    {
        counting = false;
        handler.removeCallbacks(ticker);
    }

    public void startListening()
    {
        if (detector == null)
        {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            boolean hasStepSensor = sm != null && sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null;
            detector = hasStepSensor ? new SystemStepDetector(context) : new AccelerateStepDetector(context);
            detector.setStepListener(this);
        }
        lastDetectorCount = -1;
        detector.start();
    }

    public void stopListening()
    {
        if (detector != null)
        {
            detector.stop();
        }
    }

    /**
     * The detectors report a running total; the first report after listening starts counts as one
     * step, later ones add their difference.
     */
    @Override
    public void onStep(int step)
    {
        if (!counting)
        {
            return;
        }
        int added = lastDetectorCount < 0 ? 1 : Math.max(0, step - lastDetectorCount);
        lastDetectorCount = step;
        if (added == 0)
        {
            return;
        }
        stepCount += added;
        long now = SystemClock.elapsedRealtime();
        for (int i = 0; i < added; i++)
        {
            recentSteps.addLast(now);
        }
        while (!recentSteps.isEmpty() && now - recentSteps.peekFirst() > CADENCE_WINDOW_MS)
        {
            recentSteps.pollFirst();
        }
        float cadence = recentSteps.size() * 60_000f / CADENCE_WINDOW_MS;
        StepCounterBinder target = binder;
        if (target == null)
        {
            return;
        }
        try
        {
            target.onProgress(System.currentTimeMillis(), cadence, stepCount, currentShowId(target));
            long seconds = Math.max(1, getTotalTime() / 1000);
            target.onDistanceChanged(getDistance() / seconds, getDistance());
        }
        catch (RemoteException e)
        {
            Logger3.warn(TAG, "onStep, " + e);
        }
    }

    /**
     * Steps belong to the show that is playing (the service keeps one step info per show); with
     * nothing playing they go to the run itself.
     */
    private static String currentShowId(StepCounterBinder target) throws RemoteException
    {
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        return program != null ? program.getID() : target.getFingerPrint();
    }

    /** Milliseconds counted since startCounter. */
    public long getTotalTime()
    {
        return startElapsed == 0 ? 0 : SystemClock.elapsedRealtime() - startElapsed;
    }

    /** Wall-clock start of the run. */
    public long getStartTime()
    {
        return startTime;
    }

    public int getStepCount()
    {
        return stepCount;
    }

    /** Metres. */
    public float getDistance()
    {
        return stepCount * STRIDE_METERS;
    }
}
