/*
 * Binds a LinearLayout holding one TextView to a LyricHeaderViewModel: the model's headerText
 * fills the text, the model itself becomes the container's click listener, and a tinted drawable
 * is put on the text's left. setModel, invalidateAll and the field callback only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose masks match.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class ActionTextBinding extends ActionTextBindingBase
{

    @Nullable
    private static final IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Pending-change bits, guarded by this object's monitor: 1 means headerText changed, 2 means
     * the model was replaced, 4 means a full rebind.
     */
    private long dirtyFlags;

    public ActionTextBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 2, sIncludedLayouts, sViewsWithIds));
    }

    private ActionTextBinding(DataBindingComponent databindingcomponent, View view, Object bindings[])
    {
        super(databindingcomponent, view, 1);
        dirtyFlags = -1L;
        containerLayout = (LinearLayout)bindings[0];
        containerLayout.setTag(null);
        actionText = (TextView)bindings[1];
        actionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces the flags rather than ORing into them, because bit 4 is in every mask
            // executeBindings tests, so one full pass refreshes every view.
            dirtyFlags = 4L;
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
            return onChangeModelText((ObservableField)obj, j);
        }
    }

    private boolean onChangeModelText(ObservableField<String> observablefield, int i)
    {
        // Only property id 0, the whole-object change that ObservableField.set reports, marks the
        // text dirty; any other id returns false.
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

    @Override
    public void executeBindings()
    {
        long dirty;
        String s;
        s = null;
        synchronized (this)
        {
            dirty = dirtyFlags;
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = 0L;
        }
        LyricHeaderViewModel lyricheaderviewmodel = model;
        if ((7L & dirty) != 0L)
        {
            ObservableField<String> textField;
            if (lyricheaderviewmodel != null)
            {
                textField = lyricheaderviewmodel.headerText;
            } else
            {
                textField = null;
            }
            // Moves the listener to the current model's headerText; a null model passes null,
            // which drops any earlier registration.
            updateRegistration(0, textField);
            if (textField != null)
            {
                s = textField.get();
            }
        }
        // Example: a headerText change leaves dirty at 1, so 6 & 1 is zero and the listener stays
        // as it is, while 7 & 1 is non-zero and the text is updated.
        if ((6L & dirty) != 0L)
        {
            containerLayout.setOnClickListener(lyricheaderviewmodel);
        }
        if ((7L & dirty) != 0L)
        {
            TextViewBindingAdapter.setText(actionText, s);
        }
        // The drawable uses no model value, so only a full rebind sets it.
        if ((4L & dirty) != 0L)
        {
            TextViewBindingAdapter.setDrawableLeft(actionText, ThemeUtils.getTintedDrawable(getRoot().getContext(), R.drawable.ic_custom_white, R.attr.skinT2));
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag = true;
        if (24 == i)
        {
            setModel((LyricHeaderViewModel)obj);
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setModel(@Nullable LyricHeaderViewModel lyricheaderviewmodel)
    {
        model = lyricheaderviewmodel;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
