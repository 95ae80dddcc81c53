package zalrenix;

import android.content.Context;

/**
 * Holds the JS authorize config of the process. The page fragment registers its config class;
 * the config is built once, through its (Context) constructor, when a call is first checked.
 */
public final class AuthorizeRegistry {
    private static final String TAG = "AuthorizeRegistry";

    private static Class<? extends BaseJsAuthorizeConfig> configClass;
    private static BaseJsAuthorizeConfig config;

    private AuthorizeRegistry() {
    }

    /**
     * A different class replaces the config built from the earlier one.
     */
    public static synchronized void register(Class<? extends BaseJsAuthorizeConfig> clazz) {
        if (clazz != null && clazz != configClass) {
            configClass = clazz;
            config = null;
        }
    }

    /**
     * With no config registered every call passes; a config that can not be built refuses all.
     */
    public static synchronized boolean isAuthorized(Context context, String url, String methodName) {
        if (configClass == null) {
            return true;
        }
        if (config == null) {
            try {
                config = configClass.getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                Logger3.error(TAG, "can not create " + configClass.getName(), e);
                return false;
            }
        }
        return config.isAuthorized(url, methodName);
    }
}
