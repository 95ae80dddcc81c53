// Stand-in for the QQ Connect SDK's AssistActivity (Tencent, not served): the SDK's relay screen; the stand-in
// never shows it, the type only lets callers tell it apart from their own screens.
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
