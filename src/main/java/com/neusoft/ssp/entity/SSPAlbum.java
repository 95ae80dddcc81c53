/*
 * Read-only view of one album: id, name, cover URL, anchor and update time, each returned as a
 * String.
 */
package com.neusoft.ssp.entity;

public interface SSPAlbum {
    /**
     * 获取专辑id
     */
    public String getAlbumId();

    /**
     * 获取专辑名
     */
    public String getAlbumName();

    /**
     * 获取专辑封面网络路径
     */
    public String getAlbumCoverUrl();

    /**
     * 获取专辑主播
     */
    public String getAnchor();

    /**
     * 获取节目更新时间
     */
    public String getUpdateTime();
}
