/*
 * Binds an AsmrPackViewModel to a row. The avatar loads backgroundImage and is rounded by
 * cornerRadius, the banner loads iconImage, and the title shows title. The icon shows a checked or
 * unchecked checkbox drawable from selected and forwards clicks to onToggleClick. setViewModel
 * sets bit 0x20, invalidateAll sets 0x40, and each of the five registered observables sets bit 1
 * shifted by its slot through onFieldChange. executeBindings snapshots and clears these bits,
 * re-reads only the observables that were hit and writes only the matching views; every write mask
 * contains 0x20 and 0x40.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RadioItemBinding extends AsyncImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl mClickListener;

    /**
     * Maps five views out of root; index 0 is the ConstraintLayout kept here, and indices 1 to 4
     * are handed to the base class.
     */
    public RadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, slots 0 to 4, one for each observable registered in executeBindings.
        super(bindingComponent, root, 5
            , (AsyncImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (AsyncImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.banner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x40, which every write mask contains, so the next pass
     * re-reads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Only id 24 is accepted and routed to setViewModel; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AsmrPackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x20 and requests a rebind; the model's fields are read in executeBindings. With a
     * null model the next pass shows the unchecked drawable, clears the title, and removes the
     * icon's click listener.
     */
    @Override
    public void setViewModel(@Nullable AsmrPackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Slot n sets bit 1<<n, as in the flag mapping at the end of the class. Example: slot 1
     * (viewModel.iconImage) sets 0x2, and only the banner write checks that bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItem((ObservableField<RoundedTransformation>) object, fieldId);
            case 3 :
                return onChangeCover((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<CharSequence> Title, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ObservableField<RoundedTransformation> Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCover(ObservableField<String> Cover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives during the writes is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a missing model or field. Each value is written only under the mask that
        // computed it.
        String bannerIconImage = null;
        ObservableField<CharSequence> viewModelTitle = null;
        CharSequence titleTitle = null;
        AsmrPackViewModel viewModel = this.viewModel;
        RoundedTransformation avatarCornerRadius;
        OnClickListenerImpl viewModelOnToggleClickAndroidViewViewOnClickListener;
        Drawable iconIcon;
        String avatarBackgroundImage;

        // 0x7f covers every source bit plus the model and invalidate bits. The derived bits 0x80
        // and 0x100 are only ever added to the local copy.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a title change sets 0x1, so only this read and the title write run.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    titleTitle = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelIconImage;
                if (viewModel != null) {
                    // read viewModel.iconImage
                    viewModelIconImage = viewModel.iconImage;
                } else {
                    viewModelIconImage = null;
                }
                updateRegistration(1, viewModelIconImage);
                if (viewModelIconImage != null) {
                    // read viewModel.iconImage.get()
                    bannerIconImage = viewModelIconImage.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<RoundedTransformation> viewModelCornerRadius;
                if (viewModel != null) {
                    // read viewModel.cornerRadius
                    viewModelCornerRadius = viewModel.cornerRadius;
                } else {
                    viewModelCornerRadius = null;
                }
                updateRegistration(2, viewModelCornerRadius);
                if (viewModelCornerRadius != null) {
                    // read viewModel.cornerRadius.get()
                    avatarCornerRadius = viewModelCornerRadius.get();
                } else {
                    avatarCornerRadius = null;
                }
            } else {
                avatarCornerRadius = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelBackgroundImage;
                if (viewModel != null) {
                    // read viewModel.backgroundImage
                    viewModelBackgroundImage = viewModel.backgroundImage;
                } else {
                    viewModelBackgroundImage = null;
                }
                updateRegistration(3, viewModelBackgroundImage);
                if (viewModelBackgroundImage != null) {
                    // read viewModel.backgroundImage.get()
                    avatarBackgroundImage = viewModelBackgroundImage.get();
                } else {
                    avatarBackgroundImage = null;
                }
            } else {
                avatarBackgroundImage = null;
            }
            // Example: selected true puts ic_checkbox_selectedwhite on the icon; false or a
            // missing observable puts ic_checkbox_normalwhite.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean viewModelSelected;
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                } else {
                    viewModelSelected = null;
                }
                updateRegistration(4, viewModelSelected);
                boolean viewModelSelectedGet;
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                } else {
                    viewModelSelectedGet = false;
                }
                // 0x80 and 0x100 record whether the unchecked or the checked drawable was chosen.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.selected ? @drawable/ic_checkbox_selectedwhite : @drawable/ic_checkbox_normalwhite
                    iconIcon = viewModelSelectedGet ? getDrawableFromResource(this.icon, R.drawable.ic_checkbox_selectedwhite) : getDrawableFromResource(this.icon, R.drawable.ic_checkbox_normalwhite);
            } else {
                iconIcon = null;
            }
            // The listener depends only on the model, so it is rebuilt only under 0x60; changes to
            // the fields leave the current listener in place. A null model yields a null listener.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel::onToggleClick(android.view.View)
                viewModelOnToggleClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setItem(viewModel));
            } else {
                viewModelOnToggleClickAndroidViewViewOnClickListener = null;
            }
        } else {
            // Reached only when no bit in 0x7f is set, and then no write below runs.
            iconIcon = null;
            avatarCornerRadius = null;
            viewModelOnToggleClickAndroidViewViewOnClickListener = null;
            avatarBackgroundImage = null;
        }
        // The same RoundedTransformation, possibly null, goes to both decorator setters on the
        // avatar.
        if ((dirtyFlags & 0x64L) != 0) {
            AsyncImageViewBindings.bindDecorator(this.avatar, avatarCornerRadius);
            AsyncImageViewBindings.bindDefaultDecorator(this.avatar, avatarCornerRadius);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            AsyncImageViewBindings.bindLoadWithDefault(this.avatar, avatarBackgroundImage, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconIcon);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The icon, not the row, takes the clicks that reach onToggleClick.
            this.icon.setOnClickListener(viewModelOnToggleClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            AsyncImageViewBindings.bindLoad(this.banner, bannerIconImage);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AsmrPackViewModel iViewModel;
        /**
         * Returns null for a null model, which then becomes the icon's listener; otherwise returns
         * this, now pointing at the new model.
         */
        public OnClickListenerImpl setItem(AsmrPackViewModel ViewModel) {
            this.iViewModel = ViewModel;
            return ViewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's onToggleClick.
            this.iViewModel.onToggleClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.iconImage
        flag 2 (0x4L): viewModel.cornerRadius
        flag 3 (0x8L): viewModel.backgroundImage
        flag 4 (0x10L): viewModel.selected
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.selected ? @drawable/ic_checkbox_selectedwhite : @drawable/ic_checkbox_normalwhite
        flag 8 (0x100L): viewModel.selected ? @drawable/ic_checkbox_selectedwhite : @drawable/ic_checkbox_normalwhite
    flag mapping end*/
}
