/*
 * Int tags for an item's kind: 0 for a show, 1 for an album.
 */
package com.neusoft.ssp.entity;

public class SSPItemType {
    /**
     * 节目
     */
    public static final int TypeShow = 0;

    /**
     * 专辑
     */
    public static final int TypeAlbum = 1;
}
