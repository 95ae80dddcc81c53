/*
 * Binds a HotWordsViewModel to a panel that includes an ad header layout and a ranked hot-word
 * list layout, each with its own nested binding. setViewModel and invalidateAll set bits in
 * mDirtyFlags under a lock. Later, b() takes and clears those bits, hands the model's ad data and
 * rank presenter to the nested bindings, and sets the list, container and title visibility from
 * the model's ObservableBoolean. Changes for local field ids 0 to 2 arrive through a(int, Object,
 * int) and set their own bits.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class SearchAdsHotWordsBinding extends RankPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Five binding slots: the root at slot 0 includes the ad panel layout in slot 3 and the
        // hot-word rank layout in slot 4. The constructor casts these to SearchGdtAdBinding and
        // NestedListBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"radio_gdt_search_ad_panel", "radio_search_hot_words_rank_layout"},
            new int[] {3, 4},
            new int[] {R.layout.radio_gdt_search_ad_panel, R.layout.radio_search_hot_words_rank_layout});
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final ConstraintLayout container2;
    
    public SearchAdsHotWordsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    

    private SearchAdsHotWordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match ids 0 to 2 handled by a(int, Object, int); slots 2 and 1 supply
        // the container and the title view.
        super(bindingComponent, root, 3
            , (SearchGdtAdBinding) bindings[3]
            , (NestedListBinding) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.container2 = (ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        a(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending field bits, but 0x10 alone passes
            // both masks 0x18 and 0x19 in b(), so every expression is recomputed.
            mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        listBinding.invalidateAll();
        c();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when this binding's flags are non-zero or either nested binding reports
        // pending bindings.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        switch (variableId) {
            
            case 24: {
                setViewModel((HotWordsViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HotWordsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 lies in both masks 0x18 and 0x19, so the next b() re-reads ad data,
            // presenter and visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
    }
        
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: 0 is the visibility ObservableBoolean, 1 the ad panel binding,
        // 2 the rank list binding. Only fieldId 0 sets a bit and returns true; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableBoolean((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSearchAdPanel((SearchGdtAdBinding) object, fieldId);
            case 2 :
                return onChangeHotWordsRank((NestedListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableBoolean(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeSearchAdPanel(SearchGdtAdBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeHotWordsRank(NestedListBinding object, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock means a change that arrives during
            // this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int panelVisibility = 0;
        HotWordsViewModel viewModel = this.viewModel;
        ObservableBoolean androidXDatabindingViewDataBindingSafeUnboxIsLoadingFinished = null;
        HotWordsRankData rankData = null;
        HotWordsRankPresenter rankPresenter = null;

        // Mask 0x18 is the view-model bit plus the full-rebind bit. A null model leaves rankData
        // and rankPresenter null, and they are still passed down.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    rankData = viewModel.getAdData();
                    rankPresenter = viewModel.getRankPresenter();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingFinished
                    androidXDatabindingViewDataBindingSafeUnboxIsLoadingFinished = viewModel.getVisible();
                }
                // The observable, possibly null, is passed to a under local field id 0, the id
                // that a(int, Object, int) routes to onChangeObservableBoolean.
                a(0, androidXDatabindingViewDataBindingSafeUnboxIsLoadingFinished);


                // Example: if only the ObservableBoolean changed, dirtyFlags is 0x1, which fails
                // 0x18 but passes 0x19, so only visibility is recomputed. A null model or
                // observable counts as false.
                panelVisibility = BindingUtils.booleanToVisibility((androidXDatabindingViewDataBindingSafeUnboxIsLoadingFinished != null) ? androidXDatabindingViewDataBindingSafeUnboxIsLoadingFinished.get() : false);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            this.headerBinding.setViewModel(rankData);
            this.listBinding.setViewModel(rankPresenter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // List root, container and title all take the same visibility value.
            this.listBinding.getRoot().setVisibility(panelVisibility);
            this.container.setVisibility(panelVisibility);
            this.titleView.setVisibility(panelVisibility);
        }
        a(headerBinding);
        a(listBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
