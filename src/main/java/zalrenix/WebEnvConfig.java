package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 调试用 H5 环境：选中的环境名、基础地址（不含 scheme，以 "://" 开头）与在列表中的位置，存在本地
 */
public final class WebEnvConfig {
    private static final String PREFS = "web_env_config";
    private static final String KEY_NAME = "env_name";
    private static final String KEY_BASE_URL = "env_base_url";
    private static final String KEY_INDEX = "env_index";

    private WebEnvConfig() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getInstance().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Nothing saved yet means the production environment. */
    public static String getEnvName() {
        return prefs().getString(KEY_NAME, EnvSelectDialog.PRODUCTION_ENV);
    }

    public static void setEnvName(String name) {
        prefs().edit().putString(KEY_NAME, name).apply();
    }

    public static void setBaseUrl(String baseUrl) {
        prefs().edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    public static void setEnvIndex(int index) {
        prefs().edit().putInt(KEY_INDEX, index).apply();
    }
}
