/*
 * Concrete binding that wires a ClickableItemViewModel into an action button and a refresh list.
 * The button gets the listener held in the model's observable clickListener field, and the list
 * gets the model's item as its adapter. Pull-to-refresh is switched off on each full rebind. There
 * are no includes and no id-only views, so three slots cover the root, the button and the list.
 * setViewModel and the watched listener field only set bits in mDirtyFlags, and b() later applies
 * just what those bits cover.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class RefreshRecycleBindingImpl extends RefreshRecycleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Bit mask of pending changes; all bits are set until the first binding pass
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public RefreshRecycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RefreshRecycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the clickListener observable handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (RadioPullToRefreshRecycleView) bindings[2]
            );
        this.mActionButton.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRefreshView.setTag(null);
        a(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only bit that reaches the setMode call. The
                // constructor's call here also replaces the initial -1.
                mDirtyFlags = 0x4L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted. Any other id returns false and changes nothing.
        if (24 == variableId) {
            setViewModel((ClickableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickableItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model, which re-reads both the listener and the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClickListener(androidx.databinding.ObservableField<android.view.View.OnClickListener> ClickListener, int fieldId) {
        // Only fieldId 0 counts as a change and sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so changes made during the pass
        // stay pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelClickListenerGet = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> ClickListener = null;
        AlbumShowPlayEndRecommendAdapter viewModelItem = null;
        ClickableItemViewModel viewModel = this.mViewModel;

        // Example: calling set on the model's clickListener field sets 0x1. Then 0x1 & 0x7 is
        // nonzero, so the listener is re-read and reattached, but 0x1 & 0x6 is zero, so the
        // adapter is not reassigned.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clickListener
                        ClickListener = viewModel.clickListener;
                    }
                    a(0, ClickListener);


                    // A null model or an empty field leaves the button with a null listener.
                    if (ClickListener != null) {
                        // read viewModel.clickListener.get()
                        viewModelClickListenerGet = ClickListener.get();
                    }
            // The adapter is read only for a new model or a full rebind.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.item
                        viewModelItem = viewModel.item;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mActionButton.setOnClickListener(viewModelClickListenerGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The adapter is reassigned only under 0x6, so a change to the listener alone never
            // resets the list's adapter.
            this.mRefreshView.setAdapter(viewModelItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The refresh mode depends on nothing in the model, so it is set only when the
            // full-rebind bit is present.
            this.mRefreshView.setMode(com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView.Mode.DISABLED);
        }
    }
}
