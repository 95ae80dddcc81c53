package zalrenix;

import android.app.Application;

/**
 * 应用运行时：{@link RadioContext} 的基类，静态方法返回已安装的 RadioContext。
 */
public abstract class AppRuntime extends AppContext {

    protected AppRuntime(Application application) {
        super(application);
    }

    public PreferenceProvider getGlobalPreferences() {
        return getPreferenceProvider();
    }

    public static RadioContext getInstance() {
        return RadioContext.getInstance();
    }

    public static RadioContext get() {
        return RadioContext.getInstance();
    }
}
