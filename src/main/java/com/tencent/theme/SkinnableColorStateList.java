package com.tencent.theme;

import android.content.res.ColorStateList;

/**
 * 换肤资源中加载的颜色列表
 */
class SkinnableColorStateList {
    final int skinId;
    final ColorStateList colorStateList;

    SkinnableColorStateList(int skinId, ColorStateList colorStateList) {
        this.skinId = skinId;
        this.colorStateList = colorStateList;
    }
}
