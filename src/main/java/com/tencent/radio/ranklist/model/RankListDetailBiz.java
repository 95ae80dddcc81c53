package com.tencent.radio.ranklist.model;

import EVBEBEX.GetRankPageDetailRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的榜单详情，按分类 id（含周期）存一份。
 */
@Table
public class RankListDetailBiz {

    @Column(unique = true)
    public String categoryID;

    public GetRankPageDetailRsp getRankPageDetailRsp;

    public RankListDetailBiz() {
    }

    public RankListDetailBiz(String categoryID, GetRankPageDetailRsp getRankPageDetailRsp) {
        this.categoryID = categoryID;
        this.getRankPageDetailRsp = getRankPageDetailRsp;
    }
}
