package zalrenix;

/**
 * The card SDK's plugin manager as the service registry starts it.
 */
public interface GourdLifecycle {
    void start();
}
