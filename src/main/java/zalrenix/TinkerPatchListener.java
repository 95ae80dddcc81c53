/*
 * Extends BasePatchReporter so that each Tinker patch callback first runs the base behavior and
 * then sends one TinkerReport event. Service start and patch result are also passed to a
 * TinkerManagerHelper prepared with the same context.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class TinkerPatchListener extends BasePatchReporter {

    public TinkerPatchListener(Context context) {
        super(context);
    }

    @Override
    public void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
        // The report is sent before TinkerManagerHelper sees the intent.
        TinkerReport.reportIdle();
        TinkerManagerHelper.prepare(context).onPatchServiceStart(intent);
    }

    @Override
    public void onPatchDexOptFail(File file, List<File> list, Throwable throwable) {
        super.onPatchDexOptFail(file, list, throwable);
        TinkerReport.reportCrash(throwable);
    }

    @Override
    public void onPatchException(File file, Throwable throwable) {
        super.onPatchException(file, throwable);
        TinkerReport.reportLoadError(throwable);
    }

    @Override
    public void onPatchVersionChanged(File file, String oldVer, String newVer) {
        super.onPatchVersionChanged(file, oldVer, newVer);
        TinkerReport.reportPatchStart();
    }

    @Override
    public void onPatchPackageCheckFail(File file, int errorCode) {
        super.onPatchPackageCheckFail(file, errorCode);
        TinkerReport.reportPackageCheckFailed(errorCode);
    }

    @Override
    public void onPatchResult(File file, boolean success, long cost) {
        super.onPatchResult(file, success, cost);
        // The cost and success flag from Tinker's patch result are reported unchanged before
        // TinkerManagerHelper is notified.
        TinkerReport.reportApplyTime(cost, success);
        TinkerManagerHelper.prepare(context).onPatchResult();
    }

    @Override
    public void onPatchExtractFail(File file, File fileOrDir, String message, int resultCode) {
        super.onPatchExtractFail(file, fileOrDir, message, resultCode);
        // Only resultCode is reported; the files and message reach just the base class.
        TinkerReport.reportRecoverState(resultCode);
    }

    @Override
    public void onPatchVersionCheckFail(File file, SharePatchInfo newPatchInfo, String patchMd5) {
        super.onPatchVersionCheckFail(file, newPatchInfo, patchMd5);
        TinkerReport.reportSuccess();
    }
}
