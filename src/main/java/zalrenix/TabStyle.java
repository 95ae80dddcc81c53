/*
 * Describes one tab's look. Label colours and title are resolved from resources once in the
 * constructor, while icon drawables are looked up on each getter call from the stored resource
 * ids.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class TabStyle
{
    @DrawableRes
    private final int normalIconRes;
    @DrawableRes
    private final int selectedIconRes;
    public final int labelNormalColor;
    public final int labelSelectedColor;
    public final String title;

    /**
     * The arguments run normal icon, both colours, selected icon, then title, unlike the field
     * order.
     */
    public TabStyle(@DrawableRes int normalIconRes, @ColorRes int labelNormalColorRes, @ColorRes int labelSelectedColorRes, @DrawableRes int selectedIconRes, @StringRes int titleResId)
    {
        this.normalIconRes = normalIconRes;
        this.labelNormalColor = RadioUtil.getColor2(labelNormalColorRes);
        this.labelSelectedColor = RadioUtil.getColor2(labelSelectedColorRes);
        this.selectedIconRes = selectedIconRes;
        this.title = RadioUtil.getString3(titleResId);
    }

    public Drawable getNormalDrawable()
    {
        return RadioUtil.getDrawable2(normalIconRes);
    }

    public Drawable getSelectedDrawable()
    {
        return RadioUtil.getDrawable2(selectedIconRes);
    }
}
