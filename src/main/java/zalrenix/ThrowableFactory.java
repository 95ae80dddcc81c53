package zalrenix;

/**
 * Makes a throwable whose stack trace shows where a misuse was logged.
 */
public final class ThrowableFactory {
    private ThrowableFactory() {
    }

    public static Throwable create(String msg) {
        return new Throwable(msg);
    }
}
