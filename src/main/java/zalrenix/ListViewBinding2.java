/*
 * Binds a single RadioPullToRefreshListView, which is also the root view, to a ListViewModel set
 * as variable 24. Thirteen observables on the model are registered as local fields 0 to 12, each
 * with its own dirty bit from 0x1 to 0x1000; 0x2000 marks a new model and 0x4000 a full
 * invalidate. setViewModel and onFieldChange only set bits and request a rebind. executeBindings
 * later takes and clears those bits, re-reads each flagged observable and hands its value to the
 * list view, either directly or through RadioPullToRefreshListViewBindings. The refresh and
 * load-more listeners come from plain getters, so they are re-read only when the model is replaced
 * or everything is invalidated.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

/**
 * Concrete binding behind ListLayoutBinding; listView and viewModel are the inherited fields it
 * reads and writes.
 */
public class ListViewBinding2 extends ListLayoutBinding {

    /**
     * Both null: no included layouts and no id-only views, so mapBindings only has to find the one
     * bound view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    /**
     * mapBindings builds a one-entry array holding the root list view, which the private
     * constructor unpacks.
     */
    public ListViewBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ListViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local fields, ids 0 to 12 as used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 13
            , (RadioPullToRefreshListView) bindings[0]
            );
        // Clears the list view's tag after mapping; setRootTag then stores this binding on root,
        // and invalidateAll schedules the first full bind.
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns only 0x4000, which every mask in executeBindings contains, so the next pass re-reads
     * all thirteen observables and both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings takes the bits; the check runs under the lock the
     * writers hold.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 24 is accepted; the value must be a ListViewModel or null, and any other id
     * returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets 0x2000, notifies property 24 and requests a rebind. A null model is
     * allowed: executeBindings then passes null objects and listeners, false and 0 to the list
     * view.
     */
    @Override
    public void setViewModel(@Nullable ListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Routes the local field id under which an observable was registered to the handler that sets
     * that id's bit; ids outside 0 to 12 return false. The ids follow the updateRegistration
     * calls: 0 emptyView, 1 mode, 2 loadingMore, 3 loadMoreEnabled, 4 loading, 5 miniBarHeight, 6
     * bottomPadding, 7 scrollListener, 8 footerState, 9 scrollEnabled, 10 adapter, 11 dataChanged,
     * 12 emptyConfig.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelView((ObservableField<View>) object, fieldId);
            case 1 :
                return onChangeViewModelMode((ObservableField<PullToRefreshBase.Mode>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasMore((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPosition((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelHeight((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelScrollListener((ObservableField<AbsListView.OnScrollListener>) object, fieldId);
            case 8 :
                return onChangeViewModelHeader((ObservableField<ListViewModel.RefreshResult>) object, fieldId);
            case 9 :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelAdapter((ObservableField<ListAdapter>) object, fieldId);
            case 11 :
                return onChangeViewModelShowEmpty((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelFooter((ObservableField<ListViewModel.EmptyViewState>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id an observable reports for a change of its
     * whole value, sets one bit and returns true so a rebind follows. Bit 0x1 leads to
     * bindHeaderView with emptyView's value.
     */
    private boolean onChangeViewModelView(ObservableField<View> ViewModelView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads mode for bindMode.
     */
    private boolean onChangeViewModelMode(ObservableField<PullToRefreshBase.Mode> ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads loadingMore for setNoDataEmptyViewEnabled.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads loadMoreEnabled for setLoadMoreEnabled.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads loading for bindShowEmptyView.
     */
    private boolean onChangeViewModelHasMore(ObservableBoolean ViewModelHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads miniBarHeight for bindPaddingBottom.
     */
    private boolean onChangeViewModelPosition(ObservableInt ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads bottomPadding for bindSelector.
     */
    private boolean onChangeViewModelHeight(ObservableInt ViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads scrollListener for setOnScrollListener.
     */
    private boolean onChangeViewModelScrollListener(ObservableField<AbsListView.OnScrollListener> ViewModelScrollListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads footerState for bindRefreshComplete.
     */
    private boolean onChangeViewModelHeader(ObservableField<ListViewModel.RefreshResult> ViewModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads scrollEnabled for bindShowViewWhileRefreshingOrPull.
     */
    private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads adapter for bindAdapter.
     */
    private boolean onChangeViewModelAdapter(ObservableField<ListAdapter> ViewModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads dataChanged for bindRefreshing.
     */
    private boolean onChangeViewModelShowEmpty(ObservableField<Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads emptyConfig for bindEmptyView.
     */
    private boolean onChangeViewModelFooter(ObservableField<ListViewModel.EmptyViewState> ViewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the dirty bits under the lock, so changes arriving during the pass set new
     * bits for another pass rather than being lost. For each set bit it reads the observable from
     * the model, re-registers it and takes its value, and only afterwards writes each value to the
     * list view. Example: only the adapter changed, so dirtyFlags is 0x400; 0x6400 & 0x400 is
     * nonzero while every other mask gives 0, so only the adapter is re-read and only bindAdapter
     * runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RadioPullToRefreshListView.OnLoadMoreListener viewModelLoadMoreListener = null;
        ObservableField<View> viewModelView = null;
        boolean viewModelScrollEnabled = false;
        ListViewModel.EmptyViewState viewModelFooterGet = null;
        View viewModelViewGet = null;
        AbsListView.OnScrollListener viewModelScrollListenerGet = null;
        ObservableField<PullToRefreshBase.Mode> viewModelMode = null;
        ListAdapter viewModelAdapterGet = null;
        ObservableField<ListAdapter> viewModelAdapter = null;
        boolean viewModelLoadMoreEnabledGet = false;
        boolean viewModelHasMoreGet = false;
        ObservableBoolean viewModelHasMore = null;
        ObservableField<ListViewModel.EmptyViewState> viewModelEmptyConfig = null;
        ObservableInt viewModelMiniBarHeight = null;
        int viewModelHeightGet = 0;
        PullToRefreshBase.OnRefreshListener2 viewModelRefreshListener = null;
        ListViewModel viewModel = null;
        ListViewModel.RefreshResult viewModelHeaderGet = null;
        ObservableBoolean viewModelRefreshing = null;
        ObservableInt viewModelHeight = null;
        PullToRefreshBase.Mode viewModelModeGet = null;
        ObservableField<AbsListView.OnScrollListener> viewModelScrollListener = null;
        int viewModelMiniBarHeightGet = 0;
        ObservableBoolean viewModelLoadMoreEnabled = null;
        ObservableBoolean viewModelLoadingMore = null;
        boolean viewModelRefreshingGet = false;
        ObservableField<Boolean> viewModelDataChanged = null;
        ObservableField<ListViewModel.RefreshResult> viewModelFooter = null;
        Boolean viewModelDataChangedGet = null;
        // The model is read once so every section of this pass uses the same instance.
        viewModel = this.viewModel;

        // 0x7fff is the union of all fifteen bits; each inner mask is one field bit plus 0x2000
        // (new model) and 0x4000 (full invalidate).
        if ((dirtyFlags & 0x7fffL) != 0) {


            // The two listeners have no bit of their own, so mask 0x6000 re-reads them only after
            // setViewModel or invalidateAll; a different listener returned by the getters at other
            // times is not picked up.
            if (((dirtyFlags & 0x6000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreListener
                        viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                    }
            }
            if (((dirtyFlags & 0x6001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emptyView
                        viewModelView = viewModel.getEmptyView();
                    }
                    // Ties local field 0 to the emptyView observable the current model returns, so
                    // the listener follows the model and later changes come back through
                    // onFieldChange.
                    updateRegistration(0, viewModelView);


                    if (viewModelView != null) {
                        // read viewModel.emptyView.get()
                        viewModelViewGet = viewModelView.get();
                    }
            }
            if (((dirtyFlags & 0x6002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
                    updateRegistration(1, viewModelMode);


                    if (viewModelMode != null) {
                        // read viewModel.mode.get()
                        viewModelModeGet = viewModelMode.get();
                    }
            }
            if (((dirtyFlags & 0x6004L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.loadingMore
                        viewModelLoadingMore = viewModel.getLoadingMore();
                    }
                    updateRegistration(2, viewModelLoadingMore);


                    // loadingMore's value is held in viewModelRefreshingGet and is what
                    // setNoDataEmptyViewEnabled receives.
                    if (viewModelLoadingMore != null) {
                        // read viewModel.loadingMore.get()
                        viewModelRefreshingGet = viewModelLoadingMore.get();
                    }
            }
            if (((dirtyFlags & 0x6008L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.loadMoreEnabled
                        viewModelLoadMoreEnabled = viewModel.getLoadMoreEnabled();
                    }
                    updateRegistration(3, viewModelLoadMoreEnabled);


                    if (viewModelLoadMoreEnabled != null) {
                        // read viewModel.loadMoreEnabled.get()
                        viewModelLoadMoreEnabledGet = viewModelLoadMoreEnabled.get();
                    }
            }
            if (((dirtyFlags & 0x6010L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelHasMore = viewModel.getLoading();
                    }
                    // The loading observable is held in the hasMore-named locals and its value
                    // feeds bindShowEmptyView.
                    updateRegistration(4, viewModelHasMore);


                    if (viewModelHasMore != null) {
                        // read viewModel.loading.get()
                        viewModelHasMoreGet = viewModelHasMore.get();
                    }
            }
            if (((dirtyFlags & 0x6020L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.miniBarHeight
                        viewModelMiniBarHeight = viewModel.getMiniBarHeight();
                    }
                    updateRegistration(5, viewModelMiniBarHeight);


                    if (viewModelMiniBarHeight != null) {
                        // read viewModel.miniBarHeight.get()
                        viewModelMiniBarHeightGet = viewModelMiniBarHeight.get();
                    }
            }
            if (((dirtyFlags & 0x6040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.bottomPadding
                        viewModelHeight = viewModel.getBottomPadding();
                    }
                    // bottomPadding's value goes to bindSelector, while miniBarHeight's value goes
                    // to bindPaddingBottom.
                    updateRegistration(6, viewModelHeight);


                    if (viewModelHeight != null) {
                        // read viewModel.bottomPadding.get()
                        viewModelHeightGet = viewModelHeight.get();
                    }
            }
            if (((dirtyFlags & 0x6080L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.scrollListener
                        viewModelScrollListener = viewModel.getScrollListener();
                    }
                    updateRegistration(7, viewModelScrollListener);


                    if (viewModelScrollListener != null) {
                        // read viewModel.scrollListener.get()
                        viewModelScrollListenerGet = viewModelScrollListener.get();
                    }
            }
            if (((dirtyFlags & 0x6100L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.footerState
                        viewModelFooter = viewModel.getFooterState();
                    }
                    updateRegistration(8, viewModelFooter);


                    // footerState is read into viewModelHeaderGet and passed to bindRefreshComplete.
                    if (viewModelFooter != null) {
                        // read viewModel.footerState.get()
                        viewModelHeaderGet = viewModelFooter.get();
                    }
            }
            if (((dirtyFlags & 0x6200L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.scrollEnabled
                        viewModelRefreshing = viewModel.getScrollEnabled();
                    }
                    // scrollEnabled is held in the refreshing-named locals and feeds
                    // bindShowViewWhileRefreshingOrPull.
                    updateRegistration(9, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.scrollEnabled.get()
                        viewModelScrollEnabled = viewModelRefreshing.get();
                    }
            }
            if (((dirtyFlags & 0x6400L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
                    updateRegistration(10, viewModelAdapter);


                    if (viewModelAdapter != null) {
                        // read viewModel.adapter.get()
                        viewModelAdapterGet = viewModelAdapter.get();
                    }
            }
            if (((dirtyFlags & 0x6800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.dataChanged
                        viewModelDataChanged = viewModel.getDataChanged();
                    }
                    updateRegistration(11, viewModelDataChanged);


                    // Boxed Boolean: it stays null when the view model or the field is null, and
                    // bindRefreshing then receives null.
                    if (viewModelDataChanged != null) {
                        // read viewModel.dataChanged.get()
                        viewModelDataChangedGet = viewModelDataChanged.get();
                    }
            }
            if (((dirtyFlags & 0x7000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.emptyConfig
                        viewModelEmptyConfig = viewModel.getEmptyConfig();
                    }
                    updateRegistration(12, viewModelEmptyConfig);


                    // emptyConfig's value is held in viewModelFooterGet and passed to
                    // bindEmptyView.
                    if (viewModelEmptyConfig != null) {
                        // read viewModel.emptyConfig.get()
                        viewModelFooterGet = viewModelEmptyConfig.get();
                    }
            }
        }
        // View writes use the same masks, so each setter runs only when its source was re-read in
        // this pass; values stay false, 0 or null when the model or the observable is null.
        if ((dirtyFlags & 0x6004L) != 0) {

            this.listView.setNoDataEmptyViewEnabled(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            RadioPullToRefreshListViewBindings.bindPaddingBottom(this.listView, viewModelMiniBarHeightGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            RadioPullToRefreshListViewBindings.bindRefreshComplete(this.listView, viewModelHeaderGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            RadioPullToRefreshListViewBindings.bindMode(this.listView, viewModelModeGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            RadioPullToRefreshListViewBindings.bindAdapter(this.listView, viewModelAdapterGet);
        }
        // Both listeners are set together, only on model replacement or full invalidate; with a
        // null model both become null.
        if ((dirtyFlags & 0x6000L) != 0) {

            RadioPullToRefreshListViewBindings.bindOnRefreshListener(this.listView, viewModelRefreshListener);
            this.listView.setOnLoadMoreListener(viewModelLoadMoreListener);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.listView.setLoadMoreEnabled(viewModelLoadMoreEnabledGet);
        }
        // Mask 0x7000 is bit 0x1000 plus the model and invalidate bits, so only emptyConfig
        // changes and full passes reach bindEmptyView.
        if ((dirtyFlags & 0x7000L) != 0) {

            RadioPullToRefreshListViewBindings.bindEmptyView(this.listView, viewModelFooterGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            RadioPullToRefreshListViewBindings.bindShowEmptyView(this.listView, viewModelHasMoreGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            RadioPullToRefreshListViewBindings.bindRefreshing(this.listView, viewModelDataChangedGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            RadioPullToRefreshListViewBindings.bindSelector(this.listView, viewModelHeightGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            RadioPullToRefreshListViewBindings.bindShowViewWhileRefreshingOrPull(this.listView, viewModelScrollEnabled);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            RadioPullToRefreshListViewBindings.bindHeaderView(this.listView, viewModelViewGet);
        }
        // scrollListener's value is set directly on the list view, and it is null when the model
        // or the field is null.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.listView.setOnScrollListener(viewModelScrollListenerGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
