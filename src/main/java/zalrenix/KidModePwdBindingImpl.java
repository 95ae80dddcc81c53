/*
 * Binds a KidModePwdBaseVM view model to a password screen layout of nine views, one of which is
 * an included indicator binding. Each observable the view model exposes owns one bit of
 * mDirtyFlags, the view model reference owns 0x200 and a full invalidation owns 0x400. Change
 * callbacks and setters only set bits and request a rebind. executeBindings later takes and clears
 * the bits under the object lock, re-reads only the view model properties whose bit is set,
 * re-registers listeners on them, and pushes the results into the views. Clicks reach the current
 * view model through three reusable listener holder objects.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.kidmode.pwd.KidModePwdBaseVM;

@SuppressWarnings("unchecked")
public class KidModePwdBindingImpl extends KidModePwdBinding  {

    /**
     * Describes the one included layout: nine bound slots in total, and inside the root (slot 0)
     * the indicator layout is inflated into slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"radio_kid_mode_pwd_indicator"},
            new int[] {7},
            new int[] {R.layout.radio_kid_mode_pwd_indicator});
        // The password edit field is located by its view id rather than by a binding tag and is
        // placed in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_kid_mode_pwd_edit, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private TertiaryClickListener mClickListenerA;
    private SecondaryClickListener mClickListenerB;
    private PrimaryClickListener mClickListenerC;

    public KidModePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a nine-element array using sIncludes and
        // sViewsWithIds; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private KidModePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observable registration slots, matching cases 0 through 8 in
        // onFieldChange. The array indices passed here must agree with the static block, so the
        // included binding comes from index 7 and the edit field from index 8.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (zalrenix.RatingStarsBaseBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[8]
            );
        // The tags only served to locate views during mapping and are cleared once each view is
        // held in a field.
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        this.divider.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing loses nothing, because 0x400 is part of every mask
                // tested in executeBindings and so forces every section to run; it also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x400L;
        }
        // The included indicator binding keeps its own flags, so it has to be invalidated
        // separately.
        ratingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or the included binding still has bindings
            // to execute.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ratingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, as the view model; any other id returns false so the
        // caller learns the variable is not part of this layout.
        if (24 == variableId) {
            setViewModel((com.tencent.radio.kidmode.pwd.KidModePwdBaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tencent.radio.kidmode.pwd.KidModePwdBaseVM ViewModel) {
        // The field is written before the lock is taken. The 0x200 bit makes the next
        // executeBindings re-read every view model property and rebind the click listeners, since
        // every mask there includes 0x200 as well as 0x400.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        ratingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // inputComplete, 2 title, 3 textColor, 4 showProgress, 5 showHint, 6 description, 7
        // inputLength, 8 buttonText; slot 1 is handled as the included indicator binding.
        // Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onIndicatorChanged((RatingStarsBaseBinding) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTextColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onPrimaryVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSecondaryVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onCaptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below works the same way: for field id 0 it sets the one bit owned by its slot
     * and returns true; any other field id leaves the flags unchanged and returns false.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is left out of the 0x7fd mask in executeBindings, so it recomputes no view model
     * value; the included binding is still refreshed by executeBindingsOn at the end of each pass.
     */
    private boolean onIndicatorChanged(RatingStarsBaseBinding Indicator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextColorChanged(androidx.databinding.ObservableInt TextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrimaryVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> PrimaryVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> SecondaryVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCaptionChanged(androidx.databinding.ObservableField<java.lang.String> Caption, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> Visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> Hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while bindings run
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelInputComplete = null;
        TertiaryClickListener viewModelOnModifyClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInputComplete = false;
        String viewModelDescriptionGet = null;
        // The view model is read once so every value in this pass comes from the same instance,
        // even if setViewModel runs meanwhile.
        com.tencent.radio.kidmode.pwd.KidModePwdBaseVM viewModel = this.viewModel;
        int emptyToGoneViewModelTitleGet;
        PrimaryClickListener viewModelOnNextClick;
        String viewModelButtonTextGet;
        int booleanToVisibilityViewModelShowHint;
        int viewModelTextColorGet;
        SecondaryClickListener viewModelOnForgetClick;
        String viewModelTitleGet;
        int booleanToVisibilityViewModelShowProgress;
        int emptyToGoneViewModelDescriptionGet;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInputLengthGet;

        // 0x7fd covers every bit except the indicator's 0x2; if none of those bits is set, the
        // else branch gives every local its default and all view updates below are skipped by
        // their own masks.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // Example: after onEnabledChanged, dirtyFlags is 0x1; 0x1 & 0x601 is nonzero, so
            // inputComplete is re-read and re-registered in slot 0. A null view model or null
            // value unboxes to false, which disables the submit button.
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.inputComplete
                if (viewModel != null) {
                    viewModelInputComplete = viewModel.getInputComplete();
                }
                // updateRegistration moves slot 0's listener onto the current observable, so a
                // replaced view model's old field stops triggering this binding.
                updateRegistration(0, viewModelInputComplete);
                androidxDatabindingViewDataBindingSafeUnboxViewModelInputComplete = ViewDataBinding.safeUnbox(viewModelInputComplete != null ? viewModelInputComplete.get() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.title
                ObservableField<String> viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
                updateRegistration(2, viewModelTitle);
                viewModelTitleGet = (viewModelTitle != null) ? viewModelTitle.get() : null;
                // BindingUtils.emptyToGone turns the title string into the visibility value
                // applied to messageText together with the text.
                emptyToGoneViewModelTitleGet = BindingUtils.emptyToGone(viewModelTitleGet);
            } else {
                emptyToGoneViewModelTitleGet = 0;
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.textColor
                ObservableInt viewModelTextColor = (viewModel != null) ? viewModel.getTextColor() : null;
                updateRegistration(3, viewModelTextColor);
                // A missing view model or field yields color 0.
                viewModelTextColorGet = (viewModelTextColor != null) ? viewModelTextColor.get() : 0;
            } else {
                viewModelTextColorGet = 0;
            }
            // Listeners depend only on which view model is bound, so they are refreshed only on
            // the 0x200 or 0x400 bits; with a null view model all three stay null and the views
            // lose their click handlers.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // click listeners are created once and rebound to the current view model
                if (mClickListenerA == null) {
                    mClickListenerA = new TertiaryClickListener();
                }
                // setValue returns the holder itself for a non-null view model, so one holder
                // object per listener is reused across view model changes.
                viewModelOnModifyClick = mClickListenerA.setValue(viewModel);
                if (mClickListenerB == null) {
                    mClickListenerB = new SecondaryClickListener();
                }
                viewModelOnForgetClick = mClickListenerB.setValue(viewModel);
                if (mClickListenerC == null) {
                    mClickListenerC = new PrimaryClickListener();
                }
                viewModelOnNextClick = mClickListenerC.setValue(viewModel);
            } else {
                viewModelOnNextClick = null;
                viewModelOnForgetClick = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.showProgress
                ObservableField<Boolean> viewModelShowProgress = (viewModel != null) ? viewModel.getShowProgress() : null;
                updateRegistration(4, viewModelShowProgress);
                // showProgress drives two views: the same visibility is applied to both errorText
                // and divider below.
                booleanToVisibilityViewModelShowProgress = BindingUtils.booleanToVisibility(ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.get() : null));
            } else {
                booleanToVisibilityViewModelShowProgress = 0;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.showHint
                ObservableField<Boolean> viewModelShowHint = (viewModel != null) ? viewModel.getShowHint() : null;
                updateRegistration(5, viewModelShowHint);
                booleanToVisibilityViewModelShowHint = BindingUtils.booleanToVisibility(ViewDataBinding.safeUnbox(viewModelShowHint != null ? viewModelShowHint.get() : null));
            } else {
                booleanToVisibilityViewModelShowHint = 0;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.description
                ObservableField<String> viewModelDescription = (viewModel != null) ? viewModel.getDescription() : null;
                updateRegistration(6, viewModelDescription);
                viewModelDescriptionGet = (viewModelDescription != null) ? viewModelDescription.get() : null;
                emptyToGoneViewModelDescriptionGet = BindingUtils.emptyToGone(viewModelDescriptionGet);
            } else {
                emptyToGoneViewModelDescriptionGet = 0;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.inputLength
                ObservableField<Integer> viewModelInputLength = (viewModel != null) ? viewModel.getInputLength() : null;
                updateRegistration(7, viewModelInputLength);
                // A null length unboxes to 0 and becomes the indicator's rating.
                androidxDatabindingViewDataBindingSafeUnboxViewModelInputLengthGet = ViewDataBinding.safeUnbox(viewModelInputLength != null ? viewModelInputLength.get() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelInputLengthGet = 0;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // read viewModel.buttonText
                ObservableField<String> viewModelButtonText = (viewModel != null) ? viewModel.getButtonText() : null;
                updateRegistration(8, viewModelButtonText);
                viewModelButtonTextGet = (viewModelButtonText != null) ? viewModelButtonText.get() : null;
            } else {
                viewModelButtonTextGet = null;
            }
        } else {
            // Reached when only the indicator bit 0x2, or no bit, is set; none of these defaults
            // reaches a view, because every update below needs a bit inside 0x7fd.
            viewModelOnNextClick = null;
            emptyToGoneViewModelTitleGet = 0;
            booleanToVisibilityViewModelShowHint = 0;
            viewModelTextColorGet = 0;
            androidxDatabindingViewDataBindingSafeUnboxViewModelInputComplete = false;
            viewModelButtonTextGet = null;
            viewModelOnForgetClick = null;
            viewModelTitleGet = null;
            viewModelOnModifyClick = null;
            booleanToVisibilityViewModelShowProgress = 0;
            emptyToGoneViewModelDescriptionGet = 0;
            androidxDatabindingViewDataBindingSafeUnboxViewModelInputLengthGet = 0;
        }

        // Each update below runs only when its source's bit, 0x200 or 0x400 is set, so views whose
        // source did not change are left untouched.
        if ((dirtyFlags & 0x601L) != 0) {
            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelInputComplete);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The submit button forwards to onNextClick, subtitleText to onForgetClick and
            // errorText to onModifyClick.
            this.submitButton.setOnClickListener(viewModelOnNextClick);
            this.subtitleText.setOnClickListener(viewModelOnForgetClick);
            this.errorText.setOnClickListener(viewModelOnModifyClick);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.titleText.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // titleText shows viewModel.description, while messageText further down shows
            // viewModel.title.
            TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionGet);
            this.titleText.setVisibility(emptyToGoneViewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.subtitleText.setVisibility(booleanToVisibilityViewModelShowHint);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // The input length is passed as the rating of the included indicator binding.
            this.ratingLayout.setRating(androidxDatabindingViewDataBindingSafeUnboxViewModelInputLengthGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.errorText.setVisibility(booleanToVisibilityViewModelShowProgress);
            this.divider.setVisibility(booleanToVisibilityViewModelShowProgress);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTitleGet);
            this.messageText.setVisibility(emptyToGoneViewModelTitleGet);
        }
        // Runs the included binding's own pending updates after this binding's, so the rating set
        // just above is applied in the same pass.
        executeBindingsOn(ratingLayout);
    }
    // Listener Stub Implementations
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose onModifyClick receives clicks; it is replaced on each
         * listener rebind.
         */
        private KidModePwdBaseVM value;
        public TertiaryClickListener setValue(KidModePwdBaseVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller install a null listener
            // directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onModifyClick(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private KidModePwdBaseVM value;
        public SecondaryClickListener setValue(KidModePwdBaseVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForgetClick(arg0); 
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private KidModePwdBaseVM value;
        public PrimaryClickListener setValue(KidModePwdBaseVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
