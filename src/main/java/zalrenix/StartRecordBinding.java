/*
 * Keeps a screen rooted in a RelativeLayout, with a pull-to-refresh list, a loading view and a
 * clickable frame, in step with a ScriptEntranceViewModel. The model's hasMore and loading
 * ObservableBooleans are registered in slots 0 and 1 and raise bits 0x1 and 0x2; setViewModel
 * raises 0x4 and invalidateAll raises 0x8. b() takes and clears the bits. It passes each value to
 * the list, loading or frame bindings only when a bit it depends on is set.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

/**
 * Binds a ScriptEntranceViewModel to a layout rooted in a RelativeLayout. The list's pull mode is fixed to
 * DISABLED and is never taken from the model.
 */
public class StartRecordBinding extends RefreshListBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The start-record button is found by ID at index 4 and passed to the base class; b()
        // never writes to it.
        sViewsWithIds.put(R.id.start_record_btn, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mRootView;
    /**
     * Created the first time a non-null view model is bound and reused afterwards; bind() points
     * it at each new model.
     */
    private StartRecordClickHandler mClickHandler;

    public StartRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots. Bindings 3, 2, 1 and 4 become rootFrame, listView,
        // loadingView and the button, in that order.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (RadioPullToRefreshListView) bindings[2]
            , (FrameLoading) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootFrame.setTag(null);
        this.listView.setTag(null);
        this.loadingView.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        a(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every test in b() (0xc, 0xd, 0xe and 0x8), so a full rebind
                // applies every binding again, including the pull mode.
                mDirtyFlags = 0x8L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; others return false.
        if (24 == variableId) {
            setViewModel((ScriptEntranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScriptEntranceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xc, 0xd and 0xe but not in the 0x8 test. A new view model therefore
            // rebinds everything except the pull mode.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports a change with field id 0; other ids are ignored.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes raised during the pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean ViewModelVisibleGet = false;
        RadioPullToRefreshListView.OnLoadMoreListener ViewModelOnLoadMoreComplete = null;
        StartRecordClickHandler viewModelClickHandler = null;
        boolean ViewModelEnabledGet = false;
        ListAdapter ViewModelAdapter = null;
        ScriptEntranceViewModel ViewModel = viewModel;
        ObservableBoolean ViewModelVisible = null;
        ObservableBoolean ViewModelEnabled = null;

        // createRefreshListener() and getAdapter() are called again only for a new model or a full
        // rebind. Changes in hasMore or loading never reach them.
        if ((dirtyFlags & 0xcL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.onLoadMoreComplete
                    ViewModelOnLoadMoreComplete = ViewModel.createRefreshListener();
                    // read ViewModel.adapter
                    ViewModelAdapter = ViewModel.getAdapter();

                    if (mClickHandler == null) {
                        mClickHandler = new StartRecordClickHandler();
                    }
                    viewModelClickHandler = mClickHandler;
                    // bind() returns the handler itself with the model stored in it, so clicks on
                    // the frame go to the model's onClick.
                    viewModelClickHandler = viewModelClickHandler.bind(ViewModel);
                }
        }
        // Example: hasMore.set() alone gives 0x1. 0x1 & 0xd is nonzero, while 0x1 & 0xc, 0x1 & 0xe
        // and 0x1 & 0x8 are all 0, so only bindLoadMoreComplete runs.
        if ((dirtyFlags & 0xdL) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.visible
                    ViewModelVisible = ViewModel.hasMore;
                }
                // With a null model this unregisters slot 0, so an old model's hasMore no longer
                // marks this binding dirty.
                updateRegistration(0, ViewModelVisible);


                if (ViewModelVisible != null) {
                    // read ViewModel.visible.get()
                    ViewModelVisibleGet = ViewModelVisible.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.enabled
                    ViewModelEnabled = ViewModel.loading;
                }
                // Slot 1 follows the model's loading field, which drives the loading view below.
                updateRegistration(1, ViewModelEnabled);


                if (ViewModelEnabled != null) {
                    // read ViewModel.enabled.get()
                    ViewModelEnabledGet = ViewModelEnabled.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model the handler is null, so the frame's click listener is cleared.
            this.rootFrame.setOnClickListener(viewModelClickHandler);
            RadioPullToRefreshListViewBindings.bindAdapter(this.listView, ViewModelAdapter);
            RadioPullToRefreshListViewBindings.bindOnLoadMore(this.listView, ViewModelOnLoadMoreComplete);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.DISABLED);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            RadioPullToRefreshListViewBindings.bindLoadMoreComplete(this.listView, ViewModelVisibleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or a null loading field passes false.
            FrameLoadingBindings.bindShowLoading(this.loadingView, ViewModelEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class StartRecordClickHandler implements View.OnClickListener{
        private ScriptEntranceViewModel item;
        public StartRecordClickHandler bind(ScriptEntranceViewModel item) {
            this.item = item;
            // Returns null for a null model, so no handler is installed without one.
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // b() installs the handler only after binding a non-null model, so item is set
            // whenever clicks arrive.
            this.item.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
