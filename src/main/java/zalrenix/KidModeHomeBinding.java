/*
 * Binds a home screen's exit button and pager to a view model. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. On either bit, executeBindings builds or reuses the click listener
 * and reads the view model's pager adapter. It then sets the button listener, the adapter, and an
 * offscreen page limit equal to the adapter's page count. Bits 0x4 and 0x8 are set only inside
 * that pass, to record whether the adapter was present.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public class KidModeHomeBinding extends KidModeHomeBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private ViewModelClickListenerImpl mViewModelClickListener;

    private long mDirtyFlags = -1L;

    static {
        // The action bar, tab container and tab layout have no binding expressions, so they are
        // found by id into slots 3 to 5. Slot 1 is the button and slot 2 the pager.
        sViewsWithIds.put(R.id.kid_mode_home_action_bar, 3);
        sViewsWithIds.put(R.id.kid_mode_home_tab_container, 4);
        sViewsWithIds.put(R.id.kid_mode_home_tab_layout, 5);
    }

    public KidModeHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private KidModeHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (Button) bindings[1]
            , (FrameLayout) bindings[4]
            , (TabLayout) bindings[5]
            , (SafeViewPager) bindings[2]
            );
        this.button.setTag(null);
        this.viewPager.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // The full-refresh bit makes the first pass set the listener and the adapter even before a
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Only id 24 routes to setViewModel; other ids return false.
        if (24 == variableId) {
            setViewModel((KidModeHomeViewModel) variable);
        } 
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KidModeHomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean adapterNull = false;
        int count = 0;

        PagerFragmentAdapter pagerAdapter = null;
        ViewModelClickListenerImpl viewModelOnExitClickListener = null;
        KidModeHomeViewModel viewModel = null;

        viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // One listener object is reused across passes, and setValue points it at the
                // current view model.
                viewModelOnExitClickListener = (((mViewModelClickListener == null) ? (mViewModelClickListener = new ViewModelClickListenerImpl()) : mViewModelClickListener).setValue(viewModel));
                pagerAdapter = viewModel.getPagerAdapter();
            }

            // The adapter is read only from a non-null view model, so this is also true when the
            // view model itself is null.
            adapterNull = (pagerAdapter) == (null);
            // 0x4: adapter present, 0x8: adapter missing
            if((dirtyFlags & 0x3L) != 0) {
                if(adapterNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The page count is read only when the adapter-present bit was just set. For example, an
        // adapter with 3 pages gives a count of 3, while a missing view model or adapter gives 0.
        count = (((dirtyFlags & 0x4L) != 0) && ((pagerAdapter)!=null))?(pagerAdapter.getCount()):(0);

        // Both branches leave count at 0 unless this pass found an adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (adapterNull) {
                count = 0;
            }
        } else {
            count = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(viewModelOnExitClickListener);
            this.viewPager.setAdapter(pagerAdapter);
            // Asks the pager to keep as many pages on each side as the adapter has. When there is
            // no adapter, 0 is passed as it is.
            this.viewPager.setOffscreenPageLimit(count);
        }
    }
    /**
     * Reusable click handler bound to one view model at a time. setValue returns null for a null
     * view model, so no listener is installed without a target.
     */
    public static class ViewModelClickListenerImpl implements View.OnClickListener{
        private KidModeHomeViewModel value;
        public ViewModelClickListenerImpl setValue(KidModeHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the view model's onExitClick.
            this.value.onExitClick(arg0);
        }
    }
}
