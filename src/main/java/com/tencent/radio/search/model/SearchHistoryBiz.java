package com.tencent.radio.search.model;

import java.util.ArrayList;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 搜索历史，按 id 存一份，最近的在前。
 */
@Table
public class SearchHistoryBiz {

    @Column(unique = true)
    public String mId;

    public ArrayList<String> list = new ArrayList<>();

    public SearchHistoryBiz() {
    }

    public SearchHistoryBiz(String id) {
        this.mId = id;
    }
}
