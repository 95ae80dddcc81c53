/*
 * Binds a KidModeEntranceFragment to the entrance layout, which includes two rule-item layouts.
 * Changes set bits in mDirtyFlags: 1 or 2 when the duration or length child reports a change, 4
 * when the fragment is set and 8 on full invalidation. executeBindings applies the done-button
 * listener and the fixed icons and texts of both rules, then flushes each child's own pending
 * bindings. Invalidation, pending-binding checks and the lifecycle owner are all passed down to
 * both children.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.kidmode.entrance.KidModeEntranceFragment;

public class KidModeEntranceBindingImpl extends KidModeEntranceBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private FragmentClickListener mFragmentClickListener;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final LinearLayout bodyLayout;
    @NonNull
    private final Button doneButton;

    static {
        // Layout slot 1 includes the rule-item layout twice, placing the two child bindings in
        // slots 3 and 4.
        sIncludes.setIncludes(1, new String[]{"radio_kid_mode_entrance_rule_item", "radio_kid_mode_entrance_rule_item"}, new int[]{3, 4}, new int[]{R.layout.radio_kid_mode_entrance_rule_item, R.layout.radio_kid_mode_entrance_rule_item});
    }

    public KidModeEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private KidModeEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two child bindings, watched as fields 0 and 1. Slot
        // 4 becomes durationRule and slot 3 becomes lengthRule.
        super(bindingComponent, root, 2, (ItemInfoBaseBinding) bindings[4], (ItemInfoBaseBinding) bindings[3]);
        this.mDirtyFlags = -1;
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.doneButton = (Button) bindings[2];
        this.doneButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 alone still triggers both the listener (mask 12) and the static rule
            // content (mask 8) in executeBindings.
            this.mDirtyFlags = 8;
        }
        // Children are invalidated too, because their bindings are executed from within this
        // binding's pass.
        this.lengthRule.invalidateAll();
        this.durationRule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        // Checked outside the lock; reports pending work if either child still has unbound
        // changes.
        if (this.lengthRule.hasPendingBindings() || this.durationRule.hasPendingBindings())
            return true;
        else
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVar = true;
        // 47 matches the id notified in setFragment; other ids return false.
        if (47 == variableId) {
            setFragment((KidModeEntranceFragment) variable);
        } else {
            isSetVar = false;
        }
        return isSetVar;
    }

    @Override
    public void setFragment(@Nullable KidModeEntranceFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both children, so their bindings follow the same lifecycle as
        // this one.
        this.lengthRule.setLifecycleOwner(lifecycleOwner);
        this.durationRule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isSetVar;
        switch (localFieldId) {
            default:
                isSetVar = false;
                break;
            case 0:
                isSetVar = this.onDurationRuleChanged((ItemInfoBaseBinding) object, fieldId);
                break;
            case 1:
                isSetVar = this.onLengthRuleChanged((ItemInfoBaseBinding) object, fieldId);
                break;
        }
        return isSetVar;
    }

    private boolean onDurationRuleChanged(ItemInfoBaseBinding durationRule, int fieldId) {
        // Field id 0 means the whole child changed, and only that case sets bit 1. Any other
        // property id is reported as not handled.
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLengthRuleChanged(ItemInfoBaseBinding lengthRule, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // are kept for the next one.
            this.mDirtyFlags = 0;
        }
        KidModeEntranceFragment fragment = this.fragment;
        KidModeEntranceBindingImpl.FragmentClickListener fragmentClickListener = null;
        // Mask 12 is bit 4 or bit 8, meaning a new fragment or a full rebind. A null fragment
        // leaves the listener null, which clears the done button's click handler.
        if ((12 & dirtyFlags) != 0 && fragment != null) {
            if (this.mFragmentClickListener == null) {
                fragmentClickListener = new KidModeEntranceBindingImpl.FragmentClickListener();
                this.mFragmentClickListener = fragmentClickListener;
            } else {
                fragmentClickListener = this.mFragmentClickListener;
            }
            fragmentClickListener = fragmentClickListener.setFragment(fragment);
        }
        if ((12 & dirtyFlags) != 0) {
            this.doneButton.setOnClickListener(fragmentClickListener);
        }
        // Icons and texts come from fixed resources, so they are set only on full invalidation and
        // not when the fragment changes.
        if ((8 & dirtyFlags) != 0) {
            this.durationRule.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_kid_mode_rule_time_duration));
            this.durationRule.setName(getRoot().getResources().getString(R.string.kid_mode_rule_time_duration_title));
            this.durationRule.setDescription(getRoot().getResources().getString(R.string.kid_mode_rule_time_duration_desc));
            this.lengthRule.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_kid_mode_rule_time_length));
            this.lengthRule.setName(getRoot().getResources().getString(R.string.kid_mode_rule_time_length_title));
            this.lengthRule.setDescription(getRoot().getResources().getString(R.string.kid_mode_rule_time_length_desc));
        }
        // Runs each child's pending bindings on every pass, after the values above have been
        // pushed into them.
        executeBindingsOn(this.lengthRule);
        executeBindingsOn(this.durationRule);
    }

    /**
     * Forwards done-button clicks to the fragment's onEntranceClicked. One instance is kept and
     * retargeted on each rebind, and setFragment returns null for a null fragment.
     */
    public static class FragmentClickListener implements View.OnClickListener {
        private KidModeEntranceFragment fragment;

        public KidModeEntranceBindingImpl.FragmentClickListener setFragment(KidModeEntranceFragment fragment) {
            this.fragment = fragment;
            if (fragment == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.fragment.onEntranceClicked(view);
        }
    }
}
