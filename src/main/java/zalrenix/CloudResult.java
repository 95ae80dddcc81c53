package zalrenix;

/**
 * Outcome of a cloud SIM query: code 0 means success, value holds what the query read.
 */
public class CloudResult<T> {
    public int code;
    public T value;

    public CloudResult(int code, T value) {
        this.code = code;
        this.value = value;
    }
}
