/*
 * Binds a timer header row to a NewUserActivityAdapter.RuleViewHolder. The holder's item width
 * sizes the hour, minute and second timer views, and its observable dark-mode flag hides or shows
 * both dividers. A click on the text view at index 6 calls showRuleDialog on the holder.
 * setViewModel and dark-mode changes set bits in mDirtyFlags and request a rebind; executeBindings
 * then applies only the parts those bits cover. The holder is kept in the viewModel field that
 * this class reads and writes but does not declare.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TimerBinding2 extends TimerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Header views at indexes 7 and 8 are found by resource id and passed to the base class
        // without bound values.
        sViewsWithIds.put(com.tencent.radio.R.id.header_bg, 7);
        sViewsWithIds.put(com.tencent.radio.R.id.header_title, 8);
    }


    /**
     * Created on the first bind that has a holder, then reused; each bind points it at the current
     * holder.
     */
    private zalrenix.TimerBinding2.ItemClickListener mViewModelShowRuleDialogListener;
    /**
     * Bits: 0x1 dark mode changed, 0x2 new holder, 0x4 full rebind. The initial -1 keeps every bit
     * set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public TimerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine view slots, indexes 0 to 8; the last two come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TimerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // A single observable slot, local field 0, for the dark-mode flag.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[1]
                , (com.tencent.radio.useractivity.view.TimerView) bindings[3]
                , (com.tencent.radio.useractivity.view.TimerView) bindings[4]
                , (com.tencent.radio.useractivity.view.TimerView) bindings[5]
        );
        this.dividerLeft.setTag(null);
        this.dividerRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.timerHour.setTag(null);
        this.timerMinute.setTag(null);
        this.timerSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
        // Id 24 goes to setViewModel, which notifies the same id. Any other id returns false, and
        // a value of another type at this id fails the cast.
        if (24 == variableId) {
            setViewModel((zalrenix.NewUserActivityAdapter.RuleViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable zalrenix.NewUserActivityAdapter.RuleViewHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDarkMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDarkMode(androidx.databinding.ObservableBoolean ViewModelDarkMode, int fieldId) {
        // ObservableBoolean.set notifies with field id 0, so only that marks dark mode dirty.
        // Returning true triggers a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelItemWidth = 0;
        zalrenix.NewUserActivityAdapter.RuleViewHolder viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelDarkMode = null;
        int DividerAndroidViewViewVISIBLEDividerAndroidViewViewGONE = 0;
        zalrenix.TimerBinding2.ItemClickListener viewModelShowRuleDialogListener = null;
        boolean viewModelDarkModeGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 matches a new holder or a full rebind. A dark-mode toggle alone (0x1) skips this
            // block, and the width and click listener already applied stay as they are.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.itemWidth
                viewModelItemWidth = viewModel.getItemWidth();

                if (mViewModelShowRuleDialogListener == null) {
                    mViewModelShowRuleDialogListener = new ItemClickListener();
                }
                viewModelShowRuleDialogListener = mViewModelShowRuleDialogListener.bind(viewModel);
            }


            // Dark mode is read on every dirty bit, including 0x1. If the holder or its flag is
            // null, the value stays false and the dividers stay visible.
            if (viewModel != null) {
                // read viewModel.darkMode
                viewModelDarkMode = viewModel.getDarkMode();
            }
            // Slot 0 is moved to the current holder's flag, so toggling it later sets bit 0x1.
            updateRegistration(0, viewModelDarkMode);


            if (viewModelDarkMode != null) {
                // read viewModel.darkMode.get()
                viewModelDarkModeGet = viewModelDarkMode.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelDarkModeGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // dividers are hidden in dark mode
            DividerAndroidViewViewVISIBLEDividerAndroidViewViewGONE = ((viewModelDarkModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.dividerLeft.setVisibility(DividerAndroidViewViewVISIBLEDividerAndroidViewViewGONE);
            this.dividerRight.setVisibility(DividerAndroidViewViewVISIBLEDividerAndroidViewViewGONE);
        }
        // Example: setViewModel(holder) sets 0x2, and 0x2 & 0x6 is nonzero. The text view gets a
        // listener bound to the holder, and all three timers get holder.getItemWidth(). With a
        // null holder the listener is null, which removes any earlier one, and the width is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView6.setOnClickListener(viewModelShowRuleDialogListener);
            ViewBindings.bindWidth(this.timerHour, viewModelItemWidth);
            ViewBindings.bindWidth(this.timerMinute, viewModelItemWidth);
            ViewBindings.bindWidth(this.timerSecond, viewModelItemWidth);
        }
    }

    public static class ItemClickListener implements android.view.View.OnClickListener {
        private zalrenix.NewUserActivityAdapter.RuleViewHolder value;

        public zalrenix.TimerBinding2.ItemClickListener bind(zalrenix.NewUserActivityAdapter.RuleViewHolder value) {
            this.value = value;
            // Returns null for a null holder, so no listener is attached and onClick never runs
            // with an unset value.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the holder last bound.
            this.value.showRuleDialog(arg0);
        }
    }

}
