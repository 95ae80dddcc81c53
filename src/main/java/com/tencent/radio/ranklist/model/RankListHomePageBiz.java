package com.tencent.radio.ranklist.model;

import EVBEBEX.GetRankListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的榜单首页，按分类 id 存一份（调用者设置 categoryID）。
 */
@Table
public class RankListHomePageBiz {

    @Column(unique = true)
    public String categoryID;

    public GetRankListRsp getRankListRsp;

    public RankListHomePageBiz() {
    }

    public RankListHomePageBiz(GetRankListRsp rsp) {
        this.getRankListRsp = rsp;
    }
}
