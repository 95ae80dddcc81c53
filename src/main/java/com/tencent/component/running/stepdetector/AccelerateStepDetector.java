/*
 * Detects steps from the accelerometer. The magnitude of each sample is compared with the previous
 * one to find peaks and valleys. A peak counts as a step when it comes 200 to 2000 ms after the
 * last step and rises above the preceding valley by at least a threshold, which is recomputed from
 * a sliding window of five recent peak-to-valley differences. Counted steps pass through a
 * three-state machine: the first step starts a 3-second trial timer, and steps during the trial
 * are held back. They are added to the total and each new step is reported only after the trial
 * finishes; if steps stop, the machine returns to waiting.
 */
package com.tencent.component.running.stepdetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import zalrenix.Logger3;
import zalrenix.PeriodicTimer;
import zalrenix.StepDetector;

import java.util.Timer;
import java.util.TimerTask;

public class AccelerateStepDetector implements SensorEventListener, StepDetector
{
    /**
     * Static, so the total and trial counts are shared by every instance and survive stop and
     * start.
     */
    private static int totalSteps = 0;   //总的步数
    private static int timingSteps = 0;  //3s内的步数
    private StepListener listener;
    private StepTimer stepTimer;
    private Timer scheduler;
    /**
     * Holds up to five peak-to-valley differences. windowCount counts filled slots up to 5, after
     * which the array works as a shift register.
     */
    private float[] accelerationWindow = new float[5];// 记录加速度线性模型系数的窗口
    private int windowCount = 0;// 加速度系数窗口下标
    /**
     * aboveThreshold is true while the signal is rising (the new sample is not below the previous
     * one), wasAbove holds its value from the previous sample, and aboveCount counts consecutive
     * rising samples.
     */
    private boolean aboveThreshold = false;
    private int aboveCount = 0;
    private int lastAboveCount = 0;
    private boolean wasAbove = false;
    private float peakValue = 0;
    private float valleyValue = 0;
    /**
     * Wall-clock time in milliseconds of the last accepted peak; 0 until the first one.
     */
    private long lastStepTime = 0;
    private long previousPeakTime = 0;
    private long currentTime = 0;
    private float lastAcceleration = 0;
    /**
     * Minimum peak-to-valley rise for a step; it starts at 2 and is replaced through updateWindow.
     */
    private float stepThreshold = 2;
    private float minPeak = 11; // 人体激活能的最小能量峰值
    private float maxPeak = (float) 19.6; // 人体激活能的最大能量峰值
    private EnumTimeState timeState = EnumTimeState.PREPARE;
    /**
     * Count seen at the previous check. It is shared by the trial ticks, which read timingSteps,
     * and the scheduler, which reads totalSteps; -1 makes the next check record instead of stop,
     * and it is -1 whenever a trial starts.
     */
    private int lastTickCount = -1;//记录上一次回调的总共步数
    private Context context;

    public AccelerateStepDetector(Context context)
    {
        this.context = context;
    }

    @Override
    public void start()
    {
        Logger3.info("StepCounter" + "AccelerateStepDetector", "start AccelerateStepDetector");

        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null)
        {
            Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null)
            {
                // The timing rules below use wall-clock time, so the sampling rate chosen here
                // changes how many samples fall between peaks but not the 200 to 2000 ms limits.
                sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void stop()
    {
        Logger3.info("StepCounter" + "AccelerateStepDetector", "stop AccelerateStepDetector");

        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null)
        {
            // Only unregisters the listener; counts, the window and any running timer are left as
            // they are.
            sm.unregisterListener(this);
        }
    }

    @Override
    public void setStepListener(StepListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        Sensor sensor = event.sensor;
        synchronized (this)
        {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            {
                onAccelerometer(event);
            }
        }
    }

    private synchronized void onAccelerometer(SensorEvent event)
    {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // At rest the magnitude is about standard gravity, 9.8 m/s², which is below minPeak.
        float acceleration = (float) Math.sqrt(Math.pow(x, 2)
                + Math.pow(y, 2) + Math.pow(z, 2));
        processAcceleration(acceleration);
    }

