/*
 * Binds a RunningBottomControlViewModel to a bar with three buttons. Each button gets a click
 * listener that calls the model, the second button's background and content description follow the
 * model's collected flag, and the bar's background color follows its downloadState value. Changes
 * arrive three ways: setModel, invalidateAll, and onFieldChange callbacks from the two observables
 * the binding subscribes to. Each of these only sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-reads only the values whose bits are set, and
 * updates only the views that depend on them.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class RunningBottomControlBindingImpl extends RunningBottomControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, the four slots the constructor reads come from mapBindings alone: slot 0
        // is the bar layout and slots 1 to 3 are the buttons.
        sViewsWithIds = null;
    }

    // listeners
    private TertiaryClickListener mTertiaryClickListener;
    /**
     * The listener objects are created the first time they are needed and reused on later passes;
     * only the model they hold is swapped.
     */
    private PrimaryClickListener mPrimaryClickListener;
    private SecondaryClickListener mSecondaryClickListener;

    /**
     * Bits: 0x1 means collected changed, 0x2 means downloadState changed, 0x4 means the model was
     * replaced, and 0x8 means a full invalidation. Starting at -1 keeps hasPendingBindings true
     * until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public RunningBottomControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RunningBottomControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: id 0 for the collected observable and id 1 for
        // downloadState, matching onFieldChange's switch and the updateRegistration calls.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
        );
        this.controlLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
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
        if (24 == variableId) {
            setModel((RunningBottomControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setModel(@Nullable RunningBottomControlViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x4 falls under the 0xc, 0xd and 0xe masks, so a new model refreshes the
            // listeners, the second button and the bar background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. The local field id picks the bit
        // to set, and returning true tells the base class a rebind is needed; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCollected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBackgroundColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollected(ObservableBoolean Collected, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id is ignored and returns false. The
        // background color handler below follows the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundColor(ObservableInt BackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TertiaryClickListener modelTertiaryClickListener = null;
        Drawable secondButtonBackground = null;
        int backgroundColorValue = 0;
        PrimaryClickListener modelPrimaryClickListener = null;
        SecondaryClickListener modelSecondaryClickListener = null;
        RunningBottomControlViewModel model = this.model;
        String secondButtonDescription = null;
    
        if ((dirtyFlags & 0xfL) != 0) {
    
                // Mask 0xc is model or invalidation. The listeners depend only on which model is
                // bound, so observable changes alone skip this block, and with a null model all
                // three stay null.
                if ((dirtyFlags & 0xcL) != 0 && model != null) {
                    if (mTertiaryClickListener == null) {
                        mTertiaryClickListener = new TertiaryClickListener();
                    }
                    modelTertiaryClickListener = mTertiaryClickListener.setValue(model);
                    if (mPrimaryClickListener == null) {
                        mPrimaryClickListener = new PrimaryClickListener();
                    }
                    modelPrimaryClickListener = mPrimaryClickListener.setValue(model);
                    if (mSecondaryClickListener == null) {
                        mSecondaryClickListener = new SecondaryClickListener();
                    }
                    modelSecondaryClickListener = mSecondaryClickListener.setValue(model);
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    ObservableBoolean collected = null;
                    if (model != null) {
                        collected = model.collected;
                    }
                    // Moves local field 0's subscription to the current model's collected
                    // observable, or drops it when there is none, so later changes reach
                    // onChangeCollected.
                    updateRegistration(0, collected);
                    boolean androidxDatabindingViewDataBindingSafeUnboxCollectedGet = false;
                    if (collected != null) {
                        androidxDatabindingViewDataBindingSafeUnboxCollectedGet = collected.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCollectedGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // Example: collected true picks the collected drawable and the un-collection
                    // string. False, or a null model or observable, picks the collect drawable and
                    // the collection string.
                    secondButtonBackground = androidxDatabindingViewDataBindingSafeUnboxCollectedGet? getDrawableFromResource(secondButton, R.drawable.ic_running_collected): getDrawableFromResource(secondButton, R.drawable.ic_running_collect);
                    secondButtonDescription = androidxDatabindingViewDataBindingSafeUnboxCollectedGet? secondButton.getResources().getString(R.string.un_collection_operation): secondButton.getResources().getString(R.string.collection_operation);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    ObservableInt backgroundColor = null;
                    if (model != null) {
                        backgroundColor = model.downloadState;
                    }
                    // Local field 1 tracks downloadState; its int is used below as the bar's
                    // background color.
                    updateRegistration(1, backgroundColor);
                    if (backgroundColor != null) {
                        backgroundColorValue = backgroundColor.get();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The int becomes a color drawable. With no model or observable it stays 0, which as
            // an ARGB color is fully transparent.
            ViewBindingAdapter.setBackground(this.controlLayout, Converters.convertColorToDrawable(backgroundColorValue));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Button wiring: the first button calls onPlayClick, the second onCollectClick and the
            // third onDownloadClick, each through the model held by its listener.
            this.firstButton.setOnClickListener(modelSecondaryClickListener);
            this.secondButton.setOnClickListener(modelTertiaryClickListener);
            this.thirdButton.setOnClickListener(modelPrimaryClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.secondButton, secondButtonBackground);
            if (getBuildSdkInt() >= 4) {
                this.secondButton.setContentDescription(secondButtonDescription);
            }
        }
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements View.OnClickListener{
        private RunningBottomControlViewModel value;
        public SecondaryClickListener setValue(RunningBottomControlViewModel value) {
            this.value = value;
            // Returning null when there is no model lets executeBindings clear a button's listener
            // with the same call that would set it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onPlayClick(arg0); 
        }
    }
    public static class PrimaryClickListener implements View.OnClickListener{
        private RunningBottomControlViewModel value;
        public PrimaryClickListener setValue(RunningBottomControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onDownloadClick(arg0); 
        }
    }
    public static class TertiaryClickListener implements View.OnClickListener{
        private RunningBottomControlViewModel value;
        public TertiaryClickListener setValue(RunningBottomControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onCollectClick(arg0); 
        }
    }
}
