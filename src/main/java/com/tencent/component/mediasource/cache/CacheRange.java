package com.tencent.component.mediasource.cache;

import com.tencent.component.mediasource.common.Range;

import java.io.Serializable;

/**
 * 一段缓存：数据在源内容中的区间（contentRange）与在缓存文件中的区间（fileRange）。
 */
public class CacheRange implements Serializable, Comparable<CacheRange> {
    private static final long serialVersionUID = 1L;

    private final Range contentRange;
    private final Range fileRange;

    /**
     * 源内容中从 offset 开始、长 length 字节的一段；文件区间由写入方设置
     */
    public CacheRange(long offset, long length) {
        contentRange = new Range(offset, offset + length - 1);
        fileRange = new Range(0L, -1L);
    }

    public Range getContentRange() {
        return contentRange;
    }

    public Range getFileRange() {
        return fileRange;
    }

    /**
     * 按在源内容中的起始位置排序
     */
    @Override
    public int compareTo(CacheRange other) {
        return Long.compare(contentRange.lower, other.contentRange.lower);
    }

    @Override
    public String toString() {
        return "CacheRange{content=" + contentRange + ", file=" + fileRange + "}";
    }
}
