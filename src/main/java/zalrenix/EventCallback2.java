package zalrenix;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface EventCallback2 {
    public void onEvent(long uid, long typeMask, int eventType, int clzName);
}
