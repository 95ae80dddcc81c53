/*
 * Binds a LinearLayout holding an icon ImageView and a label TextView to a LyricItemViewModel:
 * lyricText fills the label, isSelected drives the selected state of the icon and label and the
 * label color, and the model becomes the container's click listener. Field callbacks and setModel
 * only set bits in dirtyFlags and request a rebind. executeBindings takes and clears the bits and
 * updates only the views whose masks match.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class ToggleLabelBinding extends ToggleLabelBindingBase
{

    @Nullable
    private static final IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView labelText;
    /**
     * Pending-change bits: 1 is lyricText, 2 is isSelected, 4 means the model was replaced and 8
     * means a full rebind.
     */
    private long dirtyFlags;

    public ToggleLabelBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 3, sIncludedLayouts, sViewsWithIds));
    }

    private ToggleLabelBinding(DataBindingComponent databindingcomponent, View view, Object bindings[])
    {
        // Two observer slots match registration ids 0 and 1 in executeBindings; the icon at index
        // 1 goes to the base class, index 0 is the container and index 2 is the label.
        super(databindingcomponent, view, 2, (ImageView)bindings[1]);
        dirtyFlags = -1L;
        iconImage.setTag(null);
        containerLayout = (LinearLayout)bindings[0];
        containerLayout.setTag(null);
        labelText = (TextView)bindings[2];
        labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 8 is in every mask executeBindings tests, so one full pass refreshes all three
            // views.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeModelLabel((ObservableField)obj, j);

        case 1:
            return onChangeModelSelected((ObservableBoolean)obj, j);
        }
    }

    private boolean onChangeModelLabel(ObservableField<String> observablefield, int i)
    {
        // Property id 0 is the whole-object change that ObservableField.set reports; any other id
        // leaves the flags alone and returns false.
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

    private boolean onChangeModelSelected(ObservableBoolean observableboolean, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 2L;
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
        long dirty;
        synchronized (this)
        {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean flag = false;
        String s = null;
        ObservableField<String> labelField = null;
        LyricItemViewModel lyricitemviewmodel = model;
        int color;
        if ((0xfL & dirty) != 0L)
        {
            // Mask 0xd is full rebind, model or lyricText, so a selection change alone (dirty ==
            // 2) skips reading the text and leaves the label text as it is.
            if ((0xdL & dirty) != 0L)
            {
                if (lyricitemviewmodel != null)
                {
                    labelField = lyricitemviewmodel.lyricText;
                }
                updateRegistration(0, labelField);
                if (labelField != null)
                {
                    s = labelField.get();
                }
            }
            if ((0xeL & dirty) != 0L)
            {
                ObservableBoolean selectedField;
                if (lyricitemviewmodel != null)
                {
                    selectedField = lyricitemviewmodel.isSelected;
                } else
                {
                    selectedField = null;
                }
                updateRegistration(1, selectedField);
                if (selectedField != null)
                {
                    flag = selectedField.get();
                } else
                {
                    flag = false;
                }
                // Records which color branch was taken as an extra bit in the local copy of the
                // flags.
                if ((0xeL & dirty) != 0L)
                {
                    if (flag)
                    {
                        dirty = dirty | 0x20L;
                    } else
                    {
                        dirty = dirty | 0x10L;
                    }
                }
                // Example: with isSelected true the label takes the color resource text_highlight;
                // with false the color comes from the theme attribute, resolved against the root
                // view's context.
                if (flag)
                {
                    color = getColorFromResource(labelText, R.color.text_highlight);
                } else
                {
                    color = ThemeUtils.getColorFromAttr(getRoot().getContext(), R.attr.skinT3);
                }
            } else
            {
                color = 0;
            }
        } else
        {
            color = 0;
            s = null;
        }
        if ((0xeL & dirty) != 0L)
        {
            ViewBindings.bindSelected(iconImage, flag);
            ViewBindings.bindSelectedForAccessibility(labelText, flag);
            labelText.setTextColor(color);
        }
        // The model doubles as the container's OnClickListener; only a model replacement or a full
        // rebind reassigns it, and a null model clears it.
        if ((0xcL & dirty) != 0L)
        {
            containerLayout.setOnClickListener(lyricitemviewmodel);
        }
        if ((0xdL & dirty) != 0L)
        {
            TextViewBindingAdapter.setText(labelText, s);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag = true;
        if (24 == i)
        {
            setModel((LyricItemViewModel)obj);
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setModel(@Nullable LyricItemViewModel lyricitemviewmodel)
    {
        // Sets bit 4 and notifies under id 24, the same id setVariable accepts, then schedules a
        // rebind.
        model = lyricitemviewmodel;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
