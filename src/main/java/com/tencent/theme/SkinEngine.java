package com.tencent.theme;

import android.content.res.ColorStateList;
import android.content.res.Resources;

/**
 * 换肤引擎：从皮肤包的 Resources 加载资源；没有皮肤包时不提供资源。
 */
public class SkinEngine {

    private volatile Resources skinResources;

    public void setSkinResources(Resources resources) {
        skinResources = resources;
    }

    /**
     * 没有皮肤包或资源不存在时返回 null
     */
    SkinnableColorStateList loadColorStateList(int skinId) {
        Resources res = skinResources;
        if (res == null) {
            return null;
        }
        try {
            ColorStateList list = res.getColorStateList(skinId, null);
            return list != null ? new SkinnableColorStateList(skinId, list) : null;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
