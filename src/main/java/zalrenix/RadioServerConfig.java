package zalrenix;

/**
 * Defaults of the server-side "RadioConfig" switches, used until the server sends a value.
 */
public final class RadioServerConfig {
    /** The mini-game entrance stays hidden unless the server turns it on. */
    public static final boolean IS_SHOW_MINI_GAME_ENTER_DEFAULT = false;

    private RadioServerConfig() {
    }
}
