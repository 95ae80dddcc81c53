/*
 * Holds the auto-stop timer state as one lazily created singleton: the selected mode and a
 * deadline in elapsedRealtime milliseconds. Both values live in a nested StateInspector subclass,
 * and each setter updates its fields and then calls saveState. setScheduleTimerMode2 stores the
 * mode first. A positive delay then goes to scheduleAutoStopDelay, which computes the deadline and
 * posts BoolLongData(true, deadline). A non-positive delay goes to scheduleAutoStop2, which clears
 * the deadline and posts BoolLongData(false, -1) only for -1.
 */
package com.tencent.radio.asmr.model;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.process.StateInspector;

import zalrenix.LazySingleton;
import zalrenix.Logger3;
import zalrenix.EventBus;
import zalrenix.RadioEventModels;

public class AsmrTimerLogicManager
{
    /**
     * The inspector stores the ordinal, not the name, and getTimerMode indexes values() with it.
     * Reordering these constants would change what stored values mean.
     */
    public enum EnumTimerMode
    {
        SELECT_OFF_MODE,
        SELECT_15MIN_TIME_MODE,
        SELECT_30MIN_TIME_MODE,
        SELECT_60MIN_TIME_MODE,
        SELECT_90MIN_TIME_MODE,
        SELECT_CUSTOM_TIME_MODE,
    }

    private static final String TAG = "AsmrTimerLogicManager";

    /**
     * Built on the first getInstance call. ObjectUtils.NULL serves as the key because creation
     * takes no argument.
     */
    private static final LazySingleton<AsmrTimerLogicManager, ObjectUtils.Null> SINGLETON_CACHE = new LazySingleton<AsmrTimerLogicManager, ObjectUtils.Null>()
    {
        @NonNull
        @Override
        public AsmrTimerLogicManager create(@NonNull ObjectUtils.Null nullObject)
        {
            return new AsmrTimerLogicManager();
        }
    };

    private final AsmrTimerLogicInspector timerInspector;

    public static AsmrTimerLogicManager getInstance()
    {
        return SINGLETON_CACHE.get(ObjectUtils.NULL);
    }

    private AsmrTimerLogicManager()
    {
        timerInspector = new AsmrTimerLogicInspector();
    }

    /**
     * 取消当前的时间型定时关闭
     */
    public void resetSchedule()
    {
        // Clears the deadline and the mode but posts no event, unlike the -1 path of
        // scheduleAutoStop2.
        timerInspector.mScheduleMilli = 0L;
        timerInspector.mTimerMode = EnumTimerMode.SELECT_OFF_MODE.ordinal();
        timerInspector.saveState();
    }

    /**
     * @return 调度截止时刻（elapsedRealtime 毫秒），0表示没有调度
     */
    public long getScheduleMilli()
    {
        return timerInspector.mScheduleMilli;
    }

    /**
     * 调度播放时长
     */
    public void scheduleAutoStopDelay(long inTime)
    {
        // The deadline is cleared first, so a zero or negative inTime leaves no schedule in place.
        timerInspector.mScheduleMilli = 0L;
        if (inTime > 0L)
        {
            // Example: inTime 1800000 at elapsedRealtime 5000 gives a deadline of 1805000.
            // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
            timerInspector.mScheduleMilli = SystemClock.elapsedRealtime() + inTime;
            EventBus.getInstance().postNormal(new RadioEventModels.RecordData.BoolLongData(true, timerInspector.mScheduleMilli));
            Logger3.info(TAG, "scheduleAutoStopDelay in : " + inTime);
        }
        timerInspector.saveState();
    }

    public void scheduleAutoStop2(int inTime)
    {
        timerInspector.mScheduleMilli = 0L;
        // Every call clears the deadline, but only -1 posts the "off" event. Values such as 0 or
        // -5 clear it without any event.
        if (-1 == inTime)
        {
            EventBus.getInstance().postNormal(new RadioEventModels.RecordData.BoolLongData(false, -1L));
            Logger3.info(TAG, "scheduleAutoStop() off");
        }
        timerInspector.saveState();
    }
    

    /**
     * 设置定时关闭的模式<br/>
     * 指定delayInMillisec参数，期待定出时间后自动停止。
     */
    public void setScheduleTimerMode2(EnumTimerMode mode, int delayInMillisec)
    {
        Logger3.info(TAG, "setScheduleTimerMode() mode = " + mode + "  delayInMillisec=" + delayInMillisec);
        // The mode is saved before the delay is handled, so it persists even when no deadline is
        // set.
        timerInspector.mTimerMode = mode.ordinal();
        timerInspector.saveState();

        // Example: SELECT_30MIN_TIME_MODE with 1800000 sets a deadline. SELECT_OFF_MODE with -1
        // clears it and posts the off event.
        if (delayInMillisec > 0)
        {
            this.scheduleAutoStopDelay(delayInMillisec);
        }
        else
        {
            this.scheduleAutoStop2(delayInMillisec);
        }
    }

    /**
     * @return 当前定时模式
     */
    public EnumTimerMode getTimerMode()
    {
        // Maps the stored ordinal back to its constant in declaration order.
        return EnumTimerMode.values()[timerInspector.mTimerMode];
    }

    /**
     * Nested, so the outer manager reads and writes its private fields directly.
     */
    static class AsmrTimerLogicInspector extends StateInspector
    {
        private long mScheduleMilli;
        private int mTimerMode;

        public AsmrTimerLogicInspector()
        {
            // Starts in off mode, and mScheduleMilli defaults to 0, which means no schedule.
            // getTimerMode returns SELECT_OFF_MODE until a mode is set.
            this.mTimerMode = EnumTimerMode.SELECT_OFF_MODE.ordinal();
            this.register(true);
        }

        @Override
        public void fillData(@NonNull Object data)
        {
            // Copies both fields only from another instance of this class. Any other object is
            // ignored.
            if (data instanceof AsmrTimerLogicInspector)
            {
                AsmrTimerLogicInspector asmrTimerLogicInspector = (AsmrTimerLogicInspector) data;
                this.mScheduleMilli = asmrTimerLogicInspector.mScheduleMilli;
                this.mTimerMode = asmrTimerLogicInspector.mTimerMode;
            }
        }

        @Override
        @NonNull
        public String getKey()
        {
            // Fixed key under which StateInspector handles this state.
            return "KEY_ASMR";
        }
    }
}
