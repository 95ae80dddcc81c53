/*
 * Drives a pull-to-refresh list from AnthologyListViewModel: the model's observable booleans
 * hasData and hasMore feed the refresh-complete and load-more-complete bindings, while its album
 * adapter and load-more listener are read as plain fields. Bits in mDirtyFlags are 0x1 for
 * hasData, 0x2 for hasMore, 0x4 for a new view model and 0x8 for full invalidation. b() recomputes
 * and pushes only the groups whose mask meets the pending bits, and the pull mode is set to
 * DISABLED only on full invalidation.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RefreshListBindingImpl2 extends RefreshListBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public RefreshListBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root frame layout and 1 the list; nothing is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RefreshListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 for hasData and 1 for hasMore, as b() registers them.
        super(bindingComponent, root, 2
            , (com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView) bindings[1]
            );
        this.list.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every group mask and is the only bit that sets the pull mode.
                mDirtyFlags = 0x8L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AnthologyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnthologyListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 reaches every group except the mode one, so a new view model rebinds the
            // adapter, the listener and both completion states.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmptyFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean LoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyFlag(androidx.databinding.ObservableBoolean EmptyFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loadingFlag = null;
        AnthologyDetailAlbumAdapter viewModelAlbumAdapter = null;
        com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView.OnLoadMoreListener viewModelRefreshListener = null;
        AnthologyListViewModel viewModel = this.viewModel;
        boolean empty = false;
        androidx.databinding.ObservableBoolean emptyFlag = null;
        boolean loading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // loadingFlag holds the model's hasData, registered at slot 0; with a null
                        // model it stays null and loading stays false.
                        loadingFlag = viewModel.hasData;
                    }
                    updateRegistration(0, loadingFlag);


                    if (loadingFlag != null) {
                        loading = loadingFlag.get();
                    }
            }
            // Mask 0xc: the adapter and listener are plain fields, re-read only on a new view
            // model or full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelAlbumAdapter = viewModel.albumAdapter;
                        viewModelRefreshListener = viewModel.refreshListener;
                    }


            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // emptyFlag holds the model's hasMore, registered at slot 1; its value
                        // reaches bindLoadMoreComplete.
                        emptyFlag = viewModel.hasMore;
                    }
                    updateRegistration(1, emptyFlag);


                    if (emptyFlag != null) {
                        empty = emptyFlag.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            RadioPullToRefreshListViewBindings.bindMode(this.list, com.tencent.component.widget.PullToRefreshBase.Mode.DISABLED);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The listener is set before the adapter, both taken from the same pass.
            this.list.setOnLoadMoreListener(viewModelRefreshListener);
            RadioPullToRefreshListViewBindings.bindAdapter(this.list, viewModelAlbumAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Mask 0xd, so a hasData change alone, bits 0x1, calls only this binding.
            RadioPullToRefreshListViewBindings.bindRefreshComplete(this.list, loading);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: hasMore changes, giving bits 0x2; 0x2 & 0xd, 0x2 & 0xc and 0x2 & 0x8 are 0
            // while 0x2 & 0xe is 0x2, so only this call runs.
            RadioPullToRefreshListViewBindings.bindLoadMoreComplete(this.list, empty);
        }
    }
    // Bits mark which bound values must be evaluated again on the next pass.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
