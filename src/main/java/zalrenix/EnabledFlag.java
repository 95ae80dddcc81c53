package zalrenix;

/**
 * Holds one boolean that is set at construction and read back.
 */
public class EnabledFlag {
    boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
