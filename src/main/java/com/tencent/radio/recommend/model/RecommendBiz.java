package com.tencent.radio.recommend.model;

import EVBEBEX.CommonInfo;
import com.tencent.radio.commonview.model.RowData;
import java.util.ArrayList;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的推荐页：头部行、专辑行、已出现过的 id 和分页信息。
 */
@Table
public class RecommendBiz {

    @Column(unique = true)
    public String mBizID;

    public ArrayList<RowData> mHeaderList;

    public ArrayList<RowData> mAlbumList;

    public ArrayList<String> mHistoryList;

    public CommonInfo mCommonInfo;

    public RecommendBiz() {
    }
}
