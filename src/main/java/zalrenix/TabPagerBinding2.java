/*
 * Binds an AtmosphereTabViewModel to a pager screen: the model's visible flag shows or hides the
 * tab strip and is passed to the pager's setScrollEnabled, while the model's adapter and layout
 * manager are installed on the RecyclerView. Only the visible flag is observed; the adapter and
 * layout manager are read again only when the model is replaced or everything is invalidated.
 * Dirty bits in mDirtyFlags decide which of these steps b() repeats.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public class TabPagerBinding2 extends AbstractTabPagerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // frequentlyLayout has no binding expression, so it is found by id into slot 4; slots 0 to
        // 3 come from layout tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.frequently_layout, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 visible, 0x2 model swapped, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public TabPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private TabPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the visible observable registered in b().
        super(bindingComponent, root, 1
                , (SafeViewPager) bindings[3]
                , (LinearLayout) bindings[4]
                , (TabLayout) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.viewPager.setTag(null);
        this.tabLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 binds, cast to AtmosphereTabViewModel; other ids return false.
        if (24 == variableId) {
            setViewModel((AtmosphereTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AtmosphereTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model's visible observable; only fieldId 0 marks bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        AtmosphereTabViewModel viewModel = this.viewModel;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        RecyclerView.Adapter viewModelAdapter = null;
        ObservableBoolean viewModelVisible = null;
        boolean viewModelVisibleGet = false;

        // 0x7 covers every bit, so visibility is recomputed on every pass that has any dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelVisible = viewModel.visible;
                }
                updateRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // visible true gives VISIBLE and passes true to setScrollEnabled. False, or a null
                // model, gives GONE, which also removes the tab strip's layout space, and passes
                // false.
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.GONE));

                // 0x6 excludes the visible bit, so toggling visible does not reinstall the adapter
                // and layout manager. With a null model both stay null and are cleared from the
                // list.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            viewPager.setScrollEnabled(viewModelVisibleGet);
            tabLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter and layout manager are set together from the same model read.
            recyclerView.setAdapter(viewModelAdapter);
            recyclerView.setLayoutManager(viewModelLayoutManager);
        }
    }
}
