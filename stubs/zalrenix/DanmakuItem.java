// Stand-in for the danmaku SDK's DanmakuItem (Tencent, not served): one item: its type, payload and time.
package zalrenix;

public class DanmakuItem {
    private final int type;
    private final Object payload;
    private long time;

    public DanmakuItem(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public Object payload() {
        return payload;
    }

    public void setTime(long timeMillis) {
        this.time = timeMillis;
    }

    public long getTime() {
        return time;
    }
}
