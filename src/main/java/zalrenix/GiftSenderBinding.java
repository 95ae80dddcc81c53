/*
 * Shows a row of three top-sender cells, each an included GiftSenderTopBinding, for a
 * GiftRankListVM2. The model's first, second and third cell models go to the three children, and
 * its proxy click listener and observable visibility go on the root layout. Own changes set bits
 * in dirtyFlags under the object lock. executeBindings applies them and then runs each child's
 * bindings in every pass, so the children update in the same pass. invalidateAll and
 * setLifecycleOwner are forwarded to the three children, and hasPendingBindings also asks them.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class GiftSenderBinding extends LinearBinding2
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_MAP;
    /**
     * Bit 0 marks a visibility change, bit 1 a new model and bit 2 a full bind, all guarded by
     * synchronized(this).
     */
    private long dirtyFlags;
    /**
     * The three children are cast from mapBindings slots 1 to 3 and registered with
     * setContainedBinding.
     */
    @Nullable
    private final GiftSenderTopBinding topItemOne;
    @Nullable
    private final GiftSenderTopBinding topItemThree;
    @Nullable
    private final GiftSenderTopBinding topItemTwo;

    public GiftSenderBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // Four entries: slot 0 is the root layout and slots 1 to 3 are the included cells
        // described in INCLUDES.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 4, INCLUDES, VIEWS_MAP));
    }

    private GiftSenderBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        super(databindingcomponent, view, 1, (LinearLayout)aobj[0]);
        dirtyFlags = -1L;
        topItemOne = (GiftSenderTopBinding)aobj[1];
        // Linking the child makes its rebind requests go through this binding instead of
        // scheduling their own.
        setContainedBinding(topItemOne);
        topItemTwo = (GiftSenderTopBinding)aobj[2];
        setContainedBinding(topItemTwo);
        topItemThree = (GiftSenderTopBinding)aobj[3];
        setContainedBinding(topItemThree);
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        default:
            return false;

        case 0:
            return onIndexChange((ObservableInt)obj, j);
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
        View.OnClickListener listener = null;
        GiftRankCellVM third = null;
        int visibility = 0;
        ObservableInt observableint = null;
        GiftRankCellVM second = null;
        GiftRankCellVM first = null;
        GiftRankListVM2 model = viewModel;
        if ((7L & l) != 0L)
        {
            // Mask 6 (new model or full bind) fetches the click listener and the three cell
            // models. The visibility observable is re-read for any of bits 0 to 2.
            if ((6L & l) != 0L && model != null)
            {
                listener = model.getProxyClickListener();
                third = model.getThird();
                second = model.getSecond();
                first = model.getFirst();
            }
            if (model != null)
                observableint = model.getVisibility();
            updateRegistration(0, observableint);
            if (observableint != null)
                visibility = observableint.get();
        } else
        {
            first = null;
        }
        if ((6L & l) != 0L)
        {
            // Each child's setViewModel sets that child's own new-model bit. A null parent model
            // hands null to all three.
            topItemOne.setViewModel(first);
            topItemTwo.setViewModel(second);
            topItemThree.setViewModel(third);
            rootLayout.setOnClickListener(listener);
        }
        if ((l & 7L) != 0L)
            rootLayout.setVisibility(visibility);
        // Children run after this binding's own updates, so a cell model handed over above, or a
        // change inside a child, is applied in this same pass. A child with no pending bits
        // changes nothing.
        executeBindingsOn(topItemOne);
        executeBindingsOn(topItemTwo);
        executeBindingsOn(topItemThree);
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Reports pending work if this binding or any child has dirty bits, since executeBindings
        // also runs the children.
        boolean flag = true;
        synchronized (this)
        {
            if (dirtyFlags != 0L)
                return flag;
        }
        if (!topItemOne.hasPendingBindings() && !topItemTwo.hasPendingBindings() && !topItemThree.hasPendingBindings())
            flag = false;
        return flag;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 4L;
        }
        // Each child is invalidated as well, so a full bind here also fully rebinds every cell.
        topItemOne.invalidateAll();
        topItemTwo.invalidateAll();
        topItemThree.invalidateAll();
        requestRebind();
    }

    private boolean onIndexChange(ObservableInt observableint, int i)
    {
        if (i == 0)
        {
            synchronized (this)
            {
                // Only change id 0 marks bit 0. A visibility change alone (l = 1) passes mask 7
                // but not mask 6, so only the root visibility is set and the children keep their
                // models.
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleowner)
    {
        // Passed to each child so the included cells use the same lifecycle owner as this row.
        super.setLifecycleOwner(lifecycleowner);
        topItemOne.setLifecycleOwner(lifecycleowner);
        topItemTwo.setLifecycleOwner(lifecycleowner);
        topItemThree.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag = true;
        // Only variable id 24 is accepted, the id setViewModel also announces.
        if (24 == i)
            setViewModel((GiftRankListVM2)obj);
        else
            flag = false;
        return flag;
    }

    @Override
    public void setViewModel(@Nullable GiftRankListVM2 model)
    {
        viewModel = model;
        synchronized (this)
        {
            // Bit 1 passes masks 6 and 7, so a new model re-reads visibility and re-assigns all
            // three children.
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    static 
    {
        // Four binding slots. Index 0 is the root, whose included layouts fill slots 1 to 3, all
        // inflated from radio_video_gift_sender_top_item.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[] {
            "radio_video_gift_sender_top_item", "radio_video_gift_sender_top_item", "radio_video_gift_sender_top_item"
        }, new int[] {
            1, 2, 3
        }, new int[] {
            R.layout.radio_video_gift_sender_top_item, R.layout.radio_video_gift_sender_top_item, R.layout.radio_video_gift_sender_top_item
        });
        VIEWS_MAP = null;
    }
}
