package com.tencent.radio.commonview.model;

import java.io.Serializable;

/**
 * 通用列表中的一行：展示样式（协议里的 iDisplayStyle）、该样式的数据和行 id。
 * RowDataConverter 填写 mData 和 id；一行由多个条目组成时，id 是各条目 id 用 ';' 连接。
 * 推荐页把行列表序列化存进数据库（RecommendPageService），所以可序列化；mData 多为 JCE 结构或其列表。
 */
public class RowData implements Serializable {

    public int mDisplayStyle;

    public Object mData;

    public String id;

    public RowData() {
    }

    public RowData(int displayStyle) {
        mDisplayStyle = displayStyle;
    }
}
