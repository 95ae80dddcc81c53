package zalrenix;

import java.lang.reflect.Method;

/**
 * 读系统属性（android.os.SystemProperties）；反射不可用时改用 getprop 命令，仍失败时返回默认值
 */
public final class SystemPropertyUtil {
    private SystemPropertyUtil() {
    }

    public static String get(String key, String defaultValue, long timeoutMillis) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (ReflectiveOperationException | RuntimeException e) {
            String value = ShellExecutor.execute("getprop " + key, timeoutMillis);
            return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
        }
    }
}
