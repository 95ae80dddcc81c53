package com.tencent.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 可由异步加载器设置图片的 View
 */
public interface AsyncImageable {

    Context getContext();

    void setImageDrawable(Drawable drawable);
}
