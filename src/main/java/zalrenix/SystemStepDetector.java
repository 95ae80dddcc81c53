/*
 * Counts steps from the platform step-detector sensor and reports the running total to a
 * StepListener. start and stop register and unregister this object with the SensorManager for a
 * lazily found sensor. onSensorChanged adds one per detector event.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.annotation.Nullable;

public class SystemStepDetector implements SensorEventListener, StepDetector
{
    private Sensor stepSensor;
    /**
     * Running count since construction. stop does not reset it, so a restart continues from the
     * old total.
     */
    private int stepCount;
    private Context context;
    private StepDetector.StepListener listener;

    public SystemStepDetector(Context context)
    {
        this.context = context;
    }

    public void start()
    {
        Sensor detector = getStepSensor();
        if (detector != null)
        {
            // SENSOR_DELAY_FASTEST asks for events as fast as the sensor can deliver them.
            getSensorManager().registerListener(this, detector, SensorManager.SENSOR_DELAY_FASTEST);
            Logger3.info("StepCounterSystemStepDetector", "start SystemStepDetector");
        }
        else
        {
            Logger3.warn("StepCounterSystemStepDetector", "start SystemStepDetector fail");
        }
    }

    public void stop()
    {
        Sensor detector = getStepSensor();
        if (detector != null)
        {
            // Unregisters only if the sensor was found; with no sensor there was no registration
            // to undo.
            getSensorManager().unregisterListener(this, detector);
            Logger3.info("StepCounterSystemStepDetector", "stop SystemStepDetector");
        }
        else
        {
            Logger3.warn("StepCounterSystemStepDetector", "stop SystemStepDetector fail");
        }
    }

    @SuppressLint("NewApi")
    @Nullable
    private Sensor getStepSensor()
    {
        if (stepSensor != null)
        {
            return stepSensor;
        }

        // Queried only from API 19 on; below 19 the sensor stays null, and start/stop log a
        // failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            stepSensor = getSensorManager().getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        return stepSensor;
    }

    private SensorManager getSensorManager()
    {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void onSensorChanged(SensorEvent event)
    {
        // Ignores other sensor types. Only a values[0] of exactly 1 counts as a step, and each
        // such event adds one.
        if (event != null && event.sensor != null && event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR)
        {
            if (event.values[0] == 1)
            {
                stepCount++;
                if (listener != null)
                {
                    listener.onStep(stepCount);
                }
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    /**
     * Can be set before or after start; steps that arrive with no listener are still counted.
     */
    public void setStepListener(StepListener listener)
    {
        this.listener = listener;
    }
}
