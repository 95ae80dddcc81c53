/*
 * Abstract binding base for a layout holding one RecyclerView, with the bound SoundPanelPresenter
 * kept in listModel. RecyclerListBinding3 implements setListModel to store the presenter and
 * schedule a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected SoundPanelPresenter listModel;

    protected RecyclerBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setListModel(@Nullable SoundPanelPresenter soundPanelPresenter);
}
