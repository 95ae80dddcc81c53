/*
 * Abstract data-binding class for a layout built around a tab layout view. It exposes that view
 * and the header view model bound to it, and a generated subclass supplies setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.TabLayout;

public abstract class CommentTabBinding extends ViewDataBinding {

    @Bindable
    protected ActiveRecordHeaderViewModel viewModel;
    @NonNull
    public final TabLayout tabLayout;

    protected CommentTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    /**
     * Returns the stored field, which is null until a subclass assigns it.
     */
    @Nullable
    public ActiveRecordHeaderViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable ActiveRecordHeaderViewModel viewModel2);
}
