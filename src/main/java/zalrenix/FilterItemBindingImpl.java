/*
 * Binds an item view model to a container, an image and a title, and changes their size and
 * styling with its selected state. Four observables are tracked in slots 0 to 3: the click
 * listener, the text, the selected flag and the int applied as the image resource. Their change
 * handlers set dirty bits 0x1, 0x2, 0x4 and 0x8, while setViewModel sets 0x10 and invalidateAll
 * sets 0x20. executeBindings tests each group against its own bit plus 0x30, so a new model or a
 * full refresh rebinds everything, while a single observable change rebinds just its views.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class FilterItemBindingImpl extends TitleBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public FilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Three slots: 0 the root container, 1 the image, 2 the title. There are no included
        // layouts and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "RedundantCast"})
    private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed-field slots, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The three views' tags are cleared after mapping, and setRootTag then attaches this
        // binding to the root.
        this.mImage.setTag(null);
        this.mContainer.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and it is part of every mask in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Variable id 24 is the view model; any other id returns false.
        if (24 == variableId) {
            setViewModel((LiveTabItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveTabItemVM ViewModel) {
        // mViewModel is declared in TitleBindingBase. Setting it does not re-read the observables;
        // that happens when executeBindings runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case casts to the observable type that executeBindings registered in that
                // slot. A mismatch would throw ClassCastException.
                return onChangeClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 1 :
                return onChangeText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIconRes((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClickListener(ObservableField<View.OnClickListener> ClickListener, int fieldId) {
        // Observables report a value change with fieldId 0; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconRes(ObservableInt IconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mViewModel.ClickListener
        ObservableField<View.OnClickListener> mViewModelClickListener = null;
        View.OnClickListener mViewModelClickListenerGet = null;
        String mViewModelTextGet = null;
        int mViewModelIconResGet = 0;
        float mViewModelSelectedLiveTabItemVMITEMPITCHLiveTabItemVMITEMWIDTH = 0;
        float mViewModelSelectedInt0LiveTabItemVMITEMSTEPLiveTabItemVMITEMWIDTH = 0;
        float mViewModelSelectedMTitleAndroidDimenLiveFilterTextSize = 0;
        int mViewModelSelectedTextViewAndroidColorWhiteA60pMViewModelSelectedTextViewAndroidColorWhiteA90p = 0;
        // field mViewModel
        LiveTabItemVM mViewModel = this.mViewModel;

        // 0x3f covers every source bit, so this block is skipped only when nothing changed, for
        // example in a pass whose flags are 0.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 covers the click listener, the view model and a full refresh. A null model
            // leaves the listener null, and the container's click listener is then set to null.
            if ((dirtyFlags & 0x31L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.ClickListener
                    mViewModelClickListener = mViewModel.getClickListener();
                }
                // Registering null releases the slot's previous observable, so an old model stops
                // marking this binding dirty.
                updateRegistration(0, mViewModelClickListener);

                if (mViewModelClickListener != null) {
                    // read mViewModel.ClickListener.get()
                    mViewModelClickListenerGet = mViewModelClickListener.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // field mViewModel.Text
                ObservableField<String> mViewModelText = null;
                if (mViewModel != null) {
                    // read mViewModel.Text
                    mViewModelText = mViewModel.getText();
                }
                updateRegistration(1, mViewModelText);

                if (mViewModelText != null) {
                    // read mViewModel.Text.get()
                    mViewModelTextGet = mViewModelText.get();
                }
            }
            // 0x34 covers the selected flag, the view model and a full refresh. With no model or
            // no flag, selected reads false and the unselected styling is used.
            if ((dirtyFlags & 0x34L) != 0) {
                // field mViewModel.Selected
                ObservableBoolean mViewModelSelected = null;
                if (mViewModel != null) {
                    // read mViewModel.Selected
                    mViewModelSelected = mViewModel.getSelected();
                }
                updateRegistration(2, mViewModelSelected);

                boolean mViewModelSelectedGet = false;
                if (mViewModelSelected != null) {
                    // read mViewModel.Selected.get()
                    mViewModelSelectedGet = mViewModelSelected.get();
                }

                // Bits above 0x20 go into the local copy only. They record which side of each of
                // the four conditionals below was taken: true sets 0x80, 0x200, 0x800 and 0x2000,
                // and false sets the bit just below each of them.
                if((dirtyFlags & 0x34L) != 0) {
                    if(mViewModelSelectedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read mViewModel.Selected.get() ? LiveTabItemVM.ITEM_PITCH : LiveTabItemVM.ITEM_WIDTH
                    mViewModelSelectedLiveTabItemVMITEMPITCHLiveTabItemVMITEMWIDTH = (mViewModelSelectedGet) ? (LiveTabItemVM.ITEM_PITCH) : (LiveTabItemVM.ITEM_WIDTH);
                    // read mViewModel.Selected.get() ? 0 : LiveTabItemVM.ITEM_STEP - LiveTabItemVM.ITEM_WIDTH
                    mViewModelSelectedInt0LiveTabItemVMITEMSTEPLiveTabItemVMITEMWIDTH = (mViewModelSelectedGet) ? (0.0F) : (LiveTabItemVM.ITEM_STEP - LiveTabItemVM.ITEM_WIDTH);
                    // read mViewModel.Selected.get() ? R.dimen.live_filter_text_size_selected : R.dimen.live_filter_text_size
                    mViewModelSelectedMTitleAndroidDimenLiveFilterTextSize = (mViewModelSelectedGet) ? (mTitle.getResources().getDimension(R.dimen.live_filter_text_size_selected)) : (mTitle.getResources().getDimension(R.dimen.live_filter_text_size));
                    // read mViewModel.Selected.get() ? R.color.radio_color_white_a90p : R.color.radio_color_white_a60p
                    mViewModelSelectedTextViewAndroidColorWhiteA60pMViewModelSelectedTextViewAndroidColorWhiteA90p = (mViewModelSelectedGet) ? (getColorFromResource(mTitle, R.color.radio_color_white_a90p)) : (getColorFromResource(mTitle, R.color.radio_color_white_a60p));
            }
            // 0x38 covers the icon int, the view model and a full refresh. The int comes from the
            // observable held in slot 3 and defaults to 0 when absent.
            if ((dirtyFlags & 0x38L) != 0) {
                // field mViewModel.IconRes
                ObservableInt mViewModelIconRes = null;
                if (mViewModel != null) {
                    // read mViewModel.IconRes
                    mViewModelIconRes = mViewModel.getVisibility();
                }
                updateRegistration(3, mViewModelIconRes);

                if (mViewModelIconRes != null) {
                    // read mViewModel.IconRes.get()
                    mViewModelIconResGet = mViewModelIconRes.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // Views are written only after all reads, and each write is guarded by the same mask
            // as its read, so unchanged groups keep their current values.
            this.mImage.setImageResource(mViewModelIconResGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Selected items get no top padding on the image and a container ITEM_PITCH wide.
            // Unselected ones get top padding of ITEM_STEP minus ITEM_WIDTH and a width of
            // ITEM_WIDTH. The height is ITEM_STEP either way. For example, if ITEM_STEP were 60
            // and ITEM_WIDTH 40, an unselected image would be pushed down by 20.
            ViewBindingAdapter.setPaddingTop(this.mImage, mViewModelSelectedInt0LiveTabItemVMITEMSTEPLiveTabItemVMITEMWIDTH);
            ViewBindings.bindWidthAndHeight(this.mContainer, mViewModelSelectedLiveTabItemVMITEMPITCHLiveTabItemVMITEMWIDTH, LiveTabItemVM.ITEM_STEP);
            this.mTitle.setTextColor(mViewModelSelectedTextViewAndroidColorWhiteA60pMViewModelSelectedTextViewAndroidColorWhiteA90p);
            // getDimension returns pixels, and this pixel value feeds the title's text size.
            TextViewBindingAdapter.setTextSize(this.mTitle, mViewModelSelectedMTitleAndroidDimenLiveFilterTextSize);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs only when a bit in 0x31 is set, so a text or selection change leaves the
            // listener untouched.
            this.mContainer.setOnClickListener(mViewModelClickListenerGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null string, from a missing model or an observable holding null, is passed to the
            // adapter as is.
            TextViewBindingAdapter.setText(this.mTitle, mViewModelTextGet);
        }
    }
}
