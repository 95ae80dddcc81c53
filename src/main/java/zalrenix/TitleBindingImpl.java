/*
 * Renders an ActionSheetItemState into a title row: the label's text, its text color, a close
 * drawable on its right edge, and whether a divider shows. The model's four observable fields
 * occupy local slots 0 to 3. Their change callbacks, setModel and invalidateAll each set one dirty
 * bit. b copies and clears those bits under the object lock, recomputes only the values whose
 * inputs changed, and then writes them to the views. Bits from 0x40 upward are set only inside b,
 * to record which branch each boolean took.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class TitleBindingImpl extends TitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views. The three bound views sit in slots 0 to 2 of the bindings array,
     * whose size 3 is passed in the public constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final View divider;
    /**
     * The bits are 0x1 enabled, 0x2 selected, 0x4 showDivider, 0x8 text, 0x10 model replaced and
     * 0x20 invalidateAll. The initial -1 sets all of them, so the first pass computes everything.
     */
    private long mDirtyFlags = -1L;

    public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four slots dispatched in a(int, Object, int).
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            );
        this.label.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        a(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, which is included in every mask b tests (0x33, 0x32, 0x34 and
                // 0x38), so any bits this overwrites are still covered.
                mDirtyFlags = 0x20L;
        }
        c();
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
        // 24 is the binding variable id of the model
        if (24 == variableId) {
            setModel((ActionSheetItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ActionSheetItemState model) {
        this.model = model;
        synchronized(this) {
            // 0x10 is also in every view mask, because a new model can change all four inputs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the a(n, observable) calls in b: 0 is enabled, 1 is selected, 2
        // is showDivider and 3 is text. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and returns true; any other fieldId leaves the flags alone and
     * returns false. The other three callbacks follow the same rule using bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeIsEnabled(ObservableBoolean isEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSelected(ObservableBoolean isSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVisible(ObservableBoolean isVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one synchronized block, so a change that arrives mid-pass
     * sets a new bit for the next pass.
     */
    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, null and false) are the values that end up on the views whenever the
        // model or one of its fields is null.
        int modelIsVisible0Visible8Gone = 0;
        String modelTitle = null;
        int modelIsSelectedSkinT1SkinT2 = 0;
        Drawable modelIsEnabledCloseDrawable = null;
        ActionSheetItemState model = this.model;
        Drawable modelIsSelectedCloseDrawable = null;
        ObservableBoolean modelIsEnabled = null;
        ObservableBoolean modelIsVisible = null;
        ObservableField<String> modelTitleField = null;
        ObservableBoolean modelIsSelected = null;
        boolean androidDatabindingViewDataBindingSafeUnboxModelIsEnabled = false;
        boolean androidDatabindingViewDataBindingSafeUnboxModelIsVisible = false;
        boolean androidDatabindingViewDataBindingSafeUnboxModelIsSelected = false;

        // 0x3f is the union of the six input bits; the branch bits are set only inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x33 stands for enabled, selected, model or invalidateAll. The close drawable
            // depends on both enabled and selected, so a change to selected alone also rereads
            // enabled here.
            if ((dirtyFlags & 0x33L) != 0) {
                    if (model != null) {
                        // read model.isEnabled
                        modelIsEnabled = model.enabled;
                    }
                    a(0, modelIsEnabled);


                    // A null model or a null field leaves the unboxed value false.
                    if (modelIsEnabled != null) {
                        // read model.isEnabled.get()
                        androidDatabindingViewDataBindingSafeUnboxModelIsEnabled = modelIsEnabled.get();
                    }
                // 0x200 records enabled true and 0x100 records false. Only 0x200 is read later, to
                // decide whether a close drawable is picked.
                if((dirtyFlags & 0x33L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxModelIsEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x32 stands for selected, model or invalidateAll. The text color ignores enabled, so
            // bit 0x1 is left out.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.isSelected
                        modelIsSelected = model.selected;
                    }
                    a(1, modelIsSelected);


                    if (modelIsSelected != null) {
                        // read model.isSelected.get()
                        androidDatabindingViewDataBindingSafeUnboxModelIsSelected = modelIsSelected.get();
                    }
                // Only fires if the enabled block above already set 0x200 in this pass, which is
                // why the enabled block must run first.
                if((dirtyFlags & 0x200L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxModelIsSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxModelIsSelected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.isSelected ? ?attr/skinT1 : ?attr/skinT2
                    modelIsSelectedSkinT1SkinT2 = ((androidDatabindingViewDataBindingSafeUnboxModelIsSelected) ? (ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)) : (ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2)));
            }
            // 0x34 stands for showDivider, model or invalidateAll. A false value or a null model
            // sets the divider to GONE rather than INVISIBLE, so it takes no layout space.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.isVisible
                        modelIsVisible = model.showDivider;
                    }
                    a(2, modelIsVisible);


                    if (modelIsVisible != null) {
                        // read model.isVisible.get()
                        androidDatabindingViewDataBindingSafeUnboxModelIsVisible = modelIsVisible.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxModelIsVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.isVisible ? View.VISIBLE : View.GONE
                    modelIsVisible0Visible8Gone = ((androidDatabindingViewDataBindingSafeUnboxModelIsVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x38 stands for text, model or invalidateAll. A null title field leaves modelTitle
            // null, and that null is passed on to the label.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitleField = model.text;
                    }
                    a(3, modelTitleField);


                    if (modelTitleField != null) {
                        // read model.title.get()
                        modelTitle = modelTitleField.get();
                    }
            }

            // Runs only when enabled is true, so a drawable is picked only then. Selected is read
            // again because a pass with only bit 0x1 set skips the 0x32 block. For example, with
            // flags 0x1, enabled true and selected false: the enabled block sets 0x200, the 0x32
            // block is skipped, and this block reads false and picks ic_close_times_white.
            if ((dirtyFlags & 0x200L) != 0) {

                    if (model != null) {
                        // read model.isSelected
                        modelIsSelected = model.selected;
                    }
                    a(1, modelIsSelected);


                    if (modelIsSelected != null) {
                        // read model.isSelected.get()
                        androidDatabindingViewDataBindingSafeUnboxModelIsSelected = modelIsSelected.get();
                    }
                if((dirtyFlags & 0x200L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxModelIsSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxModelIsSelected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.isSelected ? @drawable/ic_close_highlight_gold : @drawable/ic_close_times_white
                    modelIsSelectedCloseDrawable = ((androidDatabindingViewDataBindingSafeUnboxModelIsSelected) ? (b(label, R.drawable.ic_close_highlight_gold)) : (b(label, R.drawable.ic_close_times_white)));
            }
            // With enabled false this stays null, which clears the right drawable. With enabled
            // true it takes the drawable picked above, which is ic_close_highlight_gold when
            // selected.
            if ((dirtyFlags & 0x33L) != 0) {
                // read model.isEnabled ? close drawable : null
                modelIsEnabledCloseDrawable = ((androidDatabindingViewDataBindingSafeUnboxModelIsEnabled) ? (modelIsSelectedCloseDrawable) : (null));
            }
        }
        // Each view write tests the same mask its value was computed under, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.label, modelTitle);
        }
        // The color resolves from theme attribute skinT1 when selected and skinT2 otherwise, using
        // the root view's context.
        if ((dirtyFlags & 0x32L) != 0) {

            this.label.setTextColor(modelIsSelectedSkinT1SkinT2);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.label, modelIsEnabledCloseDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.divider.setVisibility(modelIsVisible0Visible8Gone);
        }
    }
}
