package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a CameraPopupViewModel to four image buttons inside the LinearLayout root. Each button
 * gets a click listener that forwards to one model method, and the first and second buttons
 * reflect the model's observable flash, mirror and front-camera flags. Setters and observable
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed: 0x1, 0x2 and
 * 0x4 stand for the three observed flags, 0x8 for a new model and 0x10 for a full invalidation.
 */
public class ActionButtonsViewBinding extends ActionButtonsBinding2 {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all five views
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final ImageView firstButton;
    @NonNull
    private final ImageView secondButton;
    @NonNull
    private final ImageView thirdButton;
    @NonNull
    private final ImageView fourthButton;
    // listeners
    private ActionOneClickListener actionOneListener;
    private ActionTwoClickListener actionTwoListener;
    private ActionThreeClickListener actionThreeListener;
    private ActionFourClickListener actionFourListener;

    /**
     * Starts at -1, with all bits set, so everything counts as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1;

    public ActionButtonsViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a five-slot array: slot 0 is the root LinearLayout and slots 1 to 4
        // are the four image buttons, in the order the private constructor reads them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    private ActionButtonsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one per observed ObservableBoolean, matching
        // registration slots 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[0]
        );
        // Tags were only needed by mapBindings to locate the views, so they are cleared once
        // direct references are held.
        this.buttonsLayout.setTag(null);
        this.firstButton = (ImageView) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (ImageView) bindings[2];
        this.secondButton.setTag(null);
        this.thirdButton = (ImageView) bindings[3];
        this.thirdButton.setTag(null);
        this.fourthButton = (ImageView) bindings[4];
        this.fourthButton.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-invalidation bit, and every mask tested in executeBindings includes
            // it, so the next pass rebinds every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is handled, and any other id returns false.
        if (24 == variableId) {
            setModel((CameraPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CameraPopupViewModel model) {
        this.model = model;
        synchronized(this) {
            // 0x8 marks a new model, and masks 0x18, 0x19, 0x1a and 0x1c all include it, so
            // replacing the model refreshes the listeners and all three flags.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered in slot 0, 1 or 2 changes; an unknown slot returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeThirdFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstFlag(ObservableBoolean FirstFlag, int fieldId) {
        // Only the catch-all field id marks the slot dirty; slot 0 holds model.getFlashOn(), so a
        // change sets bit 0x1.
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(ObservableBoolean SecondFlag, int fieldId) {
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdFlag(ObservableBoolean ThirdFlag, int fieldId) {
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // stay queued for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean modelFlashOnGet = false;
        ObservableBoolean modelMirrorEnabled = null;
        float secondAlpha = 0;
        ActionFourClickListener modelActionFouroverride = null;
        ObservableBoolean modelFrontCamera = null;
        boolean modelMirrorEnabledGet = false;
        ObservableBoolean modelFlashOn = null;
        ActionOneClickListener modelActionOneoverride = null;
        boolean modelFrontCameraGet = false;
        ActionThreeClickListener modelActionThreeoverride = null;
        ActionTwoClickListener modelActionTwooverride = null;

        // 0x1f is the union of all five input bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners depend only on the model reference. With a null model all four stay null,
            // and the buttons lose their click listeners below.
            if (((dirtyFlags & 0x18L) != 0) && (model != null)) {
                // Each listener is created once and reused, with only its model pointer changing.
                if (actionOneListener == null) {
                    actionOneListener = new ActionOneClickListener();
                }
                modelActionOneoverride = actionOneListener.setModel(model);
                if (actionTwoListener == null) {
                    actionTwoListener = new ActionTwoClickListener();
                }
                modelActionTwooverride = actionTwoListener.setModel(model);
                if (actionThreeListener == null) {
                    actionThreeListener = new ActionThreeClickListener();
                }
                modelActionThreeoverride = actionThreeListener.setModel(model);
                if (actionFourListener == null) {
                    actionFourListener = new ActionFourClickListener();
                }
                modelActionFouroverride = actionFourListener.setModel(model);
            }
            if (((dirtyFlags & 0x19L) != 0)) {


                // read model.flashOn
                modelFlashOn = ((model != null) ? model.getFlashOn() : null);
                // updateRegistration moves the slot 0 observer to the current field, or drops it
                // when the model or field is null, so later changes arrive through
                // onChangeFirstFlag.
                updateRegistration(0, modelFlashOn);


                if (modelFlashOn != null) {
                    // read model.flashOn.get()
                    modelFlashOnGet = modelFlashOn.get();
                }
            }
            // Example: a null model or field leaves modelFrontCameraGet false, so the second
            // button ends up disabled at alpha 0.5, while true gives enabled at alpha 1.0.
            if (((dirtyFlags & 0x1aL) != 0)) {


                // read model.frontCamera
                modelFrontCamera = ((model != null) ? model.getFrontCamera() : null);
                updateRegistration(1, modelFrontCamera);


                if (modelFrontCamera != null) {
                    // read model.frontCamera.get()
                    modelFrontCameraGet = modelFrontCamera.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelFrontCameraGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.frontCamera.get() ? 1.0f : 0.5f
                    secondAlpha = ((modelFrontCameraGet) ? (1.0f) : (0.5f));
            }
            if (((dirtyFlags & 0x1cL) != 0)) {


                // read model.mirrorEnabled
                modelMirrorEnabled = ((model != null) ? model.getMirrorEnabled() : null);
                updateRegistration(2, modelMirrorEnabled);


                if (modelMirrorEnabled != null) {
                    // read model.mirrorEnabled.get()
                    modelMirrorEnabledGet = modelMirrorEnabled.get();
                }
            }
        }
        // The second button gets the mirror listener and the third gets the torch listener, while
        // the first and fourth get beautify and dismiss.
        if ((dirtyFlags & 0x18L) != 0) {

            this.firstButton.setOnClickListener(modelActionOneoverride);
            this.fourthButton.setOnClickListener(modelActionFouroverride);
            this.secondButton.setOnClickListener(modelActionThreeoverride);
            this.thirdButton.setOnClickListener(modelActionTwooverride);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The first button's selected state follows flashOn, and is false when the model
                // or field is null.
                this.firstButton.setSelected(modelFlashOnGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                this.secondButton.setSelected(modelMirrorEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                this.secondButton.setEnabled(modelFrontCameraGet);
            // View.setAlpha exists only from API level 11, so older platforms keep the default
            // alpha.
            if(getBuildSdkInt() >= 11) {

                    this.secondButton.setAlpha(secondAlpha);
            }
        }
    }

    /**
     * Forwards clicks to onDismissClick. setModel returns null for a null model, so the button is
     * left with no listener instead of one without a target.
     */
    public static class ActionFourClickListener implements android.view.View.OnClickListener{
        private CameraPopupViewModel model;
        public ActionFourClickListener setModel(CameraPopupViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onDismissClick(arg0);
        }
    }
    /**
     * Forwards clicks to onMirrorClick, with the same null-model rule as the other listeners.
     */
    public static class ActionThreeClickListener implements android.view.View.OnClickListener{
        private CameraPopupViewModel model;
        public ActionThreeClickListener setModel(CameraPopupViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onMirrorClick(arg0);
        }
    }
    public static class ActionTwoClickListener implements android.view.View.OnClickListener{
        private CameraPopupViewModel model;
        public ActionTwoClickListener setModel(CameraPopupViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onTorchClick(arg0);
        }
    }
    public static class ActionOneClickListener implements android.view.View.OnClickListener{
        private CameraPopupViewModel model;
        public ActionOneClickListener setModel(CameraPopupViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onBeautifyClick(arg0);
        }
    }
}
