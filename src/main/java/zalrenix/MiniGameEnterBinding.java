/*
 * Binding for a constraint layout whose two child views, an AsyncImageView and a TextView, are
 * found by id and handed to the base class; it observes no fields and pushes no data, so a rebind
 * only clears its flag.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class MiniGameEnterBinding extends PlayerMiniGameCenterWidgetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers index the array from mapBindings: 0 is the root, and 1 and 2 feed miniGameEnterPic
        // and miniGameSkip. The count of 3 passed to mapBindings must stay one above the highest slot.
        sViewIds.put(R.id.mini_game_enter_pic, 1);
        sViewIds.put(R.id.mini_game_skip, 2);
    }

    public MiniGameEnterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewIds));
    }

    private MiniGameEnterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0, (AsyncImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding sets.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag; no view is written.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
