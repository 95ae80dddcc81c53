// Stand-in for Tinker's TinkerLoader (Tencent, not served): checks the patch directory and patch info and answers with
// Tinker's result intent; the stand-in loads no patch code, so a present patch answers "disabled".
package com.tencent.tinker.loader;

import android.content.Intent;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;

public class TinkerLoader {
    public static final String INTENT_RETURN_CODE = "intent_return_code";
    public static final int ERROR_LOAD_DISABLE = -1;
    public static final int ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST = -2;
    public static final int ERROR_LOAD_PATCH_INFO_NOT_EXIST = -3;
    public static final int ERROR_LOAD_EXCEPTION_UNKNOWN = -20;

    public Intent tryLoad(TinkerApplication app) {
        Intent intent = new Intent();
        File dir = SharePatchFileUtil.a(app);
        int code;
        if (!ShareTinkerInternals.f(app.getTinkerFlags()) || !app.getSharedPreferences("tinker_share_config",
                android.content.Context.MODE_MULTI_PROCESS).getBoolean("tinker_enable", true)) {
            code = ERROR_LOAD_DISABLE;
        } else if (dir == null || !dir.exists()) {
            code = ERROR_LOAD_PATCH_DIRECTORY_NOT_EXIST;
        } else if (!SharePatchFileUtil.a(dir.getAbsolutePath()).exists()) {
            code = ERROR_LOAD_PATCH_INFO_NOT_EXIST;
        } else {
            code = ERROR_LOAD_DISABLE;
        }
        intent.putExtra(INTENT_RETURN_CODE, code);
        return intent;
    }
}
