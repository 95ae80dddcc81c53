/*
 * Binds one nullable Boolean, loading, to the loading view of radio_ranklist_home_layout. The tab
 * layout and view pager are looked up but never updated. setLoading stores the value and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. b() takes and clears the bits under the object lock,
 * then passes the unboxed value to FrameLoadingBindings.bindShowLoading when either bit is set.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public class RankListHomeBindingImpl extends RankListHomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id, not by binding tag. Each value is a slot in the array that
        // mapBindings fills, so slots 2 and 3 become the tab layout and view pager, while slot 0
        // is the root and slot 1 the loading view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x2, which still
     * makes the first b() run bind the loading view.
     */
    private long mDirtyFlags = -1L;

    public RankListHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RankListHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLoading) bindings[1], (TabLayout) bindings[2], (SafeViewPager) bindings[3]);
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 42 is the loading variable; any other id is ignored and reported as not set.
        if (42 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable is ever registered to
        // report a change here.
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBinderSafeUnboxLoading = false;
        Boolean loading = this.loading;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null loading into false, so an unset variable binds as not
            // loading.
            androidDatabindingViewDataBinderSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FrameLoadingBindings.bindShowLoading(this.loadingView, androidDatabindingViewDataBinderSafeUnboxLoading);
        }
    }
}
