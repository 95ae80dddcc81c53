/*
 * Binds a pull-to-refresh list and a loading indicator to a ScriptDetailViewModel. setViewModel
 * and three onChange handlers set bits in dirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, then re-reads the model's dataChanged, hasMore and loading
 * observables in slots 0–2. It pushes the adapter, listeners, refreshing state, load-more
 * completion and visibility through static binding helpers. Bit 0x8 marks a new model and 0x10 a
 * full invalidation, and either one reruns every block.
 */
package zalrenix;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class ListLoadingBindingImpl extends ListLoadingBinding4  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * No id map, so every view is found by its binding tag.
   */
  @Nullable
  private static final android.util.SparseIntArray viewIdMap = null;

  /**
   * The root FrameLayout is kept here because the base class stores only the list and loading
   * views.
   */
  @NonNull
  private final android.widget.FrameLayout frameLayout;

  /**
   * Bits: 0x1 dataChanged, 0x2 hasMore, 0x4 loading, 0x8 new model, 0x10 full refresh.
   */
  private long dirtyFlags = -1;
  public ListLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }
  private ListLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 3 observable slots, matching registrations 0–2 and the cases of onFieldChange.
      super(bindingComponent, root, 3
          , (com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView) bindings[2]
          , (com.tencent.radio.common.widget.FrameLoading) bindings[1]
          );
    this.listView.setTag(null);
    this.loadingView.setTag(null);
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone matches every mask in executeBindings, so nothing else needs keeping.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 24 is taken; the value must be a ScriptDetailViewModel or null, or the cast
    // throws.
    if (24 == variableId) {
      setViewModel((ScriptDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setViewModel(@Nullable ScriptDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 reruns every block, including the adapter and listener setup.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the observable executeBindings registers from dataChanged.
        return onChangeViewModelShowList((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelHasMore((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowList(ObservableBoolean ViewModelShowList, int fieldId) {
    // Only the whole-value id 0 marks the slot dirty and triggers a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasMore(ObservableBoolean ViewModelHasMore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Take and clear the flags under the lock, so changes that arrive during binding schedule
    // another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      int viewModelListViewVisibility = 0;
    RadioPullToRefreshListView.OnLoadMoreListener viewModelCreateRefreshListener = null;
      boolean viewModelShowList = false;
      PullToRefreshBase.OnRefreshListener2<ListView> viewModelCreateLoadMoreListener = null;
      ObservableBoolean viewModelDataChanged = null;
      ObservableBoolean viewModelHasMore = null;
      boolean viewModelHasMoreGet = false;
      ObservableBoolean viewModelLoading = null;
      android.widget.ListAdapter viewModelAdapter = null;
      ScriptDetailViewModel viewModel = this.viewModel;
      boolean viewModelLoadingGet = false;

    if ((dirtyFlags & 0x1fL) != 0) {
        // Mask 0x18 means only a new model or full refresh calls these factories, not a change to
        // one of the three observables. With a null model all three stay null and are passed on as
        // null.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.createRefreshListener()
                    viewModelCreateRefreshListener = viewModel.createRefreshListener();
                    // read viewModel.createLoadMoreListener()
                    viewModelCreateLoadMoreListener = viewModel.createLoadMoreListener();
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataChanged
                    viewModelDataChanged = viewModel.dataChanged;
                }
                // Passing null when there is no model drops the listener on the previously
                // registered observable.
                updateRegistration(0, viewModelDataChanged);

                // The value of dataChanged is what bindRefreshing receives below.
                if (viewModelDataChanged != null) {
                    // read viewModel.dataChanged.get()
                    viewModelShowList = viewModelDataChanged.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasMore
                    viewModelHasMore = viewModel.hasMore;
                }
                updateRegistration(1, viewModelHasMore);

                if (viewModelHasMore != null) {
                    // read viewModel.hasMore.get()
                    viewModelHasMoreGet = viewModelHasMore.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // INVISIBLE keeps the list's layout space while loading. Example: loading true gives
            // an INVISIBLE list and bindShowLoading(true); false gives VISIBLE and false.
            viewModelListViewVisibility = (viewModelLoadingGet) ? (View.INVISIBLE) : (View.VISIBLE) ;
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // The object from createLoadMoreListener goes to bindOnRefreshListener, and the one from
        // createRefreshListener, typed OnLoadMoreListener, goes to bindOnLoadMore.
        RadioPullToRefreshListViewBindings.bindAdapter(this.listView, viewModelAdapter);
        RadioPullToRefreshListViewBindings.bindOnRefreshListener(this.listView, viewModelCreateLoadMoreListener);
        RadioPullToRefreshListViewBindings.bindOnLoadMore(this.listView, viewModelCreateRefreshListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        RadioPullToRefreshListViewBindings.bindRefreshing(this.listView, viewModelShowList);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // hasMore's value goes to bindLoadMoreComplete; with no model it is false.
        RadioPullToRefreshListViewBindings.bindLoadMoreComplete(this.listView, viewModelHasMoreGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.listView.setVisibility(viewModelListViewVisibility);
        FrameLoadingBindings.bindShowLoading(this.loadingView, viewModelLoadingGet);
    }
  }
}
