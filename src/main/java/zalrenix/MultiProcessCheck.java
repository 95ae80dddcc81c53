package zalrenix;

import android.app.Application;
import android.content.Context;

import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

/**
 * 热补丁目录（data/tinker）里的补丁信息文件与锁文件；多个进程共用这两个文件
 */
public final class MultiProcessCheck {
    private final File patchDirectory;

    private MultiProcessCheck(Context context) {
        patchDirectory = SharePatchFileUtil.a(context);
    }

    public static MultiProcessCheck with(Context context) {
        return new MultiProcessCheck(context);
    }

    public File getPatchInfoFile() {
        return SharePatchFileUtil.a(patchDirectory.getAbsolutePath());
    }

    public File getPatchInfoLockFile() {
        return SharePatchFileUtil.b(patchDirectory.getAbsolutePath());
    }

    /**
     * 启动时记下本进程看到的补丁信息，便于对比各进程是否加载了同一个补丁
     */
    public static void check(Application application) {
        MultiProcessCheck check = with(application);
        File info = check.getPatchInfoFile();
        PatchLog.i("Tinker.MultiProcessCheck", "process=" + ProcessUtils.getProcessName(application)
                + ", patchInfo=" + info.getAbsolutePath() + ", exists=" + info.exists() + ", size=" + info.length());
    }
}
