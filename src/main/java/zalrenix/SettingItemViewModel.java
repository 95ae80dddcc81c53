/*
 * Holds the observable state of one generic setting row for data binding: title, subtitle, icons,
 * switch state, visibility, margins, text size and color, plus click and checked listeners.
 * Setters return this so callers configure a row in one chain. The bound layout reads the public
 * fields directly.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 通用的设置item管理类
 */
public class SettingItemViewModel extends FragmentViewModel
{
    /**
     * Written by setClickable, not by setItemEnabled.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    /**
     * Written by setItemEnabled; it is separate from visibility, which holds a View visibility
     * constant.
     */
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean titleVisible = new ObservableBoolean(true);
    /**
     * Set through setVisibility, for example View.GONE for a row hidden by config.
     */
    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);
    /**
     * The default is already in pixels from the dimension resource, unlike setMarginLeft, which
     * converts dp.
     */
    public final ObservableInt marginLeft = new ObservableInt(RadioUtil.getDimensionPixelSize2(R.dimen.setting_item_margin));
    public final ObservableInt marginRight = new ObservableInt(RadioUtil.getDimensionPixelSize2(R.dimen.setting_item_margin_right));
    /**
     * Starts as 14sp converted to pixels; setTextSize stores its argument unconverted, so callers
     * pass pixels.
     */
    public final ObservableInt textSize = new ObservableInt(DisplayUtils.spToPx(14.0F));
    /**
     * Holds the initial switch state; nothing in this class writes a checked change back into it.
     */
    public final ObservableBoolean switchChecked = new ObservableBoolean(false);
    public final ObservableField<String> description = new ObservableField<>();
    /**
     * item的副标题
     */
    public final ObservableField<String> subtitle = new ObservableField<>();
    /**
     * item的标题
     */
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * item的图标
     */
    public final ObservableField<Drawable> icon = new ObservableField<>();
    /**
     * Defaults to shown; the cache total row turns it off.
     */
    public final ObservableBoolean dividerVisible = new ObservableBoolean(true);
    /**
     * Field initializers run after super(fragment), so fragment is already set when the theme
     * color is read.
     */
    public final ObservableInt textColor = new ObservableInt(
            ThemeUtils.getAttrColor(fragment.getContext(), R.attr.skinT3));

    public final ObservableField<Drawable> rightIcon = new ObservableField<>();

    public final ObservableBoolean arrowVisible = new ObservableBoolean(true);

    /**
     * Only stored here; the binding fetches it through getOnClickListener.
     */
    private View.OnClickListener clickListener;

    private CompoundButton.OnCheckedChangeListener checkedListener;

    public SettingItemViewModel(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public ObservableBoolean getVisible()
    {
        return visible;
    }

    public ObservableField<String> getTitle()
    {
        return title;
    }

    public SettingItemViewModel setOnClickListener(View.OnClickListener listener)
    {
        clickListener = listener;
        return this;
    }

    public View.OnClickListener getOnClickListener()
    {
        return clickListener;
    }

    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener()
    {
        return checkedListener;
    }

    public SettingItemViewModel setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener)
    {
        this.checkedListener = onCheckedChangeListener;
        return this;
    }

    public SettingItemViewModel setSubtitle(String value)
    {
        subtitle.set(value);
        return this;
    }

    public SettingItemViewModel setTitle(String value)
    {
        title.set(value);
        return this;
    }

    /**
     * Changes only the visible flag; the enabled flag is set by setClickable.
     */
    public SettingItemViewModel setItemEnabled(boolean value)
    {
        visible.set(value);
        return this;
    }

    public SettingItemViewModel setTitleVisible(boolean value)
    {
        titleVisible.set(value);
        return this;
    }

    public SettingItemViewModel setSwitchChecked(boolean value)
    {
        switchChecked.set(value);
        return this;
    }

    public SettingItemViewModel setTextColor(int color)
    {
        textColor.set(color);
        return this;
    }

    public SettingItemViewModel setVisibility(int value)
    {
        visibility.set(value);
        return this;
    }

    public SettingItemViewModel setMarginLeft(int value)
    {
        // The input is in dp, so setMarginLeft(16) stores the pixel size of 16dp for the current
        // density.
        marginLeft.set(DisplayUtils.dpToPx(value));
        return this;
    }

    public SettingItemViewModel setMarginRight(int value)
    {
        marginRight.set(DisplayUtils.dpToPx(value));
        return this;
    }

    public SettingItemViewModel setClickable(boolean value)
    {
        enabled.set(value);
        return this;
    }

    public SettingItemViewModel setTextSize(int value)
    {
        textSize.set(value);
        return this;
    }

    public SettingItemViewModel setIcon(Drawable value)
    {
        icon.set(value);
        return this;
    }

    public SettingItemViewModel setRightIcon(Drawable value)
    {
        rightIcon.set(value);
        return this;
    }

    public SettingItemViewModel setDescription(String value)
    {
        description.set(value);
        return this;
    }

    public SettingItemViewModel setDividerVisible(boolean value)
    {
        dividerVisible.set(value);
        return this;
    }

    public SettingItemViewModel setArrowVisible(boolean on)
    {
        arrowVisible.set(on);
        return this;
    }
}
