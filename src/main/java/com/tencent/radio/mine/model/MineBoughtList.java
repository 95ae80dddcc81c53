/*
 * Database table row that keeps a bought-list response under a string id, and that id is the
 * table's id column.
 */
package com.tencent.radio.mine.model;

import EVBEBEX.GetBoughtListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 购买列表
 */
@Table
public class MineBoughtList {

    @Column(id = true)
    public String mId;
    public GetBoughtListRsp mRsp;

    public MineBoughtList() {

    }

    public MineBoughtList(String id, GetBoughtListRsp rsp) {
        mId = id;
        mRsp = rsp;
    }
}
