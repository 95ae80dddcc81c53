/*
 * Lazily created singleton that keeps the phone-or-other-storage choice in shared preferences. It
 * maps that choice onto a storage root's download path. When no root matches, it falls back to the
 * first root, and with no roots at all to a resolved default path.
 */
package zalrenix;

import android.content.SharedPreferences;

import com.tencent.component.utils.ObjectUtils;

import java.util.ArrayList;

public class DownloadSettings
{
    private static LazySingleton<DownloadSettings, ObjectUtils.Null> holder = new LazySingleton<DownloadSettings, ObjectUtils.Null>()
    {
        @Override
        protected DownloadSettings create(ObjectUtils.Null var)
        {
            return new DownloadSettings();
        }
    };

    public void setPathInPhone(boolean pathInPhone)
    {
        getPrefs().edit().putBoolean("setting_current_path_is_phone", pathInPhone).apply();
    }

    public boolean isDownloadInPhone()
    {
        // An unset preference counts as phone storage, and with a single storage the phone is used
        // whatever the stored value.
        final boolean defaultValue = true;
        boolean isDownloadPhone = getPrefs().getBoolean("setting_current_path_is_phone", defaultValue);
        boolean hasMultipleStorages = DownloadStorageManager.getInstance().hasMultipleStorages();
        return isDownloadPhone || !hasMultipleStorages;
    }

    public String getSelectedDownloadDir()
    {
        boolean isDownloadInPhone = isDownloadInPhone();

        ArrayList<DownloadStorageManager.StorageRoot> roots = DownloadStorageManager.getInstance().getStorageRoots();
        // The first root whose isPrimary flag equals the phone choice wins, so the phone choice
        // means the primary root.
        for (DownloadStorageManager.StorageRoot root: roots) {
            if (root.isPrimary == isDownloadInPhone)
            {
                return root.downloadPath;
            }
        }

        String path;
        if (!roots.isEmpty())
        {
            path = roots.get(0).downloadPath;
            Logger3.warn("Local-DownloadSetting", "getSelectedDownloadDir error, isDownloadInPhone = " + isDownloadInPhone + ", path = " + path);
        } else
        {
            // With no roots at all, the path comes from DefaultDownloadDirProvider using the
            // application context.
            path = DefaultDownloadDirProvider.resolveStoragePath(RadioContext.getInstance().getContext().getApplicationContext(), null, true);
            Logger3.warn("Local-DownloadSetting", "downloadStorageList is empty, try to use cache dir, isDownloadInPhone = " + isDownloadInPhone + ", path = " + path);
        }

        return path;
    }

    private SharedPreferences getPrefs()
    {
        return RadioContext.getInstance().getPreferenceStore().getSharedPreferences();
    }

    public static DownloadSettings getInstance()
    {
        return holder.get(ObjectUtils.NULL);
    }
}
