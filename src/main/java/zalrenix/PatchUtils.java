/*
 * Static helpers for the hotfix code. They recognize Xposed frames in crash stacks, check
 * downloaded patches by MD5, and keep the saved patch path and checksum in shared preferences,
 * tied to the app version name. clearPatchInfo also deletes Tinker's patch info file on the shared
 * executor, and a debug flag lets PatchUpdateService ignore server patches.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.tinker.loader.shareutil.ShareFileLockHelper;

import java.io.File;
import java.io.IOException;

public class PatchUtils {

    /**
     * 通过遍历堆栈信息，判断当前堆栈中是否有Xpose的栈
     */
    public static boolean hasXposedInStack(Throwable t) {
        // Checks only this throwable's own frames, not its causes; TinkerUncaughtHandler walks the
        // cause chain itself.
        boolean hasXposed = false;
        StackTraceElement[] stackTraceElements = t.getStackTrace();
        for (StackTraceElement element: stackTraceElements) {
            String className = element.getClassName();
            if (className != null && className.contains("de.robv.android.xposed.XposedBridge")) {
                hasXposed = true;
                break;
            }
        }
        return hasXposed;
    }

    public static String getCleanStackTrace(Throwable t) {
        String traceStr = Log.getStackTraceString(t);
        return stripNonAscii(traceStr);
    }

    // 在第一个非ascii字符处截断
    private static String stripNonAscii(String str) {
        // For example, "abc" followed by a char above 0x7f and then "x" becomes "abc". Null, or a
        // string with every char at or below 0x7f, is returned unchanged.
        if (str != null) {
            char[] chars = str.toCharArray();
            boolean hasNonAscii = false;
            int end = chars.length;
            for (int i = 0; i < chars.length; ++i) {
                if (chars[i] > 0x7f) {
                    hasNonAscii = true;
                    chars[i] = '\0';
                    end = i;
                    break;
                }
            }
            if (hasNonAscii) {
                str = new String(chars, 0, end);
            }
        }
        return str;
    }

    public static boolean verifyPatchFile(String savePath, String md5) {
        File savedFile = new File(savePath);

        // A missing file fails without hashing.
        if (!savedFile.exists()) {
            return false;
        }

        // A hashing exception leaves null, which fails the comparison for any non-null md5.
        String calcFileMd5 = null;
        try {
            calcFileMd5 = DigestUtils.md5(savedFile);
        } catch (Exception e) {
            LogUtil.e("PatchUtils", "gen file md5 fail:" + savePath);
        }
        boolean fileMd5Ok = TextUtils.equals(calcFileMd5, md5);
        // Deleting a mismatched file keeps a bad download from being picked up on a later check.
        if (!fileMd5Ok) {
            savedFile.delete();
            return false;
        }

        return true;
    }


    /**
     * 保存版本名、补丁路径、md5到本地
     */
    public static void savePatchInfo(String patchPath, String md5) {
        // Storing the current version name makes getPatchInfo ignore this record once the app
        // version changes; apply writes asynchronously.
        AppContext.getInstance()
                .getPreferenceProvider()
                .getPreferences()
                .edit()
                .putString("hotfix_apk_version", AppConfig.getInstance().getApp().getVersionName())
                .putString("hotfix_path", patchPath)
                .putString("hotfix_checksum", md5)
                .apply();
    }

    public static void clearPatchInfo() {
        AppContext.getInstance()
                .getPreferenceProvider()
                .getPreferences()
                .edit()
                .remove("hotfix_apk_version")
                .remove("hotfix_path")
                .remove("hotfix_checksum")
                .apply();
        // Tinker's files are deleted on the executor after the preference keys have been queued
        // for removal.
        RadioContext.getInstance().getExecutor().submit(() -> {
            Context context = RadioContext.getInstance().getContext();
            deleteTinkerFiles(context);
            Logger.i("PatchUtils", "clearTinkerPatchInfo file");
        });
    }

    // 删除tinker的补丁信息文件
    private static void deleteTinkerFiles(@NonNull Context context) {
        File patchInfoFile = MultiProcessCheck.with(context).getPatchInfoFile();
        File patchInfoLockFile = MultiProcessCheck.with(context).getPatchInfoLockFile();

        if (patchInfoFile != null) {
            // The lock file's parent directory is created if absent. The object returned by
            // ShareFileLockHelper.a is closed silently in finally, including when an IOException
            // is logged.
            File parentFile = patchInfoLockFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }

            ShareFileLockHelper fileLocker = null;
            try {
                fileLocker = ShareFileLockHelper.a(patchInfoLockFile);
                FileUtils2.delete(patchInfoFile);
            } catch (IOException e) {
                Logger.e("PatchUtils", "clearTinkerPatchInfo: error", e);
            } finally {
                IoUtils.closeSilently(fileLocker);
            }
        }
    }

    /**
     *
     * @return pair.first file path, pair.second file md5
     */
    @NonNull
    public static Pair<String, String> getPatchInfo() {
        // Returns ("","") when no version was saved or the saved version name differs from the
        // running one, for example a record made before an upgrade. Otherwise a missing path or
        // checksum reads as an empty string.
        SharedPreferences preferences =
                AppContext.getInstance().getPreferenceProvider().getPreferences();
        final String version =
                preferences.getString("hotfix_apk_version", null);
        if (!TextUtils.equals(AppConfig.getInstance().getApp().getVersionName(), version)) {
            return new Pair<>("", "");
        }
        final String path = preferences.getString("hotfix_path", "");
        final String checkSum = preferences.getString("hotfix_checksum", "");
        return new Pair<>(path, checkSum);
    }

    /**
     * Debug switch read by isLoadSdcard; in debug builds PatchUpdateService ignores server
     * responses while it is set.
     */
    public static void setLoadSdcard(boolean loadSdcard) {
        AppContext.getInstance().getPreferenceProvider().getPreferences().edit()
                .putBoolean("hotfix_load_sdcard", loadSdcard).apply();
    }

    /** The id of the patch in use; the patch configs carry none, so 0 (no patch id). */
    public static int getPatchId() {
        return 0;
    }

    public static boolean isLoadSdcard() {
        return AppContext.getInstance().getPreferenceProvider().getPreferences().getBoolean("hotfix_load_sdcard", false);
    }

    public static void showDialog(@NonNull Context context, @NonNull String msg) {
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, GlobalActivityDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dialog_type", 25);
        intent.putExtra("extra_dialog_msg", msg);
        Context appContext = RadioContext.getInstance().getContext();
        appContext.startActivity(intent);
    }

}
