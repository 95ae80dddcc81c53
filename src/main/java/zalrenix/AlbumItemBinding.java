/*
 * Abstract data-binding class for an item layout with an included header binding, a proxy for a
 * view stub inflated on demand, and a bindable ExpandableItemViewModel; subclasses implement
 * setViewModel. Both static inflate methods inflate one fixed layout through DataBindingUtil and
 * cast the result to this type.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.radio.R;

/**
 * Abstract binding for the album item layout: an included header, a view stub for the expanding
 * area, and an ExpandableItemViewModel variable.
 */
public abstract class AlbumItemBinding extends ViewDataBinding {

    @NonNull
    public final ToggleRecyclerAltBinding headerInclude;
    @NonNull
    public final ViewStubProxy expandStub;
    @Bindable
    protected ExpandableItemViewModel viewModel;

    protected AlbumItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ToggleRecyclerAltBinding headerInclude, ViewStubProxy expandStub) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        // Registering the header as a contained binding ties its pending bindings and lifecycle to
        // this binding.
        setContainedBinding(this.headerInclude);
        this.expandStub = expandStub;
    }

    @Nullable
    public ExpandableItemViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable ExpandableItemViewModel albumItemPresenter);

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component is installed on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding generated for this layout is not an
        // AlbumItemBinding subclass.
        return (AlbumItemBinding) DataBindingUtil.inflate(inflater, R.layout.radio_pltr_with_similar_mine_recent, root, attachToRoot, bindingComponent);
    }
}
