/*
 * Shows an AlbumRankViewModel2 in the rank tab: two observable string fields become the text of
 * two views, and two click listeners from the model are attached to four views. Setting the model,
 * or either field firing, sets a bit in mDirtyFlags and schedules a rebind. executeBindings
 * snapshots and clears the bits under the lock, re-reads and re-registers the affected
 * observables, and updates only the views whose masks match.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.DINAlterBoldTextView;

public class RankTabBindingImpl extends RankTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are located by resource id rather than by binding tag. The static block maps
     * each id to its slot in the nine-entry array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_guide_line, 6);
        sViewsWithIds.put(R.id.rank_tab_title, 7);
        sViewsWithIds.put(R.id.bottom_guide_line, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RankTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RankTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration ids 0 and 1 for the two observable
        // fields.
        super(bindingComponent, root, 2
            , (Guideline) bindings[8]
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (DINAlterBoldTextView) bindings[1]
            , (ImageView) bindings[3]
            , (DINAlterBoldTextView) bindings[2]
            , (TextView) bindings[7]
            , (Guideline) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.firstRankView.setTag(null);
        this.arrowView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x8, which every mask in executeBindings includes, so the first
        // pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((AlbumRankViewModel2) variable);
        }
        
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlbumRankViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the 0xc, 0xd and 0xe masks, so a new model rebinds the listeners and both
            // texts and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the ids passed to updateRegistration: 0 for the rankDesc field
        // and 1 for rankNum.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelValue((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only field id 0, the whole-value change reported by set(), marks the bit. Returning true
        // lets the library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(ObservableField<String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during a pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        String viewModelValueGet = null;
        View.OnClickListener viewModelRankTaskClickListener = null;
        String viewModelTitleGet = null;
        AlbumRankViewModel2 ViewModel = viewModel;
        View.OnClickListener viewModelRankDetailClickListener = null;
        ObservableField<String> viewModelValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The listeners come from plain getters and are not registered, so they refresh only
            // on a model change or a full invalidation (0xc = 0x4 | 0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                    viewModelRankDetailClickListener = (((ViewModel) != null) ? (ViewModel.getRankDetailClickListener()) : (null));
                    viewModelRankTaskClickListener = (((ViewModel) != null) ? (ViewModel.getRankTaskClickListener()) : (null));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    viewModelTitle = (((ViewModel) != null) ? (ViewModel.getRankDesc()) : (null));
                    // Registering under id 0 links the current rankDesc field to onFieldChange
                    // case 0. With a null model, the registration is dropped and null is passed as
                    // the text.
                    updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    viewModelValue = (((ViewModel) != null) ? (ViewModel.getRankNum()) : (null));
                    updateRegistration(1, viewModelValue);

                if (viewModelValue != null) {
                    viewModelValueGet = viewModelValue.get();
                }
            }
        }
        // Worked example: setting rankNum fires case 1 and sets 0x2. Since 0x2 & 0xe is nonzero,
        // the valueView text updates; since 0x2 & 0xc and 0x2 & 0xd are zero, the listeners and
        // titleView keep their values.
        if ((dirtyFlags & 0xcL) != 0) {

            this.actionButton.setOnClickListener(viewModelRankTaskClickListener);
            // The detail listener goes to three views and the task listener to the action button.
            // A null model sets all four to null.
            this.firstRankView.setOnClickListener(viewModelRankDetailClickListener);
            this.arrowView.setOnClickListener(viewModelRankDetailClickListener);
            this.valueView.setOnClickListener(viewModelRankDetailClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.valueView, viewModelValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rankDesc
        flag 1 (0x2L): viewModel.rankNum
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
