/*
 * Holds a mixed list of SSPItem entries, shows and albums together.
 */
package com.neusoft.ssp.entity;

import java.util.List;

public interface SSPItemList {
    /**
     * 获取items列表，
     * <p/>
     * 可能是专辑，也可能是节目
     */
    public List<SSPItem> getItems();
}
