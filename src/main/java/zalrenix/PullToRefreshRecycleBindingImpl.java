/*
 * Binds a RadioPullToRefreshRecycleView to a PageListViewModel through six observed fields:
 * load-more listener, adapter, refresh listener, empty state, error state and the has-more flag. A
 * call to setViewModel, or a change in one of these fields, sets bits in mDirtyFlags and asks for
 * a rebind. executeBindings takes and clears the bits, then re-reads and re-registers only the
 * dirty fields. It applies each value to the view either through the view's own setter or through
 * a RadioPullToRefreshRecycleViewBindings helper. There is no nested binding, so pending work is
 * only this binding's flags.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

/**
 * The viewModel field written by setViewModel is not declared here, so it comes from
 * ScreenBinding. This class fills it and reacts to its changes.
 */
public class PullToRefreshRecycleBindingImpl extends ScreenBinding  {

    /**
     * There are no includes and no views found by id. The single binding slot holds the refresh
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The refresh list view from slot 0. Every value taken from the view model is applied to it.
     */
    @NonNull
    private final RadioPullToRefreshRecycleView mboundView0;

    /* flag mapping
        flag 0 (0x1L): viewModel.loadMoreListener
        flag 1 (0x2L): viewModel.adapter
        flag 2 (0x4L): viewModel.refreshListener
        flag 3 (0x8L): viewModel.emptyState
        flag 4 (0x10L): viewModel.errorState
        flag 5 (0x20L): viewModel.hasMore
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): everything
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public PullToRefreshRecycleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-element array whose slot 0 is the refresh view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PullToRefreshRecycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six local observable slots, one for each observed view model field.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (RadioPullToRefreshRecycleView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first pass applies all six values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the everything bit. It appears in every mask tested in executeBindings,
                // so all six fields are re-read and applied.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included binding, pending work is only this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted, and its value is stored as the view model. Any other id returns
        // false.
        switch(variableId) {
            case 24 :
                setViewModel((PageListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

        @Override
        public void setViewModel(@Nullable PageListViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                // 0x40 is in every field mask, so a new view model re-reads all six fields and
                // moves each observer registration onto the new model's observables.
                mDirtyFlags |= 0x40L;
            }
            // Notifies listeners of this binding under id 24, then asks for a rebind.
            notifyPropertyChanged(24);
            super.requestRebind();
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 load-more listener, 1 adapter, 2
        // refresh listener, 3 empty state, 4 error state, 5 has-more. Returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshState((ObservableField<RadioPullToRefreshRecycleView.OnLoadMoreListener>) object, fieldId);
            case 1 :
                return onChangeAdapter((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeRefreshListener((ObservableField<RadioPullToRefreshRecycleView.OnRefreshListener>) object, fieldId);
            case 3 :
                return onChangeEmptyState((ObservableField<PageListViewModel.PageState>) object, fieldId);
            case 4 :
                return onChangeErrorState((ObservableField<PageListViewModel.PageState>) object, fieldId);
            case 5 :
                return onChangeLoadMoreEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshState(ObservableField<RadioPullToRefreshRecycleView.OnLoadMoreListener> RefreshViewModelRefreshListener0, int fieldId) {
        // Only field id 0 sets a bit. Every handler here follows this pattern, each with its own
        // bit from 0x1 to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapter(ObservableField<RecyclerView.Adapter> RefreshViewModelAdapter1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshListener(ObservableField<RadioPullToRefreshRecycleView.OnRefreshListener> RefreshViewModelRefreshListener2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(ObservableField<PageListViewModel.PageState> viewModelEmptyState3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(ObservableField<PageListViewModel.PageState> viewModelErrorState4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMoreEnabled(ObservableBoolean viewModelHasMore5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change made during the view updates
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<RadioPullToRefreshRecycleView.OnLoadMoreListener> androidxDatabindingObservableFieldGetLoadMoreListener = null;
        RadioPullToRefreshRecycleView.OnLoadMoreListener ViewModelLoadMoreListenerGet = null;
        // The view model is read once into a local, so the whole pass works on a single model.
        PageListViewModel viewModel_ = viewModel;
        RecyclerView.Adapter RefreshViewModelAdapterGet = null;
        ObservableField<RecyclerView.Adapter> androidxDatabindingObservableFieldGetAdapter = null;
        RadioPullToRefreshRecycleView.OnRefreshListener ViewModelRefreshListenerGet = null;
        ObservableField<RadioPullToRefreshRecycleView.OnRefreshListener> androidxDatabindingObservableFieldGetRefreshListener = null;
        PageListViewModel.PageState ViewModelEmptyStateGet = null;
        ObservableField<PageListViewModel.PageState> androidxDatabindingObservableFieldGetEmptyState = null;
        PageListViewModel.PageState ViewModelErrorStateGet = null;
        ObservableField<PageListViewModel.PageState> androidxDatabindingObservableFieldGetErrorState = null;
        boolean viewModelHasMore5Get = false;
        ObservableBoolean viewModelHasMore5 = null;

        // 0xff covers all eight bits. When none is set, every value stays null or false and no
        // setter below runs.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each block below reads its field from the current view model, re-registers its slot
            // to that field and takes the field's value. A null view model registers null, which
            // drops the old observer, and leaves the value null or false.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.loadMoreListener
                    androidxDatabindingObservableFieldGetLoadMoreListener = null;
                if (viewModel_ != null) {
                    // read viewModel.loadMoreListener
                    androidxDatabindingObservableFieldGetLoadMoreListener = viewModel_.loadMoreListener;
                }
                // Fields are read directly on each pass, so the observer follows whichever
                // ObservableField object the view model holds at that moment.
                updateRegistration(0, androidxDatabindingObservableFieldGetLoadMoreListener);


                // A missing field leaves the listener null, and that null is passed on to the view
                // as it is.
                if (androidxDatabindingObservableFieldGetLoadMoreListener != null) {
                    // read viewModel.loadMoreListener.get()
                    ViewModelLoadMoreListenerGet = androidxDatabindingObservableFieldGetLoadMoreListener.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.adapter
                    androidxDatabindingObservableFieldGetAdapter = null;
                if (viewModel_ != null) {
                    // read viewModel.adapter
                    androidxDatabindingObservableFieldGetAdapter = viewModel_.adapter;
                }
                updateRegistration(1, androidxDatabindingObservableFieldGetAdapter);


                if (androidxDatabindingObservableFieldGetAdapter != null) {
                    // read viewModel.adapter.get()
                    RefreshViewModelAdapterGet = androidxDatabindingObservableFieldGetAdapter.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.refreshListener
                    androidxDatabindingObservableFieldGetRefreshListener = null;
                if (viewModel_ != null) {
                    // read viewModel.refreshListener
                    androidxDatabindingObservableFieldGetRefreshListener = viewModel_.refreshListener;
                }
                updateRegistration(2, androidxDatabindingObservableFieldGetRefreshListener);


                if (androidxDatabindingObservableFieldGetRefreshListener != null) {
                    // read viewModel.refreshListener.get()
                    ViewModelRefreshListenerGet = androidxDatabindingObservableFieldGetRefreshListener.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.emptyState
                    androidxDatabindingObservableFieldGetEmptyState = null;
                if (viewModel_ != null) {
                    // read viewModel.emptyState
                    androidxDatabindingObservableFieldGetEmptyState = viewModel_.emptyState;
                }
                updateRegistration(3, androidxDatabindingObservableFieldGetEmptyState);


                if (androidxDatabindingObservableFieldGetEmptyState != null) {
                    // read viewModel.emptyState.get()
                    ViewModelEmptyStateGet = androidxDatabindingObservableFieldGetEmptyState.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.errorState
                    androidxDatabindingObservableFieldGetErrorState = null;
                if (viewModel_ != null) {
                    // read viewModel.errorState
                    androidxDatabindingObservableFieldGetErrorState = viewModel_.errorState;
                }
                updateRegistration(4, androidxDatabindingObservableFieldGetErrorState);


                if (androidxDatabindingObservableFieldGetErrorState != null) {
                    // read viewModel.errorState.get()
                    ViewModelErrorStateGet = androidxDatabindingObservableFieldGetErrorState.get();
                }
            }
            // Example: a has-more change leaves 0x20. Among the masks, only 0xe0 matches it, so
            // setEnableLoadMore is the only call made.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.hasMore
                    viewModelHasMore5 = null;
                if (viewModel_ != null) {
                    // read viewModel.hasMore
                    viewModelHasMore5 = viewModel_.hasMore;
                }
                updateRegistration(5, viewModelHasMore5);


                if (viewModelHasMore5 != null) {
                    // read viewModel.hasMore.get()
                    viewModelHasMore5Get = viewModelHasMore5.get();
                }
            }
        }
        // Each setter runs only when its own bit, the view model bit or the everything bit is set.
        // A missing view model or adapter field sets a null adapter.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView0.setAdapter(RefreshViewModelAdapterGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // With no view model or no has-more field the value is false, so load more is switched
            // off.
            this.mboundView0.setEnableLoadMore(viewModelHasMore5Get);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The empty state goes to bindRefreshComplete and the error state goes to
            // bindLoadMoreComplete. Either one receives null when the view model or its field is
            // missing.
            RadioPullToRefreshRecycleViewBindings.bindRefreshComplete(this.mboundView0, ViewModelEmptyStateGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            RadioPullToRefreshRecycleViewBindings.bindLoadMoreComplete(this.mboundView0, ViewModelErrorStateGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The load-more listener is applied through a binding helper, while the refresh
            // listener below uses the view's own setter. Both receive null when absent.
            RadioPullToRefreshRecycleViewBindings.bindOnLoadMore(this.mboundView0, ViewModelLoadMoreListenerGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView0.setOnRefreshListener(ViewModelRefreshListenerGet);
        }
    }
}
