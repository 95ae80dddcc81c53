// Stand-in for the FeatureToggle SDK's ToggleCache (Tencent, not served): in-memory feature results by name and names by id.
package com.tencent.ft.cache;

import android.util.LruCache;
import android.util.SparseArray;

import com.tencent.ft.net.model.FeatureResult;

public class ToggleCache {
    private final LruCache<String, FeatureResult> featureCache =
            new LruCache<>(256);
    private final SparseArray<String> indexNames = new SparseArray<>();
    private final SparseArray<String> idNameMap = new SparseArray<>();

    public LruCache<String, FeatureResult> getFeatureCache() {
        return featureCache;
    }

    public SparseArray<String> getIndexNames() {
        return indexNames;
    }

    public SparseArray<String> getIdNameMap() {
        return idNameMap;
    }

    public void clearMemory() {
        featureCache.evictAll();
    }

    public void clearCache() {
        indexNames.clear();
        idNameMap.clear();
    }
}
