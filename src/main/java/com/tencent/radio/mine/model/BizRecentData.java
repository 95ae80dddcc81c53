package com.tencent.radio.mine.model;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * 一条最近播放记录（数据库表）。
 * dataType：1 专辑、2 广播、3 节目、4 服务器下发的专辑行、5 节目列表入口。
 * 专辑行的 dataId 是专辑 id、relateId 是最近播放的节目 id；节目行的 dataId 是节目 id、relateId 是专辑 id。
 * typeId 是该类型下的 id，recentId = dataType + "_" + typeId 是主键。
 */
@Table
public class BizRecentData {

    /**
     * 服务器下发的专辑记录 id 形如 "专辑id_节目id"；没有专辑部分的是广播。
     */
    private static final String ALBUM_SHOW_SEPARATOR = "_";

    @Column(unique = true)
    @Id
    public String recentId;

    public String typeId;

    public String dataId;

    public String relateId;

    public int dataType;

    public long playTime;

    public int spend;

    public JceStruct jceStruct;

    public BizRecentData() {
    }

    public BizRecentData(JceStruct jceStruct, int dataType, String dataId, String relateId, long playTime) {
        this(jceStruct, dataType, dataId, relateId, playTime, getRecentId(dataType, dataId), dataId);
    }

    public BizRecentData(JceStruct jceStruct, int dataType, String dataId, String relateId, long playTime,
                         String recentId, String typeId) {
        this.jceStruct = jceStruct;
        this.dataType = dataType;
        this.dataId = dataId;
        this.relateId = relateId;
        this.playTime = playTime;
        this.recentId = recentId;
        this.typeId = typeId;
    }

    public static String getRecentId(int dataType, String id) {
        return dataType + "_" + id;
    }

    public static String buildAlbumDataId(String albumId, String showId) {
        return albumId + ALBUM_SHOW_SEPARATOR + (showId != null ? showId : "");
    }

    public static String getAlbumIdFromStrId(String strId) {
        int index = strId != null ? strId.indexOf(ALBUM_SHOW_SEPARATOR) : -1;
        return index > 0 ? strId.substring(0, index) : null;
    }

    public static String getShowIdFromStrId(String strId) {
        int index = strId != null ? strId.indexOf(ALBUM_SHOW_SEPARATOR) : -1;
        if (index < 0) {
            return null;
        }
        String showId = strId.substring(index + ALBUM_SHOW_SEPARATOR.length());
        return TextUtils.isEmpty(showId) ? null : showId;
    }

    @Override
    public String toString() {
        return "BizRecentData{recentId=" + recentId + ", dataId=" + dataId + ", relateId=" + relateId
                + ", playTime=" + playTime + "}";
    }
}
