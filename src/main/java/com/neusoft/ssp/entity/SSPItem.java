/*
 * One list entry that is either a show or an album, with a flag for whether it costs money.
 */
package com.neusoft.ssp.entity;

public interface SSPItem {
    /**
     * 获取是否收费，如果收费则该bool值是true，否则为false
     */
    public boolean isFee();

    /**
     * 获取节目数据对象, 如果是该item是节目则返回有效数据，否则返回NULL
     */
    public SSPShow getShow();

    /**
     * 获取专辑数据对象, 如果是该item是专辑则返回有效数据，否则返回NULL
     */
    public SSPAlbum getAlbum();
}
