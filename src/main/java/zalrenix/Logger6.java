package zalrenix;

/**
 * Logger6 is the name part of the code uses for the app's Logger.
 */
public final class Logger6 extends Logger {
    private Logger6() {
    }
}
