package zalrenix;

/**
 * Told of each state variable query a UPnP device receives; answers whether it handled it.
 */
public interface QueryListener {
    boolean onQuery(Query query);
}
