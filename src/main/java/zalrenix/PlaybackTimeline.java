package zalrenix;

import com.google.android.exoplayer2.C;

/**
 * Windows and periods that make up the media to be played.
 */
public abstract class PlaybackTimeline {
    /**
     * An empty timeline.
     */
    public static final PlaybackTimeline EMPTY =
            new PlaybackTimeline() {
                // With no windows or periods, every index is out of range. Both getters therefore
                // always throw, and the lookup always returns -1.
                @Override
                public int getWindowCount() {
                    return 0;
                }

                @Override
                public TimelineWindow getWindow(
                        int windowIndex, TimelineWindow window, boolean setTag, long defaultPositionProjectionUs) {
                    throw new IndexOutOfBoundsException();
                }

                @Override
                public int getPeriodCount() {
                    return 0;
                }

                @Override
                public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
                    throw new IndexOutOfBoundsException();
                }

                @Override
                public int getIndexOfPeriod(Object uid) {
                    return -1;
                }
            };

    /**
     * Returns the number of windows in the timeline.
     */
    public abstract int getWindowCount();

    /**
     * Returns the window at the given index.
     *
     * @param windowIndex                 The index of the window.
     * @param window                      A {@link TimelineWindow} to be filled with data.
     * @param setTag                      Whether to populate the {@link TimelineWindow#tag}.
     * @param defaultPositionProjectionUs Projection of the default start position.
     * @return The populated {@link TimelineWindow}.
     */
    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, boolean setTag, long defaultPositionProjectionUs);

    /**
     * Returns the window at the given index without a default position projection.
     */
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, boolean setTag) {
        // A projection of 0 asks for the default position with no projection applied.
        return getWindow(windowIndex, window, setTag, 0L);
    }

    /**
     * Returns the window at the given index without populating {@link TimelineWindow#tag}.
     *
     * @param windowIndex The index of the window.
     * @param window      A {@link TimelineWindow} to be filled with data.
     * @return The populated {@link TimelineWindow}.
     */
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window) {
        // Final, so it always delegates. Subclasses change behaviour by overriding the abstract
        // form.
        return getWindow(windowIndex, window, false);
    }

    /**
     * Returns the number of periods in the timeline.
     */
    public abstract int getPeriodCount();

    /**
     * Returns the period at the given index.
     *
     * @param periodIndex The index of the period.
     * @param period      A {@link TimelinePeriod} to be filled with data.
     * @param setIds      Whether the ids should be set.
     * @return The populated {@link TimelinePeriod}.
     */
    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    /**
     * Returns the period at the given index without setting its ids.
     *
     * @param periodIndex The index of the period.
     * @param period      A {@link TimelinePeriod} to be filled with data.
     * @return The populated {@link TimelinePeriod}.
     */
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period) {
        // Final as well; always delegates with setIds false.
        return getPeriod(periodIndex, period, false);
    }

    /**
     * Returns the index of the period identified by {@code id}, or -1 if it is not in the timeline.
     *
     * @param id An identifier for a period.
     * @return The index of the period, or -1 if the period was not found.
     */
    public abstract int getIndexOfPeriod(Object id);

    /**
     * Returns whether the timeline is empty.
     */
    public final boolean isEmpty() {
        // Emptiness is judged by window count alone, whatever the period count.
        return getWindowCount() == 0;
    }

    /**
     * Details of a window in a {@link PlaybackTimeline}.
     */
    public static final class TimelineWindow {
        /**
         * Populated only when a window is fetched with setTag true, per the getWindow contract.
         */
        public Object tag;

        public long presentationStartTimeMs;

        public long windowStartTimeMs;

        public boolean isSeekable;

        public boolean isDynamic;

        public long defaultPositionUs;

        public long durationUs;

        public long positionInFirstPeriodUs;

        public int firstPeriodIndex;

        public int lastPeriodIndex;

        /**
         * Sets the data held by this window.
         *
         * @return This window, for convenience.
         */
        public TimelineWindow populate(
                Object tag,
                long presentationStartTimeMs,
                long windowStartTimeMs,
                boolean isSeekable,
                boolean isDynamic,
                long defaultPositionUs,
                long durationUs,
                int firstPeriodIndex,
                int lastPeriodIndex,
                long positionInFirstPeriodUs) {
            // The argument order differs from the field order. positionInFirstPeriodUs comes last,
            // after the two period indices, so positional calls must follow the signature and not
            // the fields.
            this.tag = tag;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            // Callers pass an instance in and get the same one back, so one window object can be
            // refilled across calls. Its values are only those of the last populate.
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }

        /**
         * Returns the default position in microseconds.
         */
        public long getDefaultPositionUs() {
            return defaultPositionUs;
        }

        /**
         * Returns the duration of the window in milliseconds.
         */
        public long getDurationMs() {
            return C.usToMs(durationUs);
        }

        /**
         * Returns the position of the window in the first period in microseconds.
         */
        public long getPositionInFirstPeriodUs() {
            return positionInFirstPeriodUs;
        }
    }

    /**
     * Holds information about a period in a {@link PlaybackTimeline}.
     */
    public static final class TimelinePeriod {
        public Object periodId;

        public Object periodUid;

        public int windowIndex;

        public long durationUs;

        /**
         * Private, unlike the other fields. It is read back only through getPositionInWindowMs.
         */
        private long positionInWindowUs;

        public boolean isPlaceholder;

        /**
         * Sets the data held by this period.
         *
         * @param positionInWindowUs The position of the period in the window in microseconds.
         * @return This period, for convenience.
         */
        public TimelinePeriod populate(
                Object id,
                Object uid,
                int windowIndex,
                long durationUs,
                long positionInWindowUs,
                boolean isPlaceholder) {
            this.periodId = id;
            this.periodUid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.isPlaceholder = isPlaceholder;
            // Every field is overwritten, so a reused period keeps nothing from an earlier fill.
            return this;
        }

        /**
         * Returns the duration of the period in microseconds.
         */
        public long getDurationUs() {
            return durationUs;
        }

        /**
         * Returns the position of the period within the window in milliseconds.
         */
        public long getPositionInWindowMs() {
            return C.usToMs(positionInWindowUs);
        }
    }
}
