package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.BR;

/**
 * Binds the QQ member guide card of a category list to its CategoryQqMemberCardGuide.
 */
public class RadioCategoryQqMemberGuideLayoutBinding extends CardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioCategoryQqMemberGuideLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RadioCategoryQqMemberGuideLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[0], (View) bindings[1],
                (AsyncImageView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4],
                (TextView) bindings[5], (AsyncImageView) bindings[6], (View) bindings[7], (TextView) bindings[8],
                (AsyncImageView) bindings[9]);
        this.root.setTag(null);
        this.divider.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        this.bottomBar.setTag(null);
        this.subtitle.setTag(null);
        this.avatar.setTag(null);
        this.shadow.setTag(null);
        this.badge.setTag(null);
        this.background.setTag(null);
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
        if (BR.item == variableId) {
            setItem((CategoryQqMemberCardGuide) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CategoryQqMemberCardGuide item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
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
        final CategoryQqMemberCardGuide item = this.item;
        CharSequence value0 = null;
        CharSequence value1 = null;
        CharSequence value2 = null;
        String value3 = null;
        String value4 = null;
        boolean value5 = true;
        if (item != null) {
            updateRegistration(0, item.getNickname());
            value0 = item.getNickname().get();
            updateRegistration(1, item.getDescText());
            value1 = item.getDescText().get();
            updateRegistration(2, item.getButtonText());
            value2 = item.getButtonText().get();
            updateRegistration(3, item.getAvatarUrl());
            value3 = item.getAvatarUrl().get();
            updateRegistration(4, item.getLogoUrl());
            value4 = item.getLogoUrl().get();
            updateRegistration(5, item.getVisible());
            value5 = item.getVisible().get();
        }
        TextViewBindingAdapter.setText(this.title, value0);
        TextViewBindingAdapter.setText(this.subtitle, value1);
        TextViewBindingAdapter.setText(this.badge, value2);
        AsyncImageViewBindings.bindLoad(this.avatar, value3);
        AsyncImageViewBindings.bindLoad(this.cover, value4);
        this.root.setOnClickListener(item == null ? null : view -> item.onClick(view));
        this.root.setVisibility(value5 ? View.VISIBLE : View.GONE);
    }
}
