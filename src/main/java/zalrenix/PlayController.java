package zalrenix;

/**
 * 播放控制入口，同 {@link PlayControllerImpl}
 */
public final class PlayController {
    private PlayController() {
    }

    public static PlayControllerImpl getInstance() {
        return PlayControllerImpl.getInstance();
    }
}
