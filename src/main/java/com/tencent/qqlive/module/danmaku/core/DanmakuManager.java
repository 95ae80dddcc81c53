/*
 * Thin facade that creates one DanmakuEngine for a host view and forwards playback, visibility,
 * touch, listener and item calls to it unchanged. It also exposes a comparator and an
 * event-listener interface for danmaku items.
 */
package com.tencent.qqlive.module.danmaku.core;

import android.view.MotionEvent;
import android.view.View;

import zalrenix.ClickInfo;
import zalrenix.DanmakuContext;
import zalrenix.DanmakuEngine;
import zalrenix.DanmakuItem;
import zalrenix.ItemData;
import zalrenix.Logger;
import zalrenix.VersionUtil;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class DanmakuManager implements View.OnTouchListener {
    private DanmakuEngine engine;

    public DanmakuManager(View host, DanmakuContext danmakuContext) {
        this.engine = new DanmakuEngine(host, danmakuContext);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the engine's result, so the touch counts as consumed only when the engine
        // reports it handled.
        return this.engine.onTouch(v, event);
    }

    public void setTime(long timeMillis) {
        this.engine.setTime(timeMillis);
        // Each call also logs a fixed version string.
        Logger.info("DanmakuManager", "version:1.6.0");
    }

    public void start() {
        this.engine.start();
    }

    public void pause() {
        this.engine.pause();
    }

    public void resume() {
        this.engine.resume();
    }

    public void hide() {
        this.engine.hide();
    }

    public void show() {
        this.engine.show();
    }

    public boolean isRunning() {
        return this.engine.isRunning();
    }

    public void setEventListener(DanmakuEventListener listener) {
        this.engine.setEventListener(listener);
    }

    public void addDanmakus(List<DanmakuItem> newDanmakuItems) {
        this.engine.addDanmakus(newDanmakuItems);
    }

    public DanmakuItem findDanmaku(int viewTopY, Object url) {
        return this.engine.findDanmaku(viewTopY, url);
    }

    /**
     * Ordering is delegated to VersionUtil.compareDanmaku. Being Serializable lets the comparator
     * be serialized along with a sorted collection that holds it.
     */
    public static final class DanmakuComparator implements Serializable, Comparator<DanmakuItem> {
        @Override
        public int compare(DanmakuItem a, DanmakuItem b) {
            return VersionUtil.compareDanmaku(a, b);
        }
    }

    /**
     * Callbacks for list updates, visibility changes and clicks; they are registered through
     * setEventListener and handed to the engine.
     */
    public interface DanmakuEventListener {
        void onDanmakuListUpdated(List<DanmakuItem> list);

        void onVisibilityChanged(boolean z);

        void onClickEvent(DanmakuItem danmakuItem, ItemData itemData, ClickInfo clickInfo);
    }
}
