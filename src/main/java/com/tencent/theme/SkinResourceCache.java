package com.tencent.theme;

import android.content.res.Resources;
import android.util.LongSparseArray;

/**
 * 替换系统资源缓存的缓存表：有换肤 id 的资源从 {@link SkinEngine} 加载，其余从原缓存取。
 */
abstract class SkinResourceCache extends LongSparseArray<Object> {

    protected final SkinEngine engine;
    protected final Resources resources;
    /** 原系统缓存 */
    protected final LongSparseArray originalCache;
    /** 资源 key 到换肤资源 id */
    protected final LongSparseArray<Integer> skinIds = new LongSparseArray<>();
    protected final Class<?> resourceClass;
    protected final int cacheId;

    SkinResourceCache(SkinEngine engine, Resources resources, LongSparseArray array, Class clazz, int cacheId) {
        this.engine = engine;
        this.resources = resources;
        this.originalCache = array != null ? array : new LongSparseArray();
        this.resourceClass = clazz;
        this.cacheId = cacheId;
    }

    /**
     * 该 key 的资源改由换肤资源 skinId 提供
     */
    public void putSkinId(long key, int skinId) {
        skinIds.put(key, skinId);
    }

    @Override
    public abstract Object get(long key);
}
