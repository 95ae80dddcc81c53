/*
 * Binds a download tab screen to a DownloadTabViewModel. The view model supplies the pager
 * adapter, serves as the page change listener, and provides the page index and the model for an
 * included space-full tips layout. Setters and the page-index observer set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, reconfigures the pager only when
 * the view model changed or everything was invalidated, and moves to the current page on any
 * change. The tips binding is invalidated, given the lifecycle owner and executed along with this
 * one.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public class RadioDownloadTabBinding extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final SpaceFullTipsBinding mboundView2;
    /**
     * Bits under synchronized(this): 0x1 page index observable, 0x2 view model, 0x4 full refresh.
     * 0x8 and 0x10 are only set in executeBindings' local copy to record whether an adapter is
     * present.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: root (0), pager (1), included tips binding (2) and tab layout (3).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"radio_download_space_full_tips"}, new int[]{2}, new int[]{R.layout.radio_download_space_full_tips});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_tab_layout, 3);
    }

    public RadioDownloadTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RadioDownloadTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local observer id, 0, used for the page index.
        super(bindingComponent, root, 1
                , (TabLayout) bindings[3]
                , (SafeViewPager) bindings[1]
        );
        this.viewPager.setTag(null);
        this.mboundView2 = (SpaceFullTipsBinding) bindings[2];
        setContainedBinding(mboundView2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x7 and 0x6, so one full pass reapplies everything.
            mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 39 is accepted; any other id returns false.
        if (39 == variableId) {
            setViewModel((DownloadTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DownloadTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 triggers both the pager reconfiguration and a fresh read of the page index,
            // since that observable belongs to the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPageIndexChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onPageIndexChanged(ObservableInt ViewModelPageIndex, int fieldId) {
        // Bit 0x1 reruns only setCurrentItem, leaving the adapter and listener untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelViewPagerCount = 0;
        PagerAdapter ViewModelPagerAdapter = null;
        boolean pagerAdapterIsNull = false;
        int localPageIndexGet = 0;
        ObservableInt ViewModelPageIndex = null;
        int ViewModelViewPagerCountDouble0 = 0;
        SpaceFullTipsModel ViewModelSpaceFullTipsModel = null;
        DownloadTabViewModel ViewModel = viewModel;

        // Any pending bit re-reads pageIndex; updateRegistration with null stops observing an
        // earlier view model's index.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.pageIndex
                ViewModelPageIndex = ViewModel.getPageIndex();
            }
            updateRegistration(0, ViewModelPageIndex);

            if (ViewModelPageIndex != null) {
                // read ViewModel.pageIndex.get()
                localPageIndexGet = ViewModelPageIndex.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.pagerAdapter
                ViewModelPagerAdapter = ViewModel.getPagerAdapter();
                // read ViewModel.spaceFullTipsModel
                ViewModelSpaceFullTipsModel = ViewModel.getSpaceFullTipsModel();
            }

            // read ViewModel.pagerAdapter == null
            pagerAdapterIsNull = ViewModelPagerAdapter == null;
            // 0x8 marks that the page count has to be read from the adapter
            if ((dirtyFlags & 0x6L) != 0) {
                if (pagerAdapterIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: an adapter with 3 pages makes the offscreen limit 3; with no adapter the limit
        // becomes 0.
        if ((dirtyFlags & 0x8L) != 0) {
                // read ViewModel.pagerAdapter.getCount()
                ViewModelViewPagerCount = (ViewModelPagerAdapter != null) ? ViewModelPagerAdapter.getCount() : 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewModelViewPagerCountDouble0 = pagerAdapterIsNull ? 0 : ViewModelViewPagerCount;
        }
        // The adapter is installed before setCurrentItem below, so the index applies to the new
        // adapter's pages.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewPager.setOnPageChangeListener(ViewModel);
            this.viewPager.setAdapter(ViewModelPagerAdapter);
            this.viewPager.setOffscreenPageLimit(ViewModelViewPagerCountDouble0);
            this.mboundView2.setModel(ViewModelSpaceFullTipsModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.viewPager.setCurrentItem(localPageIndexGet);
        }
        // Runs the tips binding's pending work after its model was set above.
        executeBindingsOn(mboundView2);
    }
}
