/*
 * Binds the hobby choosing layout. The constructor finds the views through mapBindings, sets up
 * one click listener and marks everything dirty, after which the base binding calls
 * executeBindings to apply pending changes. Setters and invalidateAll record what changed as bits
 * in mDirtyFlags under a lock, and executeBindings takes and clears those bits in one step before
 * it touches any view. Clicks on the save text come back to onItemClick, which asks the current
 * activity to show the save fragment.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.setting.hobby.HobbyChooseActivity;

public class HobbyChooseBindingImpl extends HobbyChooseBinding2  implements IndexedClickListener.IndexedClickCallback{

    /**
     * No included layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no expressions go into fixed slots of the bindings array: title at
     * 2, description at 3 and pager at 4. Slot 0 is the root and slot 1 is the tagged save text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HobbyChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HobbyChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot numbers, so
        // titleText comes from slot 2 and saveText from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout tags are cleared once mapBindings has used them, and setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.saveText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new IndexedClickListener(this, 1);
        // Runs last so that the first rebind sees every field assigned. It replaces the all-ones
        // start value of mDirtyFlags with the single 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, and it is the only bit executeBindings tests here.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a change and the next executeBindings, which resets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 17 and 24 are the only ids this layout accepts. Any other id returns false, so the
        // caller knows the variable does not belong here.
        if (17 == variableId) {
            setActivity((HobbyChooseActivity) value);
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
    public void setActivity(@Nullable HobbyChooseActivity activity) {
        this.activity = activity;
        // Sets bit 0x1, which executeBindings does not test, because onItemClick reads the
        // activity only when the click happens. Example: after setActivity the flags are 0x1, and
        // 0x1 & 0x4 is 0, so the listener is not attached again.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HobbyViewModel viewModel) {
        // Only stores the reference. No dirty bit or rebind follows, and executeBindings does not
        // read it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the count is 0), so there is no field change to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the same lock means a change made during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.tencent.radio.setting.hobby.HobbyChooseActivity activity = this.activity;
        // Only a full invalidation, such as the one from the constructor, attaches the listener,
        // and that one listener object serves for the whole life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.saveText.setOnClickListener(callback);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tencent.radio.setting.hobby.HobbyChooseActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The index passed in is not read. A click made before any activity is set does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.showHobbySaveFragment();
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
