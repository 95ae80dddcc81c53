/*
 * Holds the list of ranking charts as SSPRanking objects.
 */
package com.neusoft.ssp.entity;

import java.util.List;

public interface SSPRankingList {
    /**
     * 获取排行榜对象列表
     */
    public List<SSPRanking> getRankings();
}
