package zalrenix;

/**
 * Listener that LinearAllocCrack holds for its resize result; the class keeps it unset and calls
 * no member on it.
 */
public interface Listener {
}
