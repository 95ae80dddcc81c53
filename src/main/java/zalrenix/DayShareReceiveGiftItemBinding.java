/*
 * Concrete binding for the gift dialog layout that copies presenter state into views and sends two
 * clicks back to the presenter. Changes come either from setViewModel or from the two observable
 * string fields, and each of these ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose mask
 * groups intersect them. Bit 1 is the title field, bit 2 the subtitle field, bit 4 the presenter
 * and bit 8 a full refresh. Clicks on the close button and the description text reach onItemClick
 * through IndexedClickListener instances created with ids 2 and 1.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class DayShareReceiveGiftItemBinding extends DayShareReceiveGiftDialogBinding
    implements IndexedClickListener.IndexedClickCallback
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit set of bindings that still have to be executed
    private long mDirtyFlags;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    static
    {
        sViewsWithIds.put(R.id.space, 6);
    }

    public DayShareReceiveGiftItemBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // mapBindings walks the inflated tree and returns an array of 7 views indexed by their
        // binding slot.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 7, sIncludes, sViewsWithIds));
    }

    private DayShareReceiveGiftItemBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // The 2 is the number of observable slots used with updateRegistration. Array indices: 0
        // dialogLayout (the root), 1 coverImage, 2 subtitleText, 3 titleText, 4 descText, 5
        // closeButton, 6 confirmText.
        super(databindingcomponent, view, 2, (ImageButton)aobj[5], (RelativeLayout)aobj[0], (AsyncImageView)aobj[1], (TextView)aobj[3], (TextView)aobj[4], (TextView)aobj[6], (TextView)aobj[2]);
        // invalidateAll at the end overwrites this with the single full-refresh bit 8, which every
        // mask in executeBindings includes, so the first pass updates all views.
        mDirtyFlags = -1L;
        // Clears the layout tags by which mapBindings located each view.
        closeButton.setTag(null);
        dialogLayout.setTag(null);
        coverImage.setTag(null);
        titleText.setTag(null);
        descText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 select the branch taken in onItemClick.
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    private boolean onChangeDesc(ObservableField<String> observablefield, int i)
    {
        // Only property id 0, a change to the field as a whole, marks the view dirty; other ids
        // return false and cause no rebind.
        if (i != 0)
            return false;
        else {
            // Shares this lock with the snapshot in executeBindings, so a bit set while a pass
            // runs is not lost.
            synchronized (this) {
                mDirtyFlags = 2L | mDirtyFlags;
            }
            return true;
        }
    }

    private boolean onChangeTitle(ObservableField<String> observablefield, int i)
    {
        if (i != 0)
            return false;
        else {
            synchronized (this) {
                mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        }
    }

    @Override
    public void executeBindings()
    {
        long l;
        // Taking and zeroing the flags together means any change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String s = null;
        String s1 = null;
        DrawableTransformation transformation = null;
        ReceiveGiftDialogPresenter receivegiftdialogpresenter = mViewModel;
        // 15 covers every dirty bit. Inside it, 13 is title field, presenter or full refresh; 12
        // is presenter or full refresh; 14 is subtitle field, presenter or full refresh. Example:
        // a title change alone gives l = 1, so only the 13 group runs.
        if ((15L & l) != 0L)
        {
            if ((13L & l) != 0L)
            {
                ObservableField<String> observablefield1;
                if (receivegiftdialogpresenter != null)
                    observablefield1 = receivegiftdialogpresenter.getTitleField();
                else
                    observablefield1 = null;
                // Moves slot 0's listener to the current presenter's field; with a null presenter
                // the registration is simply removed.
                updateRegistration(0, observablefield1);
                if (observablefield1 != null)
                    s1 = observablefield1.get();
            }
            // The drawable transformation is not observable, so it refreshes only when the
            // presenter is replaced or everything is invalidated.
            if ((12L & l) != 0L && receivegiftdialogpresenter != null)
                transformation = receivegiftdialogpresenter.getBgDrawable();
            if ((14L & l) != 0L)
            {
                ObservableField<String> observablefield2;
                if (receivegiftdialogpresenter != null)
                    observablefield2 = receivegiftdialogpresenter.getSubtitleField();
                else
                    observablefield2 = null;
                updateRegistration(1, observablefield2);
                if (observablefield2 != null)
                    s = observablefield2.get();
            }
        }
        // Bit 8 is set only by invalidateAll, so the listeners and the fixed background image are
        // applied once per full refresh rather than on every field change.
        if ((8L & l) != 0L)
        {
            closeButton.setOnClickListener(mCallback2);
            AsyncImageViewBindings.bindLoadWithDefault(coverImage, ResourceUtils.getResourceName(R.drawable.day_share_receive_gift_bg), R.drawable.day_share_receive_gift_bg);
            descText.setOnClickListener(mCallback1);
        }
        if ((l & 12L) != 0L)
        {
            AsyncImageViewBindings.bindDecorator(coverImage, transformation);
            AsyncImageViewBindings.bindDefaultDecorator(coverImage, transformation);
        }
        if ((l & 14L) != 0L)
            TextViewBindingAdapter.setText(titleText, s);
        if ((l & 13L) != 0L)
            TextViewBindingAdapter.setText(subtitleText, s1);
    }

    @Override
    public boolean hasPendingBindings()
    {
        boolean flag;
        synchronized (this) {
            flag = mDirtyFlags != 0L;
        }
        return flag;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view)
    {
        // Ids not matched below are ignored.
        switch (i)
        {
        default:
            break;

        case 2:
        {
            // The presenter is read at click time, so a click before setViewModel, or after it was
            // set to null, does nothing.
            ReceiveGiftDialogPresenter receivegiftdialogpresenter = mViewModel;
            if (receivegiftdialogpresenter != null)
                receivegiftdialogpresenter.dismiss();
            break;
        }

        case 1:
        {
            ReceiveGiftDialogPresenter receivegiftdialogpresenter = mViewModel;
            if (receivegiftdialogpresenter != null)
                receivegiftdialogpresenter.onConfirmClick();
            break;
        }
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        // Slot numbers match the updateRegistration calls: 0 is the title field and 1 the subtitle
        // field.
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeTitle((ObservableField)obj, j);

        case 1:
            return onChangeDesc((ObservableField)obj, j);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // 24 is the only variable id this binding accepts; returning false tells the caller the
        // variable was not set here.
        if (24 == i)
        {
            setViewModel((ReceiveGiftDialogPresenter)obj);
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ReceiveGiftDialogPresenter receivegiftdialogpresenter)
    {
        mViewModel = receivegiftdialogpresenter;
        synchronized (this) {
            // ORs in bit 4 so every presenter-dependent group rebinds, while bit 8 work such as
            // the click listeners is skipped.
            mDirtyFlags = 4L | mDirtyFlags;
        }
        // Notifies observers of the bindable view model property, then schedules executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

}
