/*
 * Binds the anchor list header to a banner view model. The string from getBackgroundCover is
 * loaded into the cover image, and the value from getCoverImage is applied as its decorators. The
 * string's observable is watched as local field 0, so a new cover string reloads the image without
 * rereading the decorator.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AnchorListHeaderBindingImpl extends AnchorListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The mask view is found by its id and placed in slot 2, which the constructor casts to
        // the icon field; slots 0 and 1 hold the container and the cover image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_anchor_list_header_mask, 2);
    }

    /**
     * Bits: 0x1 the observed cover string, 0x2 a new view model, 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public AnchorListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AnchorListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AsyncImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        // Only the cover image and the container have their tags cleared; the icon is left
        // untouched.
        this.coverImage.setTag(null);
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Variable id 21 is the only one this binding accepts.
        if (21 == variableId) {
            setViewModel((AnchorBannerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnchorBannerItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleString = null;
        ObservableField<String> viewModelTitle = null;
        DrawableTransformation viewModelCoverImage = null;
        AnchorBannerItemViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so the cover string is reread on any change. The decorator
        // needs 0x6 (a new view model or full invalidation) and is skipped when only the string
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getBackgroundCover();
            }
            // Registering null when the view model is missing removes the observer from the
            // previous model's field.
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleString = viewModelTitle.get();
            }
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelCoverImage = viewModel.getCoverImage();
            }
        }
        // Decorators are written before the image load below in the same pass; with a null view
        // model both receive null.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.bindDefaultDecorator(this.coverImage, viewModelCoverImage);
            ImageBindingAdapter.bindDecorator(this.coverImage, viewModelCoverImage);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null cover string is passed through, with the radio_B2 color resource as the
            // default image.
            ImageBindingAdapter.bindLoadWithDefault(this.coverImage, viewModelTitleString, R.color.radio_B2);
        }
    }
}
