package zalrenix;

/**
 * Adds no members of its own to Callback.
 */
public interface AccountBizService extends Callback {
}
