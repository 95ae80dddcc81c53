// Stand-in for the danmaku SDK's DanmakuEngine (Tencent, not served): keeps the items it is given and hands
// them back to the listener; tracks running/visible state; nothing is drawn.
package zalrenix;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqlive.module.danmaku.core.DanmakuManager;

import java.util.ArrayList;
import java.util.List;

public class DanmakuEngine {
    private final DanmakuContext context;
    private final List<DanmakuItem> items = new ArrayList<>();
    private DanmakuManager.DanmakuEventListener listener;
    private long time;
    private boolean running;
    private boolean visible = true;

    public DanmakuEngine(View host, DanmakuContext context) {
        this.context = context;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void setTime(long timeMillis) {
        this.time = timeMillis;
    }

    public void start() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = true;
    }

    public void hide() {
        setVisible(false);
    }

    public void show() {
        setVisible(true);
    }

    private void setVisible(boolean v) {
        if (visible != v) {
            visible = v;
            if (listener != null) {
                listener.onVisibilityChanged(v);
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setEventListener(DanmakuManager.DanmakuEventListener listener) {
        this.listener = listener;
    }

    public void addDanmakus(List<DanmakuItem> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        items.addAll(newItems);
        if (listener != null) {
            listener.onDanmakuListUpdated(new ArrayList<>(items));
        }
    }

    /** Returns the kept item carrying this payload, else a new item of that type for it. */
    public DanmakuItem findDanmaku(int type, Object payload) {
        for (DanmakuItem item : items) {
            if (item.payload() == payload) {
                return item;
            }
        }
        return new ViewDanmakuItem(type, payload);
    }
}
