package zalrenix;

/**
 * 播放管理：播放控制，由 {@link PlayControllerImpl} 实现
 */
public interface PlayerManager2 {
    static PlayControllerImpl getInstance() {
        return PlayControllerImpl.getInstance();
    }

    PlayControllerImpl getPlayController();
}
