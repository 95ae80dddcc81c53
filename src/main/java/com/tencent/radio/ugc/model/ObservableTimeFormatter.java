/*
 * Observable text for a time given in seconds. setTime clamps negative values to 0 and, only when
 * the value differs from the last one, reformats it and notifies observers.
 */
package com.tencent.radio.ugc.model;

import androidx.databinding.ObservableField;

import zalrenix.TimeTextFormatter;

/**
 * 支持 Databinding 的时间显示格式化类
 */
public class ObservableTimeFormatter extends ObservableField<CharSequence> {
    private final TimeTextFormatter mTimeValueFormatter = new TimeTextFormatter();
    /**
     * Starts at -1 so the first setTime call, even with 0, is seen as a change and gets formatted.
     */
    private long mTimeInSec = -1;

    /**
     * 设置当前时间
     * @param value 当前时间，单位:秒
     */
    public void setTime(long value) {
        value = Math.max(0, value);
        boolean numValuesChanged = mTimeInSec != value;
        if (numValuesChanged) {
            mTimeInSec = value;
            set(mTimeValueFormatter.formatTime(value));
            notifyChange();
        }
    }
}
