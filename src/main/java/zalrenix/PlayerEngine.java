package zalrenix;

/**
 * 播放控制入口（通知栏等处用），同 {@link PlayControllerImpl}
 */
public final class PlayerEngine {
    private PlayerEngine() {
    }

    public static PlayControllerImpl getInstance() {
        return PlayControllerImpl.getInstance();
    }
}
