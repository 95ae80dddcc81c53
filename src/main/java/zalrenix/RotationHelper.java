package zalrenix;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

/**
 * 屏幕当前旋转角度（逆时针，0/90/180/270）
 */
public class RotationHelper {

    public static int getRotation(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
