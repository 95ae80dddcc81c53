/*
 * Provides one process-wide background thread for push work. It is created lazily through
 * LazySingleton and restarted if it has stopped. Callers get either the thread itself or a new
 * Handler bound to its looper.
 */
package zalrenix;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.component.utils.ObjectUtils;

public class PushHandler {
    private volatile HandlerThread handlerThread;

    private static final LazySingleton<PushHandler, ObjectUtils.Null> instances = new LazySingleton<PushHandler, ObjectUtils.Null>() {

        @Override
        protected PushHandler create(ObjectUtils.Null param) {
            return new PushHandler();
        }
    };

    private PushHandler() {
        handlerThread = new HandlerThread("push_handler_thread");
        handlerThread.start();
    }

    public HandlerThread getHandlerThread() {
        // The liveness check and the replacement run under the instance lock, so two callers
        // cannot both start a thread. The field is volatile, so the return outside the lock sees
        // the latest thread.
        synchronized (this) {
            if (!handlerThread.isAlive()) {
                Logger3.info("PushHandlerThread", "handlerThread isn't alive so restart");
                handlerThread = new HandlerThread("push_handler_thread");
                handlerThread.start();
            }
        }
        return handlerThread;
    }

    public Handler getHandler() {
        // Each call creates a separate Handler on the same looper.
        return new Handler(getHandlerThread().getLooper());
    }


    public static PushHandler getInstance() {
        return instances.get(ObjectUtils.NULL);
    }

}
