package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.BR;

/**
 * One singer of a horizontal singer row: picture, name and description.
 */
public class RadioStyleSingerHorizontalLayoutBinding extends ImageTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioStyleSingerHorizontalLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RadioStyleSingerHorizontalLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (AsyncImageView) bindings[1], (TextView) bindings[2],
                (LinearLayout) bindings[0], (TextView) bindings[3]);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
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
        if (BR.data == variableId) {
            setData((StyleSingerHorizontalViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable StyleSingerHorizontalViewModel data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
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
        final StyleSingerHorizontalViewModel data = this.data;
        String value0 = null;
        CharSequence value1 = null;
        CharSequence value2 = null;
        if (data != null) {
            updateRegistration(0, data.picture);
            value0 = data.picture.get();
            updateRegistration(1, data.title);
            value1 = data.title.get();
            updateRegistration(2, data.desc);
            value2 = data.desc.get();
        }
        AsyncImageViewBindings.bindLoad(this.imageView, value0);
        TextViewBindingAdapter.setText(this.titleView, value1);
        TextViewBindingAdapter.setText(this.subtitleView, value2);
        this.container.setOnClickListener(data == null ? null : view -> data.onClick(view));
    }
}
