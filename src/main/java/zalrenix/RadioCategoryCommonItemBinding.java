/*
 * Binds one category item layout to a CategoryCommonItemViewModel. The model's title, corner
 * decorator, visibility, description and cover URL observables are each registered under a local
 * slot, and the model itself serves as the root layout's click listener. Each observable change
 * sets one dirty bit, setViewModel sets 32 and invalidateAll sets 64. executeBindings clears the
 * bits under the lock, rereads only the dirty fields and updates the matching views.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RadioCategoryCommonItemBinding extends CategoryCommonItemBinding
{
    /**
     * There are no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INDICES = null;

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bits 1, 2, 4, 8 and 16 mark slots 0 to 4, 32 a new model and 64 a full invalidation; -1 is
     * replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RadioCategoryCommonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Four bound views: index 0 is rootLayout, 1 coverImage, 2 titleText and 3
        // descriptionText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INDICES));
    }

    private RadioCategoryCommonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // localFieldCount 5 matches the five observable slots handled in onFieldChange.
        super(bindingComponent, root, 5, (AsyncImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.coverImage.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views are filled once a rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 64 is in every mask tested in executeBindings, so a full pass reloads every field
            // and the click listener.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only id 24, the view model, is accepted; any other id returns false.
        switch (variableId) {
            case 24:
                setViewModel((CategoryCommonItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryCommonItemViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this) {
            // 32 shares every mask with 64, so a new model rereads all fields and reassigns the
            // click listener.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slots as registered in executeBindings: 0 title, 1 cornerRadius, 2 visibility, 3
        // description, 4 coverUrl. Each handler sets its bit only for fieldId 0 and returns false
        // otherwise.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDecorator((ObservableField<RoundedTransformation>) object, fieldId);
            case 2:
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeCoverUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDecorator(ObservableField<RoundedTransformation> observableField, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableInt observableInt, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> observableField, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCoverUrl(ObservableField<String> observableField, int fieldId)
    {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during this pass mark
        // the binding dirty again rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt followAddIntFromField = null;
        ObservableField<String> followAddStringFromField = null;
        ObservableField<RoundedTransformation> followAddRoundedTransformationFromField = null;
        RoundedTransformation viewModelDecoratorFromFieldMDecorator = null;
        String viewModelDescriptionFromFieldMDescription = null;
        ObservableField<String> followAddStringFromField3 = null;
        String viewModelTitleFromFieldMTitle = null;
        String viewModelCoverUrlFromFieldMCoverUrl = null;
        int viewModelVisibilityFromVisibility = 0;

        CategoryCommonItemViewModel viewModel = this.viewModel;
        ObservableField<String> followAddStringFromField4 = null;
        // 0x7f covers every bit this binding sets; with none set, the locals stay null or 0 and no
        // view update below fires.
        if ((dirtyFlags & 0x7f) != 0) {

            // Each field is read only if its own bit or a model or full refresh (0x60) is set; for
            // example, a description change (8) enters only the 0x68 branch.
            if ((dirtyFlags & 0x61) != 0) {
                if (viewModel != null) {
                    followAddStringFromField4 = viewModel.title;
                }

                // Slot 0 is switched to the current title field, or stops observing when the model
                // is null.
                updateRegistration(0, followAddStringFromField4);

                if (followAddStringFromField4 != null) {
                    viewModelTitleFromFieldMTitle = followAddStringFromField4.get();
                }
            }
            if ((dirtyFlags & 0x62) != 0) {
                if (viewModel != null) {
                    followAddRoundedTransformationFromField = viewModel.cornerRadius;
                }

                updateRegistration(1, followAddRoundedTransformationFromField);

                if (followAddRoundedTransformationFromField != null) {
                    viewModelDecoratorFromFieldMDecorator = followAddRoundedTransformationFromField.get();
                }
            }
            if ((dirtyFlags & 0x64) != 0) {
                if (viewModel != null) {
                    followAddIntFromField = viewModel.visibility;
                }

                updateRegistration(2, followAddIntFromField);

                if (followAddIntFromField != null) {
                    // A null model or field leaves visibility at 0 (View.VISIBLE), so the item
                    // still shows.
                    viewModelVisibilityFromVisibility = followAddIntFromField.get();
                }
            }
            if ((dirtyFlags & 0x68) != 0) {
                if (viewModel != null) {
                    followAddStringFromField = viewModel.description;
                }

                updateRegistration(3, followAddStringFromField);

                if (followAddStringFromField != null) {
                    viewModelDescriptionFromFieldMDescription = followAddStringFromField.get();
                }
            }
            if ((dirtyFlags & 0x70) != 0) {
                if (viewModel != null) {
                    followAddStringFromField3 = viewModel.coverUrl;
                }

                updateRegistration(4, followAddStringFromField3);

                if (followAddStringFromField3 != null) {
                    viewModelCoverUrlFromFieldMCoverUrl = followAddStringFromField3.get();
                }
            }
        }
        if ((dirtyFlags & 0x62) != 0) {
            // The same decorator goes to both bindDecorator and bindDefaultDecorator, and a null
            // one is passed through unchanged.
            ImageBindingAdapter.bindDecorator(this.coverImage, viewModelDecoratorFromFieldMDecorator);
            ImageBindingAdapter.bindDefaultDecorator(this.coverImage, viewModelDecoratorFromFieldMDecorator);
        }
        if ((dirtyFlags & 0x70) != 0) {
            // The cover URL is loaded with R.drawable.transparent as the default image.
            ImageBindingAdapter.bindLoadWithDefault(this.coverImage, viewModelCoverUrlFromFieldMCoverUrl, R.drawable.transparent);
        }
        if ((dirtyFlags & 0x68) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionFromFieldMDescription);
        }
        if ((dirtyFlags & 0x60) != 0) {
            // The model is the root's click listener and a null model clears it; only a model or
            // full refresh (0x60) reaches this line.
            this.rootLayout.setOnClickListener(viewModel);
        }
        if ((dirtyFlags & 0x64) != 0) {
            this.rootLayout.setVisibility(viewModelVisibilityFromVisibility);
        }
        // A null model or title field sets the title text to null.
        if ((dirtyFlags & 0x61) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleFromFieldMTitle);
        }
    }
}
