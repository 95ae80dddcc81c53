package zalrenix;

/**
 * 播放控制入口，同 {@link PlayControllerImpl}
 */
public final class PlayManager {
    private PlayManager() {
    }

    public static PlayControllerImpl getController() {
        return PlayControllerImpl.getInstance();
    }
}
