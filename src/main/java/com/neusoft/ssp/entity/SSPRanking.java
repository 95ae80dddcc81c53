/*
 * Read-only view of one ranking chart: id, name and cover URL, all Strings.
 */
package com.neusoft.ssp.entity;

public interface SSPRanking {
    /**
     * 获取排行榜id
     */
    public String getRankingId();

    /**
     * 获取排行榜名
     */
    public String getRankingName();

    /**
     * 获取排行榜封面网络路径
     */
    public String getRankingCoverUrl();
}
