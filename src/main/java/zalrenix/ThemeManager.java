/*
 * Holds the current theme id, persists it in shared preferences and applies the matching app
 * style. init must run before changeTheme, because applyTheme uses the Application that init
 * stores. changeTheme updates, saves and applies the id, then sends a recreate broadcast and, on
 * the main thread, calls the listeners in the list, held through weak references so the list does
 * not keep them alive.
 */
package zalrenix;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 换肤管理
 */
public class ThemeManager {
    private static final String TAG = "ThemeManager";

    public static final String THEME_DARK = "theme_dark";
    public static final String THEME_LIGHT = "theme_light";
    private static final String KEY_THEME_ID = "key_theme_id";
    private static final String KEY_AUTO_SWITCH = "key_theme_auto_switch";

    private static final LazySingleton<ThemeManager, ObjectUtils.Null> holder = new LazySingleton<ThemeManager, ObjectUtils.Null>() {
        @Override
        protected ThemeManager create(ObjectUtils.Null arg) {
            return newInstance(arg);
        }

        protected ThemeManager newInstance(ObjectUtils.Null nullArg) {
            return new ThemeManager();
        }
    };

    private Application application;

    /**
     * Starts as light; init replaces it with the saved value, which also defaults to light.
     */
    private String themeId = THEME_LIGHT;
    /**
     * Guarded by its own lock; a collected listener yields null from its reference and is skipped.
     */
    private final ArrayList<WeakReference<ThemeChangeListener>> listeners = new ArrayList<>();

    private ThemeManager() {
    }

    /**
     * 发送切换的重启的广播
     */
    private void sendRecreateBroadcast() {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.Radio_recreate_on_resume");
        intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.Radio_extra_is_from_skin", true);
        AppRuntime.getInstance().getContext().sendBroadcast(intent);

        // Listeners run later on the main thread, after the broadcast is sent, whichever thread
        // called changeTheme.
        MainThreadUtils.postToMain(() -> {
            notifyThemeChanged();
        });
    }

    private void notifyThemeChanged() {
        Logger3.debug(TAG, "handleThemeChange");
        // A snapshot, so listeners are called outside the lock; null means the list was empty.
        Object[] listenerArray = copyListeners();
        if (listenerArray != null) {
            for (Object element : listenerArray) {
                WeakReference<ThemeChangeListener> ref = (WeakReference<ThemeChangeListener>) element;
                ThemeChangeListener studyModelChangeListener = ref.get();
                if (studyModelChangeListener != null) {
                    studyModelChangeListener.onThemeChanged();
                }
            }
        }
    }

    private Object[] copyListeners() {
        Object[] objArr = null;
        synchronized (listeners) {
            if (listeners.size() > 0) {
                objArr = listeners.toArray();
            }
        }
        return objArr;
    }

    /**
     * 切换主题
     *
     * @param themeId {@link ThemeManager#THEME_DARK} 或 {@link ThemeManager#THEME_LIGHT}
     */
    public void changeTheme(String themeId) {
        // The same id is a no-op: nothing is saved, applied, broadcast or reported. Any other id
        // is stored, including one that isCustomSkin treats as custom, but applyTheme gives every
        // id other than dark the light style.
        if (!TextUtils.equals(themeId, this.themeId)) {
            this.themeId = themeId;
            saveThemeId(themeId);
            applyTheme();
            sendRecreateBroadcast();

            ThemeReporter.reportThemeSwitch(isDarkTheme());
        }
    }

    public String getThemeId() {
        return themeId;
    }

    public boolean isDarkTheme() {
        return THEME_DARK.equals(themeId);
    }

    public boolean isCustomSkin() {
        return !isDarkTheme() && !THEME_LIGHT.equals(themeId);
    }

    public void init(@NonNull Application application) {
        this.application = application;
        // When the guide flag is set, the guide is dismissed and the stored id is reset to light
        // before the load below reads it.
        if (GuidePrefs.isSkinWhiteGuideEnabled()) {
            GuidePrefs.dismissSkinWhiteGuide();
            saveThemeId(THEME_LIGHT);
        }

        // 设置主题
        themeId = loadThemeId();
        applyTheme();

        ThemeReporter.reportThemeInit(isDarkTheme());
    }

    private void applyTheme() {
        if (isDarkTheme()) {
            application.setTheme(R.style.AppTheme_Radio);
        } else {
            application.setTheme(R.style.AppTheme_RadioLight);
        }
    }

    private void saveThemeId(String themeId) {
        Editor editor = AppContext.getInstance().getPreferenceProvider().getPreferences().edit();
        // apply() updates preferences in memory at once and writes to disk in the background;
        // getThemeId reads the field, not the preferences.
        editor.putString(KEY_THEME_ID, themeId).apply();
    }

    /**
     * Stored under its own key; the theme logic in this class never reads it back.
     */
    public void setAutoSwitch(boolean themeId) {
        Editor editor = AppContext.getInstance().getPreferenceProvider().getPreferences().edit();
        editor.putBoolean(KEY_AUTO_SWITCH, themeId).apply();
    }

    private String loadThemeId() {
        return AppContext.getInstance().getPreferenceProvider().getPreferences().getString(KEY_THEME_ID, THEME_LIGHT);
    }

    /**
     * Returns true when the flag was never saved.
     */
    public Boolean getAutoSwitch() {
        return AppContext.getInstance().getPreferenceProvider().getPreferences().getBoolean(KEY_AUTO_SWITCH, true);
    }

    public static ThemeManager getInstance() {
        return holder.get(ObjectUtils.a);
    }
}
