/*
 * Converts between dp, sp and px using display metrics from RadioContext. Density and scaled
 * density are cached on first use. Screen width and height are read once from the default display
 * during class initialization and never refreshed. Static fields initialize in textual order: the
 * cached densities are set to 0 before the DP constants below are computed. So the first dpToPx
 * call there loads the density, and loading this class requires RadioContext to be ready.
 */
package zalrenix;

import android.content.Context;
import android.view.WindowManager;

/**
 * 和屏幕相关的工具类集合
 * 
 */
public final class DisplayUtils
{

    /**
     * 0 means not yet loaded. A density of 0 from the metrics would be fetched again on every
     * call.
     */
    private static float cachedDensity = 0;
    private static float cachedScaledDensity = 0;


    // get density for dp-px transformation
    public static float getDensity()
    {
        if (cachedDensity == 0)
        {
            cachedDensity = RadioContext.getInstance().getResources().getDisplayMetrics().density;
        }

        return cachedDensity;
    }

    // dp to px
    public static int dpToPx(float dpValue)
    {
        // Truncates the already rounded float: 2dp at density 2.75 gives 5.5 + 0.5 = 6.0, so 6.
        // The +0.5 rounds only non-negative results; -1dp at density 2 gives -1.5, truncated to
        // -1.
        return (int) dpToPxFloat(dpValue);
    }

    // dp to px
    public static float dpToPxFloat(float dpValue)
    {
        // The returned float already includes the 0.5 rounding offset, so callers using it
        // directly get a value half a pixel larger.
        return dpValue * getDensity() + 0.5f;
    }

    // px to sp
    public static int pxToSp(float pxValue)
    {
        if (cachedScaledDensity == 0)
        {
            cachedScaledDensity = RadioContext.getInstance().getResources().getDisplayMetrics().scaledDensity;
        }

        // Rounds to nearest for non-negative input: 31px at scaled density 2 gives 15.5 + 0.5 =
        // 16.
        return (int) (pxValue / cachedScaledDensity + 0.5f);
    }

    // sp to px
    public static int spToPx(float spValue)
    {
        // A near-zero test where pxToSp uses == 0. Both lazily load the same cached scaled
        // density.
        if (cachedScaledDensity < 0.000001)
        {
            cachedScaledDensity = RadioContext.getInstance().getResources().getDisplayMetrics().scaledDensity;
        }

        return (int) (spValue * cachedScaledDensity + 0.5f);
    }

    // px to dp
    public static int pxToDp(float pxValue)
    {
        return (int) (pxValue / getDensity() + 0.5f);
    }


    /**
     * 屏幕宽度
     */
    private static int screenWidth = 320;
    /**
     * 屏幕高度
     */
    private static int screenHeight = 480;

    /**
     * Replaces the 320 and 480 initial values. If the context or the window service is missing,
     * the exception fails initialization of the whole class.
     */
    static
    {
        android.view.WindowManager wm = (android.view.WindowManager)
                RadioContext.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);

        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * @return 屏幕的宽度
     */
    public static int getScreenWidth()
    {
        return screenWidth;
    }

    /**
     * @return 屏幕的高度
     */
    public static int getScreenHeight()
    {
        return screenHeight;
    }

    /**
     * 2dp
     */
    public static final int DP_2 = dpToPx(2);
    /**
     * 3dp
     */
    public static final int DP_3 = dpToPx(3);
    /**
     * 4dp
     */
    public static final int DP_4 = dpToPx(4);
    /**
     * 5dp
     */
    public static final int DP_5 = dpToPx(5);
    /**
     * 6dp
     */
    public static final int DP_6 = dpToPx(6);
    /**
     * 7dp
     */
    public static final int DP_7 = dpToPx(7);
    /**
     * 8dp
     */
    public static final int DP_8 = dpToPx(8);
    /**
     * 9dp
     */
    public static final int DP_9 = dpToPx(9);
    /**
     * 10dp
     */
    public static final int DP_10 = dpToPx(10);
    /**
     * 12dp
     */
    public static final int DP_12 = dpToPx(12);
    /**
     * 15dp
     */
    public static final int DP_15 = dpToPx(15);
    /**
     * 20dp
     */
    public static final int DP_20 = dpToPx(20);
    /**
     * 48dp
     */
    public static final int DP_48 = dpToPx(48);
    /**
     * 50dp
     */
    public static final int DP_50 = dpToPx(50);

    /**
     * 1dp
     */
    public static final int DP_1 = dpToPx(1f);

    /**
     * 图片圆角（pic_corner）
     */
    public static final float CORNER_RADIUS = RadioContext.getInstance().getResources().getDimension(com.tencent.radio.R.dimen.pic_corner);

    /**
     * 列表项之间的间距
     */
    public static final int ITEM_SPACING = DP_10;

    /**
     * 横向平铺时每项的最小留白
     */
    public static final int minPadding = DP_10;

    /**
     * 底部留出的高度（迷你播放条）
     */
    public static final int sBottomOffset = DP_50;

    /**
     * 列表左右两侧的留白
     */
    public static final int horizontalSpacing = ITEM_SPACING;

    /**
     * 带内边距文本启用时的顶部留白
     */
    public static final int topPadding = DP_10;

    /**
     * 图标与文字的间距
     */
    public static final int ICON_PADDING = DP_5;

    /**
     * 任务进度图：文字左侧留白、圆圈描边宽度、圆圈间连线宽度
     */
    public static final int LEFT_PADDING = DP_10;
    /**
     * Stroke and divider widths share DP_1, so at density 1.5 both are 1.5 + 0.5 = 2px.
     */
    public static final int STROKE_WIDTH = DP_1;
    public static final int DIVIDER_WIDTH = DP_1;

    /**
     * 调试页列表项高度与分隔线高度
     */
    public static final int itemHeight = DP_48;
    /**
     * At density 3, itemHeight is 48 × 3 + 0.5 = 144.5, truncated to 144px, and dividerHeight is
     * 3px.
     */
    public static final int dividerHeight = DP_1;

    /**
     * 引导箭头上下浮动的幅度
     */
    public static final int translationRange = DP_10;

    /**
     * 定时转盘上旋钮圆点的半径（圆点中心距转盘右缘 15dp）
     */
    public static final int KNOB_RADIUS = DP_5;
}
