/*
 * Plain View that draws nothing itself and passes its draw, layout and detach callbacks to a
 * pluggable DanmakuDrawer. While no drawer is set, each callback only logs or does nothing.
 */
package com.tencent.qqlive.module.danmaku.render;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import zalrenix.Logger;

public class NativeDanmakuView extends View {
    private DanmakuDrawer drawer;

    public interface DanmakuDrawer {
        void onLayoutChanged();

        void draw(Canvas canvas);

        void onDetached();
    }

    public NativeDanmakuView(Context context) {
        super(context);
    }

    public NativeDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeDanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * May be replaced at any time, and the next onDraw uses the new drawer. It does not call
     * invalidate, so the view redraws only when something else requests it.
     */
    public void setDrawer(DanmakuDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.debug("NativeDanmakuView", "onDraw");
        if (this.drawer != null) {
            this.drawer.draw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.debug("NativeDanmakuView", "onLayout");
        if (this.drawer != null) {
            this.drawer.onLayoutChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The superclass runs first, then the drawer is told of the detach.
        super.onDetachedFromWindow();
        if (this.drawer != null) {
            this.drawer.onDetached();
        }
    }
}
