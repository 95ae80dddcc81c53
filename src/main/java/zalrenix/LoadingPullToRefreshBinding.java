/*
 * Binds a MessageSystemViewModel to a layout with a loading indicator, an empty view, a clickable
 * text and content row, and an included pull-to-refresh list layout. Setting the model, or a
 * change in one of its three observables (loading, selectAll, visibility), sets a dirty bit.
 * executeBindings later takes and clears the flags under the lock and updates only the views whose
 * bits, together with the model and full-rebind bits, are set. The included binding gets the
 * model's pull-to-refresh object, shares invalidation, pending state and lifecycle owner, and is
 * executed at the end of each pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class LoadingPullToRefreshBinding extends ChatLoadingBinding 
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static
    {
        // Seven binding slots are used; the layout included inside the view in slot 1 is mapped
        // into slot 6 as its own binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[] {"radio_pull_to_refresh_listview_layout"}, new int[] {6}, new int[] {R.layout.radio_pull_to_refresh_listview_layout});
        // With no id map, mapBindings finds views only through their tags and the include.
        viewIdMap = null;
    }
    // Dirty bits: 1 loading, 2 selectAll, 4 visibility, 8 view model, 16 full rebind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout2;
    @Nullable
    private final ListViewBinding includedBinding;
    @NonNull
    private final View emptyView;

    public LoadingPullToRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private LoadingPullToRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots 5, 4 and 2 become the inherited loadingView, textView and contentLayout. The 3 is
        // the number of observables this binding can register, matching the three localFieldIds
        // handled in onFieldChange.
        super(bindingComponent, root, 3, (FrameLoading)bindings[5], (TextView)bindings[4], (LinearLayout)bindings[2]);
        // Each mapped view's tag is cleared once it has been found; setRootTag then records this
        // binding on the root.
        this.loadingView.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout2 = (LinearLayout)bindings[1];
        this.contentLayout2.setTag(null);
        this.includedBinding = (ListViewBinding)bindings[6];
        setContainedBinding(this.includedBinding);
        this.emptyView = (View)bindings[3];
        this.emptyView.setTag(null);
        this.textView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views get their defaults even before a model is set:
        // loading false, visible, no click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // This is an assignment, not an OR. Bit 16 alone is enough because every mask in
            // executeBindings includes it, so all views rebind.
            mDirtyFlags = 16L;
        }
        // The included layout is invalidated too, so a full rebind here also fully rebinds the
        // list layout.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this reports pending until the list
        // layout has bound as well.
        if (includedBinding.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false. An object of another type
        // throws ClassCastException at the cast.
        if (24 == variableId)
        {
            setViewModel((MessageSystemViewModel)variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageSystemViewModel viewModel)
    {
        mViewModel = viewModel;
        synchronized (this)
        {
            // Bit 8 is in every mask, so a new model refreshes all views and moves the three
            // registrations onto the new model's observables.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot given to updateRegistration: 0 loading, 1 selectAll, 2
        // visibility. Unknown slots return false and cause no rebind.
        switch (localFieldId)
        {
        case 0:
            return onChangeLoading((ObservableBoolean)object, fieldId);

        case 1:
            return onChangeEmpty((ObservableBoolean)object, fieldId);

        case 2:
            return onChangeVisibility((ObservableInt)object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId)
    {
        // fieldId 0 means the observable's whole value changed, and any other id is ignored.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    private boolean onChangeEmpty(ObservableBoolean empty, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 2L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    private boolean onChangeVisibility(ObservableInt visibility, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 4L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void executeBindings()
    {
        boolean viewModelLoadingBoolean;
        boolean viewModelSelectAllBoolean;
        int viewModelVisibilityGet;
        long dirtyFlags;
        synchronized (this)
        {
            // Reading and clearing under the same lock the setters use means a change arriving
            // during this pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean viewModelLoading = null;
        GiftRankListVM viewModelPullToRefresh = null;
        ObservableBoolean viewModelSelectAll = null;
        MessageSystemViewModel viewModel = mViewModel;
        viewModelLoadingBoolean = false;
        viewModelSelectAllBoolean = false;
        viewModelVisibilityGet = 0;
        // Each mask combines a field bit with 8 (model) and 16 (full): 25 = 16|8|1 for loading, 26
        // for selectAll, 28 for visibility, 24 for values read only from the model. For example, a
        // loading change alone leaves the flags at 1, so only the loading indicator is rebound.
        if ((31L & dirtyFlags) != 0L)
        {
            if ((25L & dirtyFlags) != 0L)
            {
                if (viewModel != null)
                {
                    viewModelLoading = viewModel.loading;
                } else
                {
                    viewModelLoading = null;
                }
                // Registering the current observable, or null, replaces what slot 0 watched
                // before, so a previous model's field no longer reaches onFieldChange.
                updateRegistration(0, viewModelLoading);
                if (viewModelLoading != null)
                {
                    viewModelLoadingBoolean = viewModelLoading.get();
                } else
                {
                    viewModelLoadingBoolean = false;
                }
            }
            if ((26L & dirtyFlags) != 0L)
            {
                if (viewModel != null)
                {
                    viewModelSelectAll = viewModel.selectAll;
                } else
                {
                    viewModelSelectAll = null;
                }
                updateRegistration(1, viewModelSelectAll);
                if (viewModelSelectAll != null)
                {
                    viewModelSelectAllBoolean = viewModelSelectAll.get();
                } else
                {
                    viewModelSelectAllBoolean = false;
                }
            }
            // The pull-to-refresh object is not observed; it is read only when the model changes
            // or on a full rebind.
            if ((24L & dirtyFlags) != 0L && viewModel != null)
            {
                viewModelPullToRefresh = viewModel.getPullToRefresh();
            }
            if ((28L & dirtyFlags) != 0L)
            {
                ObservableInt viewModelVisibility;
                if (viewModel != null)
                {
                    viewModelVisibility = viewModel.visibility;
                } else
                {
                    viewModelVisibility = null;
                }
                updateRegistration(2, viewModelVisibility);
                if (viewModelVisibility != null)
                {
                    // If visibility is null, the value stays 0, which is View.VISIBLE, so the
                    // three views are shown.
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
            }
        }
        if ((25L & dirtyFlags) != 0L)
        {
            FrameLoadingBindings.bindShowLoading(loadingView, viewModelLoadingBoolean);
        }
        if ((24L & dirtyFlags) != 0L)
        {
            includedBinding.setViewModel(viewModelPullToRefresh);
            // The model itself is the click listener for both views, and a null model passes null.
            textView.setOnClickListener(viewModel);
            contentLayout.setOnClickListener(viewModel);
        }
        if ((28L & dirtyFlags) != 0L)
        {
            emptyView.setVisibility(viewModelVisibilityGet);
            textView.setVisibility(viewModelVisibilityGet);
            contentLayout.setVisibility(viewModelVisibilityGet);
        }
        if ((26L & dirtyFlags) != 0L)
        {
            // selectAll drives the content row's selected state, and falls back to false when the
            // model or the field is null.
            contentLayout.setSelected(viewModelSelectAllBoolean);
        }
        // Runs the included binding's pending work in this same pass, after its model was handed
        // over above.
        executeBindingsOn(includedBinding);
    }
}
