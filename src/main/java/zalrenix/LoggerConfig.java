package zalrenix;

/**
 * Log level the screen-casting (QPlay) device code is set to.
 */
public final class LoggerConfig {
    private static volatile int level;

    private LoggerConfig() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLevel() {
        return level;
    }
}
