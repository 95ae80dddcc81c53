/*
 * Holds sleep-timer state: the stop deadline on the elapsedRealtime clock, the selected mode as an
 * enum ordinal, and whether playback auto-continues. setTimerMode records the mode, then passes a
 * positive duration to scheduleAutoStopDelay or a non-positive stop code to scheduleAutoStop. Both
 * arm the player proxy and dispatch command 5 with an on flag and a millis value. Every mutator
 * persists through TimerLogicInspector.saveState, and fillData restores all three fields.
 */
package com.tencent.radio.playback.ui.controller;

import android.os.Bundle;
import android.os.SystemClock;

import com.tencent.radio.common.process.StateInspector;

import zalrenix.Logger;
import zalrenix.AudioPlayerProxy;
import zalrenix.CommandDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 提供定时逻辑
 */

public class TimerLogic {
    private final TimerLogicInspector inspector = new TimerLogicInspector();

    static class TimerLogicInspector extends StateInspector {
        /**
         * 0 means no timed stop; otherwise it holds an elapsedRealtime deadline in milliseconds.
         */
        private long mScheduleMilli;
        private int mTimerMode = EnumTimerMode.SELECT_OFF_MODE.ordinal();
        private boolean mAutoContinue = true;

        public TimerLogicInspector() {
            register(true);
        }

        @Override
        public void fillData(@NotNull Object data) {
            if (data instanceof TimerLogicInspector) {
                TimerLogicInspector inspector = (TimerLogicInspector) data;
                mScheduleMilli = inspector.mScheduleMilli;
                mAutoContinue = inspector.mAutoContinue;
                mTimerMode = inspector.mTimerMode;
            }
        }

        @Override
        @NotNull
        public String getKey() {
            return KEY_TIMER_LOGIC;
        }
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        // Changes only the stored state; the player proxy and command listeners are not told.
        inspector.mScheduleMilli = 0L;
        inspector.mTimerMode = EnumTimerMode.SELECT_OFF_MODE.ordinal();
        inspector.saveState();
    }

    /**
     * 是否有定时停止逻辑
     *
     * @return true，定时还在继续
     */
    public boolean isTimerScheduled() {
        return inspector.mScheduleMilli > 0L;
    }

    /**
     * 获取定时停止的时间点
     *
     * @return elapsedRealtime 毫秒数
     */
    public long getScheduleMilli() {
        return inspector.mScheduleMilli;
    }

    /**
     * 定时停止播放
     *
     * @param delay 延时毫秒数
     */
    public void scheduleAutoStopDelay(long delay) {
        // Cleared first, so a zero or negative delay leaves no timer and only saves.
        inspector.mScheduleMilli = 0L;

        if (delay > 0L) {
            AudioPlayerProxy.getInstance().scheduleAutoStop(delay);
            enableAutoContinue(true);
            // Example: a delay of 900000 at elapsedRealtime 1000000 stores 1900000, the same value
            // sent in the bundle.
            inspector.mScheduleMilli = SystemClock.elapsedRealtime() + delay;
            Bundle b = new Bundle();
            b.putBoolean(KEY_TIMER_SCHEDULED_ON, true);
            b.putLong(KEY_TIMER_SCHEDULED_MILLIS, inspector.mScheduleMilli);
            CommandDispatcher.getInstance().dispatchCommand(5, b);
            Logger.info(TAG, "scheduleAutoStopDelay in : " + delay);
        }

        inspector.saveState();
    }

