package zalrenix;

/**
 * A basic and generic (strong-typed) callback interface.
 */
public interface Callback<T> {
    void onResult(T result);

    /**
     * Signals completion, separately from any value passed to onResult.
     */
    void onComplete();
}
