/*
 * Binds a download screen's tab pager to a MineDownloadTabPagerViewModel and drives an included
 * space-full tips layout through a child binding. mDirtyFlags uses 0x1 for the observed
 * selected-page ObservableInt, 0x2 for the view model and 0x4 for a full invalidation. Bits 0x8
 * and 0x10 appear only on executeBindings' local copy, to record whether a pager adapter is
 * present. The view model supplies the adapter, page change listener, tip model and current page.
 * Invalidation, pending checks, lifecycle owner and execution are all forwarded to the child
 * binding.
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

public class DownloadTabPagerBinding extends TabPagerBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The root at index 0 includes the tips layout, whose binding lands in slot 2 of the
        // four-slot bindings array. The tab layout is found by id into slot 3, the pager sits in
        // slot 1 and the root in slot 0.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
                , new String[] {"radio_download_space_full_tips"}
                , new int[] {2}
                , new int[] {R.layout.radio_download_space_full_tips});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.download_tab_layout, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final BaseItemBinding2 spaceFullTipsBinding;
    private long mDirtyFlags = -1L;
    public DownloadTabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private DownloadTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TabLayout) bindings[3]
                , (SafeViewPager) bindings[1]
        );
        this.viewPager.setTag(null);
        this.spaceFullTipsBinding = (BaseItemBinding2) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.spaceFullTipsBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the tips layout.
        spaceFullTipsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Pending work in the child counts as pending here, even when this binding's own bits are
        // clear.
        if (spaceFullTipsBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((MineDownloadTabPagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineDownloadTabPagerViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 reaches both the adapter block and the current-page block. A new view model
            // therefore resets the adapter, listener, offscreen limit, tip model and page.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        spaceFullTipsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCurrentPageChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the ObservableInt's whole-value notification. A page change sets only 0x1,
     * which moves the pager without touching its adapter.
     */
    private boolean onCurrentPageChanged(ObservableInt currentPage, int fieldId) {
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
        ObservableInt viewModelCurrentPage = null;
        boolean adapterJavaLangObjectNull = false;
        PagerAdapter adapter = null;
        DownloadSpaceFullTipViewModel viewModelSpaceFullTip = null;
        int viewModelCurrentPageGet = 0;
        MineDownloadTabPagerViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {

            // The selected page is read and re-registered whenever any stored bit is set, so a new
            // view model swaps the observed ObservableInt.
            if (viewModel != null) {
                viewModelCurrentPage = viewModel.getSelectedPage();
            }
            updateRegistration(0, viewModelCurrentPage);
            viewModelCurrentPageGet = ((viewModelCurrentPage) != null) ? viewModelCurrentPage.get() : 0;

            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    adapter = viewModel.getPagerAdapter();
                    viewModelSpaceFullTip = viewModel.getContentModel();
                }
                // 0x8 marks a non-null adapter and 0x10 a null one; only 0x8 lets the offscreen
                // limit come from the adapter.
                adapterJavaLangObjectNull = (adapter) == (null);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (adapterJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        // keep every page alive: the limit is the adapter's page count
        int offscreenPageLimit = ((dirtyFlags & 0x8L) != 0 && adapter != null) ? adapter.getCount() : 0;
        // Example: an adapter with 3 pages gives a limit of 3. A null adapter, or a pass where
        // neither the view model nor invalidation changed, gives 0, though the limit is applied
        // only under 0x6.
        if ((dirtyFlags & 0x6L) != 0) {
            if (adapterJavaLangObjectNull) {
                offscreenPageLimit = 0;
            }
        } else {
            offscreenPageLimit = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.viewPager.setOnPageChangeListener(viewModel);
            this.viewPager.setAdapter(adapter);
            this.viewPager.setOffscreenPageLimit(offscreenPageLimit);
            this.spaceFullTipsBinding.setItem(viewModelSpaceFullTip);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs after setAdapter in the same pass, so on a first bind the index applies to the
            // new adapter. A null selected-page field selects page 0.
            this.viewPager.setCurrentItem(viewModelCurrentPageGet);
        }
        // The child binding runs last, after setItem has handed it the tip model.
        executeBindingsOn(this.spaceFullTipsBinding);
    }
}
