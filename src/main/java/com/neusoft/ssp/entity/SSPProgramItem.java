/*
 * One program-list entry: an SSPItem together with its index in the list.
 */
package com.neusoft.ssp.entity;

public interface SSPProgramItem {
    /**
     * 获取节目在列表中的索引
     */
    public int getIndex();

    /**
     * 获取item对象
     */
    public SSPItem getItem();
}
