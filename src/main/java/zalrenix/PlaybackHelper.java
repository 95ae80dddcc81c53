package zalrenix;

/**
 * 通知栏按钮的播放操作
 */
public final class PlaybackHelper {
    private PlaybackHelper() {
    }

    /**
     * 用户在通知栏点了播放类按钮，算作同意用流量播放，解除网络切换的拦截
     */
    public static void reset() {
        PlayControllerImpl.getInstance().clearNetSwitchBlock();
    }
}
