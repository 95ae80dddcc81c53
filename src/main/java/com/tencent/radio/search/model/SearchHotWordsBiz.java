package com.tencent.radio.search.model;

import EVBEBEX.GetHotWordRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的搜索热词，按 id 存一份。
 */
@Table
public class SearchHotWordsBiz {

    @Column(unique = true)
    public String mId;

    public GetHotWordRsp mRsp;

    public SearchHotWordsBiz() {
    }

    public SearchHotWordsBiz(String id, GetHotWordRsp mRsp) {
        this.mId = id;
        this.mRsp = mRsp;
    }
}
