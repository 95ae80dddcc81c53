/*
 * Binds the dialog's title, subtitle and description text and its close button to an
 * IntelliRecommendViewModel and the dialog activity. Setters and observable callbacks only set
 * bits in mDirtyFlags under a lock; b() later snapshots and clears those bits, then updates just
 * the views whose bits are set. Bit 1 is the title, 2 the subtitle, 4 the description, 8 the
 * activity, 16 the view model and 32 a full invalidation, and each mask in b() is a sum of these.
 * The three text fields are watched through observable slots 0 to 2, which a() maps back to bits.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.intellirecommend.ui.IntelliRecommendDialogActivity;

public class IntelliRecommendDialogContentBinding extends IntelliRecommendDialogBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists the views that have no bound expressions, with the index each takes in the array built
     * by mapBindings. Bound views fill indices 0 to 4, so the array needs 11 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached between binds so the close button reuses one listener object and only the activity it
     * forwards to is swapped.
     */
    private IntelliRecommendDialogContentBinding.CloseWindowClickListener mActivityCloseWindowAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    static
    {
        sViewsWithIds.put(R.id.left_guide_line, 5);
        sViewsWithIds.put(R.id.right_guide_line, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.top_space, 8);
        sViewsWithIds.put(R.id.item_container, 9);
        sViewsWithIds.put(R.id.bottom_space, 10);
    }

    public IntelliRecommendDialogContentBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
    {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 11, sIncludes, sViewsWithIds));
    }

    private IntelliRecommendDialogContentBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
    {
        // The 3 passed up is the observable slot count, matching the three fields handled in a().
        // Array index 1 is the title, 2 the description, 3 the subtitle, 4 the close button, 0 the
        // root and 5 to 10 the static views.
        super(paramDataBindingComponent, paramView, 3, (TextView)paramArrayOfObject[3], (View)paramArrayOfObject[7], (Space)paramArrayOfObject[10], (ImageButton)paramArrayOfObject[4], (TextView)paramArrayOfObject[2], (LinearLayout)paramArrayOfObject[9], (Space)paramArrayOfObject[5], (Space)paramArrayOfObject[6], (TextView)paramArrayOfObject[1], (Space)paramArrayOfObject[8]);
        this.subtitleView.setTag(null);
        this.closeButton.setTag(null);
        this.descriptionView.setTag(null);
        this.mboundView0 = ((ConstraintLayout)paramArrayOfObject[0]);
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(paramView);
        // Marks everything dirty so the first bind fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs because bit 32 is part of every mask in b(), so any earlier
            // bits would add nothing.
            this.mDirtyFlags = 32L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject)
    {
        // Ids 11 and 24 route to the two setters; any other id returns false so the caller can
        // tell the variable does not belong to this layout.
        boolean bool = true;
        if (11 == paramInt)
        {
            setActivity((IntelliRecommendDialogActivity)paramObject);
        }
        else if (24 == paramInt)
        {
            setViewModel((IntelliRecommendViewModel)paramObject);
        }
        else
        {
            bool = false;
        }
        return bool;
    }

    @Override
    public void setActivity(@Nullable IntelliRecommendDialogActivity paramIntelliRecommendDialogActivity)
    {
        // The field is written before its bit is set, so a bind triggered by that bit sees the new
        // activity.
        this.mActivity = paramIntelliRecommendDialogActivity;
        synchronized (this)
        {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(11);
        super.c();
    }

    @Override
    public void setViewModel(@Nullable IntelliRecommendViewModel paramIntelliRecommendViewModel)
    {
        this.mViewModel = paramIntelliRecommendViewModel;
        synchronized (this)
        {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean a(int paramInt1, Object paramObject, int paramInt2)
    {
        // Slot numbers match the updateRegistration calls in b(): 0 is the title, 1 the subtitle
        // and 2 the description. Case 2 falls out of the switch into the description handler.
        switch (paramInt1)
        {
        default:
            return false;
        case 0:
            return onChangeModelTitle((ObservableField)paramObject, paramInt2);
        case 1:
            return onChangeModelSubtitle((ObservableField)paramObject, paramInt2);
        case 2:
        }
        return onChangeModelDescription((ObservableField)paramObject, paramInt2);
    }

    private boolean onChangeModelDescription(ObservableField<String> paramObservableField, int paramInt)
    {
        // Only a change reported with field id 0 marks the description dirty; any other id returns
        // false and triggers no rebind.
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void b()
    {
        long l;
        synchronized (this)
        {
            // Copying and clearing the bits under the lock means a change arriving during this
            // bind sets fresh bits for the next pass instead of being lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        IntelliRecommendDialogActivity activity = this.mActivity;
        IntelliRecommendViewModel viewModel = this.mViewModel;
        IntelliRecommendDialogContentBinding.CloseWindowClickListener closeWindowClickListener = null;
        String description = null;
        String subtitle = null;
        // Mask 40 is the activity bit plus full invalidation. With no activity this branch is
        // skipped, and the close button gets a null listener below. Example: after only
        // setActivity the snapshot is 8, so the listener is refreshed here while mask 55 skips
        // every text read.
        if (((40L & l) != 0L) && (activity != null))
        {
            closeWindowClickListener = this.mActivityCloseWindowAndroidViewViewOnClickListener;
            if (closeWindowClickListener == null)
            {
                closeWindowClickListener = new IntelliRecommendDialogContentBinding.CloseWindowClickListener();
                this.mActivityCloseWindowAndroidViewViewOnClickListener = closeWindowClickListener;
            }
            closeWindowClickListener = closeWindowClickListener.setValue(activity);
        }
        // Mask 55 covers the three text bits, the view-model bit and full invalidation. After
        // setViewModel the snapshot is 16, which matches masks 49, 50 and 52, so all three strings
        // are re-read from the new model.
        if ((55L & l) != 0L)
        {
            if ((49L & l) != 0L)
            {
                ObservableField<String> titleField = null;
                if (viewModel != null)
                    titleField = viewModel.getTipTitle();
                // Registering slot 0 with the current field makes later changes to it come back
                // through a() as bit 1. When there is no model the field is null.
                updateRegistration(0, titleField);
                if (titleField != null)
                    title = titleField.get();
            }
            if ((50L & l) != 0L)
            {
                ObservableField<String> subtitleField = null;
                if (viewModel != null)
                    subtitleField = viewModel.getTipHint();
                updateRegistration(1, subtitleField);
                if (subtitleField != null)
                    subtitle = subtitleField.get();
            }
            if ((l & 52L) != 0L)
            {
                ObservableField<String> descriptionField = null;
                // The description text comes from the model's getActionPrompt().
                if (viewModel != null)
                    descriptionField = viewModel.getActionPrompt();
                updateRegistration(2, descriptionField);
                if (descriptionField != null)
                    description = descriptionField.get();
            }
        }
        // Each view is written under the same mask that read its value, so a null model with bit
        // 16 set passes null to the adapter rather than skipping the view.
        if ((50L & l) != 0L)
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        if ((40L & l) != 0L)
            this.closeButton.setOnClickListener(closeWindowClickListener);
        if ((l & 52L) != 0L)
            TextViewBindingAdapter.setText(this.descriptionView, description);
        if ((49L & l) != 0L)
            TextViewBindingAdapter.setText(this.titleView, title);
    }

    public static class CloseWindowClickListener
        implements View.OnClickListener
    {
        private IntelliRecommendDialogActivity value;

        @Override
        public void onClick(View paramView)
        {
            // Forwards the click, with the clicked view, to closeWindow on the activity stored by
            // setValue.
            this.value.closeWindow(paramView);
        }

        public IntelliRecommendDialogContentBinding.CloseWindowClickListener setValue(IntelliRecommendDialogActivity paramIntelliRecommendDialogActivity)
        {
            this.value = paramIntelliRecommendDialogActivity;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener, which leaves the button without a listener.
            return paramIntelliRecommendDialogActivity == null ? null : this;
        }
    }
}
