/*
 * Binds a coupon list item's views to the CouponItemViewModel held in the inherited viewModel
 * field, using Android data binding. Each input owns one bit in mDirtyFlags: the view model's
 * eight observed fields are local fields 0 to 7 (bits 0x1 to 0x80), the view model itself is 0x100
 * and a full invalidation is 0x200. Setters and onFieldChange only set bits and request a rebind.
 * executeBindings later snapshots and clears the bits, reads just the inputs whose masks match,
 * re-registers those observables and pushes the values into the views. User input flows back
 * through checkedChangeListener for the check box and through onItemClick for the two click
 * targets.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.GradientTextView;

public class CouponItemBinding extends MineCouponItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Views found by id take slots 8 to 12 of the bindings array; slots 0 to 7 hold the views
        // the layout marks for binding.
        viewsWithIds.put(R.id.guide_top, 8);
        viewsWithIds.put(R.id.guide_bottom, 9);
        viewsWithIds.put(R.id.guide_left, 10);
        viewsWithIds.put(R.id.guide_right, 11);
        viewsWithIds.put(R.id.coupon_item_opera_barrier, 12);
    }
    @NonNull
    private final ConstraintLayout couponLayout;
    /**
     * The ids 1 and 2 given to the ClickHandler instances match the cases in onItemClick.
     * rootClickListener goes on couponLayout and useClickListener on priceText.
     */
    @Nullable
    private final View.OnClickListener rootClickListener;
    @Nullable
    private final View.OnClickListener useClickListener;
    /**
     * Attached to checkBox only during a full invalidation. Writing selected fires
     * onCheckedChanged, which rebinds the box. setChecked leaves the view alone when the value
     * already matches, so the write-back does not loop.
     */
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the check box state back to viewModel.checked
            boolean checkBoxIsChecked = checkBox.isChecked();
            CouponItemViewModel viewModel = CouponItemBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ObservableBoolean viewModelCheckedGet = viewModel.selected;
                // viewModel.checked != null
                boolean viewModelCheckedJavaLangObjectNull = (viewModelCheckedGet) != (null);

                if (viewModelCheckedJavaLangObjectNull) {

                    viewModelCheckedGet.set(((boolean) (checkBoxIsChecked)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x200.
     * After that, only bits 0x1 to 0x200 are ever added here. The higher bits seen in
     * executeBindings exist only on its local copy.
     */
    private long mDirtyFlags = -1L;
    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots from the root view, using viewsWithIds for slots 8 to 12.
        // includes is null, so no included layout is expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observed local fields, ids 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (CheckBox) bindings[6]
                , (Barrier) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[8]
                , (GradientTextView) bindings[1]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.checkBox.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.couponLayout = (ConstraintLayout) bindings[0];
        this.couponLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
// listeners
        rootClickListener = new ClickHandler(this, 1);
        useClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 is part of every input mask tested in
            // executeBindings. This one bit therefore forces every value and every listener to be
            // rebound.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false so the caller knows this
        // layout lacks that variable. A value of another type fails the cast with
        // ClassCastException.
        if (24 == variableId) {
            setViewModel((CouponItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponItemViewModel ViewModel) {

        // Bit 0x100 is in every value mask, so a new view model re-reads and re-registers all
        // eight fields. It leaves the click and check listeners alone, since those sit behind
        // 0x200 only.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The slots are:
        // 0 conditionLine1, 1 effectTime, 2 tag, 3 selectable, 4 conditionLine2, 5 selected, 6
        // used, 7 name. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onAmountChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onExpiredChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onStatusChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below marks one bit, 0x1 up to 0x80 for slots 0 to 7, and only for fieldId 0,
     * the id an observable sends when its whole value changes. Other ids are reported as
     * unhandled. Returning true makes the base class schedule a rebind.
     */
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChanged(ObservableField<String> amount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpiredChanged(ObservableBoolean expired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(ObservableField<String> status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears under the lock, so a change that arrives mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int priceTextVisibility = 0;
        ObservableField<String> viewModelTitle = null;
        Drawable priceTextBackground = null;
        int titleTextVisibility = 0;
        String priceTextText = null;
        String viewModelDescriptionGet = null;
        String viewModelSubtitleGet = null;
        int checkBoxVisibility = 0;
        boolean viewModelSelectedGet = false;
        int statusTextVisibility = 0;
        String viewModelStatusGet = null;
        int nameTextVisibility = 0;
        int countTextVisibility = 0;
        String viewModelAmountGet = null;
        CouponItemViewModel viewModel = this.viewModel;
        String viewModelTitleGet;
        ObservableBoolean viewModelChecked;
        boolean viewModelCheckedGet;
        ObservableBoolean viewModelExpired;
        boolean viewModelExpiredGet;
        // 0x3ff covers every stored input bit. The blocks inside use narrower masks, so only views
        // fed by a changed input are recomputed.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.conditionLine1;
                }
                updateRegistration(0, viewModelTitle);
                viewModelTitleGet = (viewModelTitle != null) ? viewModelTitle.get() : null;
                statusTextVisibility = BindingUtils.emptyToGone(viewModelTitleGet);
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> viewModelSubtitle = (viewModel != null) ? viewModel.effectTime : null;
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> viewModelAmount = (viewModel != null) ? viewModel.tag : null;
                updateRegistration(2, viewModelAmount);
                viewModelAmountGet = (viewModelAmount != null) ? viewModelAmount.get() : null;
                titleTextVisibility = BindingUtils.emptyToGone(viewModelAmountGet);
            }
            // 0x368 joins selectable (0x8), selected (0x20), used (0x40), the view model and
            // invalidation, because timeText's colour depends on all three fields. selectable is
            // therefore read whenever any of them changes.
            if ((dirtyFlags & 0x368L) != 0) {
                ObservableBoolean viewModelSelected = (viewModel != null) ? viewModel.selectable : null;
                updateRegistration(3, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
                // 0x20000 records that selectable is true, which lets the later block read
                // selected; 0x10000 records false.
                if (viewModelSelectedGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
                // Visibility depends only on selectable, so the narrower 0x308 mask applies.
                // checkBox follows selectable and priceText follows its negation.
                if ((dirtyFlags & 0x308L) != 0) {
                    boolean viewModelSelectedGetNot = !viewModelSelectedGet;
                    checkBoxVisibility = BindingUtils.booleanToVisibility(viewModelSelectedGet);
                    priceTextVisibility = BindingUtils.booleanToVisibility(viewModelSelectedGetNot);
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> viewModelDescription = (viewModel != null) ? viewModel.conditionLine2 : null;
                updateRegistration(4, viewModelDescription);
                viewModelDescriptionGet = (viewModelDescription != null) ? viewModelDescription.get() : null;
                countTextVisibility = BindingUtils.emptyToGone(viewModelDescriptionGet);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                viewModelChecked = (viewModel != null) ? viewModel.selected : null;
                updateRegistration(5, viewModelChecked);
                viewModelCheckedGet = (viewModelChecked != null) ? viewModelChecked.get() : false;
            } else {
                viewModelCheckedGet = false;
                viewModelChecked = null;
            }
            // used picks priceText's look. When true, priceText gets a transparent background and
            // the coupon_expired string. When false, it gets the themed skin_btn_bg_b7_round35
            // drawable and the use string.
            if ((dirtyFlags & 0x340L) != 0) {
                viewModelExpired = (viewModel != null) ? viewModel.used : null;
                updateRegistration(6, viewModelExpired);
                viewModelExpiredGet = (viewModelExpired != null) ? viewModelExpired.get() : false;
                if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModelExpiredGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (viewModelExpiredGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (viewModelExpiredGet) {
                    priceTextBackground = getDrawableFromResource(this.priceText, R.drawable.transparent);
                } else {
                    priceTextBackground = ThemeUtils.getDrawable(getRoot().getContext(), R.attr.skin_btn_bg_b7_round35);
                }
                priceTextText = viewModelExpiredGet
                        ? this.priceText.getResources().getString(R.string.coupon_expired)
                        : this.priceText.getResources().getString(R.string.use);
            } else {
                // Cleared when used did not change. priceText's background and text are applied
                // only under 0x340, so these nulls never reach the view.
                viewModelExpired = null;
                viewModelExpiredGet = false;
                priceTextText = null;
                priceTextBackground = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> viewModelStatus = (viewModel != null) ? viewModel.name : null;
                updateRegistration(7, viewModelStatus);
                viewModelStatusGet = (viewModelStatus != null) ? viewModelStatus.get() : null;
                nameTextVisibility = BindingUtils.emptyToGone(viewModelStatusGet);
            }
        } else {
            // Nothing relevant is dirty. Every later setter sits behind a mask that also fails, so
            // these defaults are never applied.
            viewModelCheckedGet = false;
            viewModelExpired = null;
            viewModelAmountGet = null;
            viewModelExpiredGet = false;
            viewModelChecked = null;
            viewModelTitleGet = null;
            viewModelDescriptionGet = null;
        }
        boolean viewModelCheckedGetNot = false;
        // Runs only when selectable is true in this pass. It re-reads selected because the 0x320
        // block is skipped when selected itself did not change. For example, if only selectable
        // flips to true (bit 0x8), viewModelCheckedGet still holds the default false and the
        // colour would be wrong without this read.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                viewModelChecked = viewModel.selected;
            }
            updateRegistration(5, viewModelChecked);
            if (viewModelChecked != null) {
                viewModelCheckedGet = viewModelChecked.get();
            }
            viewModelCheckedGetNot = !viewModelCheckedGet;
        }
        // selectable and not yet checked
        boolean useSkinTextColor = false;
        if ((dirtyFlags & 0x368L) != 0) {
            // Worked cases: selectable true and selected false gives true (bit 0x8000). selectable
            // true with selected true, or selectable false, gives false (bit 0x4000), which hands
            // the colour to used.
            useSkinTextColor = viewModelSelectedGet ? viewModelCheckedGetNot : false;
            if (useSkinTextColor) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        int expiredTextColor = 0;
        // Reached when the skin colour is not chosen. used is re-read here because the 0x340 block
        // is skipped when used did not change. The colour is skin_t4 when used is true and skin_t7
        // otherwise.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                viewModelExpired = viewModel.used;
            }
            updateRegistration(6, viewModelExpired);
            if (viewModelExpired != null) {
                viewModelExpiredGet = viewModelExpired.get();
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModelExpiredGet) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModelExpiredGet) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            expiredTextColor = viewModelExpiredGet
                    ? getColorFromResource(this.timeText, R.color.skin_t4)
                    : getColorFromResource(this.timeText, R.color.skin_t7);
        }
        // Example: selectable true with selected false gives the theme's skinT2 colour, and
        // selectable false with used true gives skin_t4. The 0 fallback never reaches the view,
        // since setTextColor runs only under the same 0x368 mask.
        int timeTextColor = ((dirtyFlags & 0x368L) != 0)
                ? (useSkinTextColor ? ThemeUtils.getColor(getRoot().getContext(), R.attr.skinT2) : expiredTextColor)
                : 0;
        if ((dirtyFlags & 0x380L) != 0) {

            this.nameText.setVisibility(nameTextVisibility);
            this.nameText.setText(viewModelStatusGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            ViewBindingAdapter.setBackground(this.priceText, priceTextBackground);
            TextViewBindingAdapter.setText(this.priceText, priceTextText);
        }
        // Listeners are attached only on a full invalidation, not on value changes. The check box
        // gets no plain change listener, only the inverse listener that writes back to selected.
        if ((dirtyFlags & 0x200L) != 0) {

            this.priceText.setOnClickListener(useClickListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedChangeListener);
            this.couponLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.priceText.setVisibility(priceTextVisibility);
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.countText.setVisibility(countTextVisibility);
            this.countText.setText(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x368L) != 0) {

            this.timeText.setTextColor(timeTextColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.timeText.setText(viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.statusText.setVisibility(statusTextVisibility);
            this.statusText.setText(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelAmountGet);
            this.titleText.setVisibility(titleTextVisibility);
        }
    }

    @Override
    public final void onItemClick(int mSourceId, View callbackArg_0) {
        switch(mSourceId) {
            case 1:
                // viewModel.onViewClick()
                {
                    final CouponItemViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                    if ((viewModelJavaLangObjectNull)) {

                        viewModel.onToggleClick();
                    }
                }
                break;
            case 2:
                // viewModel.onUseClick()
                {
                    final CouponItemViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                    if ((viewModelJavaLangObjectNull)) {

                        viewModel.onUseClick();
                    }
                }
                break;
        }
    }
}
