package zalrenix;

import com.tencent.radio.playback.ui.controller.IPlayController;

/**
 * 当前的播放列表
 */
public final class PlayListManager {
    private static final PlayListManager INSTANCE = new PlayListManager();

    private PlayListManager() {
    }

    public static PlayListManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPlayList() {
        return PlayControllerImpl.getInstance().getIntelliShowList() != null;
    }

    /**
     * 从通知栏恢复列表的播放（接着放或重新放当前节目）
     */
    public boolean resume() {
        return PlayControllerImpl.getInstance().playFromSource(IPlayController.PlaySource.NOTIFICATION_BAR);
    }
}
