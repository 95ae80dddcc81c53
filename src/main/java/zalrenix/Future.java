package zalrenix;

/**
 * A job submitted to a TaskPool: it can be cancelled, and get waits for its result.
 */
public interface Future<T> {
    void cancel();

    boolean isCancelled();

    boolean isDone();

    /** Waits until the job has run and returns its result (null when it was cancelled). */
    T get();
}
