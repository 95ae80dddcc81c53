/*
 * Binds a download-control view model to a row made of a root LinearLayout, an icon and two
 * buttons. setButtonViewModel and the three observables, via onFieldChange, each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads only the
 * affected values and updates the views. The task count decides whether the whole row shows, the
 * pause toggle picks the icon, and the pause label sets the left button text. Two cached listeners
 * send clicks to the model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class DualButtonBinding extends DualButtonBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView iconImage;

    /**
     * Bits: 0x1 is the pause label, 0x2 the pause toggle, 0x4 the task count, 0x8 buttonViewModel
     * and 0x10 everything. Higher bits are only set on the local copy in executeBindings. -1 lasts
     * until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;

    public DualButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four tagged views: 0 is the root LinearLayout, 1 the icon, 2 the
        // left button and 3 the right button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DualButtonBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // 3 is the number of observable slots, one per case in onFieldChange. The buttons go to
        // the base class, while the root and icon stay private here.
        super(bindingComponent, root, 3
                , (Button) bindings[2]
                , (Button) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x10, so a full invalidation refreshes
            // all views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is handled; other ids return false. A non-null value of another type fails
        // the cast.
        if (24 == variableId) {
            setButtonViewModel((DownloadControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonViewModel(@Nullable DownloadControlViewModel buttonViewModel) {
        this.buttonViewModel = buttonViewModel;
        synchronized(this) {
            // OR-ing keeps pending bits from earlier changes that are not yet bound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is the pause label, 1 the pause toggle and 2
        // the task count. Returning true tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonViewModelPauseLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeButtonViewModelPauseToggle((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeButtonViewModelTaskCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonViewModelPauseLabel(ObservableField<String> ButtonViewModelPauseLabel, int fieldId) {
        // Only field id 0, the notice that the whole value changed, marks the bit; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonViewModelPauseToggle(ObservableBoolean ButtonViewModelPauseToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonViewModelTaskCount(ObservableInt ButtonViewModelTaskCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a change during this pass queue a new rebind
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> buttonViewModelPauseLabel = null;
        Drawable buttonViewModelPauseToggleGetViewBIconApadterDrawable = null;
        ClickListenerAndroidViewViewOnClickListener buttonViewModelClickListenerAndroidViewViewOnClickListener = null;
        ClickListenerAndroidViewViewOnClickListener1 buttonViewModelClickListenerAndroidViewViewOnClickListener1 = null;
        int buttonViewModelTaskCountGetViewVISIBLE = 0;
        String buttonViewModelPauseLabelGet = null;
        ObservableBoolean buttonViewModelPauseToggle = null;
        boolean buttonViewModelPauseToggleGet = false;
        ObservableInt buttonViewModelTaskCount = null;
        int buttonViewModelTaskCountGet = 0;
        boolean buttonViewModelTaskCountZero = false;
        DownloadControlViewModel buttonViewModel = this.buttonViewModel;

        // 0x1f means any input changed; otherwise nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {


                    if (buttonViewModel != null) {
                        buttonViewModelPauseLabel = buttonViewModel.getPauseLabel();
                    }
                // Slot 0 now watches the current label observable, or nothing when it is null.
                // With no model the text is null.
                updateRegistration(0, buttonViewModelPauseLabel);


                if (buttonViewModelPauseLabel != null) {
                    buttonViewModelPauseLabelGet = buttonViewModelPauseLabel.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (buttonViewModel != null) {
                        buttonViewModelPauseToggle = buttonViewModel.getPauseToggle();
                    }
                // Slot 1 watches the toggle. With no model it reads false, so the stop-all
                // drawable is chosen.
                updateRegistration(1, buttonViewModelPauseToggle);


                if (buttonViewModelPauseToggle != null) {
                    buttonViewModelPauseToggleGet = buttonViewModelPauseToggle.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(buttonViewModelPauseToggleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // pause icon while toggled, stop-all icon otherwise
                buttonViewModelPauseToggleGetViewBIconApadterDrawable = ((buttonViewModelPauseToggleGet) ? (ThemeUtils.getSkinDrawable(getRoot().getContext(),R.drawable.ic_pause_middle, R.attr.skinBt4)) : (ThemeUtils.getSkinDrawable(getRoot().getContext(),R.drawable.ic_allstop_white, R.attr.skinBt5)));
            }
            // The listeners depend only on the model reference, so changes to the observables skip
            // this block.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (buttonViewModel != null) {
                        ClickListenerAndroidViewViewOnClickListener pauseAllListener;
                        // Both listener objects are created once and reused; each pass only points
                        // them at the current model.
                        if (mClickListenerAndroidViewViewOnClickListener == null) {
                            pauseAllListener = new ClickListenerAndroidViewViewOnClickListener();
                            mClickListenerAndroidViewViewOnClickListener = pauseAllListener;
                        } else {
                            pauseAllListener = mClickListenerAndroidViewViewOnClickListener;
                        }
                        // This branch runs only for a non-null model. With a null model both
                        // locals stay null, so the icon and buttons lose their click listeners.
                        buttonViewModelClickListenerAndroidViewViewOnClickListener = pauseAllListener.setValue(buttonViewModel);
                        ClickListenerAndroidViewViewOnClickListener1 clearAllListener;
                        if (mClickListenerAndroidViewViewOnClickListener1 == null) {
                            clearAllListener = new ClickListenerAndroidViewViewOnClickListener1();
                            mClickListenerAndroidViewViewOnClickListener1 = clearAllListener;
                        } else {
                            clearAllListener = mClickListenerAndroidViewViewOnClickListener1;
                        }
                        buttonViewModelClickListenerAndroidViewViewOnClickListener1 = clearAllListener.setValue(buttonViewModel);
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (buttonViewModel != null) {
                        buttonViewModelTaskCount = buttonViewModel.getTaskCount();
                    }
                // Slot 2 watches the task count; with no model the count reads 0.
                updateRegistration(2, buttonViewModelTaskCount);


                if (buttonViewModelTaskCount != null) {
                    buttonViewModelTaskCountGet = buttonViewModelTaskCount.get();
                }


                // Example: a count of 3 gives false and VISIBLE. A count of 0, or no model at all,
                // gives true and GONE.
                buttonViewModelTaskCountZero = (buttonViewModelTaskCountGet) == (0);

                // hidden when there are no tasks
                buttonViewModelTaskCountGetViewVISIBLE = ((buttonViewModelTaskCountZero) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0x1cL) != 0) {
                if(buttonViewModelTaskCountZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Hides the root, so the icon and both buttons disappear with it.
            this.rootLayout.setVisibility(buttonViewModelTaskCountGetViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The icon and the left button share the pause-all listener; the right button gets
            // clear-all.
            this.iconImage.setOnClickListener(buttonViewModelClickListenerAndroidViewViewOnClickListener);
            this.leftButton.setOnClickListener(buttonViewModelClickListenerAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(buttonViewModelClickListenerAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The drawable is looked up with the root view's context each time the toggle or model
            // changes.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, buttonViewModelPauseToggleGetViewBIconApadterDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Only the left button's text is bound; the right button's text is not set here.
            TextViewBindingAdapter.setText(this.leftButton, buttonViewModelPauseLabelGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickListenerAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        /**
         * Target for pause-all clicks. The listener is attached only while this is non-null,
         * because setValue(null) returns null.
         */
        private DownloadControlViewModel value;
        public ClickListenerAndroidViewViewOnClickListener setValue(DownloadControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPauseAllClick(arg0);
        }
    }
    public static class ClickListenerAndroidViewViewOnClickListener1 implements android.view.View.OnClickListener{
        /**
         * Same arrangement for clear-all clicks, forwarded to onClearAllClick.
         */
        private DownloadControlViewModel value;
        public ClickListenerAndroidViewViewOnClickListener1 setValue(DownloadControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearAllClick(arg0);
        }
    }
    /**
     * Cached between passes; each is null until a non-null model is first bound.
     */
    private ClickListenerAndroidViewViewOnClickListener mClickListenerAndroidViewViewOnClickListener;
    private ClickListenerAndroidViewViewOnClickListener1 mClickListenerAndroidViewViewOnClickListener1;
}
