package zalrenix;

/**
 * Source of media events; its Listener declares no callbacks the callers use (DMCTestActivity keeps
 * an unused one).
 */
public interface MediaEventSource {
    interface Listener {
    }
}
