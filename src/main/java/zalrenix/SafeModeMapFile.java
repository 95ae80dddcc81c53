/*
 * String-keyed map stored as one Java-serialized object at a file path, used for the safe-mode tag
 * and config. The path constructor loads at once and always ends with a usable map, which is empty
 * when the file is absent, unreadable or fails to load. Getters read stored values through
 * toString and return the default when a value is absent or fails to parse. Put methods change
 * only memory and return this for chaining; nothing reaches disk until save rewrites the whole
 * map, and without a path save only logs.
 */
package zalrenix;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Map;

/**
 * SafeMode 中使用的 Map 文件
 */

public class SafeModeMapFile {
    private String filePath;
    private Map<String, Object> values;

    public SafeModeMapFile() {
        values = MapFactory.create();
    }

    public SafeModeMapFile(String filePath) {
        this.filePath = filePath;
        load();
    }

    private void load() {
        try {
            readFile();

        } catch (Exception e) {
            SafeModeLog.log(16, TAG, "load file failed , path=" + filePath, e);
        } finally {
            // readFile leaves values null when it returns early or throws before assigning, so
            // this guarantees a map for the getters.
            if (values == null) {
                values = MapFactory.create();
            }
        }
    }

    public String getString(String key, String defaultValue) {
        Object ret = values.get(key);
        return ret != null ? ret.toString() : defaultValue;
    }

    public SafeModeMapFile putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public long getLong(String key, long defaultValue) {
        Object ret = values.get(key);
        if (ret != null) {
            try {
                // Example: a stored Integer 25 reads as 25L through its string form, while a
                // stored "abc" keeps the default.
                defaultValue = Long.parseLong(ret.toString());
            } catch (NumberFormatException e) {
                // defaultValue will be used
            }
        }
        return defaultValue;
    }

    public SafeModeMapFile putLong(String key, long value) {
        values.put(key, value);
        return this;
    }

    public SafeModeMapFile putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object ret = values.get(key);
        // Any stored value whose text is not true, ignoring case, reads as false rather than the
        // default.
        return ret != null ? Boolean.parseBoolean(ret.toString()) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object ret = values.get(key);
        if (ret != null) {
            try {
                defaultValue = Integer.parseInt(ret.toString());
            } catch (NumberFormatException e) {
                // defaultValue will be used
            }
        }
        return defaultValue;
    }

    public SafeModeMapFile putInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    public SafeModeMapFile clear() {
        values.clear();
        return this;
    }

    /**
     * Failures are logged and swallowed, so callers get no signal that the write failed.
     */
    public void save() {
        try {
            writeFile();
        } catch (Exception e) {
            SafeModeLog.log(16, TAG, "save file failed , path=" + filePath, e);
        }
    }

    private static final String TAG = "SafeModeMapFile";

    private synchronized void readFile() throws Exception {
        ObjectInputStream in = null;
        if (TextUtils.isEmpty(filePath)) {
            SafeModeLog.log(16, TAG, "load file failed, path is null , path=" + filePath, null);
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            SafeModeLog.log(2, TAG, "load file failed, file is not exist , path=" + filePath, null);
        } else if (!file.canRead()) {
            SafeModeLog.log(2, TAG, "load file failed, file is not readable , path=" + filePath, null);
        } else {
            boolean corrupted = false;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                in = new ObjectInputStream(fis);
                // Other failures, such as a missing class or a stored object that is not a Map,
                // propagate to load, which logs them.
                values = (Map) in.readObject();
            } catch (StreamCorruptedException e) {
                // 旧格式的文件,标记为bundle并删除
                values = MapFactory.create();
                // A stream that is not Java serialization is treated as the older format. The data
                // is dropped, persist-type is set to bundle so checkApiLevel sees an existing
                // install, and the file is deleted once the streams are closed.
                values.put("persist-type", "bundle");
                corrupted = true;
            } finally {
                IoUtil.close(in);
                IoUtil.close(fis);
            }
            if (corrupted) {
                FileDeleter.delete(file);
            }
            SafeModeLog.log(4, TAG, "load file succ , path=" + filePath, null);
        }

    }

    private synchronized void writeFile() throws Exception {
        ObjectOutputStream oo = null;
        if (filePath == null) {
            SafeModeLog.log(16, TAG, "save file failed, path is null , path=" + filePath, null);
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            SafeModeLog.log(2, TAG, "  file is not exist create one , path=" + filePath, null);
            // A missing file is created so that canWrite can be checked; an unwritable file makes
            // save log and return.
            file.createNewFile();
        }
        if (!file.canWrite()) {
            SafeModeLog.log(2, TAG, "save file failed, file is not writeable , path=" + filePath, null);
            return;
        }
        try {
            // FileOutputStream truncates the file, so a successful write leaves exactly the
            // current map.
            oo = new ObjectOutputStream(new FileOutputStream(file));
            oo.writeObject(values);
        } finally {
            IoUtil.close(oo);
        }
        SafeModeLog.log(4, TAG, "save file succ , path=" + filePath, null);
    }

    public boolean isEmpty() {
        return (null == values) || values.isEmpty();
    }
}
