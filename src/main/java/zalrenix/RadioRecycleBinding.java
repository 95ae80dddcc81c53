/*
 * Binds an AsmrPlayClickViewModel to a RelativeLayout holding a title and a pull-to-refresh
 * recycler view. Clicks on the title go to onPlayClick, and the recycler's adapter is the model's
 * playController. No observable is registered, so only setItem (bit 0x1) and invalidateAll (bit
 * 0x2) lead to work in executeBindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class RadioRecycleBinding extends RadioListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mClickListener;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Maps three views: index 0 is the RelativeLayout, 1 the recycler view and 2 the title.
     */
    public RadioRecycleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RadioRecycleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing inside the model is observed. A change to
        // playController shows up only after setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RadioPullToRefreshRecycleView) bindings[1]
            );
        this.titleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the only bit that triggers the setMode call, so pull-to-refresh is disabled on
     * the first pass and on later invalidateAll calls but not on setItem.
     */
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
        if (24 == variableId) {
            setItem((AsmrPlayClickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1 and requests a rebind. A null item makes the next pass clear the title's listener
     * and set a null adapter.
     */
    @Override
    public void setItem(@Nullable AsmrPlayClickViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * No observable is ever registered, so false is returned for every id.
     */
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
        AsmrEditPackAdapter itemPlayController = null;
        OnClickListenerImpl itemOnPlayClickAndroidViewViewOnClickListener = null;
        AsmrPlayClickViewModel item = this.item;

        // 0x3 covers both bits, so a new item or a full invalidation re-reads playController and
        // re-points the click listener.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (item != null) {
                        // read item.playController
                        itemPlayController = item.playController;
                    }

                    // The single OnClickListenerImpl is created on first use and then only
                    // re-pointed to the current item.
                    if (item != null) {
                        // read item.onPlayClick(android.view.View)
                        itemOnPlayClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setItem(item));
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setOnClickListener(itemOnPlayClickAndroidViewViewOnClickListener);
            this.recyclerView.setAdapter(itemPlayController);
        }
        // Runs only on invalidation, since setItem never sets 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.recyclerView.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AsmrPlayClickViewModel iItem;
        /**
         * Returns null for a null item, which then becomes the title's listener; otherwise returns
         * this, now pointing at the new item.
         */
        public OnClickListenerImpl setItem(AsmrPlayClickViewModel Item) {
            this.iItem = Item;
            return Item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's onPlayClick.
            this.iItem.onPlayClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
