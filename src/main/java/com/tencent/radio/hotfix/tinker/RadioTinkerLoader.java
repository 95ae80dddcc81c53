/*
 * Extends the Tinker loader so that, around each patch load, stale patch directories are handled
 * and the whole patch directory can be cleared. tryLoad first gathers every "patch-" entry in the
 * patch directory that is not the patch named by the patch info file. It passes those entries to
 * SharePatchFileUtil.e only when no other process of this app is running. It then calls the parent
 * loader, and when the result carries error code -8 it passes the whole patch directory to
 * SharePatchFileUtil.e under the same process condition. The running-process check is done at most
 * once before the load and its result is reused afterwards.
 */
package com.tencent.radio.hotfix.tinker;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RadioTinkerLoader extends TinkerLoader
{
    private static final String TAG = "RadioTinkerLoader";

    @Keep
    public RadioTinkerLoader()
    {
        Log.d(TAG, "RadioTinkerLoader::<init>()");
    }

    @Keep
    @Override
    public Intent tryLoad(TinkerApplication app)
    {
        Log.i(TAG, "tryLoad");
        final int tinkerFlag = app.getTinkerFlags();
        // Collected before the parent load, so the parent loader runs only after this step has
        // handled the stale entries.
        List<File> obsoletePatches = collectObsoletePatches(app, tinkerFlag);
        boolean shouldClearPatches = false;
        boolean hasNonMainProcess = false;
        if (!obsoletePatches.isEmpty())
        {
            // Nothing is passed on while another process of this app is alive; the result is kept
            // so the error path after the load need not query again.
            hasNonMainProcess = hasNonMainProcessForThisAppRunning(app);
            if (!hasNonMainProcess)
            {
                for (File file : obsoletePatches)
                {
                    SharePatchFileUtil.e(file);
                }
            }
            Log.i(TAG, "deleteObsoleteFile files:" + obsoletePatches + "\nhasNonMainProcessForThisAppRunning:" +
                    hasNonMainProcess);
            // Records that the process check has already run, whether or not any entry was passed
            // on.
            shouldClearPatches = true;
        }

        Intent intent = super.tryLoad(app);

        // Error code read from the parent's result intent; only -8 leads to clearing the whole
        // directory, and any other code returns the intent unchanged.
        final int errorCode = ShareIntentUtil.a(intent);
        if (errorCode == -8)
        {
            // the process check is only repeated if it was not done above
            if (!shouldClearPatches)
            {
                hasNonMainProcess = hasNonMainProcessForThisAppRunning(app);
            }
            if (!hasNonMainProcess)
            {
                clearAllPatches(app);
            }
        }

        return intent;
    }

    /**
     * Returns an empty list when the patch directory is missing, unreadable or empty. Example:
     * entries patch-aa, patch-bb and an info file, with patch-bb current, yield only patch-aa.
     */
    private List<File> collectObsoletePatches(Context context, int tinkerFlag)
    {
        File tinkerDir = getTinkerDir(context);

        //判断当前补丁状态
        File currentPatchDir = null;
        // When this flag test fails, currentPatch stays null and every "patch-" entry counts as
        // obsolete.
        if (ShareTinkerInternals.f(tinkerFlag))
        {
            File patchInfo = getTinkerPatchInfo(tinkerDir);
            currentPatchDir = getCurrentPatchDir(tinkerDir, patchInfo);
        }

        List<File> obsoletePatches = new ArrayList<>(8);
        String currentPatch = currentPatchDir == null ? null : currentPatchDir.getName();
        // 收集patchDir下所有以 "patch-" 开头，不是currentPatch的文件夹
        if (tinkerDir != null && tinkerDir.exists())
        {
            File[] files = tinkerDir.listFiles();
            if (files != null && files.length > 0)
            {
                for (File file : files)
                {
                    final String basename = file.getName();
                    if (basename.startsWith("patch-") &&
                            (currentPatch == null || !basename.equals(currentPatch)))
                    {
                        obsoletePatches.add(file);
                    }
                }
            }
        }
        return obsoletePatches;
    }

    private void clearAllPatches(Context context)
    {
        Log.i(TAG, "clearAllPatches");
        SharePatchFileUtil.e(getTinkerDir(context));
    }

    /**
     * Matches processes by this app's UID and returns true at the first one whose name differs
     * from the package name, which is the default name of an app's main process. A null process
     * list is logged and treated as no other process running.
     */
    private boolean hasNonMainProcessForThisAppRunning(@NonNull Context context)
    {
        final int myUid = Process.myUid();
        final String appProcessPkgName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses != null)
        {
            for (ActivityManager.RunningAppProcessInfo runningProcess : runningProcesses)
            {
                //找出与之同UID的进程（同一app所有进程该值一致）
                if (runningProcess.uid == myUid)
                {
                    if (!TextUtils.equals(appProcessPkgName, runningProcess.processName))
                    {
                        return true;
                    }
                }
            }
        }
        else
        {
            Log.e(TAG, "runningProcessed == null...");
        }
        return false;
    }

    @Nullable
    private static File getTinkerDir(Context context)
    {
        return SharePatchFileUtil.a(context);
    }

    /**
     * Null when there is no patch directory or when the info file at the path derived from it does
     * not exist.
     */
    @Nullable
    private File getTinkerPatchInfo(@Nullable File tinkerDir)
    {
        if (tinkerDir != null)
        {
            File file = SharePatchFileUtil.a(tinkerDir.getAbsolutePath());
            if (file.exists())
            {
                return file;
            }
        }
        return null;
    }

    /**
     * Reads the patch info file, takes its patch id, maps the id to a directory name and returns
     * that directory only if it exists; any failed step gives null.
     */
    @Nullable
    private File getCurrentPatchDir(@Nullable File tinkerDir, @Nullable File patchInfoFile)
    {
        if (tinkerDir != null && patchInfoFile != null)
        {
            SharePatchInfo info = SharePatchInfo.a(patchInfoFile, SharePatchFileUtil.b(tinkerDir.getAbsolutePath()));
            if (info != null)
            {
                String patchID = info.b;
                if (!ShareTinkerInternals.b(patchID))
                {
                    String currentPatch = SharePatchFileUtil.c(patchID);
                    if (currentPatch != null)
                    {
                        File file = new File(tinkerDir, currentPatch);
                        if (file.exists())
                        {
                            return file;
                        }
                    }
                }
            }
        }
        return null;
    }
}
