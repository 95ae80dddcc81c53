/*
 * Feeds recyclerView from a ScriptCategoryViewModel held in the inherited data field. The value
 * inside bannerAdapter becomes the adapter, the value inside layoutManager becomes the layout
 * manager, and the result of createItemDecoration() becomes the decoration. The two
 * ObservableFields occupy local slots 0 and 1 and raise bits 0x1 and 0x2; setData raises 0x4 and
 * invalidateAll raises 0x8. b() takes and clears the bits, then applies each piece only when a bit
 * it depends on is set.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a ScriptCategoryViewModel's adapter, layout manager and item decoration to a single RecyclerView
 * inside a LinearLayout.
 */
public class LinearRecyclerBinding extends RecyclerViewBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LinearRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LinearRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 holds data.bannerAdapter and 1 holds
        // data.layoutManager.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        a(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x8, which is part of all three masks in b() (0xd, 0xe
                // and 0xc). As a result, the adapter, layout manager and decoration are all
                // applied again.
                mDirtyFlags = 0x8L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setData((ScriptCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ScriptCategoryViewModel Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x4 is in every mask in b(). A new data object therefore refreshes all three
            // pieces and registers both observables again on that object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAdapterChanged((ObservableField<ScriptEntranceBannerAdapter>) object, fieldId);
            case 1 :
                return onLayoutManagerChanged((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
        }
        return false;
    }
    private boolean onAdapterChanged(ObservableField<ScriptEntranceBannerAdapter> DataBannerAdapter, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports set() with field id 0. Other ids are ignored and return
            // false.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onLayoutManagerChanged(ObservableField<RecyclerView.LayoutManager> DataLayoutManager, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes raised while views are being
        // updated land in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<ScriptEntranceBannerAdapter> DataBannerAdapter = null;
        ObservableField<RecyclerView.LayoutManager> DataLayoutManager = null;
        ScriptEntranceBannerAdapter DataBannerAdapterGet = null;
        RecyclerView.LayoutManager DataLayoutManagerGet = null;
        ScriptCategoryViewModel Data = data;
        RecyclerView.ItemDecoration DataItemDecoration = null;

        // 0xd is 0x1 | 0x4 | 0x8. The adapter is read again when its field changed, when data
        // changed, or on a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {


                if (Data != null) {
                    // read data.bannerAdapter
                    DataBannerAdapter = Data.bannerAdapter;
                }
                // This moves the slot-0 listener to the current bannerAdapter field. With null
                // data the listener is unregistered.
                updateRegistration(0, DataBannerAdapter);


                if (DataBannerAdapter != null) {
                    // read data.bannerAdapter.get()
                    DataBannerAdapterGet = DataBannerAdapter.get();
                }
        }
        // Example: layoutManager.set() alone gives 0x2. Both 0x2 & 0xd and 0x2 & 0xc are 0, so
        // only setLayoutManager runs further down.
        if ((dirtyFlags & 0xeL) != 0) {


                if (Data != null) {
                    // read data.layoutManager
                    DataLayoutManager = Data.layoutManager;
                }
                updateRegistration(1, DataLayoutManager);


                if (DataLayoutManager != null) {
                    // read data.layoutManager.get()
                    DataLayoutManagerGet = DataLayoutManager.get();
                }
        }
        // createItemDecoration() is called only for 0x4 or 0x8, never for a change in either
        // observable. It therefore runs once per new data object or full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
                if (Data != null) {
                    // read data.createItemDecoration()
                    DataItemDecoration = Data.createItemDecoration();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With null data or an empty field this passes null, which detaches any adapter from
            // the RecyclerView.
            this.recyclerView.setAdapter(DataBannerAdapterGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.recyclerView.setLayoutManager(DataLayoutManagerGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // bindItemDecoration receives null when data is null.
            RecyclerViewBindings.bindItemDecoration(this.recyclerView, DataItemDecoration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.bannerAdapter
        flag 1 (0x2L): data.layoutManager
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
