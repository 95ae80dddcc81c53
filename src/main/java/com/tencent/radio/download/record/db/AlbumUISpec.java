/*
 * Holds the counters and totals for one album category: downloaded and unread counts, total size
 * and time, last download time and a second-level new count. It is serializable, and reset clears
 * the statistics while keeping the category.
 */
package com.tencent.radio.download.record.db;

import com.tencent.component.db.annotation.Table;

import java.io.Serializable;

@Table
public class AlbumUISpec implements Serializable
{
    private static final long serialVersionUID = 2L;
    public int downloadedCount;
    public int unReadCount;

    public long totalSize;
    public long totalTime;
    public long lastDownloadedTime;
    public int category;

    public int secondLvNewCount;

    /**
     * Leaves every field zero, category included.
     */
    public AlbumUISpec()
    {
    }

    public AlbumUISpec(int category)
    {
        this.category = category;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The label reads downloadCount for the downloadedCount field, which matters when
        // searching log output.
        builder.append("downloadCount = ").append(this.downloadedCount).append(", ");
        builder.append("unReadCount = ").append(this.unReadCount).append(", ");
        builder.append("totalSize = ").append(this.totalSize).append(", ");
        builder.append("lastDownloadedTime = ").append(this.lastDownloadedTime).append(", ");
        builder.append("category = ").append(this.category).append(", ");
        builder.append("secondLvNewCount = ").append(this.secondLvNewCount).append(", ");
        builder.append("totalTime = ").append(this.totalTime);

        return builder.toString();
    }

    public void reset()
    {
        // Clears every counter and total but not category, so a spec keeps its category tag after
        // a reset.
        this.downloadedCount = 0;
        this.unReadCount = 0;
        this.totalSize = 0;
        this.lastDownloadedTime = 0;
        this.secondLvNewCount = 0;
        this.totalTime = 0;
    }

}
