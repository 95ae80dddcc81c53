// Stand-in for the danmaku SDK's DanmakuSettings (Tencent, not served): display settings, only kept.
package zalrenix;

public class DanmakuSettings {
    public int mode;
    public float alpha;
    public float scale;
    public int speed;
    public int lines;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }
}
