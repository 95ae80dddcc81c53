package zalrenix;

/**
 * 主线程任务，同 {@link MainThreadUtils}
 */
public final class MainThreadHandler extends MainThreadUtils {
    private MainThreadHandler() {
    }
}
