/*
 * Database-mapped record that pairs an integer business ID with the category-tab response stored
 * for it.
 */
package com.tencent.radio.category.model;

import EVBEBEX.GetCategoryTabRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class CategoryTabBiz
{
    @Column(i = true)
    public int bizID;
    public GetCategoryTabRsp getCategoryTabRsp;

    public CategoryTabBiz(int bizID, GetCategoryTabRsp getCategoryTabRsp)
    {
        this.bizID = bizID;
        this.getCategoryTabRsp = getCategoryTabRsp;
    }

    /**
     * The no-argument constructor leaves bizID at 0 and the response null until the fields are set
     * directly.
     */
    public CategoryTabBiz()
    {
    }
}
