// Stand-in for the Tinker SDK's default patch reporter (Tencent, not served): the hooks the patch
// service calls while it applies a patch. The base versions only log; subclasses add reporting.
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class BasePatchReporter {
    private static final String TAG = "Tinker.PatchReporter";

    protected final Context context;

    public BasePatchReporter(Context context) {
        this.context = context;
    }

    public void onPatchServiceStart(Intent intent) {
        Log.i(TAG, "patch service start");
    }

    public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
        Log.w(TAG, "dex opt fail: " + patchFile, t);
    }

    public void onPatchException(File patchFile, Throwable e) {
        Log.w(TAG, "patch exception: " + patchFile, e);
    }

    public void onPatchVersionChanged(File patchFile, String oldVersion, String newVersion) {
        Log.i(TAG, "patch version changed: " + oldVersion + " -> " + newVersion);
    }

    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        Log.w(TAG, "package check fail: " + errorCode);
    }

    public void onPatchResult(File patchFile, boolean success, long cost) {
        Log.i(TAG, "patch result: " + success + ", cost " + cost + " ms");
    }

    public void onPatchExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        Log.w(TAG, "extract fail: " + filename + " type " + fileType);
    }

    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchFileVersion) {
        Log.w(TAG, "version check fail: " + patchFileVersion);
    }
}
