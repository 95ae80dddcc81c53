package com.tencent.radio.gloryofking.model;

import EVBEBEX.GetHeroPageRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的英雄页回包。
 */
@Table
public class HeroPageDataBiz {

    @Column(unique = true)
    public String bizId;

    public GetHeroPageRsp data;

    public HeroPageDataBiz() {
    }
}
