/*
 * Binds a RoseLevelViewModel to a RelativeLayout root, a Button and an included
 * radio_rose_level_bg_layout binding. A change to the view model or to its textColor, level, text
 * or icon observables sets bits in mDirtyFlags. executeBindings snapshots those bits and reads
 * only the affected observables. It then updates the Button's text, color, background, click
 * listener and accessibility, and sets the container description. Last, it hands the view model's
 * levelPanel to the include and runs the include's pending work in the same pass. Invalidation,
 * pending-state checks and the lifecycle owner are also forwarded to the include.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RoseLevelInfoBinding extends RoseLevelBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the include inside slot 0 (the root) is placed in slot 2 and
        // inflated from radio_rose_level_bg_layout, leaving slot 1 for the Button.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"radio_rose_level_bg_layout"},
            new int[] {2},
            new int[] {R.layout.radio_rose_level_bg_layout});
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 include, 0x2 textColor, 0x4 level, 0x8 icon used as background, 0x10 text, 0x20
     * view model, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mContainer;
    @NonNull
    private final Button mActionButton;

    public RoseLevelInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RoseLevelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, matching the five cases of onFieldChange.
        super(bindingComponent, root, 5
            , (RadioRoseLevelBgLayoutBinding) bindings[2]
            );
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mActionButton = (Button) bindings[1];
        this.mActionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask of executeBindings, so the next pass rewrites every
                // bound property.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, since its views are tracked by its own dirty flags.
        this.levelInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings is what runs
        // it.
        if (levelInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((RoseLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RoseLevelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        this.levelInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLevelInclude((RadioRoseLevelBgLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTextColor((ObservableInt) object, fieldId);
            case 2 :
                return onChangeLevel((ObservableInt) object, fieldId);
            case 3 :
                return onChangeBackground((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeLevelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLevelInclude(RadioRoseLevelBgLayoutBinding LevelInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextColor(ObservableInt TextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLevel(ObservableInt Level, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(ObservableField<Drawable> Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLevelText(ObservableField<String> LevelText, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock; anything that changes during the pass sets new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LevelBadgeViewModel2 viewModelLevelBadge = null;
        boolean levelIsOne = false;
        String levelDescription = null;
        ObservableInt viewModelTextColor = null;
        Drawable backgroundGet = null;
        ObservableInt viewModelLevel = null;
        int importantForAccessibility = 0;
        View.OnClickListener viewModelOnBackClick = null;
        int viewModelTextColorGet = 0;
        RoseLevelViewModel viewModel = this.mViewModel;
        String levelTextGet = null;

        if ((dirtyFlags & 0x7eL) != 0) {


            // levelPanel and clickListener are plain fields, not observables, so they are re-read
            // only when the view model is set or everything is invalidated (0x60).
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {

                    // read viewModel.levelBadge
                    viewModelLevelBadge = viewModel.levelPanel;
                    // read viewModel.onBackClick
                    viewModelOnBackClick = viewModel.clickListener;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    updateRegistration(1, viewModelTextColor);


                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            // 0x74 covers level, text, view model or invalidation. Both values are read together
            // because the container description needs both, so a text-only change (0x10) still
            // reads the level.
            if ((dirtyFlags & 0x74L) != 0) {
                    ObservableField<String> viewModelLevelText = null;
                    int levelGet = 0;

                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevel = viewModel.level;
                        // read viewModel.levelText
                        viewModelLevelText = viewModel.text;
                    }
                    updateRegistration(2, viewModelLevel);
                    updateRegistration(4, viewModelLevelText);


                    if (viewModelLevel != null) {
                        // read viewModel.level.get()
                        levelGet = viewModelLevel.get();
                    }


                    if (viewModelLevelText != null) {
                        // read viewModel.levelText.get()
                        levelTextGet = viewModelLevelText.get();
                    }


                    // levelIsOne drives both the Button's description and its accessibility
                    // importance; a missing level observable leaves levelGet at 0, so this is
                    // false.
                    levelIsOne = levelGet == 1;
                    // The container's description is a formatted string resource filled with the
                    // text and the level number, in that order.
                    levelDescription = mContainer.getResources().getString(R.string.radio_mine_account_level_description, levelTextGet, levelGet);
                if((dirtyFlags & 0x74L) != 0) {
                    if(levelIsOne) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(levelIsOne) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // 0x64 omits the text bit 0x10, so importance is recomputed only when the level,
                // the view model or everything changed.
                if((dirtyFlags & 0x64L) != 0) {
                    // 1 = important for accessibility, 2 = not important
                    importantForAccessibility = levelIsOne ? 1 : 2;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField<Drawable> viewModelBackground = null;

                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.icon;
                    }
                    updateRegistration(3, viewModelBackground);


                    if (viewModelBackground != null) {
                        // read viewModel.background.get()
                        backgroundGet = viewModelBackground.get();
                    }
            }
        }
        // Worked case: level 1 with text "Gold" gives the Button the description "Gold" and
        // importance 1. Level 3 gives a null description and importance 2, while the container
        // description is still set from the string resource.
        String buttonDescription = ((dirtyFlags & 0x74L) != 0) ? (levelIsOne ? levelTextGet : null) : null;
        if ((dirtyFlags & 0x74L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.mContainer.setContentDescription(levelDescription);
                this.mActionButton.setContentDescription(buttonDescription);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // API level 16 is where View.setBackground and setImportantForAccessibility became
            // available, hence these guards.
            if(getBuildSdkInt() >= 16) {
                this.mActionButton.setBackground(backgroundGet);
            }
        }
        // 0x70 is text, view model or invalidation, so a level-only change (0x4) leaves the Button
        // text as it was.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mActionButton, levelTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mActionButton.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            if(getBuildSdkInt() >= 16) {
                this.mActionButton.setImportantForAccessibility(importantForAccessibility);
            }
        }
        // The nested view model is pushed into the include before executeBindingsOn below, so the
        // include binds the new value in this same pass.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mActionButton.setOnClickListener(viewModelOnBackClick);
            this.levelInclude.setViewModel(viewModelLevelBadge);
        }
        // Called on every pass so that pending work in the include, whether from a new nested view
        // model or from its own observables, is done within this binding's pass.
        executeBindingsOn(levelInclude);
    }
}
