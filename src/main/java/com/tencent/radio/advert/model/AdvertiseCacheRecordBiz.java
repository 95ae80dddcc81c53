/*
 * Holds the cache record of one advert: its id, type and second-level category, plus the file
 * names of its cached video, image and logo, all final and set once.
 */
package com.tencent.radio.advert.model;

import java.io.Serializable;

public class AdvertiseCacheRecordBiz implements Serializable
{
    /**
     * Fixed, so that stored records still deserialize as long as the field layout does not change.
     */
    private static final long serialVersionUID = 625851442378841304L;
    /**
     * 广告id
     */
    public final String advertiseId;
    /**
     * 广告类型
     */
    public final int advertiseType;
    /**
     * 广告二级分类标识
     */
    public final int advertiseCommonType;
    /**
     * 视频缓存文件名称
     */
    public final String videoCacheName;
    /**
     * 图片缓存文件名称
     */
    public final String imageCacheName;
    /**
     * Logo缓存文件名称
     */
    public final String logoCacheName;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public AdvertiseCacheRecordBiz(String advertiseId, int advertiseType, int advertiseCommonType, String videoCacheName, String imageCacheName, String logoCacheName)
    {
        this.advertiseId = advertiseId;
        this.advertiseType = advertiseType;
        this.advertiseCommonType = advertiseCommonType;
        this.videoCacheName = videoCacheName;
        this.imageCacheName = imageCacheName;
        this.logoCacheName = logoCacheName;
    }
}
