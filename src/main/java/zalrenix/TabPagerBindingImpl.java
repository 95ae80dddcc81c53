/*
 * Binds a MessageTabsViewModel to a view pager. The model supplies the pager adapter, acts as the
 * page-change listener, and exposes an observable current page index. Bits in mDirtyFlags record
 * what changed: 0x1 the page index, 0x2 the model, 0x4 full invalidation. executeBindings
 * re-applies the adapter, listener and offscreen limit only when the model changes or on full
 * invalidation. The current item is re-applied on any change.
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
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public class TabPagerBindingImpl extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The tab layout is found by resource id into slot 2. The root occupies slot 0 and the
        // pager slot 1.
        sViewsWithIds.put(R.id.radio_message_center_tablayout, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the view array (slots 0 to 2) that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used for the current page index in onFieldChange.
        super(bindingComponent, root, 1 , (TabLayout) bindings[2]
                , (SafeViewPager) bindings[1]);

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough, because both masks tested in executeBindings (0x7 and 0x6)
            // include it.
            mDirtyFlags = 0x4L;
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
        // 24 selects the view model. Any other id returns false.
        if (24 == variableId) {
            setViewModel((MessageTabsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageTabsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return updateIndexRegistration((ObservableInt) object, fieldId);
            }
        }
        return false;
    }
    private boolean updateIndexRegistration(ObservableInt f, int fieldId) {
        // Only fieldId 0, a change of the whole ObservableInt, marks the page index dirty. Other
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableInt index = null;
        boolean pagerAdapterIsNull = false;
        PagerAdapter pagerAdapter = null;
        int currentItem = 0;
        MessageTabsViewModel viewModel = this.viewModel;

        // Any stored bit re-reads the page index and re-registers slot 0, so the binding listens
        // to the current model's ObservableInt.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                index = viewModel.getCurrentPage();
            }
            updateRegistration(0, index);
            if (index != null) {
                currentItem = index.get();
            } else {
                currentItem = 0;
            }

            // The adapter is read only on a model change or full invalidation. A page index change
            // alone leaves it null here and unused. 0x8 or 0x10 then records whether the adapter
            // is present.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (viewModel != null) {
                    pagerAdapter = viewModel.getPagerAdapter();
                }
                pagerAdapterIsNull = pagerAdapter == null;
                if ((dirtyFlags & 0x6L) != 0L) {
                    if (pagerAdapterIsNull) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        int offscreenPageLimit;
        // Keeps every page except the current one alive. For example, an adapter with 4 pages
        // gives a limit of 3, while one with 0 pages gives -1.
        if ((dirtyFlags & 0x8L) != 0L) {
            if (pagerAdapter != null) {
                offscreenPageLimit = pagerAdapter.getCount();
            } else {
                offscreenPageLimit = 0;
            }
            offscreenPageLimit--;
        } else {
            offscreenPageLimit = 0;
        }
        // A null adapter gives a limit of 0. Without a model-level change the limit is also 0, but
        // it is not applied.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (pagerAdapterIsNull) {
                offscreenPageLimit = 0;
            }
        } else {
            offscreenPageLimit = 0;
        }

        // The listener and adapter are set before the current item, so the index applies to the
        // new adapter. The model itself is the page-change listener, even when it is null.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.viewPager.setOnPageChangeListener(viewModel);
            this.viewPager.setAdapter(pagerAdapter);
            this.viewPager.setOffscreenPageLimit(offscreenPageLimit);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // Applied on any change, so binding a new model also selects that model's page. A
            // missing index field selects page 0.
            this.viewPager.setCurrentItem(currentItem);
        }
    }
}
