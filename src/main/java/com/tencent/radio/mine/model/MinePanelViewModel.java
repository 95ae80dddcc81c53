/*
 * Holds the observable state that a data-bound layout reads for one panel of the mine screen, such
 * as its icon, texts, badge, arrow, red point and visibility. Most setters write into an
 * observable field, which notifies bound views, and return this so callers can chain them when
 * building a panel. The click listener is a plain field that binding reads through
 * getClickListener rather than observing. setRedPointMargin turns a small type code into a pixel
 * offset, and getLifecycleOwner hands out the fragment given to the constructor's superclass.
 */
package com.tencent.radio.mine.model;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.PanelExtraInfo;
import zalrenix.DisplayUtils;
import zalrenix.FragmentViewModel;
import zalrenix.PanelInfo;

public class MinePanelViewModel extends FragmentViewModel
{
    /**
     * Tags int parameters that take the red point type codes 0, 1 or 2. It declares no allowed
     * values or retention, so nothing checks the argument.
     */
    public @interface RedPointMarginTop
    {
    }

    public final ObservableField<Drawable> icon;
    public final ObservableField<CharSequence> title;
    public final ObservableBoolean loading;
    public final ObservableField<String> subtitle;
    public final ObservableBoolean badgeVisible;
    public final ObservableBoolean arrowVisible;
    public final ObservableInt badgeCount;
    public final ObservableBoolean enabled;
    public final ObservableField<Drawable> rightIcon;
    public final ObservableField<CharSequence> rightTitle;
    public final ObservableField<String> summary;
    public final ObservableField<PanelExtraInfo> extraInfo;
    private View.OnClickListener clickListener;
    public final ObservableInt redPointMargin;
    public final ObservableInt redPointCount;
    public final ObservableField<Drawable> redPointIcon;
    public PanelInfo panelInfo;

    /** The panel's horizontal list; the panels that show one set it. */
    public zalrenix.MineListViewModel listViewModel;

    /** The panel's visibility as a View constant. */
    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);

    /** Text of the activity center entry. */
    public final ObservableField<String> activityText = new ObservableField<>();

    public MinePanelViewModel(@NonNull RadioBaseFragment ctx)
    {
        super(ctx);
        this.icon = new ObservableField();
        this.title = new ObservableField();
        // Flags and counts start false or zero, so no loading state, badge or arrow shows until a
        // setter changes them.
        this.loading = new ObservableBoolean(false);
        this.subtitle = new ObservableField();
        this.badgeVisible = new ObservableBoolean(false);
        this.arrowVisible = new ObservableBoolean(false);
        this.badgeCount = new ObservableInt(0);
        this.enabled = new ObservableBoolean(false);
        this.rightIcon = new ObservableField();
        this.rightTitle = new ObservableField();
        this.summary = new ObservableField("");
        this.extraInfo = new ObservableField();
        this.redPointMargin = new ObservableInt(0);
        this.redPointCount = new ObservableInt(0);
        this.redPointIcon = new ObservableField();
    }

    /**
     * Each fluent setter below writes into its observable, which updates any bound view, and
     * returns this for chaining.
     */
    public MinePanelViewModel setIcon(Drawable c)
    {
        this.icon.set(c);
        return this;
    }

    public MinePanelViewModel setTitle(CharSequence s)
    {
        this.title.set(s);
        return this;
    }

    public MinePanelViewModel setSubtitle(String str)
    {
        this.subtitle.set(str);
        return this;
    }

    public MinePanelViewModel setBadgeVisible(boolean b)
    {
        this.badgeVisible.set(b);
        return this;
    }

    public MinePanelViewModel setArrowVisible(boolean b)
    {
        this.arrowVisible.set(b);
        return this;
    }

    public MinePanelViewModel setBadgeCount(int n)
    {
        this.badgeCount.set(n);
        return this;
    }

    public MinePanelViewModel setSummary(String s)
    {
        this.summary.set(s);
        return this;
    }

    public MinePanelViewModel setClickListener(View.OnClickListener l)
    {
        this.clickListener = l;
        return this;
    }

    /**
     * Code 0 gives a downward margin of 9 dp in pixels, 1 gives a negative 4 dp that pulls the red
     * point up, and 2 gives zero. Any other code leaves the current margin unchanged.
     */
    public MinePanelViewModel setRedPointMargin(@RedPointMarginTop int type)
    {
        switch (type)
        {
            case 0:
                this.redPointMargin.set(DisplayUtils.dpToPx(9.0f));
                break;
            case 1:
                this.redPointMargin.set(-DisplayUtils.dpToPx(4.0f));
                break;
            case 2:
                this.redPointMargin.set(0);
                break;
        }
        return this;
    }

    /**
     * Returns null until setClickListener has been called.
     */
    public View.OnClickListener getClickListener()
    {
        return this.clickListener;
    }

    /**
     * Null until a caller assigns the public panelInfo field.
     */
    public PanelInfo getPanelInfo()
    {
        return this.panelInfo;
    }

    /**
     * Takes a View visibility constant such as View.GONE. The value is stored as given without any
     * check.
     */
    public void setVisibility(int v)
    {
        this.visibility.set(v);
    }

    /** The owner that LiveData observers of this panel live with: its fragment. */
    public androidx.lifecycle.LifecycleOwner getLifecycleOwner()
    {
        return this.fragment;
    }
}
