// Stand-in for the danmaku SDK's BaseDanmakuAdapter (Tencent, not served): makes and binds a view holder per
// item type; the stand-in engine draws nothing, so the draw hooks do nothing here.
package zalrenix;

import android.graphics.Canvas;
import android.view.View;

public abstract class BaseDanmakuAdapter {
    public void onDraw(Canvas canvas, DanmakuItem danmaku, DanmakuContext config, float xRel, float top) {
    }

    public abstract ViewHolder onCreateViewHolder(int itemType);

    public abstract void onBindViewHolder(int itemType, ViewHolder holder, ViewDanmakuItem danmaku);

    public void drawDanmaku(Canvas canvas, ViewDanmakuItem danmaku, DanmakuContext config, float xRel, float top) {
    }

    public static class ViewHolder {
        protected final View mItemView;

        public ViewHolder(View itemView) {
            this.mItemView = itemView;
        }
    }
}
