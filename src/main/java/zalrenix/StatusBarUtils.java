/*
 * Sets up an activity window so content can draw behind the status bar with a chosen colour and
 * icon shade. It also pads views by the status or title bar height to make up for that.
 * applyStatusBarStyle drives the main path: on API 23 and up it sets the layout-fullscreen flags,
 * the bar colour and the icon shade, and optionally adds a one-time top padding on the content
 * view. The colour and flag helpers first run resetWindowFlags, so translucency is off and the
 * window draws system bar backgrounds, which setStatusBarColor needs to show. Other methods read
 * back whether the window is fullscreen or laid out under the bar.
 */
package zalrenix;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
import static android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
import static android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.tencent.radio.R;

public class StatusBarUtils
{

    public static void applyStatusBarPadding(View view)
    {
        // Adds to the existing top padding, so each call stacks another status bar height;
        // addStatusBarGap guards against that with a view tag.
        addTopPadding(view, getStatusBarHeight());
    }

    public static void addTopPadding(View view, int height)
    {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void applyTitleBarPadding(View view)
    {
        // Adds getTitleBarHeight to the current top padding; repeated calls stack.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getTitleBarHeight(), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void applyStatusBarPaddingToList(ListView list)
    {
        // Pads by getTitleBarHeight, the same amount as applyTitleBarPadding.
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop() + getTitleBarHeight(), list.getPaddingRight(),
                list.getPaddingBottom());
        // Lets rows scroll into the padded area instead of being clipped at its edge.
        list.setClipToPadding(false);
    }

    public static int getStatusBarHeight()
    {
        // 25 dp is the fallback when the platform exposes no such dimension.
        int statusBarHeight = DisplayUtils.dpToPx(25f);
        final Resources resources = RadioContext.getInstance().getResources();
        // Looks up the platform's own status_bar_height dimen; an id of 0 means it was not found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId != 0)
        {
            // getDimension returns pixels as a float; the cast truncates.
            statusBarHeight = (int)resources.getDimension(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 沉浸式不可用时内容不延伸到状态栏下，去掉顶部留白
     */
    public static void resetForStatusBar(View view)
    {
        // Any earlier additions to the top padding are dropped as well, while the other sides are
        // kept.
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 窗口可见区域；状态栏显示时 top 即状态栏高度
     */
    @Nullable
    public static Rect getStatusBarRect(@Nullable Activity activity)
    {
        if (activity == null || activity.getWindow() == null)
        {
            return null;
        }
        Rect rect = new Rect();
        // Fills rect with the window area not covered by system decorations.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    public static void setTranslucentNavigation(@Nullable Activity activity)
    {
        if (activity != null && activity.getWindow() != null)
        {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public static int getTitleBarHeight()
    {
        return ActionBarController.getActionBarHeight();
    }

    public static boolean isNormalScreen(@Nullable Context context)
    {
        // Non-activity contexts, including null, count as a normal screen.
        if (context instanceof Activity)
        {
            return isNormalScreen((Activity) context);
        }
        else
        {
            return true;
        }
    }

    public static boolean isNormalScreen(@Nullable Activity activity)
    {
        boolean isNormalScreenMode = true;
        if (activity != null)
        {
            Window window = activity.getWindow();
            if (window != null)
            {
                // Either the window flag or the decor view's system UI flag marks the screen as
                // fullscreen.
                final boolean isFullScreenFlag =
                        BitFlagUtils.hasFlag(window.getAttributes().flags, FLAG_FULLSCREEN)
                        || BitFlagUtils.hasFlag(window.getDecorView().getWindowSystemUiVisibility(),
                                SYSTEM_UI_FLAG_FULLSCREEN);
                isNormalScreenMode = !isFullScreenFlag;
            }
        }
        return isNormalScreenMode;
    }

    public static boolean supportsLightStatusBar()
    {
        // Light status bar icons need API 23 (M).
        boolean compatible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        return compatible;
    }

    public static void applyStatusBarTheme(Activity activity)
    {
        // A dark theme gets light icons; any other theme gets dark icons over the skin colour.
        setStatusBarStyle(activity, ThemeUtils.getColorFromAttr(activity, R.attr.skinB18),
                !ThemeManager.getInstance().isDarkTheme());
    }

    public static void applyDefaultStatusBar(Activity activity)
    {
        // Always uses the app background colour with light icons, whatever the theme.
        setStatusBarStyle(activity, RadioUtil.getColor2(R.color.radio_app_background), false);
    }


    /**
     * 设置状态栏样式
     *
     * @param activity 需要改变样式的activity
     * @param color 状态栏的颜色
     * @param isLight true-浅色状态栏（图标暗色），false-图标亮色
     */
    public static void setStatusBarStyle(Activity activity, int color, boolean isLight)
    {
        applyStatusBarStyle(activity, color, isLight, true);
    }

    /**
     * 设置状态栏样式，相比{@linkplain StatusBarUtils#setStatusBarStyle(Activity, int, boolean)} 不给content添加状态栏高度的间距
     * 其他参数说明请参考{@linkplain StatusBarUtils#setStatusBarStyle(Activity, int, boolean)}
     */

    public static void setStatusBarStyleWithoutGap(Activity activity, int color, boolean isLight)
    {
        applyStatusBarStyle(activity, color, isLight, false);
    }

    private static void applyStatusBarStyle(Activity activity, int color, boolean isLight, boolean needExtra)
    {
        if (activity == null || activity.getWindow() == null)
        {
            return;
        }

        // Below API 23 the whole call is skipped, so neither colour nor icons change there.
        if (supportsLightStatusBar())
        {
            // The order is: lay out under the bar, then set colour and icons, then pad the content
            // so it is not hidden beneath the bar.
            setLayoutFullscreen(activity);
            setStatusBarColor2(activity, color);
            setLightStatusBarIcons(activity, isLight);
            if (needExtra)
            {
                addStatusBarGap(activity);
            }
        }
    }

    public static void setLayoutFullscreen(@Nullable Activity activity)
    {
        resetWindowFlags(activity);
        if (activity != null && activity.getWindow() != null)
        {
            Window window = activity.getWindow();
            // ORs the flags into the current visibility, so bits set elsewhere are kept.
            int option =
                    window.getDecorView().getSystemUiVisibility() | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
        }
    }

    public static boolean isFullScreenLayout(@Nullable Activity activity)
    {
        boolean isFullScreenLayout = false;
        if (activity != null && activity.getWindow() != null)
        {
            int option = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Both flags must be set, which is exactly the pair setLayoutFullscreen adds.
            isFullScreenLayout = (option & SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
                    && (option & SYSTEM_UI_FLAG_LAYOUT_STABLE) != 0;
        }
        return isFullScreenLayout;
    }

    public static int getFullscreenTopInset(@Nullable Activity activity)
    {
        // Content laid out under the bar needs the bar height as its top inset; otherwise the
        // inset is 0.
        return isFullScreenLayout(activity) ? getStatusBarHeight() : 0;
    }

    public static void makeStatusBarTransparent(@Nullable Activity activity)
    {
        // setLayoutFullscreen runs resetWindowFlags again, but it only changes flags not already
        // in the wanted state, so the repeat changes nothing.
        resetWindowFlags(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity != null
                && activity.getWindow() != null)
        {
            // A transparent colour plus the layout flags lets content show through the status bar.
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            setLayoutFullscreen(activity);
        }
    }

    public static void setStatusBarColor2(@Nullable Activity activity, int color)
    {
        resetWindowFlags(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity != null
                && activity.getWindow() != null)
        {
            // Set only after resetWindowFlags, since a translucent status bar or a window that
            // does not draw bar backgrounds would not show this colour.
            activity.getWindow().setStatusBarColor(color);
        }
    }

    private static void resetWindowFlags(@Nullable Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && activity != null
                && activity.getWindow() != null)
        {
            Window window = activity.getWindow();
            // Flags are read once, and each is changed only when it is not already in the wanted
            // state.
            int flags = window.getAttributes().flags;
            if ((flags & FLAG_TRANSLUCENT_STATUS) != 0)
            {
                window.clearFlags(FLAG_TRANSLUCENT_STATUS);
            }
            if ((flags & FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) == 0)
            {
                window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    private static void addStatusBarGap(Activity activity)
    {
        if (activity == null || activity.getWindow() == null)
        {
            return;
        }

        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The tag marks a content view that was already padded, so styling the same activity again
        // adds the gap only once.
        if (content != null && content.getTag(R.id.status_bar_gap_tag) == null)
        {
            StatusBarUtils.applyStatusBarPadding(content);
            content.setTag(R.id.status_bar_gap_tag, new Object());
        }
    }

    /**
     * 根据当前主题设置状态栏icon
     */
    public static void applyStatusBarIconsByTheme(Activity activity)
    {
        setLightStatusBarIcons(activity, !ThemeManager.getInstance().isDarkTheme());
    }

    public static void setLightStatusBarIcons(Activity activity, boolean light)
    {
        // Below API 23 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            resetWindowFlags(activity);
            if (activity != null && activity.getWindow() != null)
            {
                Window window = activity.getWindow();
                int option = window.getDecorView().getSystemUiVisibility();
                if (light)
                {
                    // The light status bar flag gives dark icons for light backgrounds; clearing
                    // it gives light icons. All other visibility bits are kept.
                    option |= SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                else
                {
                    option &= ~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(option);
            }
        }
    }
}
