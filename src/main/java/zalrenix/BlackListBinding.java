/*
 * Binds a ChatManagerActionSheetViewModel to a linear layout of four text views: three of its own
 * plus the titleView inherited from ChatTitleBinding. A change arrives either through setViewModel
 * or, for the observable isBlacklisted flag, through onFieldChange. Each change sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings takes and clears the bits under the lock and
 * applies only what they call for: bit 0x2 or 0x4 rebinds the four click listeners, and any bit
 * re-reads the flag and picks the description text. The nested listener classes are created once
 * and rebound to each new view model.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class BlackListBinding extends ChatTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily in executeBindings on the first pass that has a view model, then kept and
     * rebound to whichever view model is current.
     */
    private ViewClickListenerA listenerA;
    private ViewClickListenerB listenerB;
    private ViewClickListenerC listenerC;
    private ViewClickListenerD listenerD;
    /**
     * Bits: 0x1 means the observed isBlacklisted flag changed, 0x2 means a new view model was set,
     * and 0x4 means a full rebind. It starts as -1L (all bits) until the constructor's
     * invalidateAll narrows it to 0x4. Setters and executeBindings both touch it, always under
     * this object's lock.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final TextView titleView4;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView actionView;

    /**
     * mapBindings collects the layout's five views into an array, with the root at index 0 and the
     * others at 1 to 4, before the private constructor casts them.
     */
    public BlackListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (0, the isBlacklisted flag); bindings[4] becomes the inherited
        // titleView.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.titleView.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView4 = (TextView) bindings[1];
        this.titleView4.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.actionView = (TextView) bindings[3];
        this.actionView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views are filled before any model change arrives.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind covers every narrower bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not applied, and a value of another type under id 24 fails the cast with
        // ClassCastException.
        if (24 == variableId) {
            setViewModel((ChatManagerActionSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatManagerActionSheetViewModel ViewModel) {
        // The field is stored before the bit is set so the pass started by requestRebind reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding itself that property 24 changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, filled by updateRegistration in
                // executeBindings.
                return onBlackFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBlackFlagChanged(ObservableBoolean ViewModelIsBlacklisted, int fieldId) {
        // Observable fields report a set() with field id 0; any other id leaves the flags alone
        // and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a change reported during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsBlacklisted = false;
        String viewModelIsBlacklistedDescriptionViewResourcesGetStringViewModelIsBlacklistedMessageCancelBlackConversationMessageBlackConversation = null;
        ChatManagerActionSheetViewModel viewModel = mViewModel;
        ViewClickListenerA viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickReport = null;
        ViewClickListenerB viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickBlacklist = null;
        ViewClickListenerD viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickCancel = null;
        ViewClickListenerC viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickProfile = null;
        ObservableBoolean viewModelIsBlacklisted2 = null;

        // Only an empty snapshot skips this block, since 0x7 covers every bit the setters and
        // handlers set.
        if ((dirtyFlags & 0x7L) != 0) {

            // Listeners are rebound only on a new view model or a full pass (0x2 or 0x4); a lone
            // flag change (0x1) keeps the current ones. With a null view model all four stay null,
            // and the views lose their click listeners below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.onClickReport
                viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickReport = (((listenerA == null) ? (listenerA = new ViewClickListenerA()) : listenerA).bind(viewModel));
                // read viewModel.onClickBlacklist
                viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickBlacklist = (((listenerB == null) ? (listenerB = new ViewClickListenerB()) : listenerB).bind(viewModel));
                // read viewModel.onClickProfile
                viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickProfile = (((listenerC == null) ? (listenerC = new ViewClickListenerC()) : listenerC).bind(viewModel));
                // read viewModel.onClickCancel
                viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickCancel = (((listenerD == null) ? (listenerD = new ViewClickListenerD()) : listenerD).bind(viewModel));
            }

                // Re-reading the field on each pass lets a replaced view model's own
                // ObservableBoolean take over.
                if (viewModel != null) {
                    // read viewModel.isBlacklisted
                    viewModelIsBlacklisted2 = viewModel.isBlacklisted;
                }
                // Points slot 0 at the current flag so its changes reach onBlackFlagChanged; with
                // no view model, null is registered instead.
                updateRegistration(0, viewModelIsBlacklisted2);


                // With no view model or no flag object, the value stays false.
                if (viewModelIsBlacklisted2 != null) {
                    // read viewModel.isBlacklisted.get()
                    viewModelIsBlacklisted = viewModelIsBlacklisted2.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsBlacklisted) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: isBlacklisted true selects the message_cancel_black_coversation string;
            // false, a null flag or a null view model selects message_black_conversation.
            viewModelIsBlacklistedDescriptionViewResourcesGetStringViewModelIsBlacklistedMessageCancelBlackConversationMessageBlackConversation = viewModelIsBlacklisted
                    ? descriptionView.getResources().getString(R.string.message_cancel_black_coversation)
                    : descriptionView.getResources().getString(R.string.message_black_conversation);
        }
        // Uses the same 0x6 condition as the listener lookup, so null listeners reach the views
        // only when the model itself is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setOnClickListener(viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickCancel);
            this.titleView4.setOnClickListener(viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickProfile);
            this.descriptionView.setOnClickListener(viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickBlacklist);
            this.actionView.setOnClickListener(viewModelAndroidViewOnClickOnClickAndroidViewOnClickNullViewModelOnClickReport);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelIsBlacklistedDescriptionViewResourcesGetStringViewModelIsBlacklistedMessageCancelBlackConversationMessageBlackConversation);
        }
    }
    // Each listener's bind returns null when no view model is given, which clears the view's click listener.
    public static class ViewClickListenerB implements View.OnClickListener{
        /**
         * Each class forwards to one handler: B to onClickBlacklist on descriptionView, A to
         * onClickReport on actionView, D to onClickCancel on titleView, and C to onClickProfile on
         * titleView4.
         */
        private ChatManagerActionSheetViewModel value;
        /**
         * Returns this when a model is given, so executeBindings can hand the result straight to
         * setOnClickListener.
         */
        public ViewClickListenerB bind(ChatManagerActionSheetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickBlacklist(arg0);
        }
    }
    public static class ViewClickListenerA implements View.OnClickListener{
        private ChatManagerActionSheetViewModel value;
        public ViewClickListenerA bind(ChatManagerActionSheetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickReport(arg0);
        }
    }
    public static class ViewClickListenerD implements View.OnClickListener{
        private ChatManagerActionSheetViewModel value;
        public ViewClickListenerD bind(ChatManagerActionSheetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickCancel(arg0);
        }
    }
    public static class ViewClickListenerC implements View.OnClickListener{
        private ChatManagerActionSheetViewModel value;
        public ViewClickListenerC bind(ChatManagerActionSheetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickProfile(arg0);
        }
    }
}
