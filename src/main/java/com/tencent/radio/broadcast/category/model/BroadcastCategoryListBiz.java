/*
 * Persistable record, marked for the database layer by @Table, that pairs a category ID with the
 * GetListByCategoryRsp response fetched for it.
 */
package com.tencent.radio.broadcast.category.model;

import EVBEBEX.GetListByCategoryRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class BroadcastCategoryListBiz
{
    public GetListByCategoryRsp getListByCategoryRsp;

    @Column(i = true)
    public String categoryID;

    public BroadcastCategoryListBiz()
    {
    }
}
