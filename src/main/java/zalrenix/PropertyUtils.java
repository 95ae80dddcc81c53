/*
 * Reads Android system properties by calling the hidden SystemProperties.get(String, String)
 * through reflection, and for getProperty only falls back to running getprop in a shell. The
 * reflective handles are resolved once in the static initializer; if that fails they stay null and
 * each reflective read returns its default. getProperty treats an empty result from either path as
 * missing and then returns defaultValue. getPropertyOrDefault and getQuickly use reflection alone
 * and pass the default through to it.
 */
package zalrenix;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * Android property utils
 */
public final class PropertyUtils
{
    private static Class<?> systemPropertiesClass = null;
    private static Method getMethod = null;

    static
    {
        try
        {
            systemPropertiesClass = Class.forName("android.os.SystemProperties");
            getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
        }
        catch (Throwable e)
        {
            Logger3.warn("PropertyUtils", e);
        }
    }

    public static String getProperty(String name, String defaultValue)
    {
        if (!TextUtils.isEmpty(name))
        {
            String value;

            // Try getting by reflection first.
            value = getPropertyViaReflection(name, null);
            // Then try using getprop.
            if (TextUtils.isEmpty(value))
            {
                // The shell fallback runs only when reflection gave null or an empty string, and
                // it starts a new process on each such call.
                value = getPropertyViaShell(name, null);
            }

            if (!TextUtils.isEmpty(value))
            {
                return value;
            }
        }

        return defaultValue;
    }

    public static String getQuickly(String name, String defaultValue) { return getPropertyOrDefault(name, defaultValue); }

    public static String getPropertyOrDefault(String name, String defaultValue)
    {
        return (!TextUtils.isEmpty(name) ? getPropertyViaReflection(name, defaultValue) : defaultValue);
    }

    private static String getPropertyViaReflection(String name, String defaultValue)
    {
        String value = defaultValue;

        if (systemPropertiesClass != null && getMethod != null)
        {
            try
            {
                // The method is static, so the Class object passed as receiver is ignored; any
                // reflective failure leaves value at the default.
                value = (String)getMethod.invoke(systemPropertiesClass, name, defaultValue);
            }
            catch (Throwable e)
            {
                Logger3.warn("PropertyUtils", e);
            }
        }

        return value;
    }

    private static String getPropertyViaShell(String name, String defaultValue)
    {
        String value = defaultValue;

        Process p = null;
        BufferedReader bufReader = null;
        try
        {
            // The property name is appended to the command unchanged, and every output line is
            // joined without separators into one value.
            p = Runtime.getRuntime().exec("getprop " + name);
            try
            {
                bufReader = new BufferedReader(new InputStreamReader(p.getInputStream()));

                StringBuilder sb = new StringBuilder();

                String line;
                while ((line = bufReader.readLine()) != null)
                {
                    sb.append(line);
                }

                line = sb.toString();
                // Empty output keeps the default, so a property that getprop does not know reads
                // as missing.
                if (!TextUtils.isEmpty(line))
                {
                    value = line;
                }
            }
            catch (IOException e)
            {
                // Read failure: keep the default value.
            }
        }
        catch (Throwable e)
        {
            Logger3.warn("PropertyUtils", e);
        }
        finally
        {
            if (bufReader != null)
            {
                try
                {
                    bufReader.close();
                }
                catch (IOException e)
                {
                    // Ignore.
                }
            }

            // The process is destroyed after the reader is closed, on both success and failure, so
            // no getprop child is left running.
            if (p != null)
            {
                try
                {
                    p.destroy();
                }
                catch (Throwable e)
                {
                    Logger3.warn("PropertyUtils", e);
                }
            }
        }

        return value;
    }
}
