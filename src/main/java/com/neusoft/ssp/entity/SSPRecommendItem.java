/*
 * One recommendation group: an int type, a column id and name, and its SSPItem entries.
 */
package com.neusoft.ssp.entity;

import java.util.List;

public interface SSPRecommendItem {
    /**
     * 获取类型
     */
    public int getType();

    public String getColId();

    public String getColName();

    public List<SSPItem> getItems();
}
