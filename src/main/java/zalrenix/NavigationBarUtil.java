package zalrenix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

/**
 * NavigationBarUtil provides a few tools to force hide navigation bar.
 */
public final class NavigationBarUtil
{
    /**
     * Hide navigation bar, the navigation bar is automatically displayed if user taps on screen.
     *
     * @param activity window belongs to this activity
     */
    public static void hideNavigationBar(@Nullable Activity activity)
    {
        // Returns quietly for a null or finishing activity, so the method is safe to call late in
        // the lifecycle.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            int visibility = decorView.getSystemUiVisibility();
            // From KitKat the sticky immersive flag is added, so a swipe shows the bar only
            // briefly. Older versions get the hide-navigation flag alone.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY :
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // ORs into the current flags so other system UI flags already on the decor view are
            // kept.
            visibility |= flags;
            decorView.setSystemUiVisibility(visibility);
        }
    }

    /**
     * Show navigation bar.
     *
     * @param activity window belongs to this activity
     */
    public static void showNavigationBar(@Nullable Activity activity)
    {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            // Clears every system UI flag, not only the navigation ones.
            decorView.setSystemUiVisibility(0);
        }
    }

    // Compares the display size with the real screen size, or checks for hardware keys on older systems
    private static boolean hasNavigationBar() {
        boolean hasNavBar = false;
        Context context = RadioContext.getInstance().getContext();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if(windowManager != null) {
                Display d = windowManager.getDefaultDisplay();

                Point displaySize = new Point();
                Point realSize = new Point();
                d.getSize(displaySize);
                d.getRealSize(realSize);

                // A navigation bar takes room from the display size, so any difference from the
                // real size in either axis counts as one. For example, real 1080x2340 against
                // display 1080x2208 gives true.
                hasNavBar = realSize.y != displaySize.y || realSize.x != displaySize.x;
                Logger3.debug("NavigationBarUtil", "isSupportNavigationBar=" + hasNavBar);
            }
        }
        else{
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            Logger3.debug("NavigationBarUtil", "menu=" + hasMenuKey + ",back=" + hasBackKey);
            // With neither a permanent menu key nor a back key, the device is assumed to use an
            // on-screen bar.
            hasNavBar = !(hasMenuKey || hasBackKey);
        }
        return hasNavBar;
    }

    /**
     * Does nothing for a null activity, below Lollipop, or when no navigation bar is detected.
     */
    public static void setNavigationBarColor(@Nullable final Activity activity, @ColorInt int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !hasNavigationBar()) {
            return;
        }
        Window window = activity.getWindow();
        if(window != null){
            window.setNavigationBarColor(color);
            Logger3.debug("NavigationBarUtil", "setNavigationBarColor, color =" + color);
        }
    }

    public static void applyThemeNavigationBarColor(Activity activity) {
        boolean isThemeSupport = activity instanceof ThemeSupport && ((ThemeSupport)activity).isThemeSupport();
        // Applies only on MIUI. The bar gets the app background colour in the dark theme, or when
        // the activity is not a ThemeSupport or reports no theme support.
        if (FeatureConfig.isMiui() && (ThemeManager.getInstance().isDarkTheme() || !isThemeSupport)) {
            setNavigationBarColor(activity, RadioUtil.getColor2(R.color.radio_app_background));
        }
    }
}
