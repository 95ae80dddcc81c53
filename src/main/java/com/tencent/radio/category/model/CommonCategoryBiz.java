/*
 * Database-mapped record holding a category, its string ID and a click count.
 */
package com.tencent.radio.category.model;

import EVBEBEX.Category;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class CommonCategoryBiz
{
    @Column(i = true)
    public String categoryID;
    public Category category;
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    public int clickCount;
}
