/*
 * Binds a second layout for the same panel base type to a BaseSendGiftViewModel, with only two
 * included layouts, a paged grid and a loading view. The header and the id-only text view of the
 * base type are passed as null, so those inherited fields are null for this layout. setViewModel
 * and changes in four watched observables set bits in dirtyFlags and request a rebind.
 * executeBindings clears the bits under the lock, refreshes only the affected views, then executes
 * the two children.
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

public class GiftEmptyPanelBinding extends GiftPanelBinding {

    /**
     * Slot 0 (the root) holds the include stored at index 8, and slot 2 holds the one stored at
     * index 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"radio_send_gift_empty_layout"}, new int[]{8}, new int[]{R.layout.radio_send_gift_empty_layout});
        includedLayouts.setIncludes(2, new String[]{"radio_grid_viewpager_layout"}, new int[]{7}, new int[]{R.layout.radio_grid_viewpager_layout});
        // No view is located by id alone; every slot is found by tag or through an include.
        viewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x8 are the four observed fields in slot order, 0x10 is the view model and 0x20
     * is full invalidation; the all-ones start is replaced by 0x20 in the constructor.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final AbstractLoadingBinding emptyLayout;
    /**
     * The layout at slot 2 contains the grid include; it is only untagged here, and nothing is
     * bound to it.
     */
    @NonNull
    private final LinearLayout contentContainer;
    @Nullable
    private final GridPagerBindingBase gridViewpagerBinding;

    public GiftEmptyPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indexed as the static include table describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private GiftEmptyPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two view arguments are null for this layout, so inherited code that reads
        // headerView or that text view sees null here. The 4 is the number of observable slots.
        super(bindingComponent, root, 4
            , null, null, (View) bindings[4], (LinearLayout) bindings[1]
            , (TextView) bindings[5], (TextView) bindings[6], (RecyclerView) bindings[3], (RelativeLayout) bindings[0]
            );
        this.emptyLayout = (AbstractLoadingBinding) bindings[8];
        setContainedBinding(this.emptyLayout);
        this.contentContainer = (LinearLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.gridViewpagerBinding = (GridPagerBindingBase) bindings[7];
        setContainedBinding(this.gridViewpagerBinding);
        this.maskView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        this.recyclerView.setTag(null);
        this.footerView.setTag(null);
        // Tags the root, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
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
        // Both children get the same lifecycle owner as this binding.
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
     * Only field id 0 sets a bit. For example, a loading-visibility change sets 0x2, and of the
     * masks in executeBindings only 0x32 contains it, so only the container's visibility is
     * re-read and applied.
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
        // The bits are copied and cleared under the lock; anything set during the pass leads to a
        // later pass.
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
        boolean panelVisibleViewModelPanelVisibleGet = false;
        GiftLoadingStateViewModel loadingViewModelLoadingState = null;
        ObservableInt loadingViewModelLoadingVisibility = null;
        GiftQuantityAdapter viewModelQuantityAdapter = null;
        ObservableBoolean panelVisibleViewModelPanelVisible = null;
        ObservableField<String> balanceTextViewModelBalanceText = null;
        BaseSendGiftViewModel viewModel = this.viewModel;

        // 0x3f covers every input bit, and each branch adds 0x30 to its own bit, so a new model or
        // full invalidation runs every branch.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSendEnabled()
                            sendEnabledViewModelSendEnabled = viewModel.getSendEnabled();
                        }
                    updateRegistration(0, sendEnabledViewModelSendEnabled);

                        if (sendEnabledViewModelSendEnabled != null) {
                            // read viewModel.getSendEnabled().get()
                            sendEnabledViewModelSendEnabledGet = sendEnabledViewModelSendEnabled.get();
                        }
                }
                // The grid model, loading state and adapter are not observed; they change only
                // with the view model.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getGridViewModel()
                            gridViewModel = viewModel.getGridViewModel();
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
                    // Moves listener slot 1 onto the current observable; with no model the value
                    // stays 0, which is View.VISIBLE.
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
                    // Slot 3 follows the panel-visible observable; when it is missing the flag
                    // stays false.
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
        // The container gets the view model as touch listener here and also receives the loading
        // visibility below; with a null model all listeners, the adapter and the child data become
        // null.
        if ((dirtyFlags & 0x30L) != 0) {
            this. emptyLayout.setData(loadingViewModelLoadingState);
            this. gridViewpagerBinding.setViewModel(gridViewModel);
            this. maskView.setOnClickListener(viewModel);
            this. container.setOnTouchListener(viewModel);
            this. summaryView.setOnClickListener(viewModel);
            this. recyclerView.setAdapter(viewModelQuantityAdapter);
            this. footerView.setOnTouchListener(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.container.setVisibility(loadingViewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // titleView shows the balance string, which is null when the model or field is absent.
            TextViewBindingAdapter.setText(this.titleView, balanceTextViewModelBalanceTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // summaryView is enabled only while the send-enabled observable reads true.
            this.summaryView.setEnabled(sendEnabledViewModelSendEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A false or missing panel-visible flag gives View.GONE; true gives View.VISIBLE.
            this.footerView.setVisibility(panelVisibleViewModelPanelVisibleIntGoneIntVisible);
        }
        // The children execute after receiving their new data above.
        executeBindingsOn(gridViewpagerBinding);
        executeBindingsOn(emptyLayout);
    }
}
