/*
 * Binds a QqMemberGuideVM to a constraint layout that wraps an included count-down layout and a
 * title TextView. setItem, or a change in the item's visible flag, only sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, pushes
 * the item's banner into the included binding and sets the root's visibility. On a full refresh it
 * also installs the title's arrow drawable and click listener. A click on the title is reported on
 * whichever item is current at that moment.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class CountDownBinding extends CountDownContainerBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * Declares one include under root index 0: the layout radio_count_down_layout, placed into
     * bindings slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout countDownRoot;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    static {
        includes.setIncludes(0, new String[]{"radio_count_down_layout"}, new int[]{2},
                new int[]{R.layout.radio_count_down_layout});
        viewIdMap = null;
    }

    public CountDownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: 0 is the root layout, 1 the title TextView and 2
        // the included binding, and the private constructor reads exactly those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private CountDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the include and 1 for the item's visible flag,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AbstractTitleBinding) bindings[2]
            , (TextView) bindings[1]
            );
        this.countDownRoot = (ConstraintLayout) bindings[0];
        this.countDownRoot.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener is built with this binding as its callback; onItemClick implements that
        // callback and ignores the index.
        clickListener = new IndexedClickListener(this, 1);
        // Runs after the field initializer, so the all-ones starting value is replaced by 0x8 and
        // the first executeBindings takes the full-refresh path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit and is contained in every mask tested in
                // executeBindings (0xe, 0xc, 0x8).
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        countDownLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (countDownLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable ID this binding accepts; any other ID returns false and leaves
        // mItem unchanged.
        if (24 == variableId) {
            setItem((QqMemberGuideVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable QqMemberGuideVM Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 marks the item as replaced, which matches both the banner mask 0xc and the
            // visibility mask 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its own observations follow the parent's.
        countDownLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((AbstractTitleBinding) object, fieldId);
            case 1 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(AbstractTitleBinding Include, int fieldId) {
        // Only fieldId 0 marks the include dirty; bit 0x1 is tested by no mask in executeBindings,
        // so the rebind this causes only re-executes the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        // A flag change sets 0x2, which matches only mask 0xe: visibility is recomputed, but the
        // banner is not pushed again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QqMemberGuideVM item = mItem;
        CountdownTipViewModel countDownLayoutItemBanner = null;
        ObservableBoolean itemVisible = null;
        int itemVisibleInt = 0;

        if ((dirtyFlags & 0xeL) != 0) {
            // The banner is read only when the item changed or on a full refresh; otherwise it
            // stays null, but it is then not applied, since the write below uses the same 0xc
            // mask.
            if (((dirtyFlags & 0xcL) != 0) && (item) != null) {
                    countDownLayoutItemBanner = item.getBanner();
            }
            if ((item) != null) {
                    itemVisible = item.getVisible();
            }
            // Re-registering slot 1 moves the observation to the current item's flag; with a null
            // item the flag is null and visibility is computed from false.
            updateRegistration(1, itemVisible);
            itemVisibleInt = BindingUtils.booleanToVisibility(itemVisible != null ? itemVisible.get() : false);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.countDownLayout.setItem(countDownLayoutItemBanner);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.countDownRoot.setVisibility(itemVisibleInt);
        }
        // The arrow drawable and click listener are set only on a full refresh, such as the one at
        // construction, and not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.titleView,
                    ThemeUtils.getDrawable(getRoot().getContext(), R.drawable.ic_arrow_20right, R.attr.skinT2));
            this.titleView.setOnClickListener(this.clickListener);
        }

        // Runs the include's pending bindings after this binding's own writes, so the banner just
        // set is bound in the same pass.
        executeBindingsOn(countDownLayout);
    }

    public final void onItemClick(int index, android.view.View view) {
            // mItem is read at click time, so a click after setItem(null) reports nothing.
            QqMemberGuideVM item = mItem;
                boolean itemJavaLangObjectNull = (item) != (null);
            if(itemJavaLangObjectNull) {
                    item.reportGuideClick();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
