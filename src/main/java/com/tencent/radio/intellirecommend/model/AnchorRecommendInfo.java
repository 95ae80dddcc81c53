/*
 * Database row keyed by anchor ID that records only whether that anchor has already been
 * recommended.
 */
package com.tencent.radio.intellirecommend.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * 主播收藏引导
 */
@Table
public class AnchorRecommendInfo
{
    @Id
    public String anchorID;
    @Column
    public boolean recommended;

    public AnchorRecommendInfo()
    {
    }
}
