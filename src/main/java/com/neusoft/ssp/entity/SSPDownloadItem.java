/*
 * One download-list entry pairing an SSPItem with an int count.
 */
package com.neusoft.ssp.entity;

public interface SSPDownloadItem {
    /**
     * 获取item对象
     */
    public SSPItem getItem();

    public int getCount();
}
