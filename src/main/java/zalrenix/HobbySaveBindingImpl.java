/*
 * Binds the hobby saving layout. mapBindings fills the view slots, the constructor wraps this
 * binding in one click listener and marks a full rebind, and executeBindings later attaches that
 * listener to the save text. Setter changes are recorded as bits in mDirtyFlags under a lock and
 * taken out in one step per pass. A click on the save text reaches onItemClick, which tells the
 * current fragment that the countdown finished.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.setting.hobby.ui.HobbySaveFragment;

public class HobbySaveBindingImpl extends HobbySaveBinding  implements IndexedClickListener.IndexedClickCallback{

    /**
     * No included layouts for mapBindings to handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Fixed slots for the views that have ids: selected container at 2 (passed on as background),
     * title at 3 and description at 4. Slot 0 is the root and slot 1 is the tagged save text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.selected_container, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HobbySaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HobbySaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so saveText is taken from
        // slot 1, between background and titleText.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The binding tags are cleared once they have been resolved, and setRootTag then links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.saveText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new IndexedClickListener(this, 1);
        // Called after all fields are set, so the first pass sees a complete binding. It leaves
        // only bit 0x4 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit and the only one executeBindings checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Accepts id 48 for the fragment and 24 for the view model. Any other id returns false so
        // the caller can tell the variable does not belong here.
        if (48 == variableId) {
            setFragment((HobbySaveFragment) value);
        }
        else if (24 == variableId) {
            setViewModel((HobbyViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable HobbySaveFragment fragment) {
        this.fragment = fragment;
        // Bit 0x1 is not tested in executeBindings, because onItemClick reads the fragment field
        // when the click happens. Example: flags 0x1 & 0x4 is 0, so replacing the fragment does
        // not attach the listener again.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HobbyViewModel viewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count is 0, so no field change can arrive.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps a change made mid-pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.tencent.radio.setting.hobby.ui.HobbySaveFragment fragment = this.fragment;
        // Only a full rebind attaches the listener, and the same listener object is kept from then
        // on.
        if ((dirtyFlags & 0x4L) != 0) {

            this.saveText.setOnClickListener(callback);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tencent.radio.setting.hobby.ui.HobbySaveFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The index argument is ignored. Without a fragment the click is dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onCountdownFinished();
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
