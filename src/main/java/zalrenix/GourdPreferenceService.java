package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;

import pelmelix.common.gourd.vine.IPreferenceService;

/**
 * The key-value preferences the card SDK keeps for its plugins.
 */
public final class GourdPreferenceService implements IPreferenceService {
    private static final GourdPreferenceService INSTANCE = new GourdPreferenceService();

    public static GourdPreferenceService getInstance() {
        return INSTANCE;
    }

    private GourdPreferenceService() {
    }

    private static SharedPreferences prefs() {
        return LicenceSdkEnv.getAppContext().getSharedPreferences("gourd_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    @Override
    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    @Override
    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    @Override
    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
