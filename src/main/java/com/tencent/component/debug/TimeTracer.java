package com.tencent.component.debug;

import android.os.SystemClock;

import zalrenix.Logger3;

/**
 * Debug timing of named steps: start returns a record, stop logs how long the step took.
 */
public final class TimeTracer {
    private TimeTracer() {
    }

    public static final class TimeRecord {
        public final String name;
        public final long startMillis;

        TimeRecord(String name, long startMillis) {
            this.name = name;
            this.startMillis = startMillis;
        }
    }

    public static TimeRecord start(String name) {
        return new TimeRecord(name, SystemClock.elapsedRealtime());
    }

    /** Logs the step's duration and returns it in milliseconds; -1 for a null record. */
    public static long stop(TimeRecord record) {
        if (record == null) {
            return -1;
        }
        long cost = SystemClock.elapsedRealtime() - record.startMillis;
        Logger3.debug("TimeTracer", record.name + " cost " + cost + "ms");
        return cost;
    }
}
