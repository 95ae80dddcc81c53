package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.BR;

/**
 * A category picture with title and description bound to its CategoryPictureStyleVM.
 */
public class RadioStyleCategoryPictureItemLayoutBindingImpl extends CoverItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    @NonNull
    private final RelativeLayout rootView;
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioStyleCategoryPictureItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RadioStyleCategoryPictureItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (AsyncImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        this.descView.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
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
        return false;
    }

    @Override
    public void setModel(@Nullable CategoryPictureStyleVM model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR._all);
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
        final CategoryPictureStyleVM model = this.model;
        String value0 = null;
        CharSequence value1 = null;
        CharSequence value2 = null;
        if (model != null) {
            updateRegistration(0, model.picture);
            value0 = model.picture.get();
            updateRegistration(1, model.title);
            value1 = model.title.get();
            updateRegistration(2, model.desc);
            value2 = model.desc.get();
        }
        AsyncImageViewBindings.bindLoad(this.coverImage, value0);
        TextViewBindingAdapter.setText(this.titleView, value1);
        TextViewBindingAdapter.setText(this.descView, value2);
        this.rootView.setOnClickListener(model == null ? null : view -> model.onClick(view));
    }
}
