/*
 * Binds a view model and a tab view model to a layout holding a root ConstraintLayout, an image, a
 * tab strip and a pager. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates just the
 * views whose inputs changed. The pendant visibility and alpha observables drive the image and tab
 * strip. The tab view model supplies the click listener, page-change listener, pager adapter,
 * offscreen limit and current page.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.caidan.viewmodel.CaiDanViewModel;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public class CaiDanTabBinding extends CaiDanBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit map: 0x1 is the selected tab, 0x2 pendant visibility, 0x4 pendant alpha, 0x8 viewModel,
     * 0x10 tabViewModel and 0x20 everything. 0x40 and 0x80 are only ever set on the local copy
     * inside executeBindings. The field starts at -1 (every bit) until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;

    public CaiDanTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into an array. Index 0 is the root, 1 the tab
        // strip, 2 the image and 3 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CaiDanTabBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // 3 is the number of observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[2]
                , (TabLayout) bindings[1]
                , (SafeViewPager) bindings[3]
        );
        // The layout tags were only needed by mapBindings to locate these views, so they are
        // cleared here.
        this.imageView.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; no view receives values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone enables every branch in executeBindings, because each mask tested there
            // includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((CaiDanViewModel) variable);
        }
        else if (24 == variableId) {
            setTabViewModel((DiscoveryTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CaiDanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps bits from earlier changes that have not been bound yet.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setTabViewModel(@Nullable DiscoveryTabViewModel tabViewModel) {
        this.tabViewModel = tabViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // selected tab, 1 pendant visibility and 2 pendant alpha. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTabViewModelSelectedTabObservable((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPendantVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPendantAlpha((ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabViewModelSelectedTabObservable(ObservableInt TabViewModelSelectedTabObservable, int fieldId) {
        // Only field id 0, the notice that the whole value changed, marks the bit; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendantVisibility(ObservableInt ViewModelPendantVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendantAlpha(ObservableFloat ViewModelPendantAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt tabViewModelSelectedTabObservable = null;
        int pagerAdapterCount = 0;
        PagerFragmentAdapter tabViewModelTabAdapter = null;
        ObservableInt viewModelPendantVisibility = null;
        ObservableFloat viewModelPendantAlpha = null;
        boolean tabViewModelTabAdapterNull = false;
        int tabViewModelSelectedTabObservableGet = 0;
        TabClickListener tabViewModelClickListener = null;
        CaiDanViewModel viewModel = this.viewModel;
        int viewModelPendantVisibilityGet = 0;
        float viewModelPendantAlphaGet = 0;
        DiscoveryTabViewModel tabViewModel = this.tabViewModel;

        // 0x2e is the full-bind bit, the viewModel bit and the two pendant observable bits; if
        // none is set, both pendant values are left alone.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    viewModelPendantVisibility = viewModel.getPendantVisibility();
                }
                // Slot 1 now watches the current visibility observable, or nothing when it is
                // null, so later changes reach onFieldChange case 1. With no viewModel the value
                // stays 0.
                updateRegistration(1, viewModelPendantVisibility);
                if (viewModelPendantVisibility != null) {
                    viewModelPendantVisibilityGet = viewModelPendantVisibility.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    viewModelPendantAlpha = viewModel.getPendantAlpha();
                }
                // Slot 2 tracks alpha the same way; with no viewModel the alpha applied is 0f.
                updateRegistration(2, viewModelPendantAlpha);
                if (viewModelPendantAlpha != null) {
                    viewModelPendantAlphaGet = viewModelPendantAlpha.get();
                }
            }
        }
        // 0x31: the selected tab is re-read when it changes, when tabViewModel is replaced, or on
        // a full bind.
        if ((dirtyFlags & 0x31L) != 0) {


                if (tabViewModel != null) {
                    tabViewModelSelectedTabObservable = tabViewModel.selectedTabObservable;
                }
            updateRegistration(0, tabViewModelSelectedTabObservable);


            if (tabViewModelSelectedTabObservable != null) {
                tabViewModelSelectedTabObservableGet = tabViewModelSelectedTabObservable.get();
            }


            // The listener and adapter depend only on the tabViewModel reference, so a
            // selected-tab change alone (bit 0x1) skips this block.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (tabViewModel != null) {
                        TabClickListener listener;
                        // The listener object is created once and reused across passes; only its
                        // target is reset.
                        if (mTabClickListener == null) {
                            listener = new TabClickListener();
                            mTabClickListener = listener;
                        } else {
                            listener = mTabClickListener;
                        }
                        // setValue returns null for a null model, which leaves the image without a
                        // click listener.
                        tabViewModelClickListener = listener.setValue(tabViewModel);
                        tabViewModelTabAdapter = tabViewModel.tabAdapter;
                    }


                    // The null check picks 0x80 (no adapter) or 0x40 (adapter present) on the
                    // local flags, which the page count step below reads.
                    tabViewModelTabAdapterNull = (tabViewModelTabAdapter) == (null);
                if((dirtyFlags & 0x30L) != 0) {
                    if(tabViewModelTabAdapterNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

                // Example: a tabViewModel whose adapter has 3 pages sets 0x40, so the count is 3
                // and the pager keeps 3 pages offscreen. Without 0x40 the count is 0.
                pagerAdapterCount = ((dirtyFlags & 0x40L) != 0) ? ((tabViewModelTabAdapter != null) ? tabViewModelTabAdapter.getCount() : 0) : 0;

        if ((dirtyFlags & 0x30L) != 0) {
                // no adapter means no pages to keep offscreen
                pagerAdapterCount = ((tabViewModelTabAdapterNull) ? (0) : (pagerAdapterCount));
        } else {
                // When tabViewModel did not change, the count is not used, because the pager
                // setters run only under the same 0x30 test.
                pagerAdapterCount = 0;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(viewModelPendantAlphaGet);
                this.tabLayout.setAlpha(viewModelPendantAlphaGet);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                this.imageView.setVisibility(viewModelPendantVisibilityGet);
                this.tabLayout.setVisibility(viewModelPendantVisibilityGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // A null tabViewModel passes null to all four setters, which clears both listeners
                // and the adapter.
                this.imageView.setOnClickListener(tabViewModelClickListener);
                this.viewPager.setOnPageChangeListener(tabViewModel);
                this.viewPager.setAdapter(tabViewModelTabAdapter);
                this.viewPager.setOffscreenPageLimit(pagerAdapterCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs after setAdapter in the same pass, so the index refers to pages of the newly
            // set adapter.
            this.viewPager.setCurrentItem(tabViewModelSelectedTabObservableGet);
        }
    }
    // Listener Stub Implementations
    public static class TabClickListener implements android.view.View.OnClickListener{
        /**
         * The tab view model that clicks are forwarded to. The listener is attached only while
         * this is non-null, because setValue(null) returns null instead of this.
         */
        private DiscoveryTabViewModel value;
        public TabClickListener setValue(DiscoveryTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeTabClicked(arg0);
        }
    }
    /**
     * Cached between passes; it stays null until a non-null tabViewModel is first bound.
     */
    private TabClickListener mTabClickListener;
}
