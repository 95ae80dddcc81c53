/*
 * Concrete binding for the mine fragment layout. The constructor maps five slots: a root
 * LinearLayout, three TextViews and the included display layout at slot 4. It clears their tags
 * and marks everything dirty. Changes come in through setViewModel, or through onFieldChange when
 * one of the two watched ObservableBooleans fires, and each change only sets a bit in mDirtyFlags.
 * A later pass in b() snapshots and clears those bits, re-reads only the view-model values that
 * the set bits affect, and pushes them to the first text's click listener, the second and third
 * texts' visibility and the included layout.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MineFragmentBindingImpl extends MineFragmentBinding  {

    /**
     * Describes the single include inside the root view at slot 0: the display layout file, whose
     * binding lands at slot 4 of the five-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"radio_mine_fragment_display_layout"},
            new int[] {4},
            new int[] {com.tencent.radio.R.layout.radio_mine_fragment_display_layout});
        sViewsWithIds = null;
    }
    private MineClickListener mClickListener;
    // Bit mask of pending changes; all bits are set until the first binding pass
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final android.widget.TextView mTextOne;
    @NonNull
    private final android.widget.TextView mTextTwo;
    @NonNull
    private final android.widget.TextView mTextThree;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a five-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerViewBinding2) bindings[4]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTextOne = (android.widget.TextView) bindings[1];
        this.mTextOne.setTag(null);
        this.mTextTwo = (android.widget.TextView) bindings[2];
        this.mTextTwo.setTag(null);
        this.mTextThree = (android.widget.TextView) bindings[3];
        this.mTextThree.setTag(null);
        a(root);
        // Calling invalidateAll here replaces the initial -1 with the full-rebind bit 0x10. Every
        // mask in b() contains 0x10, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and it is also the only bit that leads to the
                // setFlag call in b().
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so it also rebinds on the next pass.
        mDisplayLayout.invalidateAll();
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or the included display layout
            // still has pending work. The lock guards only the read of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mDisplayLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is recognized. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not accepted.
        if (24 == variableId) {
            setViewModel((RecentHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecentHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model. It triggers the same recomputation as 0x10, except for
            // the one-time setFlag call on the display layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mDisplayLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 2 are the same ids that b() uses with the adapter's hasData flag
        // and with loadingState. Id 1 maps to the included display layout.
        switch (localFieldId) {
            case 0 :
                return onChangeShowFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDisplayLayout((RecyclerViewBinding2) object, fieldId);
            case 2 :
                return onChangeShowOther((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowFlag(androidx.databinding.ObservableBoolean ShowFlag, int fieldId) {
        // Only fieldId 0 sets the bit and reports a change. Other field ids on the same observable
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayLayout(RecyclerViewBinding2 DisplayLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowOther(androidx.databinding.ObservableBoolean ShowOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        // The dirty bits are copied and cleared under the lock. A change that arrives while this
        // pass runs therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int LoadingStateViewGONEVISIBLE = 0;
        MineClickListener viewModelOnBookStoreClickViewModelAndroidxDatabindingViewViewAndroidxDatabindingViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnBookStoreClickAndroidxDatabindingViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean ShowFlag = null;
        androidx.databinding.ObservableBoolean ShowOther = null;
        RecentHistoryViewModel viewModel = this.mViewModel;
        MineDisplayViewModel viewModelAdapter = null;
        int FlagGONEVISIBLE = 0;

        // 0x1d is the union of the hasData (0x1), loadingState (0x4), view-model (0x8) and
        // full-rebind (0x10) bits. A change to the display layout alone (0x2) skips all
        // recomputation here.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {

                        // A single MineClickListener is created on first use and reused
                        // afterwards. setValue returns null for a null model, so in that case the
                        // first text ends up with no click listener.
                        if (viewModel != null) {
                            // read viewModel::onBookStoreClick
                            viewModelOnBookStoreClickViewModelAndroidxDatabindingViewViewAndroidxDatabindingViewOnClickListener = (((mClickListener == null) ? (mClickListener = new MineClickListener()) : mClickListener).setValue(viewModel));
                        }
                        // read null == viewModel ? null : (viewModel::onBookStoreClick)
                        viewModelOnBookStoreClickAndroidxDatabindingViewViewOnClickListener = (((viewModel) == (null)) ? (null) : (viewModelOnBookStoreClickViewModelAndroidxDatabindingViewViewAndroidxDatabindingViewOnClickListener));

                }
                // Example: if only hasData changes, the flags are 0x1. Then 0x1 & 0x19 is nonzero,
                // so the adapter is re-read and the second text's visibility is recomputed. Both
                // 0x18 and 0x1c fail, so the click listener and the third text are left as they
                // are.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.adapter;
                        }

                            // With no view model or no adapter, ShowFlag stays null and the
                            // visibility is computed from false.
                            if (viewModelAdapter != null) {
                                ShowFlag = viewModelAdapter.hasData;
                            }
                            a(0, ShowFlag);


                            FlagGONEVISIBLE = BindingUtils.booleanToVisibility((ShowFlag != null) ? ShowFlag.get() : false);
                }
                // Follows the same pattern for loadingState, which drives the third text's
                // visibility and is treated as false when missing.
                if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        ShowOther = viewModel.loadingState;
                    }
                    a(2, ShowOther);


                    LoadingStateViewGONEVISIBLE = BindingUtils.booleanToVisibility((ShowOther != null) ? ShowOther.get() : false);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full rebind, because no other change sets 0x10.
            this.mDisplayLayout.setFlag(true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // viewModelAdapter is assigned only in the 0x19 block. 0x18 is a subset of 0x19, so
            // any pass that reaches this branch has also re-read the adapter, and it is null only
            // when the model or its adapter is null.
            this.mDisplayLayout.setViewModel(viewModelAdapter);
            this.mTextOne.setOnClickListener(viewModelOnBookStoreClickAndroidxDatabindingViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mTextTwo.setVisibility(FlagGONEVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mTextThree.setVisibility(LoadingStateViewGONEVISIBLE);
        }
        a(mDisplayLayout);
    }
    // Forwards clicks to the view model; setValue yields null when there is no view model
    public static class MineClickListener implements android.view.View.OnClickListener{
        /**
         * Set by setValue before the listener is attached. onClick forwards to onBookStoreClick on
         * whichever model was set last.
         */
        private RecentHistoryViewModel value;
        public MineClickListener setValue(RecentHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onBookStoreClick(arg0);
        }
    }
}
