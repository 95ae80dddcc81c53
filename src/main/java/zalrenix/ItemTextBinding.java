/*
 * Binds an AVLiveViewerCountViewModel to a linear layout holding one text view. One observable
 * string becomes the text, another becomes the text view's content description, and an observable
 * int sets the visibility of both views. Changes only OR bits into dirtyFlags under the object
 * lock and request a rebind. executeBindings takes and clears the flags, re-reads the observables
 * whose bits are set, and re-registers them in slots 0 to 2. The model lives in the parent class's
 * data field and is set through setData.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTextBinding extends ViewerCountBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_MAP = null;
    /**
     * Guarded by synchronized(this). The constructor's -1 is overwritten by invalidateAll before
     * any bind runs.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemTextBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // Two views are found: 0 is the root layout and 1 the text view.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 2, INCLUDES, VIEWS_MAP));
    }

    private ItemTextBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // The 3 is the number of observable slots, not views.
        super(databindingcomponent, view, 3);
        dirtyFlags = -1L;
        mboundView0 = (LinearLayout)aobj[0];
        mboundView0.setTag(null);
        mboundView1 = (TextView)aobj[1];
        mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        // Slot 0 is viewerCountText, used as the content description; slot 1 is the visibility;
        // slot 2 is the viewer count value, used as the text. Unknown slots return false.
        switch (i)
        {
        default:
            return false;

        case 0:
            return onTitleChange((ObservableField)obj, j);

        case 1:
            return onVisibilityChange((ObservableInt)obj, j);

        case 2:
            return onDescriptionChange((ObservableField)obj, j);
        }
    }

    @Override
    public void executeBindings()
    {
        long l1;
        synchronized (this)
        {
            l1 = dirtyFlags;
            dirtyFlags = 0L;
        }
        ObservableField<String> observablefield = null;
        String contentDescription = null;
        AVLiveViewerCountViewModel viewModel = data;
        int i;
        String text;
        // Bits 0-2 mark changed observables, bit 3 a new view model, bit 4 the first full bind.
        if ((31L & l1) != 0L)
        {
            // Mask 25 (bits 0, 3 and 4) re-reads the content description. It is read from a field
            // on the model rather than through a getter.
            if ((25L & l1) != 0L)
            {
                if (viewModel != null)
                    observablefield = viewModel.viewerCountText;
                updateRegistration(0, observablefield);
                if (observablefield != null)
                    contentDescription = observablefield.get();
            }
            if ((26L & l1) != 0L)
            {
                // A null model or field gives 0, View.VISIBLE, so both views show.
                ObservableInt observableint;
                if (viewModel != null)
                    observableint = viewModel.getVisibility();
                else
                    observableint = null;
                updateRegistration(1, observableint);
                if (observableint != null)
                    i = observableint.get();
                else
                    i = 0;
            } else
            {
                i = 0;
            }
            if ((28L & l1) != 0L)
            {
                ObservableField<String> observablefield1;
                if (viewModel != null)
                    observablefield1 = viewModel.getViewerCountValue();
                else
                    observablefield1 = null;
                updateRegistration(2, observablefield1);
                if (observablefield1 != null)
                    text = observablefield1.get();
                else
                    text = null;
            } else
            {
                text = null;
            }
        } else
        {
            i = 0;
            contentDescription = null;
            text = null;
        }
        // Both views receive the same visibility. For example, a visibility-only change (l1 = 2)
        // passes 31 and 26 but fails 25 and 28, so only these two calls run.
        if ((l1 & 26L) != 0L)
        {
            mboundView0.setVisibility(i);
            mboundView1.setVisibility(i);
        }
        // setContentDescription is only called on API level 4 or higher, where View provides it.
        if ((l1 & 25L) != 0L && getBuildSdkInt() >= 4)
            mboundView1.setContentDescription(contentDescription);
        // Receives null text when the model or the field is null.
        if ((28L & l1) != 0L)
            TextViewBindingAdapter.setText(mboundView1, text);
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
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns bit 4 alone. Bit 4 is in masks 25, 26 and 28, so every view is refreshed.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    private boolean onDescriptionChange(ObservableField<String> observablefield, int i)
    {
        // Only change id 0 marks bit 2, which re-reads the visible text through mask 28.
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChange(ObservableField<String> observablefield, int i)
    {
        // Only change id 0 marks bit 0, which re-reads the content description through mask 25.
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChange(ObservableInt observableint, int i)
    {
        // Only change id 0 marks bit 1, which resets both visibilities through mask 26.
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag = true;
        // Only variable id 24 is accepted, the id setData also announces.
        if (24 == i)
            setData((AVLiveViewerCountViewModel)obj);
        else
            flag = false;
        return flag;
    }

    @Override
    public void setData(@Nullable AVLiveViewerCountViewModel avliveviewercountviewmodel)
    {
        data = avliveviewercountviewmodel;
        synchronized (this)
        {
            // Bit 3 is in masks 25, 26 and 28, so a new model re-reads and re-registers all three
            // observables.
            dirtyFlags = dirtyFlags | 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
