/*
 * Binds a CategoryPictureStyleVM to a cover picture item inside a FrameLayout. The model's title
 * and desc fill the two text views, and its picture URL is loaded into the cover with a
 * transparent fallback. Its cornerRadius value supplies the cover's decorator, and clicks on the
 * root go to the model's onClick. Changes only set bits under the lock and schedule a rebind: 0x1
 * title, 0x2 corner decorator, 0x4 desc, 0x8 picture, 0x10 model, 0x20 full invalidate.
 * executeBindings then takes these bits and refreshes only the views they cover.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class CoverItemContentBinding extends CategoryPictureItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Created on the first rebind that has a model, then reused; each rebind only swaps the model
     * it forwards to.
     */
    private CoverClickListener clickListener;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * bindModel returns null for a null model, so the root ends up with no listener when there is
     * no model.
     */
    public static class CoverClickListener implements android.view.View.OnClickListener {
        private CategoryPictureStyleVM model;

        public CoverClickListener bindModel(CategoryPictureStyleVM model) {
            this.model = model;
            return (this.model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onClick(view);
        }
    }

    public CoverItemContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 is the root FrameLayout, 1 the cover, 2 the title and 3 the
        // subtitle, following the base constructor's order of cover, subtitle, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CoverItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching onFieldChange ids 0 to 3: title, corner decorator, desc and
        // picture.
        super(bindingComponent, root, 4, (AsyncImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.coverView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, so the first pass fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((CategoryPictureStyleVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in every mask of executeBindings, so a new model re-reads all four fields and
     * rebinds the click listener.
     */
    @Override
    public void setModel(@Nullable CategoryPictureStyleVM Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on each id having been registered in executeBindings with the field of
        // that type.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelCover((ObservableField<RoundedTransformation>) object, fieldId);
            case 2:
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelImageUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> modelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField reports from set, marks the
        // field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCover(ObservableField<RoundedTransformation> modelCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(ObservableField<String> modelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelImageUrl(ObservableField<String> modelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so changes arriving mid-pass set fresh
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelTitle = null;
        String modelTitleGet = null;
        ObservableField<RoundedTransformation> modelCover = null;
        RoundedTransformation modelCoverGet = null;
        ObservableField<String> modelSubtitle = null;
        String modelSubtitleAndroidDatabindingViewsDefaultValue = null;
        CoverClickListener modelClick = null;
        ObservableField<String> modelImageUrl = null;
        String modelImageUrlAndroidDatabindingViewsDefaultValue = null;
        CategoryPictureStyleVM model = this.model;

        // 0x3f covers every bit, and each inner mask is one field bit plus 0x30. For example, a
        // desc change alone sets 0x4, so only the desc branch (0x34) re-reads and only the
        // subtitle text is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    modelTitle = model.title;
                }
                // Passing null when the model or field is missing drops the old registration, so a
                // replaced model no longer triggers this binding.
                updateRegistration(0, modelTitle);

                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    modelCover = model.cornerRadius;
                }
                updateRegistration(1, modelCover);

                if (modelCover != null) {
                    modelCoverGet = modelCover.get();
                }
            }
            // The listener depends on the model alone, so it refreshes only on 0x10 or 0x20. With
            // a null model, modelClick stays null and the root's listener is cleared.
            if ((dirtyFlags & 0x30L) != 0 && model != null) {
                if (this.clickListener == null) {
                    this.clickListener = new CoverItemContentBinding.CoverClickListener();
                }
                modelClick = this.clickListener.bindModel(model);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    modelSubtitle = model.desc;
                }
                updateRegistration(2, modelSubtitle);

                if (modelSubtitle != null) {
                    modelSubtitleAndroidDatabindingViewsDefaultValue = modelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    modelImageUrl = model.picture;
                }
                updateRegistration(3, modelImageUrl);

                if (modelImageUrl != null) {
                    modelImageUrlAndroidDatabindingViewsDefaultValue = modelImageUrl.get();
                }
            }
        }
        // Both decorator setters receive the same RoundedTransformation value, which is null when
        // the model or its cornerRadius field is absent.
        if ((dirtyFlags & 0x32L) != 0) {
            ImageBindingAdapter.bindDecorator(this.coverView, modelCoverGet);
            ImageBindingAdapter.bindDefaultDecorator(this.coverView, modelCoverGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The URL passed here is null when there is no model or picture field, and
            // R.drawable.transparent is handed along as the fallback.
            ImageBindingAdapter.bindLoadWithDefault(this.coverView, modelImageUrlAndroidDatabindingViewsDefaultValue, R.drawable.transparent);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, modelSubtitleAndroidDatabindingViewsDefaultValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.rootLayout.setOnClickListener(modelClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelTitleGet);
        }
    }
}
