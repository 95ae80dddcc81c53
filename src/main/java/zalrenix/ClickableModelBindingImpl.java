/*
 * Binds a UserStatusMsgVM to a LinearLayout root and one TextView: the model's click listener goes
 * on the root, and its observable text goes into the TextView. setModel, invalidateAll and changes
 * to the text field each set a bit in dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the object lock and updates only the views the bits touch. Bit 1
 * means the text changed, bit 2 a new model, bit 4 a full refresh.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableModelBindingImpl extends ClickableModelBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits; every read and write happens under synchronized(this), so a
     * notification that arrives while executeBindings is clearing them is not lost.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ClickableModelBindingImpl(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // mapBindings walks the inflated view tree into a two-slot array: slot 0 is the
        // LinearLayout root and slot 1 is the TextView.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ClickableModelBindingImpl(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // The 1 tells the base class that this binding watches one observable local field, the
        // text field registered under id 0.
        super(databindingcomponent, view, 1);
        dirtyFlags = -1L;
        mboundView0 = (LinearLayout)aobj[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView)aobj[1];
        mboundView1.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with bit 4 alone and schedules the first bind.
        invalidateAll();
    }

    private boolean onChangeText(ObservableField<String> observablefield, int i)
    {
        // Only property id 0, which an ObservableField reports when its value is set, marks the
        // text dirty; other ids return false and no rebind follows.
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
        long l;
        synchronized (this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        UserStatusMsgVM userStatusMsgVM = model;
        View.OnClickListener listener;
        String text;
        // Example: setModel gives l = 2, so 2 & 7 and 2 & 6 are both nonzero and both the listener
        // and the text are refreshed. A text change alone gives l = 1, so only the text path runs
        // and the root keeps its listener.
        if ((l & 7L) != 0L)
        {
            listener = (l & 6L) != 0L && userStatusMsgVM != null ? userStatusMsgVM.getClickListener() : null;
            ObservableField<String> field;
            if (userStatusMsgVM != null)
            {
                field = userStatusMsgVM.getText();
            } else
            {
                field = null;
            }
            // Registering on every pass moves the watch from an old model's text field to the new
            // one, or drops it when the model is null.
            updateRegistration(0, field);
            text = field != null ? field.get() : null;
        } else
        {
            text = null;
            listener = null;
        }
        if ((6L & l) != 0L)
        {
            mboundView0.setOnClickListener(listener);
        }
        if ((l & 7L) != 0L)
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        case 0:
            return onChangeText((ObservableField)obj, j);
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // 24 is the variable id of model; any other id returns false and leaves the binding
        // unchanged.
        if (24 != i)
        {
            return false;
        } else
        {
            setModel((UserStatusMsgVM)obj);
            return true;
        }
    }

    @Override
    public void setModel(@Nullable UserStatusMsgVM userstatusmsgvm)
    {
        model = userstatusmsgvm;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 2L;
        }
        // Notifies observers of property 24 on this binding, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