    private void processAcceleration(float acceleration)
    {
        // The first sample, or any sample while the reference is 0, only seeds the reference, and
        // no peak test runs for it.
        if (lastAcceleration == 0)
        {// 首先需要有一个加速度参考值，此处将其置为第一次进入本方法时的加速度数值
            lastAcceleration = acceleration;
        }
        else
        {// lastAcceleration已被设定是参考值
            boolean result = detectPeak(acceleration, lastAcceleration);
            if (result)
            {
                previousPeakTime = lastStepTime;
                currentTime = System.currentTimeMillis();
                // With lastStepTime at 0, the first peak's gap exceeds 2000 ms, so it never
                // counts. For example, with the last step at 1000 and a peak at 1500 with peak 13
                // and valley 10, the gap is 500 and the rise of 3 is at least 2, so a step is
                // counted.
                boolean validStep = (currentTime - previousPeakTime) >= 200//两个峰值之间必须的最小间隔时间
                        && (((peakValue - valleyValue) >= stepThreshold) //连续步子间隔时长不能超过2000ms
                        && ((currentTime - previousPeakTime) <= 2000));//此处进行步数判定
                if (validStep == true)
                {
                    // 当前的Peak和Valley分别为符合已记录的步数规律的峰值和谷值
                    lastStepTime = currentTime;
                    // 计算步数
                    countStep();
                }
                // This check is independent of validStep. Any peak at least 200 ms after the last
                // one that rises at least 1.7 moves lastStepTime and feeds the window, even when
                // its gap exceeds 2000 ms or its rise is below the current threshold.
                boolean isEffect = ((currentTime - previousPeakTime) >= 200) && ((peakValue - valleyValue) >= 1.7f);//判断峰值和谷值是否合格来触发更新窗口数据
                if (isEffect == true)
                {
                    lastStepTime = currentTime;
                    // 更新阈值窗口
                    stepThreshold = updateWindow(peakValue - valleyValue);
                }
            }
        }
        lastAcceleration = acceleration;
    }

    private void countStep()
    {
        // In PREPARE the first valid step starts the trial, and that step is not itself added to
        // timingSteps. In TIMING, steps only go to timingSteps, which onFinish adds to the total.
        if (timeState == EnumTimeState.PREPARE)
        {
            stepTimer = new StepTimer(3 * 1000, 800);
            stepTimer.start();
            timeState = EnumTimeState.TIMING;
            Logger3.info("StepCounter" + "AccelerateStepDetector", "start timing");
        }
        else if (timeState == EnumTimeState.TIMING)
        {
            //计时中,不触发步数上报，所有正常步子增加
            timingSteps++;
            Logger3.info("StepCounter" + "AccelerateStepDetector", "counting step:" + timingSteps);
        }
        else if (timeState == EnumTimeState.COUNTING)
        {
            //计算新增的步数
            totalSteps++;
            // The listener receives the running total, not an increment.
            if (listener != null)
            {
                listener.onStep(totalSteps);
            }
        }
    }

    /*
     * 检测一个峰值
     * @param newValue 最新的采样数据
     * @param oldValue 上一个采样数据
     * @return 返回真，则检测到一个峰值
     */
    private boolean detectPeak(float newValue, float oldValue)
    {
        // With samples 9, 10, 12, 13, 11 the signal rises three times. At 11 the rise ends with
        // lastAboveCount 3 and a previous value of 13, which lies within [11, 19.6), so 13 becomes
        // the peak. At a turn from falling to rising, the previous sample becomes the valley.
        boolean isPeak = false;
        this.wasAbove = aboveThreshold;
        if (newValue >= oldValue)
        {
            aboveThreshold = true;
            aboveCount++;
        }
        else
        {
            lastAboveCount = aboveCount;
            aboveCount = 0;
            aboveThreshold = false;
        }
        // 检测峰值
        if (aboveThreshold == false && wasAbove == true && (lastAboveCount >= 2)
                && (oldValue >= minPeak) && (oldValue < maxPeak))
        {
            peakValue = oldValue;
            isPeak = true;
        }
        else if (wasAbove == false && aboveThreshold == true)
        {
            valleyValue = oldValue;
        }
        return isPeak;
    }

