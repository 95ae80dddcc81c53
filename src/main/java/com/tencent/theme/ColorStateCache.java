/*
 * Serves cached color state lists for skinned resources. Keys with a recorded skin id are loaded
 * through the engine, and all other keys fall back to the original cache.
 */
package com.tencent.theme;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.util.LongSparseArray;

@TargetApi(value=16)
class ColorStateCache extends SkinResourceCache {
    public ColorStateCache(SkinEngine engine, Resources resources, LongSparseArray array, Class clazz, int cacheId) {
        super(engine, resources, array, clazz, cacheId);
    }

    /**
     * Returns null when the engine cannot load the list for a skinned key; it does not fall back
     * to the original cache in that case.
     */
    @Override
    public Object get(long key) {
        Integer skinId = this.skinIds.get(key);
        Object value;
        if (skinId == null) {
            value = this.originalCache.get(key);
        } else {
            SkinnableColorStateList list = this.engine.loadColorStateList(skinId);
            value = list != null ? list.colorStateList : null;
        }
        return value;
    }
}
