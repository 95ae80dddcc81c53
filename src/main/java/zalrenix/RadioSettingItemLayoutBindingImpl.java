package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.BR;

/**
 * One row of a settings page: title, description, subtitle and switch of a SettingItemViewModel; the switch
 * shows on the rows that take one (setClickable(true), the rows with a checked listener).
 */
public class RadioSettingItemLayoutBindingImpl extends RadioSettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView subtitleText;

    public RadioSettingItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RadioSettingItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (RelativeLayout) bindings[0], (TextView) bindings[1],
                (ToggleButton) bindings[2], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.switchButton.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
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
            setViewModel((SettingItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingItemViewModel viewModel) {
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
        final SettingItemViewModel viewModel = this.viewModel;
        CharSequence value0 = null;
        CharSequence value1 = null;
        boolean value2 = false;
        int value3 = View.VISIBLE;
        boolean value4 = false;
        CharSequence value5 = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.title);
            value0 = viewModel.title.get();
            updateRegistration(1, viewModel.description);
            value1 = viewModel.description.get();
            updateRegistration(2, viewModel.switchChecked);
            value2 = viewModel.switchChecked.get();
            updateRegistration(3, viewModel.visibility);
            value3 = viewModel.visibility.get();
            updateRegistration(4, viewModel.enabled);
            value4 = viewModel.enabled.get();
            updateRegistration(5, viewModel.subtitle);
            value5 = viewModel.subtitle.get();
        }
        TextViewBindingAdapter.setText(this.titleText, value0);
        TextViewBindingAdapter.setText(this.descriptionText, value1);
        TextViewBindingAdapter.setText(this.subtitleText, value5);
        this.switchButton.setVisibility(value4 ? View.VISIBLE : View.GONE);
        // the row's own listeners; the switch is set before its listener so that binding writes no setting
        this.switchButton.setOnCheckedChangeListener(null);
        this.switchButton.setChecked(value2);
        this.switchButton.setOnCheckedChangeListener(viewModel != null ? viewModel.getOnCheckedChangeListener() : null);
        this.rootLayout.setOnClickListener(viewModel != null ? viewModel.getOnClickListener() : null);
        this.rootLayout.setVisibility(value3);
    }
}
