/*
 * Binds a tag-style row to a TagViewModel2: a LinearLayout container, an icon and a title TextView
 * inherited from the base class. Five observable properties of the model are registered at local
 * ids 0 to 4, each setting its own dirty bit: label 1, type 2, icon 4, visible 8 and text 16. Bit
 * 32 marks a replaced model and bit 64 a full invalidation. executeBindings snapshots and clears
 * the bits, recomputes each group whose mask hits (its own bit plus 32 and 64), and writes only
 * the matching view properties.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PictureTextItemBinding extends PlayTimerPanelBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView icon;
    private long mDirtyFlags = -1L;

    public PictureTextItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, INCLUDES, VIEW_IDS));
    }

    private PictureTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 5 matches local ids 0 to 4 in onFieldChange, and slot 1 is handed
        // to the base class as the title.
        super(bindingComponent, root, 5, (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        // The base class stores the title view, and its binding tag is cleared here with the
        // others.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask: 97 = 64+32+1, 98 = 64+32+2, 100 = 64+32+4, 104 = 64+32+8
            // and 112 = 64+32+16. A full invalidation therefore rebinds every view property.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the model's variable id; other ids are rejected with false.
        if (24 == variableId) {
            setModel((TagViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TagViewModel2 model) {
        this.model = model;
        synchronized (this) {
            // Bit 32 is also in every mask, so a new model refreshes every property.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeTextColor((ObservableInt) object, fieldId);
            case 2:
                return onChangeIcon((ObservableField) object, fieldId);
            case 3:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeDescription((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        // Field id 0 means the whole observable changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextColor(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> modelTitle = null;
        int textColor = 0;
        Drawable iconDrawable = null;
        String title = null;
        TagViewModel2 tagViewModel2 = this.model;
        int iconDrawableVisibility;
        int visibility;
        String tagViewModel2Data;
        // 127 covers all seven bits. Because only bits 1 to 64 are ever set after construction,
        // the else branch runs only when nothing is dirty.
        if ((127 & dirtyFlags) != 0) {
            if ((97 & dirtyFlags) != 0) {
                if (tagViewModel2 != null) {
                    modelTitle = tagViewModel2.getLabel();
                }
                // Observing the label under local id 0 sends its changes to bit 1. Passing null
                // when there is no model drops any earlier listener.
                updateRegistration(0, modelTitle);
                if (modelTitle != null) {
                    title = modelTitle.get();
                }
            }
            if ((98 & dirtyFlags) != 0) {
                ObservableInt modelTextColor = (tagViewModel2 != null ? tagViewModel2.getType() : null);
                updateRegistration(1, modelTextColor);
                // A missing type observable contributes 0 to getTextColor.
                int textColorValue = modelTextColor != null ? modelTextColor.get() : 0;
                // With a null model textColor stays 0, so setTextColor below applies a fully
                // transparent color.
                if (tagViewModel2 != null) {
                    // the observed value is turned into a real color by the model
                    textColor = tagViewModel2.getTextColor(getRoot().getContext(), textColorValue);
                }
            }
            if ((100 & dirtyFlags) != 0) {
                ObservableField<Drawable> modelIcon = (tagViewModel2 != null ? tagViewModel2.getIcon() : null);
                updateRegistration(2, modelIcon);
                if (modelIcon != null) {
                    iconDrawable = modelIcon.get();
                } else {
                    iconDrawable = null;
                }
                // The icon's visibility comes from BindingUtils.nullToGone applied to the
                // drawable, so it follows whether the model supplies an icon.
                iconDrawableVisibility = BindingUtils.nullToGone(iconDrawable);
            } else {
                iconDrawableVisibility = 0;
            }
            if ((104 & dirtyFlags) != 0) {
                ObservableBoolean modelVisible = (tagViewModel2 != null ? tagViewModel2.getVisible() : null);
                updateRegistration(3, modelVisible);
                // A missing model or flag counts as false.
                visibility = BindingUtils.booleanToVisibility(modelVisible != null ? modelVisible.get() : false);
            } else {
                visibility = 0;
            }
            if ((dirtyFlags & 112) != 0) {
                ObservableField<String> modelText = (tagViewModel2 != null ? tagViewModel2.getText() : null);
                updateRegistration(4, modelText);
                if (modelText != null) {
                    tagViewModel2Data = modelText.get();
                } else {
                    tagViewModel2Data = null;
                }
            } else {
                tagViewModel2Data = null;
            }
        } else {
            iconDrawableVisibility = 0;
            visibility = 0;
            title = null;
            textColor = 0;
            tagViewModel2Data = null;
        }
        if ((104 & dirtyFlags) != 0) {
            // Visibility applies to the whole container, not just the icon or the title.
            this.container.setVisibility(visibility);
        }
        if ((100 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            this.icon.setVisibility(iconDrawableVisibility);
        }
        // setContentDescription requires API level 4. The label only ever becomes the title's
        // content description, never its text.
        if ((97 & dirtyFlags) != 0 && getBuildSdkInt() >= 4) {
            this.title.setContentDescription(title);
        }
        if ((dirtyFlags & 112) != 0) {
            // The visible text comes from getText and is bound separately from the label above.
            TextViewBindingAdapter.setText(this.title, tagViewModel2Data);
        }
        if ((98 & dirtyFlags) != 0) {
            this.title.setTextColor(textColor);
        }
    }
}
