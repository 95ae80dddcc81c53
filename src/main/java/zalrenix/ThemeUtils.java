package zalrenix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 皮肤属性（R.attr.skinXX）取值：颜色、资源 id、图片；传入的 id 不是主题属性时按资源 id 直接取
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * 同步主题：开启跟随系统时按系统深色模式切换
     */
    public static void init() {
        ThemeManager manager = ThemeManager.getInstance();
        if (!isAutoSwitchSupported() || !manager.getAutoSwitch()) {
            return;
        }
        Context context = AppContext.getInstance().getContext();
        boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        manager.changeTheme(night ? ThemeManager.THEME_DARK : ThemeManager.THEME_LIGHT);
    }

    public static void applyTheme() {
        init();
    }

    /**
     * 切换自动跟随后立即按系统模式同步一次
     */
    public static void recordAutoSwitch() {
        init();
    }

    /**
     * 系统深色模式从 Android Q 开始提供
     */
    public static boolean isAutoSwitchSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 主题属性解析结果，id 不是属性时返回 null
     */
    private static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context != null && context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }

    // ---------- 资源 id ----------

    public static int getThemeResId(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        return value == null ? attr : value.resourceId;
    }

    public static int getResourceId(Context context, int attr) {
        return getThemeResId(context, attr);
    }

    public static int getAttrResourceId(Context context, int attr) {
        return getThemeResId(context, attr);
    }

    public static int getSkinResourceId(Context context, int attr) {
        return getThemeResId(context, attr);
    }

    public static int getSkinAttrResId(Context context, int attr) {
        return getThemeResId(context, attr);
    }

    public static int getSkinColorRes(Context context, int attr) {
        return getThemeResId(context, attr);
    }

    public static int getThemeAttrColor(Context context, int attr) {
        return getThemeResId(context, attr);
    }

    public static int resolveAttribute(Context context, int attr) {
        return getThemeResId(context, attr);
    }

    public static int resolveResourceId(Context context, int attr) {
        return getThemeResId(context, attr);
    }

    /**
     * 属性指向的图片，写成图片地址（res 形式）
     */
    public static String getSkinValue(Context context, int attr) {
        return ResourceUtils.getResourceName(getThemeResId(context, attr));
    }

    // ---------- 颜色 ----------

    public static int getAttrColor(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            return ContextCompat.getColor(context, attr);
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, value.resourceId);
    }

    public static int getThemeColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static int getSkinColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static int getColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static int getColorFromAttr(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static int getColorByAttr(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static ColorStateList getColorStateList(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        if (value != null && value.resourceId == 0) {
            return ColorStateList.valueOf(value.data);
        }
        return ContextCompat.getColorStateList(context, value == null ? attr : value.resourceId);
    }

    // ---------- 图片 ----------

    public static Drawable getAttrDrawable(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            return ContextCompat.getDrawable(context, attr);
        }
        if (value.resourceId == 0) {
            return new ColorDrawable(value.data);
        }
        return ContextCompat.getDrawable(context, value.resourceId);
    }

    public static Drawable getSkinDrawable(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    public static Drawable getDrawable(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    public static Drawable getThemeDrawable(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    public static Drawable getDrawableFromAttr(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    public static Drawable getDrawableByAttr(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    public static Drawable resolveDrawable(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    public static Drawable getSkinAttrDrawable(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    public static Drawable getThemeAttrDrawable(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    public static Drawable getSkinBackgroundDrawable(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    public static Drawable getSkinIcon(Context context, int attr) {
        return getAttrDrawable(context, attr);
    }

    /**
     * 属性图片（或颜色）按 alpha（0-255）取透明度
     */
    public static Drawable getAlphaDrawable(Context context, int attr, int alpha) {
        Drawable drawable = getAttrDrawable(context, attr);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setAlpha(alpha);
        }
        return drawable;
    }

    /**
     * 图片资源按皮肤颜色属性着色
     */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int tintAttr) {
        return tintDrawable(ContextCompat.getDrawable(context, drawableRes), getAttrColor(context, tintAttr), true);
    }

    /**
     * (属性, alpha) 或 (图片资源, 着色属性)：第一个 id 是属性时按前者处理
     */
    public static Drawable getSkinDrawable(Context context, int id, int value) {
        if ("attr".equals(context.getResources().getResourceTypeName(id))) {
            return getAlphaDrawable(context, id, value);
        }
        return getTintedDrawable(context, id, value);
    }

    public static Drawable getThemeDrawable(Context context, int drawableRes, int tintAttr) {
        return getTintedDrawable(context, drawableRes, tintAttr);
    }

    public static Drawable getThemedDrawable(Context context, int drawableRes, int tintAttr) {
        return getTintedDrawable(context, drawableRes, tintAttr);
    }

    public static Drawable getDrawable(Context context, int drawableRes, int tintAttr) {
        return getTintedDrawable(context, drawableRes, tintAttr);
    }

    public static Drawable getTintedDrawable(int drawableRes, int color, boolean mutate) {
        Context context = AppContext.getInstance().getContext();
        return tintDrawable(ContextCompat.getDrawable(context, drawableRes), color, mutate);
    }

    public static Drawable getSkinDrawable(int drawableRes, int color, boolean mutate) {
        return getTintedDrawable(drawableRes, color, mutate);
    }

    /**
     * 着色；mutate 为 true 时不影响同一资源的其它实例
     */
    public static Drawable tintDrawable(Drawable drawable, int color, boolean mutate) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(mutate ? drawable.mutate() : drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
