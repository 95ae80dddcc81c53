/*
 * Thin wrapper over one MMKV key-value store. The static initMmkv sets up the MMKV library once
 * per process under the app's files directory, and openMmkv then opens a named store; both must
 * succeed before writes persist. Every accessor checks the store first, so if opening failed or
 * never happened, writes are dropped, reads return their defaults or null, and import reports -1.
 */
package com.tencent.ft.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.tencent.ft.utils.LogUtils;
import com.tencent.mmkv.MMKV;

import zalrenix.DownloadUtils3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MMKVPersistence {
    /**
     * Shared by all instances; it is set only after MMKV.initialize returns without throwing.
     */
    private static boolean initialized = false;
    private MMKV mmkv;

    public MMKVPersistence() {
        this.mmkv = null;
    }

    public void openMmkv(Context context, String mmkvName) {
        if (context != null) {
            try {
                // Opens in multi-process mode, passing the same name again as MMKV's crypt key
                // argument. If this throws, mmkv stays null.
                mmkv = MMKV.mmkvWithID(mmkvName, MMKV.MULTI_PROCESS_MODE, mmkvName);
            } catch (Throwable throwable) {
                // The stack trace is printed only when LogUtils.logWarning returns false.
                if (!LogUtils.logWarning(throwable)) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronized on the class that owns the flag, so concurrent callers initialize at most once.
     * A failed attempt leaves the flag false and the next call tries again. A null context does
     * nothing.
     */
    public static synchronized void initMmkv(final Context context) {
        if (context != null) {
            LogUtils.logDebug("initMMKV mmkvInitialed = " + initialized);
            if (!initialized) {
                String mmkvRootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
                try {
                    MMKV.initialize(mmkvRootDir, new MMKV.LibLoader() {
                        @Override
                        public void loadLibrary(String libName) {
                            // Each native library that MMKV asks for is handed to
                            // DownloadUtils3.download with the captured context, in place of
                            // MMKV's default loading.
                            DownloadUtils3.download(context, libName);
                        }
                    });
                    initialized = true;
                } catch (Throwable throwable) {
                    if (!LogUtils.logWarning(throwable)) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
    }

    public void putLong(String key, long value) {
        if (this.mmkv != null) {
            this.mmkv.encode(key, value);
        }
    }

    public void putString(String key, String value) {
        if (this.mmkv != null) {
            this.mmkv.encode(key, value);
        }
    }

    public void putParcelable(String key, Parcelable value) {
        if (this.mmkv != null) {
            this.mmkv.encode(key, value);
        }
    }

    public long getLong(String key, long defaultValue) {
        if (this.mmkv != null) {
            return this.mmkv.decodeLong(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        if (this.mmkv != null) {
            return this.mmkv.decodeString(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public String getStringOrEmpty(String key) {
        return this.getString(key, "");
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        if (this.mmkv == null) {
            return null;
        } else {
            return this.mmkv.decodeParcelable(key, tClass);
        }
    }

    public void remove(String key) {
        if (this.mmkv != null) {
            this.mmkv.remove(key);
        }
    }

    public boolean containsKey(String key) {
        if (this.mmkv == null) {
            return false;
        } else {
            return this.mmkv.containsKey(key);
        }
    }

    public void clear() {
        if (this.mmkv != null) {
            this.mmkv.clearAll();
        }
    }

    public List<String> getAllKeys() {
        // Arrays.asList returns a fixed-size list and the empty case an immutable one, so callers
        // must copy the result before removing entries.
        if (this.mmkv != null && this.mmkv.allKeys() != null) {
            try {
                return Arrays.asList(this.mmkv.allKeys());
            } catch (Exception ex) {
                if (!LogUtils.logErrorThrowable(ex)) {
                    ex.printStackTrace();
                }

                return new ArrayList<String>();
            }
        } else {
            return Collections.emptyList();
        }
    }

    public int importPreferences(SharedPreferences preferences) {
        // -1 means no import ran, because no store is open or preferences is null; otherwise
        // MMKV's import result is returned.
        return this.mmkv != null && preferences != null ? this.mmkv.importFromSharedPreferences(preferences) : -1;
    }
}
