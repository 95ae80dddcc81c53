// Stand-in for the danmaku SDK's ViewDanmakuItem (Tencent, not served): an item drawn through an adapter's
// view holder; bounds stay at zero since nothing is laid out or drawn.
package zalrenix;

public class ViewDanmakuItem extends DanmakuItem {
    private float left, top, right, bottom;
    private BaseDanmakuAdapter.ViewHolder holder;
    private boolean dirty;
    private boolean moving = true;

    public ViewDanmakuItem(int type, Object payload) {
        super(type, payload);
    }

    public float left() {
        return left;
    }

    public float top() {
        return top;
    }

    public float right() {
        return right;
    }

    public float bottom() {
        return bottom;
    }

    public float centerX() {
        return (left + right) / 2;
    }

    public float centerY() {
        return (top + bottom) / 2;
    }

    public BaseDanmakuAdapter.ViewHolder viewHolder() {
        return holder;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void pauseMoving() {
        moving = false;
    }

    public void resumeMoving() {
        moving = true;
    }
}
