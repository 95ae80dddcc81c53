package zalrenix;

/**
 * Names of the app's storage: reservedDirName is the directory under the app's data that the
 * safe-mode clean-up keeps (data put there survives a safe-mode wipe).
 */
public final class AppStorage {
    public static final String reservedDirName = "reserved";

    private AppStorage() {
    }
}
