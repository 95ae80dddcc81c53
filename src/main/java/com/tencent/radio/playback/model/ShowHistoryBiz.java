/*
 * Stores one play-history row per show, with showID as the table id; the COLUMN_* constants name
 * the fields for queries. The constructors copy identity, names and container from an IProgram.
 * toEntry turns a row into an immutable HistoryEntry, falling back to the program's container
 * data. HistoryEntry.toShowHistoryBiz turns an entry back into a row when given a program.
 * HistoryEntry sorts newest first and compares by showID and visibility.
 */
package com.tencent.radio.playback.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.ObjectUtils2;

import java.util.Comparator;

import javax.annotation.Nonnegative;

@Table
public class ShowHistoryBiz {
    @Column(i = true)
    @Id
    public String showID;

    public long playTime;

    public String containerId;

    /**
     * The program constructors set this to -1; toShowHistoryBiz then copies the entry's value over
     * it.
     */
    public int playProgress;

    public boolean visible;

    public String showName;
    public String containerName;

    public static final String COLUMN_PLAY_TIME = "playTime";
    public static final String COLUMN_CONTAINER_ID = "containerId";
    public static final String COLUMN_CONTAINER_NAME = "containerName";
    public static final String COLUMN_PLAY_PROGRESS = "playProgress";
    public static final String COLUMN_SHOW_NAME = "showName";
    public static final String COLUMN_SHOW_ID = "showID";
    public static final String COLUMN_VISIBLE = "visible";
    public static final String COLUMN_PROGRAM = "program";

    /**
     * The no-arg constructor leaves this null, and toEntry then uses empty strings as the
     * container fallbacks.
     */
    @Nullable
    public IProgram program;

    public ShowHistoryBiz() {
    }

    /**
     * 播放历史
     *
     * @param playTime 播放时间
     * @param p        节目
     */
    public ShowHistoryBiz(long playTime, IProgram p) {
        // Rejects a null program, and also a non-null one that fails checkValid, with
        // NullPointerException.
        if (p == null || !p.checkValid()) {
            throw new NullPointerException();
        }
        this.playTime = playTime;
        this.showID = p.getID();
        this.containerId = p.getContainerID();
        this.program = p;
        this.playProgress = -1;
        this.visible = true;
        this.showName = p.getPlayName();
        this.containerName = p.getContainerName();
    }

    /**
     * 播放历史
     *
     * @param playTime 播放时间
     * @param p        节目
     * @param visible  是否可见
     */
    public ShowHistoryBiz(long playTime, IProgram p, boolean visible) {
        // Delegates so validation and the other defaults still apply, then overrides the default
        // visibility of true.
        this(playTime, p);
        this.visible = visible;
    }

    /**
     * The second argument to each defaultIfEmpty call is the program's container value, or an
     * empty string when program is null.
     */
    @Nonnegative
    public HistoryEntry toEntry() {
        String entryContainerId = ObjectUtils2.defaultIfEmpty(containerId,
                program != null ? program.getContainerID() : "");
        String entryContainerName = ObjectUtils2.defaultIfEmpty(containerName,
                program != null ? program.getContainerName() : "");
        return new HistoryEntry(showID, showName, playTime,
                entryContainerId, entryContainerName, playProgress, visible);
    }

    public static final class HistoryEntry {
        // 按播放时间倒序
        public static final Comparator<HistoryEntry> COMPARATOR = (lhs, rhs) -> {
            long rhsV = rhs.playTime;
            long lhsV = lhs.playTime;
            long result = -(lhsV - rhsV);
            return result == 0L ? 0 : (result < 0 ? -1 : 1);
        };

        public HistoryEntry(String showID, String showName, long playTime,
                            String containerId, String containerName,
                            int playProgress, boolean visible) {
            this.showID = showID;
            this.showName = showName;
            this.playTime = playTime;
            this.containerId = containerId;
            this.containerName = containerName;
            this.playProgress = playProgress;
            this.visible = visible;
        }

        public final String showID;
        public final String showName;
        public final long playTime;
        public final String containerId;
        public final String containerName;
        public final int playProgress;
        public final boolean visible;

        @NonNull
        public ShowHistoryBiz toShowHistoryBiz(@NonNull IProgram program) {
            // Goes through the validating constructor, so program must be valid; identity, names
            // and container come from program, and only playTime, progress and visibility come
            // from this entry.
            ShowHistoryBiz out = new ShowHistoryBiz(this.playTime, program);
            out.playProgress = this.playProgress;
            out.visible = this.visible;
            return out;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HistoryEntry)) {
                return false;
            }
            HistoryEntry that = (HistoryEntry) o;
            // Equality uses showID and visible only; hashCode uses showID alone, which agrees
            // because equal entries share a showID.
            if (visible != that.visible) {
                return false;
            }
            return showID != null ? showID.equals(that.showID) : that.showID == null;
        }

        @Override
        public int hashCode() {
            return showID != null ? showID.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "MetaData{" +
                    "showID='" + showID + '\'' +
                    ", showName='" + showName + '\'' +
                    ", playTime=" + playTime +
                    ", containerId='" + containerId + '\'' +
                    ", containerName='" + containerName + '\'' +
                    ", playProgress=" + playProgress +
                    ", visible=" + visible +
                    '}';
        }
    }
}
