/*
 * Serializable value pairing a show id with a marked playback time, plus a volatile flag recording
 * whether a seek to that mark has already been triggered; getSummary returns one fixed label from
 * a string resource.
 */
package com.tencent.radio.marktime;

import com.tencent.radio.R;

import zalrenix.ResourceUtils;

import java.io.Serializable;

/**
 * 听节目时可以给节目标记时间（打个时间点标签）
 */
public class MarkTimeTag implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String showId;
    /**
     * 该标签附着的 show 标记的时间
     */
    public int markTime = 0;

    /**
     * 是否已经触发 seek 过
     */
    public volatile boolean hasSeek;

    public MarkTimeTag()
    {
    }

    public MarkTimeTag(String showId, int markTime)
    {
        this.showId = showId;
        this.markTime = markTime;
    }

    public String getSummary()
    {
        return ResourceUtils.getString3(R.string.radio_marking_time_tag);
    }
}
