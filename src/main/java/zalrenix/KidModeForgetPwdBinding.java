/*
 * Binds a forgot-password screen made of a fixed content text, a button and five included item
 * rows, each row being its own ForgetItemBinding. The fixed texts are written only on a full
 * refresh, which is bit 0x2 from invalidateAll. Setting the fragment sets bit 0x1 and rewires the
 * button's click listener. This parent owns the five row bindings: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass on to them, so one pass on
 * the parent also runs every pending row pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.kidmode.pwd.KidModeForgetPwdFragment;

public class KidModeForgetPwdBinding extends KidModeForgetPwdBaseBinding  {

    /**
     * Ten binding slots in total. The includes are recorded against slot 1, the container view
     * that holds the five rows.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private FragmentOnClickListenerImpl mFragmentOnClickListener;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final ForgetItemBinding mboundView4;
    @Nullable
    private final ForgetItemBinding mboundView5;
    @Nullable
    private final ForgetItemBinding mboundView6;
    @Nullable
    private final ForgetItemBinding mboundView7;
    @Nullable
    private final ForgetItemBinding mboundView8;

    static {
        // five included item layouts inside the container at index 1
        sIncludes.setIncludes(1,
                new String[]{"radio_kid_mode_forget_item", "radio_kid_mode_forget_item", "radio_kid_mode_forget_item",
                "radio_kid_mode_forget_item", "radio_kid_mode_forget_item"}, new int[]{4, 5, 6, 7, 8},
                new int[]{R.layout.radio_kid_mode_forget_item, R.layout.radio_kid_mode_forget_item,
                R.layout.radio_kid_mode_forget_item, R.layout.radio_kid_mode_forget_item,
                R.layout.radio_kid_mode_forget_item});
        sViewsWithIds = new SparseIntArray();
        // The dot view has only an id, so it lands in slot 9 and is passed up as dotView. Slots 2
        // and 3 are the content text and the button, and slots 4 to 8 are the included rows.
        sViewsWithIds.put(R.id.kid_mode_pwd_forget_item_dot, 9);
    }

    public KidModeForgetPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private KidModeForgetPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (View) bindings[9]
            );
        this.contentText.setTag(null);
        this.forgetButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ForgetItemBinding) bindings[4];
        // Each row is registered as a contained binding, so a rebind the row requests is routed
        // through this parent. All five rows must be registered one by one.
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ForgetItemBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (ForgetItemBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (ForgetItemBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (ForgetItemBinding) bindings[8];
        setContainedBinding(this.mboundView8);

        setRootTag(root);
        // Sets the full-refresh bit so that the first pass writes the fixed texts into the content
        // view and every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The rows are invalidated too, because each row's own flags decide whether
                // executeBindingsOn does any work for it.
                mDirtyFlags = 0x2L;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's bits or any row's bits are set. Rows are checked
        // in order and the first one with work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 47 routes to setFragment; other ids return false.
        if (47 == variableId) {
            setFragment((KidModeForgetPwdFragment) variable);
        } 
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable KidModeForgetPwdFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every row gets the same lifecycle owner as this parent.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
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

        FragmentOnClickListenerImpl fragmentOnClickListener = null;
        KidModeForgetPwdFragment fragment = null;

        fragment = this.fragment;

        // The listener object is created once and reused, and setValue points it at the current
        // fragment. When the fragment is null this block is skipped, fragmentOnClickListener stays
        // null, and the button's listener is cleared further down.
        if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
            FragmentOnClickListenerImpl listener;
            if (mFragmentOnClickListener == null) {
                listener = new FragmentOnClickListenerImpl();
                mFragmentOnClickListener = listener;
            } else {
                listener = mFragmentOnClickListener;
            }
            fragmentOnClickListener = listener.setValue(fragment);
        }
        // Only a full refresh (0x2) writes the fixed strings, because none of them depends on the
        // fragment. For example, a later setFragment sets 0x1 alone: that skips this block but
        // still matches 0x3 for the button.
        if ((dirtyFlags & 0x2L) != 0) {
            // The content text is a format string filled with one other string resource as its
            // only argument.
            TextViewBindingAdapter.setText(this.contentText,
                    ResourceUtils.getFormattedString(R.string.kid_mode_pwd_forget_content_5,
                    new Object[]{ResourceUtils.getString(R.string.kid_mode_pwd_forget_content_mail)}));
            // The rows take content strings _1 to _4 and _6 in that order, while _5 is the format
            // string used for the content text.
            this.mboundView4.setText(getRoot().getResources().getString(R.string.kid_mode_pwd_forget_content_1));
            this.mboundView5.setText(getRoot().getResources().getString(R.string.kid_mode_pwd_forget_content_2));
            this.mboundView6.setText(getRoot().getResources().getString(R.string.kid_mode_pwd_forget_content_3));
            this.mboundView7.setText(getRoot().getResources().getString(R.string.kid_mode_pwd_forget_content_4));
            this.mboundView8.setText(getRoot().getResources().getString(R.string.kid_mode_pwd_forget_content_6));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on 0x1 or 0x2. With no fragment, the listener passed here is null.
            this.forgetButton.setOnClickListener(fragmentOnClickListener);
        }
        // Each row's own pass runs after this pass has set the row texts, so the new texts reach
        // the row views during the same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }

    /**
     * Reusable click handler bound to one fragment at a time. setValue returns null for a null
     * fragment, so no listener is installed when there is nothing to call.
     */
    public static class FragmentOnClickListenerImpl implements View.OnClickListener {
        private KidModeForgetPwdFragment value;

        public FragmentOnClickListenerImpl setValue(KidModeForgetPwdFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Hands the clicked view to the fragment's copyMailContent.
            this.value.copyMailContent(view);
        }
    }
}
