/*
 * Shows the observable CharSequence text of a GiftTextMsgVM in a TextView inside a LinearLayout
 * root. The text field is watched as local field 0. Bits 1, 2 and 4 of dirtyFlags stand for a
 * field change, a new model and a full refresh. executeBindings clears them under the lock and,
 * when any is set, reads the field again and calls setText once.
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

public class TextModelBindingImpl extends TextModelBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending bits; every access is under synchronized(this), and hasPendingBindings reports true
     * while any bit is set.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public TextModelBindingImpl(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TextModelBindingImpl(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // One watched local field: the text field under id 0.
        super(databindingcomponent, view, 1);
        dirtyFlags = -1L;
        mboundView0 = (LinearLayout)aobj[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView)aobj[1];
        mboundView1.setTag(null);
        setRootTag(view);
        // Replaces the -1 with bit 4 and schedules the first bind.
        invalidateAll();
    }

    private boolean onChangeText(ObservableField<CharSequence> observablefield, int i)
    {
        // Only property id 0, sent by ObservableField on set, marks the text dirty; other ids
        // return false and no rebind follows.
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
        // Stays null when the model or its field is null, and setText then receives null.
        CharSequence text = null;
        long l;
        synchronized (this)
        {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        GiftTextMsgVM giftTextMsgVM = model;
        if ((l & 7L) != 0L)
        {
            ObservableField<CharSequence> field;
            if (giftTextMsgVM != null)
            {
                field = giftTextMsgVM.getText();
            } else
            {
                field = null;
            }
            // Updating the registration on each pass follows a swapped model to its new field and
            // stops watching the old one.
            updateRegistration(0, field);
            if (field != null)
            {
                text = field.get();
            }
        }
        // Example: the field is set to new text while the model stays the same. onChangeText makes
        // l = 1, 1 & 7 is nonzero, so the field is read again and the view is updated.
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
        // 24 is the model's variable id; any other id returns false.
        if (24 != i)
        {
            return false;
        } else
        {
            setModel((GiftTextMsgVM)obj);
            return true;
        }
    }

    @Override
    public void setModel(@Nullable GiftTextMsgVM gifttextmsgvm)
    {
        model = gifttextmsgvm;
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
