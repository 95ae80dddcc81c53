package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.tencent.radio.BR;

/**
 * The image splash screen bound to its SplashViewModel: the image, the skip button and their clicks.
 */
public class RadioSplashImageLayoutBindingImpl extends SplashImageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    @NonNull
    private final FrameLayout rootView;
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioSplashImageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioSplashImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[2]);
        this.splashImage.setTag(null);
        this.skipButton.setTag(null);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final SplashViewModel viewModel = this.viewModel;
        Drawable value0 = null;
        boolean value1 = false;
        boolean value2 = false;
        if (viewModel != null) {
            updateRegistration(0, viewModel.drawable);
            value0 = viewModel.drawable.get();
            updateRegistration(1, viewModel.visible);
            value1 = viewModel.visible.get();
            updateRegistration(2, viewModel.imageReady);
            value2 = viewModel.imageReady.get();
        }
        ImageViewBindingAdapter.setImageDrawable(this.splashImage, value0);
        this.rootView.setVisibility(value1 ? View.VISIBLE : View.GONE);
        this.skipButton.setVisibility(value2 ? View.VISIBLE : View.GONE);
        this.splashImage.setOnClickListener(viewModel == null ? null : view -> viewModel.onImageClick(view));
        this.skipButton.setOnClickListener(viewModel == null ? null : view -> viewModel.onSkipClick(view));
    }
}
