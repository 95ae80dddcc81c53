/*
 * Declares the callback for public IP results and holds the single instance, which is created when
 * SingletonHolder is first accessed.
 */
package zalrenix;

public final class UserTestHelper {

    public interface IpResultCallback {
        void onIpResult(String str, String str2);
    }

    public static final class SingletonHolder {
        public static UserTestHelper INSTANCE = new UserTestHelper();
    }

    private UserTestHelper() {
    }
}
