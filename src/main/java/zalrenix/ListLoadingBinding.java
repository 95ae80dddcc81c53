/*
 * Drives a pull-to-refresh list and a loading frame from an AnthologySelectListViewModel. The
 * model's listener and adapter are handed to the list, and three boolean observables
 * (errorVisible, hasMore, loading) feed refresh completion, load-more completion and the loading
 * indicator. Setting the model, a change in any observed boolean, or invalidateAll sets bits in
 * dirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits, re-reads
 * the values and pushes only those whose masks match.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class ListLoadingBinding extends BaseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no id map, all three views are found by their binding tags: slot 0 is the root, slot 1
     * the loading frame and slot 2 the list.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // views
    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1;

    public ListLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ListLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, ids 0 to 2, matching the registrations made in
        // executeBindings.
        super(bindingComponent, root, 3
                , (RadioPullToRefreshListView) bindings[2]
                , (FrameLoading) bindings[1]
        );
        // Binding tags are cleared once the views have been mapped.
        this.listView.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; every mask in executeBindings includes 0x10, so all
            // bindings run.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled; other ids return false without changing anything.
        if (24 == variableId) {
            setListViewModel((AnthologySelectListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable AnthologySelectListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Local field ids follow the registrations in executeBindings: 0 is errorVisible, 1 is hasMore
     * and 2 is loading, so the handler for 0 sets the bit used for errorVisible whatever its name
     * suggests.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onPullEnabledChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onRefreshingChanged(ObservableBoolean RefreshingChanged, int fieldId) {
        // Field id 0 means the whole observable changed; true tells the framework to schedule a
        // rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPullEnabledChanged(ObservableBoolean PullEnabledChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean LoadingChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // new bits and cause another rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // listViewModel.errorVisible.get()
        boolean listViewModelErrorVisibleGet = false;
        // listViewModel.adapter
        AnthologyListAdapter listViewModelAdapter = null;
        // listViewModel.refreshListener
        RadioPullToRefreshListView.OnLoadMoreListener listViewModelRefreshListener = null;
        // listViewModel.loading.get()
        boolean listViewModelLoadingGet = false;
        AnthologySelectListViewModel listViewModel = this.listViewModel;
        // listViewModel.hasMore.get()
        boolean listViewModelHasMoreGet = false;
        // listViewModel.loading
        ObservableBoolean listViewModelLoading = null;
        // listViewModel.hasMore
        ObservableBoolean listViewModelHasMore = null;
        // listViewModel.errorVisible
        ObservableBoolean listViewModelErrorVisible = null;


        if ((dirtyFlags & 0x1fL) != 0) {


            // Listener and adapter are plain fields, not observables, so they are re-read only
            // when the model is replaced or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.refreshListener
                    listViewModelRefreshListener = listViewModel.refreshListener;
                    // read listViewModel.adapter
                    listViewModelAdapter = listViewModel.adapter;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.errorVisible
                    listViewModelErrorVisible = listViewModel.errorVisible;
                }
                // Each registration tracks the current model's observable and drops the old one;
                // with a null model nothing is observed and the false default is pushed.
                updateRegistration(0, listViewModelErrorVisible);


                if (listViewModelErrorVisible != null) {
                    // read listViewModel.errorVisible.get()
                    listViewModelErrorVisibleGet = listViewModelErrorVisible.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.hasMore
                    listViewModelHasMore = listViewModel.hasMore;
                }
                updateRegistration(1, listViewModelHasMore);


                if (listViewModelHasMore != null) {
                    // read listViewModel.hasMore.get()
                    listViewModelHasMoreGet = listViewModelHasMore.get();
                }
            }
            // Example: if only loading changes, flags are 0x4; 0x1f and 0x1c match but 0x18, 0x19
            // and 0x1a do not, so only the loading frame is updated.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.loading
                    listViewModelLoading = listViewModel.loading;
                }
                updateRegistration(2, listViewModelLoading);


                if (listViewModelLoading != null) {
                    // read listViewModel.loading.get()
                    listViewModelLoadingGet = listViewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Pull mode is set to DISABLED only on a full rebind, never on model or field changes.
            RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.DISABLED);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model both calls receive null.
            this.listView.setOnLoadMoreListener(listViewModelRefreshListener);
            RadioPullToRefreshListViewBindings.bindAdapter(this.listView, listViewModelAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Refresh completion is driven by errorVisible's value, whose observable sits at bit
            // 0x1.
            RadioPullToRefreshListViewBindings.bindRefreshComplete(this.listView, listViewModelErrorVisibleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            RadioPullToRefreshListViewBindings.bindLoadMoreComplete(this.listView, listViewModelHasMoreGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The loading frame follows loading; a null model or null observable passes false.
            FrameLoadingBindings.bindShowLoading(this.loadingView, listViewModelLoadingGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): listViewModel.errorVisible
        flag 1 (0x2L): listViewModel.hasMore
        flag 2 (0x4L): listViewModel.loading
        flag 3 (0x8L): listViewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
