package zalrenix;

import android.os.Bundle;

/**
 * 播放器页的命令分发，同 {@link CommandDispatcher}
 */
public final class PlayerEventHub {
    private static final PlayerEventHub INSTANCE = new PlayerEventHub();

    public interface PlayerEventListener extends CommandDispatcher.CommandListener {
    }

    private PlayerEventHub() {
    }

    public static PlayerEventHub getInstance() {
        return INSTANCE;
    }

    public void dispatchCommand(int command, Bundle extras) {
        CommandDispatcher.getInstance().dispatchCommand(command, extras);
    }

    /**
     * @param strong true 时强引用监听者，否则弱引用
     */
    public void register(CommandDispatcher.CommandListener listener, boolean strong) {
        CommandDispatcher.getInstance().registerListener(listener, strong);
    }

    public void unregister(CommandDispatcher.CommandListener listener) {
        CommandDispatcher.getInstance().registerListenerDefault(listener);
    }
}
