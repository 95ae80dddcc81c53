/*
 * A program list of SSPProgramItem entries plus an int count.
 */
package com.neusoft.ssp.entity;

import java.util.List;

public interface SSPProgramList {
    /**
     * 获取列表
     */
    public List<SSPProgramItem> getAlbumList();

    public int getCount();
}
