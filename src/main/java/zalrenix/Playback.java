package zalrenix;

/**
 * 播放的起停回调：歌词控件在播放开始、停止时带上当时的播放位置（毫秒）通知监听方
 */
public final class Playback {
    private Playback() {
    }

    public interface Listener {
        void onPlay(long position);

        void onStop(long position);
    }
}
