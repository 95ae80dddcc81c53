/*
 * Binds the anthology detail screen to AnthologyListViewModel2. The header gets the model's title
 * view model, the coordinator takes its visibility from an observable int, and the loading frame
 * follows an observable boolean. mDirtyFlags uses bit 0x1 for the visibility value, 0x2 for the
 * header binding, 0x4 for the loading flag, 0x8 for a new view model and 0x10 for full
 * invalidation. b() recomputes only the groups whose mask meets the pending bits, then runs the
 * header's own pending bindings, so the header is refreshed, invalidated and checked along with
 * this binding.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

public class AnthologyDetailBindingImpl extends AnthologyDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The included header layout sits inside slot 2, the coordinator, and its binding lands in
        // slot 3 of the six slots passed to mapBindings.
        sIncludes.setIncludes(2, 
            new String[] {"radio_anthology_detail_header_layout"},
            new int[] {3},
            new int[] {com.tencent.radio.R.layout.radio_anthology_detail_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Tabs and pager are found by id alone, at slots 4 and 5; slot 0 is the root frame layout
        // and slot 1 the loading frame.
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public AnthologyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AnthologyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 for the visibility int, 1 for the header and 2 for the loading
        // flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RadioAnthologyHeaderBinding) bindings[3]
            , (com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout) bindings[2]
            , (com.tencent.radio.common.widget.FrameLoading) bindings[1]
            , (com.tencent.radio.common.widget.SafeViewPager) bindings[5]
            , (com.tencent.radio.common.widget.TabLayout) bindings[4]
            );
        this.coordinator.setTag(null);
        this.loading.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three group masks of b(), so the pass after this call rebuilds
                // every value.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so both layouts refresh together.
        header.invalidateAll();
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header counts as pending here as well, because b() ends by running the
        // header's bindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false and changes nothing.
        if (24 == variableId) {
            setViewModel((AnthologyListViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnthologyListViewModel2 ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in every group mask, so a new view model refreshes the header, the
            // visibility and the loading frame.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the header so both bindings share the same lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch is by registration slot: b() registers the model's content visibility at 0 and
        // the loading flag at 2, setting bits 0x1 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangePageIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeader((RadioAnthologyHeaderBinding) object, fieldId);
            case 2 :
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageIndex(androidx.databinding.ObservableInt PageIndex, int fieldId) {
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
    private boolean onChangeHeader(RadioAnthologyHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 is in none of the masks tested in b(), so a pass started by this
                    // change only reaches executeBindingsOn(header).
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean LoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock so changes arriving mid-pass set bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        AnthologyDetailHeaderViewModel headerViewModel = null;
        androidx.databinding.ObservableInt contentVisibility = null;
        androidx.databinding.ObservableBoolean loadingFlag = null;
        int visibility = 0;
        boolean showLoading = false;
        AnthologyListViewModel2 viewModel = this.model;

        // 0x1d is the union of the three group masks below; with only bit 0x2 pending, every read
        // is skipped.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Header group, mask 0x18: only a new view model or full invalidation re-fetches the
            // title view model.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        headerViewModel = viewModel.getTitleViewModel();
                    }


            }
            // Visibility group, mask 0x19: a new model, full invalidation or a change of the
            // observed int. With a null model the registration is dropped and visibility stays 0,
            // which is View.VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        contentVisibility = viewModel.getContentVisibility();
                    }
                    updateRegistration(0, contentVisibility);


                    if (contentVisibility != null) {
                        visibility = contentVisibility.get();
                    }
            }
            // Loading group, mask 0x1c. Example: only the loading flag changes, giving bits 0x4;
            // 0x4 & 0x18 and 0x4 & 0x19 are 0 while 0x4 & 0x1c is 0x4, so only the loading frame
            // is updated.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        loadingFlag = viewModel.getLoading();
                    }
                    updateRegistration(2, loadingFlag);


                    if (loadingFlag != null) {
                        showLoading = loadingFlag.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Set before executeBindingsOn below, so the header binds the new view model in this
            // same pass.
            this.header.setViewModel(headerViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.coordinator.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            FrameLoadingBindings.bindShowLoading(this.loading, showLoading);
        }
        // The header's pending bindings run last, after its view model has been pushed above.
        executeBindingsOn(header);
    }
    // Bits mark which bound values must be evaluated again on the next pass.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
