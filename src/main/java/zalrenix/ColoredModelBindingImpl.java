/*
 * Binds a TextMsgVM to a TextView inside a LinearLayout root. The model's observable text fills
 * the TextView, and its observable highlighted flag picks the TextView's background: bg_host_brown
 * when set, bg_item_gray otherwise. Two local observables are watched, highlighted under id 0 and
 * text under id 1. Each change sets its own bit, so executeBindings redoes only the matching half.
 * Bit 1 is highlighted, bit 2 text, bit 4 a new model, bit 8 a full refresh.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class ColoredModelBindingImpl extends ColoredModelBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending bits as listed above; every read and write happens under synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ColoredModelBindingImpl(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ColoredModelBindingImpl(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // The 2 is the number of observable local fields this binding registers: highlighted and
        // text.
        super(databindingcomponent, view, 2);
        dirtyFlags = -1L;
        mboundView0 = (LinearLayout)aobj[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView)aobj[1];
        mboundView1.setTag(null);
        setRootTag(view);
        // Overwrites the -1 above with bit 8 and asks for the first bind.
        invalidateAll();
    }

    /**
     * Handles local field 0. Only property id 0, the id an ObservableBoolean reports on set, marks
     * the background dirty; other ids return false.
     */
    private boolean onChangeBackgroundFlag(ObservableBoolean observableboolean, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Handles local field 1 under the same property-id rule and sets bit 2, so only the text half
     * is redone.
     */
    private boolean onChangeText(ObservableField<CharSequence> observablefield, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = 2L | dirtyFlags;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        TextMsgVM textMsgVM = model;
        Drawable drawable;
        CharSequence text;
        // 0xf covers all four bits. 0xd is highlighted, model or refresh (1|4|8) and drives the
        // background; 0xe is text, model or refresh (2|4|8) and drives the text.
        if ((0xfL & l) != 0L)
        {
            if ((l & 0xdL) != 0L)
            {
                ObservableBoolean highlighted;
                if (textMsgVM != null)
                {
                    highlighted = textMsgVM.getHighlighted();
                } else
                {
                    highlighted = null;
                }
                updateRegistration(0, highlighted);
                boolean flag;
                if (highlighted != null)
                {
                    flag = highlighted.get();
                } else
                {
                    // With no model or no highlighted field the flag counts as false, so the gray
                    // background is chosen.
                    flag = false;
                }
                if ((l & 0xdL) != 0L)
                {
                    if (flag)
                    {
                        l |= 0x20L;
                    } else
                    {
                        l |= 0x10L;
                    }
                }
                // getDrawableFromResource resolves the resource against mboundView1's context.
                drawable = flag ? getDrawableFromResource(mboundView1, R.drawable.bg_host_brown) : getDrawableFromResource(mboundView1, R.drawable.bg_item_gray);
            } else
            {
                drawable = null;
            }
            if ((l & 0xeL) != 0L)
            {
                ObservableField<CharSequence> field;
                if (textMsgVM != null)
                {
                    field = textMsgVM.getText();
                } else
                {
                    field = null;
                }
                // Registering under id 1 routes later set calls on this field to onChangeText; a
                // null field removes any earlier registration.
                updateRegistration(1, field);
                if (field != null)
                {
                    text = field.get();
                } else
                {
                    text = null;
                }
            } else
            {
                text = null;
            }
        } else
        {
            text = null;
            drawable = null;
        }
        // Example: a text change alone gives l = 2. 2 & 0xd is 0, so the background is left as it
        // was, while 2 & 0xe is 2, so only setText runs.
        if ((l & 0xdL) != 0L)
        {
            ViewBindingAdapter.setBackground(mboundView1, drawable);
        }
        if ((l & 0xeL) != 0L)
        {
            TextViewBindingAdapter.setText(mboundView1, text);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        boolean flag = true;
        synchronized (this)
        {
            if (dirtyFlags == 0L)
            {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        case 0:
            return onChangeBackgroundFlag((ObservableBoolean)obj, j);
        case 1:
            return onChangeText((ObservableField)obj, j);
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // 24 is the model's variable id; other ids return false.
        if (24 != i)
        {
            return false;
        } else
        {
            setModel((TextMsgVM)obj);
            return true;
        }
    }

    @Override
    public void setModel(@Nullable TextMsgVM textmsgvm)
    {
        model = textmsgvm;
        synchronized (this)
        {
            // Bit 4 is in both 0xd and 0xe, so a new model refreshes both the background and the
            // text.
            dirtyFlags = dirtyFlags | 4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
