package zalrenix;

import android.os.Bundle;
import android.util.SparseArray;

/**
 * 卡 SDK 的跨进程命令通道：send 把命令发到另一进程；本进程按 id 登记命令处理者，
 * 收到命令时由 {@link #getHandler} 取出（首次取用时创建）
 */
public interface PushSender {
    int send(int module, int cmd, Bundle in, Bundle out);

    default void registerHandler(int handlerId, ServiceFactory2 factory) {
        synchronized (Handlers.FACTORIES) {
            Handlers.FACTORIES.put(handlerId, factory);
        }
    }

    default void register(int handlerId, ServiceFactory2 factory) {
        registerHandler(handlerId, factory);
    }

    /**
     * @return 登记过的处理者，没有登记或不是 {@link CommandHandler} 时为 null
     */
    default CommandHandler getHandler(int handlerId) {
        ServiceFactory2 factory;
        synchronized (Handlers.FACTORIES) {
            factory = Handlers.FACTORIES.get(handlerId);
        }
        Object handler = factory != null ? factory.get() : null;
        return handler instanceof CommandHandler ? (CommandHandler) handler : null;
    }

    final class Handlers {
        static final SparseArray<ServiceFactory2> FACTORIES = new SparseArray<>();

        private Handlers() {
        }
    }
}
