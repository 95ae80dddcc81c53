package com.tencent.component.mediasource.common;

/**
 * 字节区间 [lower, upper]（含两端）；upper 为 -1 表示到末尾。
 */
public class Range implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public long lower;
    public long upper;

    public Range() {
        this(0L, -1L);
    }

    public Range(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * 区间长度；到末尾的区间为 -1
     */
    public long length() {
        return upper < 0 ? -1L : upper - lower + 1;
    }

    public boolean contains(long position) {
        return position >= lower && (upper < 0 || position <= upper);
    }

    public boolean isIllegalArgument() {
        return lower < 0 || (upper >= 0 && upper < lower);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Range && ((Range) o).lower == lower && ((Range) o).upper == upper;
    }

    @Override
    public int hashCode() {
        return (int) (lower * 31 + upper);
    }

    @Override
    public String toString() {
        return lower + "-" + (upper < 0 ? "" : String.valueOf(upper));
    }
}
