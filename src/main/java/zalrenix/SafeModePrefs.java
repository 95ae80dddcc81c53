/*
 * Persists safe-mode state in one SharedPreferences file: a flag for whether crashes are recorded,
 * and the list of CrashRecord entries. The list is Java-serialized, and the bytes are encoded to a
 * string with Base64Codec; reading reverses this and yields null on failure. SafeModeConfig
 * carries the time window, crash threshold and channel that SafeModeManager2 reads.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.component.safemode.CrashRecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class SafeModePrefs
{
    private static final String PREFERENCE_FILE_NAME = "SafeModeConfig" + "_safe_mode_preference";
    private static final String KEY_CRASH_RECORD_ENABLED = "key_crash_record_enabled";
    private static final String KEY_CRASH_TIME_ARRAY = "key_crash_time_array";

    /**
     * Above API 8 the file opens with MODE_MULTI_PROCESS, so a process re-reads values written by
     * other processes; older versions use private mode 0.
     */
    public static SharedPreferences getPrefs(Context context)
    {
        int mode;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
        { // Build.VERSION_CODES.FROYO == 8
            mode = Context.MODE_MULTI_PROCESS;
        }
        else
        {
            mode = 0;
        }
        return context.getSharedPreferences(PREFERENCE_FILE_NAME, mode);
    }

    /**
     * commit writes synchronously before returning.
     */
    public static void setCrashRecordEnabled(Context context, boolean enable)
    {
        getPrefs(context)
                .edit()
                .putBoolean(KEY_CRASH_RECORD_ENABLED, enable)
                .commit();
    }

    public static boolean isCrashRecordEnabled(Context context)
    {
        // Defaults to true when the flag was never written.
        return getPrefs(context).getBoolean(KEY_CRASH_RECORD_ENABLED, true);
    }

    /**
     * Returns null for null input or on IOException; closing the object stream also closes the
     * byte stream beneath it.
     */
    private static String serialize(Object o)
    {
        String result = null;
        if (o != null)
        {
            ByteArrayOutputStream bos = null;
            ObjectOutputStream oos = null;
            try
            {
                bos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(bos);
                oos.writeObject(o);
                oos.flush();
                byte[] buffer = bos.toByteArray();
                result = Base64Codec.encodeToString(buffer, 0);
            }
            catch (IOException e)
            {
                Log.w("safe_mode", "Externalizable2String() e=", e);
            }
            finally
            {
                closeQuietly(oos);
            }
        }
        return result;
    }

    /**
     * Returns null for empty input, IOException or ClassNotFoundException; other exceptions
     * propagate to the caller.
     */
    private static Object deserialize(String input)
    {
        Object result = null;
        if (!TextUtils.isEmpty(input))
        {
            ByteArrayInputStream bis;
            ObjectInputStream ois = null;
            try
            {
                byte[] buffer = Base64Codec.decode(input, 0);
                bis = new ByteArrayInputStream(buffer);
                ois = new ObjectInputStream(bis);
                result = ois.readObject();
            }
            catch (IOException e)
            {
                Log.w("safe_mode", "String2Externalizable() e=", e);
            }
            catch (ClassNotFoundException e)
            {
                Log.w("safe_mode", "String2Externalizable() e=", e);
            }
            finally
            {
                closeQuietly(ois);
            }
        }
        return result;
    }

    /**
     * Ignores any exception from close, so cleanup never replaces the result.
     */
    private static void closeQuietly(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (Exception e)
            {
                // ignore
            }
        }
    }

    /**
     * A null string from serialize makes putString remove the key, the same effect as
     * clearCrashRecords.
     */
    public static void saveCrashRecords(Context context, ArrayList<CrashRecord> array)
    {
        getPrefs(context).edit().putString(KEY_CRASH_TIME_ARRAY, serialize(array)).commit();
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<CrashRecord> deserializeRecords(String input)
    {
        // Only the ArrayList type is checked at runtime, not the element type.
        return (ArrayList<CrashRecord>)deserialize(input);
    }

    public static ArrayList<CrashRecord> getCrashRecords(Context context)
    {
        // A missing key reads as an empty string, for which deserialize returns null, so callers
        // must handle null.
        String data = getPrefs(context).getString(KEY_CRASH_TIME_ARRAY, "");
        return deserializeRecords(data);
    }

    public static void clearCrashRecords(Context context)
    {
        // Removes only the list; the enabled flag stays.
        getPrefs(context).edit().remove(KEY_CRASH_TIME_ARRAY).commit();
    }

    /**
     * Defaults are a 10-minute window (600000 ms) and a threshold of 3; setters return this for
     * chaining.
     */
    public static class SafeModeConfig
    {
        private int timeWindowMs = 10 * 60 * 1000;
        private int crashThreshold = 3;
        /**
         * Static, so one value is shared by every SafeModeConfig; setChannel on one changes
         * getChannel for all.
         */
        private static String channel;

        public SafeModeConfig setTimeWindowMs(int timeWindowMs)
        {
            this.timeWindowMs = timeWindowMs;
            return this;
        }

        public int getTimeWindowMs()
        {
            return timeWindowMs;
        }

        public SafeModeConfig setCrashThreshold(int crashThreshold)
        {
            this.crashThreshold = crashThreshold;
            return this;
        }

        public int getCrashThreshold()
        {
            return crashThreshold;
        }

        public SafeModeConfig setChannel(String channel)
        {
            this.channel = channel;
            return this;
        }

        public String getChannel()
        {
            return channel;
        }
    }
}
