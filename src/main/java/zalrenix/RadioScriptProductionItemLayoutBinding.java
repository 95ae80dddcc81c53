package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
 * Binds one production of a script (title, description, play count, cover) to its ScriptProductionItemViewModel.
 */
public class RadioScriptProductionItemLayoutBinding extends CardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;

    public RadioScriptProductionItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RadioScriptProductionItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (TextView) bindings[1], (AsyncImageView) bindings[2],
                (TextView) bindings[3], (Button) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[0]);
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.descriptionView.setTag(null);
        this.actionButton.setTag(null);
        this.countView.setTag(null);
        this.rootLayout.setTag(null);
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
            setViewModel((ScriptProductionItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ScriptProductionItemViewModel viewModel) {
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
        final ScriptProductionItemViewModel viewModel = this.viewModel;
        CharSequence value0 = null;
        CharSequence value1 = null;
        CharSequence value2 = null;
        String value3 = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.showTitle);
            value0 = viewModel.showTitle.get();
            updateRegistration(1, viewModel.description);
            value1 = viewModel.description.get();
            updateRegistration(2, viewModel.playCount);
            value2 = viewModel.playCount.get();
            updateRegistration(3, viewModel.avatarUrl);
            value3 = viewModel.avatarUrl.get();
        }
        TextViewBindingAdapter.setText(this.titleView, value0);
        TextViewBindingAdapter.setText(this.descriptionView, value1);
        TextViewBindingAdapter.setText(this.countView, value2);
        AsyncImageViewBindings.bindLoad(this.coverImage, value3);
        this.actionButton.setOnClickListener(viewModel == null ? null : view -> viewModel.onPlay(view));
        this.coverImage.setOnClickListener(viewModel == null ? null : view -> viewModel.onOwnerClick(view));
    }
}
