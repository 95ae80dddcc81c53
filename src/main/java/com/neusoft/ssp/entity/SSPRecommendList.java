/*
 * Holds the recommendation groups as a list of SSPRecommendItem.
 */
package com.neusoft.ssp.entity;

import java.util.List;

public interface SSPRecommendList {
    /**
     * 获取推荐列表
     */
    public List<SSPRecommendItem> getRecommendList();
}
