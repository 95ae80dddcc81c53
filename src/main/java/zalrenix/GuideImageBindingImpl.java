/*
 * Shows the icon drawable of a DrawableViewModel in primaryImage and keeps it current.
 * setViewModel, or a change to the icon ObservableField, sets a bit in mDirtyFlags. b() takes and
 * clears those bits under the lock, re-registers the current icon field in observable slot 0 and
 * copies its drawable into the view.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.tencent.radio.R;

public class GuideImageBindingImpl extends GuideImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with this id fills slot 2 of the three-slot bindings array and becomes
        // secondaryImage; slot 0 is guideLayout and slot 1 is primaryImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start_button, 2);
    }
    // bit 0: viewModel icon, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout guideLayout;

    public GuideImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GuideImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.primaryImage.setTag(null);
        this.guideLayout = (RelativeLayout) bindings[0];
        this.guideLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough because both checks in b() use mask 0x7,
                // which includes bit 2.
                mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((DrawableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DrawableViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a new model sets 0x2, and 0x2 & 0x7 is nonzero, so the next b() reads that
            // model's icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.c();
        }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeImage((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(ObservableField<Drawable> Image, int fieldId) {
        // ObservableField reports a new value with field id 0; any other id leaves the flags alone
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable imageGet = null;
        ObservableField<Drawable> image = null;
        DrawableViewModel viewModel = mViewModel;

        // With no view model the icon field is null, so slot 0 is unregistered and the image is
        // cleared to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                image = viewModel.getIcon();
            }
            // Re-registering on each pass moves the listener to whatever icon field the current
            // model returns.
            updateRegistration(0, image);

            if (image != null) {
                imageGet = image.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.primaryImage, imageGet);
        }
    }
}
