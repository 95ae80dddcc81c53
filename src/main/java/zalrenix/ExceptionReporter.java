package zalrenix;

/**
 * Reports exceptions that were caught and survived: each one is written to the log with its
 * stack trace, the app's one place for such reports.
 */
public final class ExceptionReporter {
    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    private ExceptionReporter() {
    }

    public static ExceptionReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        if (throwable != null) {
            Logger.error("ExceptionReporter", "caught exception", throwable);
        }
    }
}
