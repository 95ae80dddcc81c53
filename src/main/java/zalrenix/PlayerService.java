package zalrenix;

/**
 * 播放进程里的播放服务，经 {@link AudioPlayerProxy} 绑定与释放
 */
public final class PlayerService {
    private PlayerService() {
    }

    public static AudioPlayerProxy getInstance() {
        return AudioPlayerProxy.getInstance();
    }
}
