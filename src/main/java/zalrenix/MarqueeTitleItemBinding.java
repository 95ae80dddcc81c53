/*
 * Pushes a PlayerProgramInfoVM into a title row. The free-flow observable sets the icon's
 * visibility, the play name fills the title, the artist name fills the marquee text, and a click
 * on the marquee text is forwarded to the view model. Changes arrive through setViewModel, or
 * through onFieldChange for the three registered observables, and each sets one bit in
 * mDirtyFlags. executeBindings clears the bits and rewrites only the views whose masks they hit.
 * The bits are 0x1 visible, 0x2 title, 0x4 subtitle, 0x8 view model and 0x10 full invalidate.
 */
package zalrenix;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

public class MarqueeTitleItemBinding extends MarqueeTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private TitleClickListener mClickHandler;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public MarqueeTitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the marquee text, slot 2 the icon and slot 3 the title, as
        // the casts in the private constructor require.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MarqueeTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three updateRegistration slots: 0 visible, 1 title, 2
        // subtitle.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (MarqueeAbleTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.title.setTag(null);
        this.marqueeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 lies inside every mask tested in executeBindings (0x19, 0x1a, 0x1c, 0x18),
                // so all four view updates run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((PlayerProgramInfoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerProgramInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is also in all four masks, so swapping the view model rewires the icon
            // visibility, both texts and the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number used in updateRegistration; mixing them up would set
        // the wrong dirty bit and refresh the wrong view.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (field id 0) marks the icon dirty; the other two handlers follow
     * the same rule for their own bits.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that arrives while the views
        // are being written starts a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelVisible = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;
        PlayerProgramInfoVM viewModel = mViewModel;
        TitleClickListener viewModelVMOnClickAndroidViewViewAndroidViewOnClickListenerNull = null;
        String viewModelSubtitleGet = null;
        ObservableField<String> viewModelSubtitle = null;

        // For example, if only the title observable fired, dirtyFlags is 0x2. Then 0x2 & 0x1a is
        // nonzero and the title is reread, while 0x19, 0x1c and 0x18 give zero, so the icon, the
        // subtitle and the listener stay as they are.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getFreeFlow();
                }
                // Registering the current value, even null, replaces whatever slot 0 watched
                // before, so the old view model's observable no longer triggers rebinds.
                updateRegistration(0, viewModelVisible);

                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = viewModelVisible.get();
                }
                // This is computed even when the view model is null, so the icon then gets
                // BindingUtils.toVisibility(false).
                viewModelVisibleViewVISIBLEViewGONE = BindingUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getPlayName();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Only a new view model or a full invalidate touches the listener; changes to the
            // observables do not.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // the click handler is created once and reused for each new view model
                        viewModelVMOnClickAndroidViewViewAndroidViewOnClickListenerNull = this.mClickHandler;
                        viewModelVMOnClickAndroidViewViewAndroidViewOnClickListenerNull = ((viewModelVMOnClickAndroidViewViewAndroidViewOnClickListenerNull) != (null)) ? (viewModelVMOnClickAndroidViewViewAndroidViewOnClickListenerNull) : (this.mClickHandler = new TitleClickListener());


                        // For a non-null value, setViewModel returns the listener itself, so the
                        // same object is kept here.
                        viewModelVMOnClickAndroidViewViewAndroidViewOnClickListenerNull = viewModelVMOnClickAndroidViewViewAndroidViewOnClickListenerNull.setViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getArtistName();
                    }
                    // Slot 2 watches the artist-name observable; a null view model leaves the
                    // subtitle text null.
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.icon.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null text, from a missing view model or an empty observable, is passed straight to
            // the adapter.
            TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.marqueeText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // When the view model is null, the variable stays null, so the marquee text loses its
            // click listener.
            this.marqueeText.setOnClickListener(viewModelVMOnClickAndroidViewViewAndroidViewOnClickListenerNull);
        }
    }
    /**
     * Static, so it holds no reference to the binding; it only forwards clicks to whichever view
     * model it was last given.
     */
    public static class TitleClickListener implements android.view.View.OnClickListener{
        private PlayerProgramInfoVM mViewModel;
        public TitleClickListener setViewModel(PlayerProgramInfoVM value) {
            this.mViewModel = value;
            // Returning null for a null view model lets callers install no listener at all, rather
            // than one with nothing to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the view model stored by the most recent setViewModel.
            this.mViewModel.onClick(arg0);
        }
    }
}
