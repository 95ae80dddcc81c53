/*
 * Static logging facade that forwards each call to one pluggable LogPrinter and drops the message
 * while no printer is set. The printer is a single static field, so setPrinter replaces it for
 * every caller in the process.
 */
package zalrenix;

public class Logger5 {
    private static LogPrinter printer;

    /**
     * Passing null switches off all logging, because every method below checks printer for null
     * before forwarding.
     */
    public static void setPrinter(LogPrinter printer) {
        Logger5.printer = printer;
    }

    public static void verbose(String tag, String msg) {
        if (printer != null) {
            printer.verbose(tag, msg);
        }
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        if (printer != null) {
            printer.verbose(tag, msg, tr);
        }
    }

    public static void verbose(String tag, Throwable tr) {
        if (printer != null) {
            printer.verbose(tag, tr);
        }
    }

    public static void debug(String tag, String msg) {
        if (printer != null) {
            printer.debug(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (printer != null) {
            printer.debug(tag, msg, tr);
        }
    }

    public static void info(String tag, String msg) {
        if (printer != null) {
            printer.info(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (printer != null) {
            printer.info(tag, msg, tr);
        }
    }

    public static void error(String tag, String msg) {
        if (printer != null) {
            printer.error(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (printer != null) {
            printer.warn(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (printer != null) {
            printer.info(tag, msg, tr);
        }
    }

    /**
     * A printer must implement all nine methods: three verbose, two debug, two info, one warn and
     * one error.
     */
    public interface LogPrinter {
        void verbose(String tag, String msg);

        void verbose(String tag, String msg, Throwable tr);

        void verbose(String tag, Throwable tr);

        void debug(String tag, String msg);

        void debug(String tag, String msg, Throwable tr);

        void info(String tag, String msg);

        void info(String tag, String msg, Throwable tr);

        void warn(String tag, String msg);

        void error(String tag, String msg);
    }
}
