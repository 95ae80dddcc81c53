/*
 * Holds the views and the variable of a theme settings layout binding. A subclass passes in the
 * mapped RecyclerView and TextView and implements setViewModel to bind a ThemeSettingPresenter.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioSettingThemeBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.widget.TextView mEmptyText;
    // variables
    @Bindable
    protected ThemeSettingPresenter mViewModel;

    /**
     * localFieldCount sizes the observable slot table; the theme binding passes 0.
     */
    protected RadioSettingThemeBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView mRecyclerView
            , android.widget.TextView mEmptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.mEmptyText = mEmptyText;
    }

    public abstract void setViewModel(@Nullable ThemeSettingPresenter viewModel);

}
