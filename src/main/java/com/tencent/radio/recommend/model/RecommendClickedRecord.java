package com.tencent.radio.recommend.model;

import java.util.HashSet;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 推荐页点击过的条目 id。
 */
@Table
public class RecommendClickedRecord {

    @Column(unique = true)
    public String recommendID;

    public HashSet<String> clickedRecommend;

    public RecommendClickedRecord() {
    }
}