    /**
     * 按类型设置停止方式
     *
     * @param type {@link AutoStopType}, -1: 关闭, -2: 播完当前, -3: 立即停止
     */
    public void scheduleAutoStop(@AutoStopType int type) {
        // Type-based stops never keep a deadline, so isTimerScheduled is false after any of them;
        // an unknown type only clears the deadline and saves.
        inspector.mScheduleMilli = 0L;

        if (-1 == type) {
            AudioPlayerProxy.getInstance().scheduleAutoStop(0L);
            enableAutoContinue(true);
            Bundle b = new Bundle();
            b.putBoolean(KEY_TIMER_SCHEDULED_ON, false);
            b.putLong(KEY_TIMER_SCHEDULED_MILLIS, -1L);
            CommandDispatcher.getInstance().dispatchCommand(5, b);
            Logger.info(TAG, "scheduleAutoStop() off");
        } else if (-2 == type) {
            AudioPlayerProxy.getInstance().scheduleAutoStop(0L);
            // This is the only case that turns auto-continue off, and its bundle reports the timer
            // as on with -2.
            enableAutoContinue(false);
            Bundle b = new Bundle();
            b.putBoolean(KEY_TIMER_SCHEDULED_ON, true);
            b.putLong(KEY_TIMER_SCHEDULED_MILLIS, -2L);
            CommandDispatcher.getInstance().dispatchCommand(5, b);
            Logger.info(TAG, "scheduleAutoStop() complete current");
        } else if (-3 == type) {
            AudioPlayerProxy.getInstance().scheduleAutoStop(0L);
            // Pauses right away after clearing the proxy's timer.
            AudioPlayerProxy.getInstance().pause();
            enableAutoContinue(true);
            Bundle b = new Bundle();
            b.putBoolean(KEY_TIMER_SCHEDULED_ON, false);
            // Sends the type itself, which is -3 here.
            b.putLong(KEY_TIMER_SCHEDULED_MILLIS, type);
            CommandDispatcher.getInstance().dispatchCommand(5, b);
            Logger.info(TAG, "scheduleAutoStop() immediate");
        }

        inspector.saveState();
    }

    /**
     * 设置是否自动连播
     */
    public void enableAutoContinue(boolean enabled) {
        Logger.info(TAG, "enableAutoContinue() enabled = " + enabled);
        inspector.mAutoContinue = enabled;
        inspector.saveState();
    }

    public boolean isAutoContinue() {
        return inspector.mAutoContinue;
    }

    /**
     * 设置定时计划
     *
     * @param mode         定时器类型
     * @param durationInMs 毫秒数，不大于0时按 {@link AutoStopType} 处理
     */
    public void setTimerMode(EnumTimerMode mode, int durationInMs) {
        Logger.info(TAG, "setScheduleTimerMode() mode = " + mode + "  delayInMillisec=" + durationInMs);
        // The mode is saved before scheduling, and durationInMs is not checked against it.
        inspector.mTimerMode = mode.ordinal();
        inspector.saveState();

        if (durationInMs > 0) {
            scheduleAutoStopDelay(durationInMs);
        } else {
            // Example: 0 matches none of -1, -2 or -3, so it only clears the deadline.
            scheduleAutoStop(durationInMs);
        }
    }

    public EnumTimerMode getTimerMode() {
        // Indexes values() with the stored ordinal; the default is SELECT_OFF_MODE.
        return EnumTimerMode.values()[inspector.mTimerMode];
    }

    public @interface AutoStopType {
    }

    public enum EnumTimerMode {
        /*关闭*/
        SELECT_OFF_MODE,
        /*15分钟定时*/
        SELECT_15MIN_TIME_MODE,
        /*30分钟定时*/
        SELECT_30MIN_TIME_MODE,
        /*60分钟定时*/
        SELECT_60MIN_TIME_MODE,
        /*90分钟定时*/
        SELECT_90MIN_TIME_MODE,
        /*当前节目定时*/
        SELECT_CURRENT_SHOW_MODE,
        /*自定义定时*/
        SELECT_CUSTOM_TIME_MODE
    }

    private static final String TAG = "PlayController";

    private static final String KEY_TIMER_LOGIC = "KEY_TIMER_LOGIC";

    private static final String KEY_TIMER_SCHEDULED_ON = "KEY_TIMER_SCHEDULED_ON";

    private static final String KEY_TIMER_SCHEDULED_MILLIS = "KEY_TIMER_SCHEDULED_MILLIS";
}
