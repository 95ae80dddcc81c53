/*
 * Returns true when more than the stored interval has passed since the time saved under "sp_c_lpt"
 * plus the command. The interval defaults to 21,600,000 ms, six hours, and a missing last time
 * counts as 0. Any failure returns false.
 */
package zalrenix;

public final class PullIntervalChecker {

    public static boolean isPullDue(int serverCmd) {
        try {
            ConfigProvider configProvider = ServiceLocator.get(ConfigProvider.class);
            return System.currentTimeMillis() - configProvider.getPreferences().getLong(new StringBuilder("sp_c_lpt").append(String.valueOf(serverCmd)).toString(), 0) > configProvider.getPreferences().getLong("sp_c_p_i", 21600000);
        } catch (Throwable th) {
            return false;
        }
    }
}
