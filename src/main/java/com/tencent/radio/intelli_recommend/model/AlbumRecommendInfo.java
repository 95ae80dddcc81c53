/*
 * Row of the album play and recommendation table, keyed by albumID. The two-argument constructor
 * starts playCount at 1, which counts the first recorded play.
 */
package com.tencent.radio.intelli_recommend.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.radio.common.annotations.KeepClassAndAllFields;

/**
 * 专辑推荐信息, 包括专辑是否推荐过, 专辑被播放的次数等
 */
@KeepClassAndAllFields
public class AlbumRecommendInfo
{
    @Id
    public String albumID;

    @Column
    public String anchorID;

    @Column
    public int playCount;

    @Column
    public boolean recommended;

    public AlbumRecommendInfo()
    {
    }

    public AlbumRecommendInfo(String albumID, String anchorID)
    {
        this.albumID = albumID;
        this.anchorID = anchorID;
        this.playCount = 1;
    }
}