    /*
     * 更新阈值窗口，返回新的步数判定阈值
     * @param valueThreshold 缓冲区中Peak和Valley的差值
     */
    private float updateWindow(float valueThreshold)
    {
        float threshold = stepThreshold;
        // The first five qualifying differences only fill the window, and the threshold keeps its
        // current value.
        if (windowCount < 5)
        {
            accelerationWindow[windowCount] = valueThreshold;
            windowCount++;
        }
        else
        {
            // The threshold comes from the five values held before this one is added, so a new
            // difference affects the next threshold, not this one.
            threshold = computeStepThreshold(accelerationWindow, 5);
            for (int i = 1; i < 5; i++)
            {
                accelerationWindow[i - 1] = accelerationWindow[i];
            }
            accelerationWindow[4] = valueThreshold;
        }
        return threshold;
    }

    private float computeStepThreshold(float[] accelerationWindow2, int i)
    {
        float sum = 0;
        for (int n = 0; n < i; n++)
        {
            sum += accelerationWindow2[n];
        }
        // Divides by 5, matching the count passed in. Differences of 6, 8, 7, 9 and 8 average 7.6,
        // which gives 3.3; any average below 3 gives the floor of 1.7.
        float averageValue = (sum / 5.0f);
        float stepThreshold;
        if (averageValue >= 8)
        {
            stepThreshold = (float) 4.3;
        }
        else if (averageValue >= 7 && averageValue < 8)
        {
            stepThreshold = (float) 3.3;
        }
        else if (averageValue >= 4 && averageValue < 7)
        {
            stepThreshold = (float) 2.3;
        }
        else if (averageValue >= 3 && averageValue < 4)
        {
            stepThreshold = (float) 2.0;
        }
        else
        {
            stepThreshold = (float) 1.7;
        }
        return stepThreshold;
    }


    /**
     * Built with 3000 for the whole trial and 800 between ticks; onTick can abandon the trial, and
     * onFinish promotes it to counting.
     */
    class StepTimer extends PeriodicTimer
    {
        StepTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            stepTimer.cancel();

            // Adds the trial steps once. timingSteps is zeroed only when the machine returns to
            // PREPARE, so the same steps are not added again.
            totalSteps = getTotalSteps() + getTimingSteps();
            lastTickCount = -1;
            // A daemon timer, so it does not keep the process alive; it runs the first check at
            // once and then every 3000 ms.
            scheduler = new Timer(true);
            TimerTask task = new TimerTask()
            {
                @Override
                public void run()
                {
                    // Runs on the timer's thread, so it locks the detector as the sensor callbacks
                    // do. The first run only records the total because lastTickCount is -1; after
                    // that, a 3000 ms window with no new step ends counting.
                    synchronized (AccelerateStepDetector.this)
                    {
                        //处理正常的秒表
                        if (lastTickCount == getTotalSteps())
                        {
                            //没有步子增加
                            scheduler.cancel();
                            timeState = EnumTimeState.PREPARE;
                            lastTickCount = -1;
                            timingSteps = 0;
                            Logger3.info("StepCounter" + "AccelerateStepDetector", "stop timing, step = " + getTotalSteps());
                        }
                        else
                        {
                            lastTickCount = totalSteps;
                        }
                    }
                }
            };
            scheduler.schedule(task, 0, 3 * 1000);

            timeState = EnumTimeState.COUNTING;
        }

        @Override
        public void onTick(long l)
        {
            // A tick that sees no new trial steps since the previous tick abandons the trial and
            // discards its steps; the first tick only records, since lastTickCount is -1 when a
            // trial starts.
            if (lastTickCount == getTimingSteps())
            {
                Logger3.info("StepCounter" + "AccelerateStepDetector", "onTick, stop timing");
                stepTimer.cancel();
                timeState = EnumTimeState.PREPARE;
                lastTickCount = -1;
                timingSteps = 0;
            }
            else
            {
                lastTickCount = getTimingSteps();
            }
        }
    }

    /**
     * Package-level accessors for the static counters, used by the timer callbacks.
     */
    static int getTotalSteps()
    {
        return totalSteps;
    }

    static int getTimingSteps()
    {
        return timingSteps;
    }

    enum EnumTimeState
    {
        PREPARE,
        TIMING,
        COUNTING
    }
}
