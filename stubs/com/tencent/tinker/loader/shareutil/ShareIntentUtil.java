// Stand-in for Tinker's ShareIntentUtil (Tencent, not served): reads the loader's result intent.
package com.tencent.tinker.loader.shareutil;

import android.content.Intent;

public class ShareIntentUtil {
    /** The return code of a load; -10000 when there is no result intent. */
    public static int a(Intent intent) {
        return intent == null ? -10000 : intent.getIntExtra("intent_return_code", -10000);
    }
}
