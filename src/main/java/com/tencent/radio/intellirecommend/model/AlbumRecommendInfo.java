/*
 * Database row holding per-album recommendation state, keyed by album ID: whether the album was
 * recommended, its play count and its anchor.
 */
package com.tencent.radio.intellirecommend.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table
public class AlbumRecommendInfo
{
    @Id
    public String albumID;
    @Column
    public boolean recommended;
    @Column
    public int playCount;
    @Column
    public String anchorID;

    public AlbumRecommendInfo()
    {
    }

    /**
     * Starts a newly seen album at one play, with recommended left false.
     */
    public AlbumRecommendInfo(String albumID, String anchorID)
    {
        this.albumID = albumID;
        this.anchorID = anchorID;
        this.playCount = 1;
    }
}
