/*
 * Keeps an in-memory, append-only history of network State values with their wall-clock times, and
 * answers which states held at a moment or across a window. recordState stamps and appends under a
 * lock on the list. Every read copies matching records out under the same lock, so callers never
 * touch the shared list.
 */
package com.tencent.radio.network;

import androidx.annotation.NonNull;

import zalrenix.DateFormatter;

import java.util.ArrayList;

/**
 * 网络状态分析工具类基类，包含共同基础功能，公有静态枚举类。
 */
public abstract class BaseNetworkAnalysis {
    /**
     * 网络状态
     */
    public enum State {
        UNKNOWN,
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    /**
     * Immutable pair of a millisecond timestamp and the state recorded at that time; toString
     * prints the raw value followed by its formatted time.
     */
    public static class StateRecord {
        private final long timestamp;
        private final State state;

        StateRecord(long timestamp, State state) {
            this.timestamp = timestamp;
            this.state = state;
        }

        @Override
        public String toString() {
            return "[" + timestamp + ", " + DateFormatter.formatTime(timestamp) + "], " + state;
        }
    }

    /**
     * 网络状态历史纪录
     */
    private final ArrayList<StateRecord> records;

    protected BaseNetworkAnalysis() {
        records = new ArrayList<>();
    }

    /**
     * 记录当前的 State。
     * @param state 当前状态。
     */
    @NonNull
    public StateRecord recordState(State state) {
        StateRecord record;

        synchronized (records) {
            record = new StateRecord(System.currentTimeMillis(), state);
            records.add(record);
        }

        return record;
    }

    protected State getCurrentState() {
        long now = System.currentTimeMillis();
        return getStateAt(now);
    }

    State getStateAt(long tm) {
        ArrayList<State> result = getStatesBetween(tm, tm);

        // A point query yields at most one record, the newest at or before tm; if nothing was
        // recorded by then, the answer is UNKNOWN.
        return result.isEmpty() ? State.UNKNOWN : result.get(result.size() - 1);
    }

    @NonNull
    protected ArrayList<State> getStatesBetween(long start, long end) {
        ArrayList<StateRecord> list;

        // Swapped bounds are accepted, so (250, 150) behaves like (150, 250).
        if (start <= end) {
            list = getRecordsBetween(start, end);
        } else {
            list = getRecordsBetween(end, start);
        }

        ArrayList<State> result = new ArrayList<>(list.size());

        for (StateRecord r : list) {
            result.add(r.state);
        }

        return result;
    }

    @NonNull
    private ArrayList<StateRecord> getRecordsBetween(long start, long end) {
        ArrayList<StateRecord> result = new ArrayList<StateRecord>();

        synchronized (records) {
            int size = records.size();

            if (size > 0) {
                // newest first, down to the last record at or before start
                for (int i = size - 1; i >= 0; --i) {
                    StateRecord r = records.get(i);

                    if (r.timestamp <= end) {
                        result.add(r);

                        if (r.timestamp <= start) {
                            break;
                        }
                    }
                }
            }
        }

        return result;
    }
}
