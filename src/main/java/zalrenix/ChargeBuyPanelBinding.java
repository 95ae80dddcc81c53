/*
 * Binds a panel layout to a BaseSendGiftViewModel and to three included layouts, each with its own
 * child binding. Calling setViewModel, or a change in one of four watched observables, sets bits
 * in dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock
 * and refreshes only the views those bits cover. The view model also acts as click or touch
 * listener for several views, and its title, grid and loading-state objects are handed to the
 * child bindings, which are executed last in the same pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class ChargeBuyPanelBinding extends GiftPanelBinding {

    /**
     * Include table: slot 1 holds the two includes stored at binding indexes 7 and 8, and slot 0
     * (the root) holds the one stored at index 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the single view that is found by id rather than by tag to binding index 10.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"radio_buy_item_view_title_bar","radio_grid_viewpager_layout"}, new int[]{7,8}, new int[]{R.layout.radio_buy_item_view_title_bar,R.layout.radio_grid_viewpager_layout});
        includedLayouts.setIncludes(0, new String[]{"radio_send_gift_empty_layout"}, new int[]{9}, new int[]{R.layout.radio_send_gift_empty_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.radio_charge_tv, 10);
    }
    /**
     * Bits for stale inputs: 0x1 send-enabled flag, 0x2 loading visibility, 0x4 balance text, 0x8
     * panel-visible flag, 0x10 view model, 0x20 full invalidation. The starting all-ones value is
     * replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * Child bindings for the included layouts, cast from the array slots named in the static
     * block; setContainedBinding links each one to this binding as its parent.
     */
    @Nullable
    private final AbstractLoadingBinding emptyLayout;
    @Nullable
    private final BuyItemTitleBarBinding titleBarBinding;
    @Nullable
    private final GridPagerBindingBase gridViewpagerBinding;

    /**
     * mapBindings walks the inflated root and fills an 11-slot array with views and included
     * bindings, indexed as the static tables describe.
     */
    public ChargeBuyPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }
    private ChargeBuyPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the number of observable slots (send enabled, loading visibility, balance
        // text, panel visible), along with the views the base type exposes as fields, each cast
        // from its slot.
        super(bindingComponent, root, 4
            , (View) bindings[6], (TextView) bindings[10], (View) bindings[3], (LinearLayout) bindings[1]
            , (TextView) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[2], (RelativeLayout) bindings[0]
            );
        // Clearing a mapped view's tag removes the marker mapBindings used to find it.
        this.headerView.setTag(null);
        this.emptyLayout = (AbstractLoadingBinding) bindings[9];
        setContainedBinding(this.emptyLayout);
        this.titleBarBinding = (BuyItemTitleBarBinding) bindings[7];
        setContainedBinding(this.titleBarBinding);
        this.gridViewpagerBinding = (GridPagerBindingBase) bindings[8];
        setContainedBinding(this.gridViewpagerBinding);
        this.maskView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        this.recyclerView.setTag(null);
        this.footerView.setTag(null);
        // Tags the root with this binding; invalidateAll then forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        titleBarBinding.invalidateAll();
        gridViewpagerBinding.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (gridViewpagerBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (24 == variableId) {
                setViewModel((BaseSendGiftViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseSendGiftViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        gridViewpagerBinding.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBooleanChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onIntChanged((ObservableInt) object, fieldId);
            case 2 :
                return onStringChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its one bit only for field id 0 and ignores other ids. For example, a
     * balance-text change sets 0x4, and of the masks in executeBindings only 0x34 contains 0x4, so
     * only the title text is refreshed.
     */
    private boolean onBooleanChanged(ObservableBoolean BooleanField, int fieldId) {
        switch (fieldId) {
            // 0: the observable's whole value changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIntChanged(ObservableInt IntField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStringChanged(ObservableField<String> StringField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean EnabledField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared under the lock, so a change that arrives during
        // the pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean sendEnabledViewModelSendEnabled = null;
        boolean sendEnabledViewModelSendEnabledGet = false;
        int loadingViewModelLoadingVisibilityGet = 0;
        String balanceTextViewModelBalanceTextGet = null;
        int panelVisibleViewModelPanelVisibleIntGoneIntVisible = 0;
        GiftGridViewModel gridViewModel = null;
        TitleBarViewModel titleViewModel = null;
        boolean panelVisibleViewModelPanelVisibleGet = false;
        GiftLoadingStateViewModel loadingViewModelLoadingState = null;
        ObservableInt loadingViewModelLoadingVisibility = null;
        GiftQuantityAdapter viewModelQuantityAdapter = null;
        ObservableBoolean panelVisibleViewModelPanelVisible = null;
        ObservableField<String> balanceTextViewModelBalanceText = null;
        BaseSendGiftViewModel viewModel = this.viewModel;

        // 0x3f covers all six input bits. Each branch below tests one observable's bit plus 0x30,
        // so a new view model or a full invalidation re-reads everything.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSendEnabled()
                            sendEnabledViewModelSendEnabled = viewModel.getSendEnabled();
                        }
                    // Points listener slot 0 at the current observable; with a null view model the
                    // observable passed is null, and the flag stays false.
                    updateRegistration(0, sendEnabledViewModelSendEnabled);

                        if (sendEnabledViewModelSendEnabled != null) {
                            // read viewModel.getSendEnabled().get()
                            sendEnabledViewModelSendEnabledGet = sendEnabledViewModelSendEnabled.get();
                        }
                }
                // These sub-objects are not observed, so they are re-read only when the view model
                // changes or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getGridViewModel()
                            gridViewModel = viewModel.getGridViewModel();
                            // read viewModel.getTitleViewModel()
                            titleViewModel = viewModel.getTitleViewModel();
                            // read viewModel.getLoadingState()
                            loadingViewModelLoadingState = viewModel.getLoadingState();
                            // read viewModel.getQuantityAdapter()
                            viewModelQuantityAdapter = viewModel.getQuantityAdapter();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getLoadingVisibility()
                            loadingViewModelLoadingVisibility = viewModel.getLoadingVisibility();
                        }
                    updateRegistration(1, loadingViewModelLoadingVisibility);

                        if (loadingViewModelLoadingVisibility != null) {
                            // read viewModel.getLoadingVisibility().get()
                            loadingViewModelLoadingVisibilityGet = loadingViewModelLoadingVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getBalanceText()
                            balanceTextViewModelBalanceText = viewModel.getBalanceText();
                        }
                    updateRegistration(2, balanceTextViewModelBalanceText);

                        if (balanceTextViewModelBalanceText != null) {
                            // read viewModel.getBalanceText().get()
                            balanceTextViewModelBalanceTextGet = balanceTextViewModelBalanceText.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPanelVisible()
                            panelVisibleViewModelPanelVisible = viewModel.getPanelVisible();
                        }
                    updateRegistration(3, panelVisibleViewModelPanelVisible);

                        if (panelVisibleViewModelPanelVisible != null) {
                            // read viewModel.getPanelVisible().get()
                            panelVisibleViewModelPanelVisibleGet = panelVisibleViewModelPanelVisible.get();
                        }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(panelVisibleViewModelPanelVisibleGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read viewModel.getPanelVisible().get() ? View.VISIBLE : View.GONE
                        panelVisibleViewModelPanelVisibleIntGoneIntVisible = (panelVisibleViewModelPanelVisibleGet) ? View.VISIBLE : View.GONE;
                }
        }
        // Listener and child-data wiring uses the same 0x30 test as the reads above; with a null
        // view model every listener, child model and adapter is set to null.
        if ((dirtyFlags & 0x30L) != 0) {
            this. headerView.setOnTouchListener(viewModel);
            this. emptyLayout.setData(loadingViewModelLoadingState);
            this. titleBarBinding.setItem(titleViewModel);
            this. gridViewpagerBinding.setViewModel(gridViewModel);
            this. maskView.setOnClickListener(viewModel);
            this. summaryView.setOnClickListener(viewModel);
            this. recyclerView.setAdapter(viewModelQuantityAdapter);
            this. footerView.setOnTouchListener(viewModel);
        }
        // The observable's int goes straight to setVisibility; when there is no model or
        // observable the value stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {
            this.container.setVisibility(loadingViewModelLoadingVisibilityGet);
        }
        // The balance text is shown in titleView; it is null when the model or its field is
        // missing.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, balanceTextViewModelBalanceTextGet);
        }
        // summaryView is enabled only while the send-enabled observable reads true, and is
        // disabled when it is absent.
        if ((dirtyFlags & 0x31L) != 0) {
            this.summaryView.setEnabled(sendEnabledViewModelSendEnabledGet);
        }
        // The value stays false when the view model or its observable is null, and false maps to
        // View.GONE.
        if ((dirtyFlags & 0x38L) != 0) {
            // A missing view model or observable leaves the flag false, so the footer is VISIBLE.
            this.footerView.setVisibility(panelVisibleViewModelPanelVisibleIntGoneIntVisible);
        }
        // The children run after their data was set above, so they pick up the new title, grid and
        // loading-state objects in this same pass.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(gridViewpagerBinding);
        executeBindingsOn(emptyLayout);
    }
}
