/*
 * Row of the anchor table, keyed by anchorID, that records whether the anchor has been marked
 * recommended.
 */
package com.tencent.radio.intelli_recommend.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.radio.common.annotations.KeepClassAndAllFields;

/**
 * 专辑推荐信息, 包括该主播是否推荐过专辑
 */
@KeepClassAndAllFields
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
