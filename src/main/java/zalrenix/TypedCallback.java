package zalrenix;

/**
 * An optional-extension of {@link Callback} to help reveal the precise type of argument
 * that the callee will receive.
 */
public interface TypedCallback<T> extends Callback<T> {
}
