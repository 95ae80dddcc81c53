/*
 * Concrete binding for the sub-category item layout: it turns a SubCategoryItemViewModel's title
 * and selected state into the title text, the text colour and two background colours. Changes are
 * recorded as bits in mDirtyFlags: 0x1 for the title observable, 0x2 for the selected observable,
 * 0x4 for a new view model and 0x8 for full invalidation. setViewModel, invalidateAll and the
 * field-change callbacks set those bits, and executeBindings consumes and clears them. It re-reads
 * only the parts whose bits are set and re-registers listeners on the observables it reads, so
 * later changes flow back through onFieldChange.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class RadioRanklistSubCategoryItemBindingImpl extends RadioRanklistSubCategoryItemBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final View mboundView2;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds every view from
        // layout tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RadioRanklistSubCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views of the inflated layout into an array of 3: index 0 is
        // the root ConstraintLayout, 1 the title TextView, and 2 the plain View that gets the
        // selection background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RadioRanklistSubCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for the title field and slot 1 for the
        // selected flag, matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings relied on frees the views' tags once they are bound.
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // Makes the first executeBindings compute every view from scratch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x8 alone falls inside both the 0xd and 0xe masks, so
                // it already makes every branch of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the generated variable id for viewModel. Any other id returns false so the caller
        // can tell the variable does not belong to this layout.
        if (24 == variableId) {
            setViewModel((SubCategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubCategoryItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 selects both the title branch (0xd) and the selection branch (0xe), since a new
            // view model can change either.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its bindable viewModel property changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the title ObservableField and
        // 1 is the selected ObservableBoolean. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // fieldId 0 means the observable as a whole changed. Returning true makes the base class
        // request a rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFlag(ObservableBoolean viewModelSelectedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 only, so the next pass recomputes colours without touching the title text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving while views are updated
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubCategoryItemViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelTitle = null;
        int viewModelSelectedFlagGetViewSkinSkinT1ViewModelSelectedFlagGetViewSkinSkinC5ViewModelSelectedFlagViewBackgroundViewSkinSkinC4ViewModelSelectedFlagViewBackgroundViewGetBackground = 0;
        int viewModelSelectedFlagViewBackgroundViewSkinSkinC5ViewModelSelectedFlagViewBackgroundViewSkinSkinC4 = 0;
        String viewModelTitleGet = null;
        int viewModelSelectedFlagGetViewSkinSkinB18 = 0;
        boolean viewModelSelectedFlagGet = false;
        ObservableBoolean viewModelSelectedFlag = null;

        // 0xf is the union of all four change bits; if none is set, there is nothing to read from
        // the view model.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getCategoryName();
                }
                // Called even when the field is null. Registering null drops the listener on a
                // previous view model's title, so an old model can no longer dirty this binding.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedFlag
                    viewModelSelectedFlag = viewModel.getItemSelected();
                }
                // Same as the title in slot 0, here for the selected flag in slot 1. A null view
                // model leaves the flag false and the row drawn unselected.
                updateRegistration(1, viewModelSelectedFlag);
                if (viewModelSelectedFlag != null) {
                    // read viewModel.selectedFlag.get()
                    viewModelSelectedFlagGet = viewModelSelectedFlag.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectedFlagGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectedFlagGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.selectedFlag.get() ? ?attr/skinT1 : transparent
                    viewModelSelectedFlagGetViewSkinSkinT1ViewModelSelectedFlagGetViewSkinSkinC5ViewModelSelectedFlagViewBackgroundViewSkinSkinC4ViewModelSelectedFlagViewBackgroundViewGetBackground = ((viewModelSelectedFlagGet) ? (ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT1)) : (0));
                    // read viewModel.selectedFlag.get() ? ?attr/skinC5 : ?attr/skinC4
                    viewModelSelectedFlagViewBackgroundViewSkinSkinC5ViewModelSelectedFlagViewBackgroundViewSkinSkinC4 = ((viewModelSelectedFlagGet) ? (ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinC5)) : (ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinC4)));
                    // read viewModel.selectedFlag.get() ? ?attr/skinB18 : transparent
                    viewModelSelectedFlagGetViewSkinSkinB18 = ((viewModelSelectedFlagGet) ? (ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinB18)) : (0));
            }
        }
        // Colours come from skin attributes resolved against the root view's context. Selected
        // gives skinB18 behind the root, skinT1 on the second view and skinC5 text; unselected
        // gives 0 (transparent) for both backgrounds and skinC4 text. A title-only change (0x1)
        // skips this block and leaves colours as they are.
        if ((dirtyFlags & 0xeL) != 0) {
            // Converters.convertColorToDrawable wraps the int colour in a ColorDrawable, which
            // setBackground needs.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelSelectedFlagGetViewSkinSkinB18));

            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(viewModelSelectedFlagGetViewSkinSkinT1ViewModelSelectedFlagGetViewSkinSkinC5ViewModelSelectedFlagViewBackgroundViewSkinSkinC4ViewModelSelectedFlagViewBackgroundViewGetBackground));

            this.titleView.setTextColor(viewModelSelectedFlagViewBackgroundViewSkinSkinC5ViewModelSelectedFlagViewBackgroundViewSkinSkinC4);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for 0x1, 0x4 or 0x8. With no view model or a null title field, the text is set
            // to null.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
