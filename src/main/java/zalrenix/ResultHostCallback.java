package zalrenix;

/**
 * Callback for result host
 */
public interface ResultHostCallback extends ResultHost {
    /**
     * Invoked when the result this host is waiting for is ready.
     */
    void onResultReady();
}
