/*
 * Counts download records by status, once overall in mainStats and once per category in
 * categoryStats. Each CountStats remembers every record's last status in idStatusMap, so a status
 * change moves one count from the old bucket to the new one. Statuses 0 and 1 count as
 * downloading, 2 as paused and 5 as failed, and all three add to allDownloadingCount; any other
 * status is remembered but not counted. Callers apply changes to a snapshot and compare it with
 * sameStats before adopting it.
 */
package zalrenix;

import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.HashMap;
import java.util.Map;

public class DownloadStats2 implements Cloneable {
    public CountStats mainStats;
    /**
     * Keyed by the record's category value; updateCategory creates entries on first use.
     */
    public HashMap<Integer, CountStats> categoryStats;

    public DownloadStats2() {
        this.mainStats = new CountStats();
        this.categoryStats = new HashMap<>();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * mainStats gets new counters but still shares its idStatusMap. The category map is new, and
     * each of its CountStats values is copied the same way, so category counters are independent.
     */
    public DownloadStats2 copy() {

        DownloadStats2 copy = null;
        try {
            copy = (DownloadStats2) super.clone();

            if (this.mainStats != null) {
                copy.mainStats = this.mainStats.copy();
            }

            if (this.categoryStats != null) {
                // HashMap.clone gives a new map holding the same CountStats objects, which the
                // loop then replaces; null values are kept as they are.
                copy.categoryStats = (HashMap<Integer, CountStats>) this.categoryStats.clone();

                for(Map.Entry<Integer, CountStats> entry : this.categoryStats.entrySet()) {
                    if (entry.getValue() == null) continue;
                    CountStats copyStats = entry.getValue().copy();
                    ((HashMap) copy.categoryStats).put(entry.getKey(), copyStats);
                }
            }

            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stores the record's status under its record id and undoes the count for the status it
     * replaces, so reapplying an unchanged record leaves every count as it was. E.g. moving from
     * status 2 to 5: pauseCount -1, failCount +1, and allDownloadingCount -1 then +1. Returns the
     * previous status, or null for a new id or a null meta.
     */
    public Integer updateStats(ShowRecordMeta meta, CountStats stats) {
        if(meta == null)
            return null;

        // Created lazily because a new CountStats starts without a map.
        if (stats.idStatusMap == null) {
            stats.idStatusMap = new HashMap<>();
        }

        Integer oldStatus =
                stats.idStatusMap.put(meta.getRecordId(), meta.getStatus());

        if (oldStatus != null) {
            switch (oldStatus) {
                case 0:
                case 1:
                    stats.downloadingCount--;
                    stats.allDownloadingCount--;
                    break;
                case 2:
                    stats.pauseCount--;
                    stats.allDownloadingCount--;
                    break;
                case 5:
                    stats.failCount--;
                    stats.allDownloadingCount--;
                    break;
            }
        }

        switch (meta.getStatus()) {
            case 0:
            case 1:
                stats.downloadingCount++;
                stats.allDownloadingCount++;
                break;
            case 2:
                stats.pauseCount++;
                stats.allDownloadingCount++;
                break;
            case 5:
                stats.failCount++;
                stats.allDownloadingCount++;
                break;
        }
        return oldStatus;
    }

    void updateCategory(ShowRecordMeta meta) {
        // Category entries keep their own idStatusMap, separate from mainStats, so each record is
        // tracked in both places.
        CountStats stats = categoryStats.get(meta.category);
        if (stats == null) {
            stats = new CountStats();
            categoryStats.put(meta.category, stats);
        }

        updateStats(meta, stats);
    }

    DownloadStats2 snapshot() {
        return copy();
    }

    /**
     * Only the four main counters are compared, so a change that alters only per-category numbers
     * counts as the same; a null other gives false, and two null mainStats give true.
     */
    boolean sameStats(DownloadStats2 other) {
        boolean isSame = false;
        if (other != null) {
            if (this.mainStats == null && other.mainStats == null) {
                isSame = true;
            } else if (this.mainStats != null && other.mainStats != null) {
                // only consider global counts
                isSame = this.mainStats.allDownloadingCount == other.mainStats.allDownloadingCount
                        && this.mainStats.downloadingCount == other.mainStats.downloadingCount
                        && this.mainStats.pauseCount == other.mainStats.pauseCount
                        && this.mainStats.failCount == other.mainStats.failCount;
            }
        }
        return isSame;
    }

    /**
     * Clearing mainStats empties its idStatusMap in place, which any copy sharing that map also
     * sees; category entries are dropped entirely.
     */
    public void reset() {
        mainStats.clearCounts();
        if (categoryStats != null) {
            categoryStats.clear();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("mainInfo=[").append(mainStats.toString()).append("]\n");
        builder.append("categoryMap=[");
        for (Map.Entry<Integer, CountStats> entry : categoryStats.entrySet()) {
            CountStats value = entry.getValue();
            if (value == null) continue;
            builder.append("{").append(entry.getKey()).append(":")
                    .append(value.toString()).append("}");
        }
        builder.append("]");
        return builder.toString();
    }

    public static class CountStats implements Cloneable{
        public int allDownloadingCount;
        public int downloadingCount;
        int pauseCount;
        int failCount;
        /**
         * Record id to last seen status.
         */
        HashMap<String, Integer> idStatusMap;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * The copy gets the same counter values and the same idStatusMap object, not a new map.
         */
        public CountStats copy() {
            CountStats copy = null;
            try {
                copy = (CountStats) super.clone();
                copy.idStatusMap = this.idStatusMap;
                copy.allDownloadingCount = this.allDownloadingCount;
                copy.downloadingCount = this.downloadingCount;
                copy.pauseCount = this.pauseCount;
                copy.failCount = this.failCount;
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Zeroes every counter and empties the map in place.
         */
        void clearCounts() {
            if (idStatusMap != null) {
                this.idStatusMap.clear();
            }
            this.allDownloadingCount = 0;
            this.downloadingCount = 0;
            this.pauseCount = 0;
            this.failCount = 0;
        }

        @Override
        public String toString() {
            return "allDownloadingCount:" + allDownloadingCount +
                    " downloadingCount:" + downloadingCount +
                    " pauseCount:" + pauseCount +
                    " failCount:" + failCount;
        }
    }
}
