/*
 * Wraps the entries of a download list as SSPDownloadItem objects.
 */
package com.neusoft.ssp.entity;

import java.util.List;

public interface SSPDownloadList {
    /**
     * 获取列表
     */
    public List<SSPDownloadItem> getAlbumList();
}
