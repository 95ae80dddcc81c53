/*
 * Binds a fragment's observable update-log text to a TextView and sends clicks on the confirm
 * button back to that fragment. State is kept in a dirty-flag bit set: 0x1 means the title field
 * changed, 0x2 means a new fragment was set, and 0x4 means everything is invalid. Setters and
 * change callbacks only set bits under a lock. b() takes and clears the bits in one step, then
 * redoes the work those bits select.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AppUpdateLogViewBindingImpl extends AppUpdateLogBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AppUpdateLogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array has 3 slots, which the private constructor casts as 0 root layout, 1 log
        // TextView and 2 confirm Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppUpdateLogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used as slot 0 for the title in b() and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Each view's tag is cleared once mapBindings has used it to find that view.
        this.logView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        a(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // All bits are marked dirty so the first b() also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: 0x4 alone already lies inside b()'s 0x7 mask, so every branch
            // runs.
            mDirtyFlags = 0x4L;
        }
        c();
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
            // Only id 24 is handled; any other id returns false so the caller knows it was not
            // consumed.
            if (24 == variableId) {
                setFragment((com.tencent.radio.setting.AppUpdateLogViewFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.tencent.radio.setting.AppUpdateLogViewFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes b() fetch the title field again from the new fragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<CharSequence> Title, int fieldId) {
        // Only field id 0 marks the title dirty; other ids report no change.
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
        synchronized(this) {
            // Reading and clearing under the lock keeps any change that arrives during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence titleTitleGet = null;
        com.tencent.radio.setting.AppUpdateLogViewFragment fragment = this.fragment;
        androidx.databinding.ObservableField<CharSequence> title = null;

        // Any of the three bits re-reads the title. For example, setFragment leaves 0x2, so the
        // text is refreshed but the listener is not set again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragment != null) {
                    title = fragment.getUpdateLog();
                }
                // Slot 0 is pointed at the current field, so later changes reach onChangeTitle.
                // When there is no fragment, null is passed.
                updateRegistration(0, title);


            if (title != null) {
                    titleTitleGet = title.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logView, titleTitleGet);
        }
        // mCallback1 is final, so the listener only needs attaching on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.tencent.radio.setting.AppUpdateLogViewFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        // The fragment is read once into a local, so the null check and the call see the same
        // instance.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onFakeShowsEmpty();
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
