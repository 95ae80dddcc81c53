package zalrenix;

/**
 * The underlying events callback.
 *
 */
public interface EventCallback {

}
