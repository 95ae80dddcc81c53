/*
 * Binds a buy-issue dialog view model to a linear layout holding a recycler list, a loading view,
 * an action button and three included child bindings. Four observable fields set dirty bits
 * through onFieldChange. executeBindings re-reads the matching fields and sets the button text,
 * the loading state and the list's layout manager and adapter; on a view-model change it also
 * hands sections to the children. Invalidation, pending checks and the lifecycle owner all cascade
 * to the children, and the children run their bindings at the end of each parent pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class RadioBuyListBinding extends PurchaseButtonBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Taken from slot 1; the list has no observer of its own and only receives a layout manager
     * and an adapter.
     */
    @NonNull
    private final RecyclerView list;
    /**
     * Created on the first pass with a view model and re-pointed on every later one.
     */
    private ViewModelClickListener mClickListener;
    // Bits 0x1-0x8: observable fields, 0x10: view model, 0x20: full rebind.
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout container;
    /**
     * The three child bindings are built from slots 4, 5 and 6 of the include table.
     */
    @Nullable
    private final BuyItemPriceBinding mboundView01;
    @Nullable
    private final ArrowItemBinding mboundView02;
    @Nullable
    private final ArrowItemBinding mboundView03;

    static {
        // Seven slots in total. The root (index 0) includes the header layout at slot 4 and the
        // list-child layout twice, at slots 5 and 6; mapBindings places those child bindings in
        // the slots.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"radio_buy_item_view_header", "radio_buy_item_list_child", "radio_buy_item_list_child"}, new int[]{4, 5, 6}, new int[]{R.layout.radio_buy_item_view_header, R.layout.radio_buy_item_list_child, R.layout.radio_buy_item_list_child});
        sViewsWithIds = null;
    }

    public RadioBuyListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, INCLUDES, sViewsWithIds));
    }

    private RadioBuyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the observer slot count; slot 3 is the action button and slot 2 is the loading
        // view.
        super(bindingComponent, root, 4, (Button) bindings[3], (FrameLoading) bindings[2]);
        mDirtyFlags = -1L;
        actionButton.setTag(null);
        loadingView.setTag(null);
        mboundView01 = (BuyItemPriceBinding) bindings[4];
        // Registers the child as contained by this binding, so a rebind request from the child is
        // routed to this parent.
        setContainedBinding(mboundView01);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        mboundView02 = (ArrowItemBinding) bindings[5];
        setContainedBinding(mboundView02);
        mboundView03 = (ArrowItemBinding) bindings[6];
        setContainedBinding(mboundView03);
        list = (RecyclerView) bindings[1];
        list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask in executeBindings (48, 49, 50, 52, 56), so all fields and
            // sections are re-read.
            mDirtyFlags = 32;
        }
        // The children are invalidated too, so a full refresh also reaches the included views.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if this binding or any one of its three children has
        // pending bits.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; other ids return false. A non-null object that is not a
        // BuyIssueDialogViewModel fails the cast.
        if (24 == variableId) {
            setViewModel((BuyIssueDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyIssueDialogViewModel ViewModel) {
        // 0x10 is in every mask, so a new view model re-reads all four fields and re-hands all
        // three sections.
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // All three children receive the same lifecycle owner as this parent.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slots: 0 buttonText (bit 0x1), 1 visible (0x2), 2 issueAdapter (0x4), 3 layoutManager
        // (0x8).
        switch (localFieldId) {
            case 0:
                changed = onChangeViewModelName((ObservableField<String>) object, fieldId);
                break;
            case 1:
                changed = onChangeViewModelFlag((ObservableBoolean) object, fieldId);
                break;
            case 2:
                changed = onChangeViewModelAdapter((ObservableField<BuyIssueListAdapter>) object, fieldId);
                break;
            case 3:
                changed = onChangeViewModelLayoutManager((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeViewModelName(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0 marks the field dirty; the other three handlers follow the same rule with
        // their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag(ObservableBoolean observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapter(ObservableField<BuyIssueListAdapter> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLayoutManager(ObservableField<RecyclerView.LayoutManager> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        ObservableBoolean viewModelFlag = null;
        boolean viewModelFlagGet = false;
        ObservableField<BuyIssueListAdapter> viewModelAdapter = null;
        RecyclerView.LayoutManager viewModelLayoutManagerGet = null;
        ObservableField<RecyclerView.LayoutManager> viewModelLayoutManager = null;
        BuyHeaderViewModel viewModelIssueSection = null;
        CouponSelectViewModel viewModelCouponSection = null;
        ViewModelClickListener viewModelClickListener = null;
        AlbumItemViewModel viewModelBalanceSection = null;
        BuyIssueListAdapter viewModelAdapterGet = null;
        // Snapshot and clear under the lock, so changes arriving during the pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyIssueDialogViewModel viewModel = this.mViewModel;
        if ((63 & dirtyFlags) != 0) {
            // 49 is 0x31, so the button text is re-read on its own field change, a new view model
            // or a full rebind.
            if ((49 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.buttonText;
                }
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            // 50 is 0x32: the visible field drives the loading view, and a missing field counts as
            // false.
            if ((50 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelFlag = viewModel.visible;
                }
                updateRegistration(1, viewModelFlag);
                if (viewModelFlag != null) {
                    viewModelFlagGet = viewModelFlag.get();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.issueAdapter;
                }
                updateRegistration(2, viewModelAdapter);
                if (viewModelAdapter != null) {
                    viewModelAdapterGet = viewModelAdapter.get();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelLayoutManager = viewModel.layoutManager;
                }
                updateRegistration(3, viewModelLayoutManager);
                if (viewModelLayoutManager != null) {
                    viewModelLayoutManagerGet = viewModelLayoutManager.get();
                }
            }
            // 48 is 0x30, so the three sections and the click listener are not observed and are
            // read only on a new view model or a full rebind. With a null view model all of them
            // stay null, the button loses its listener, and each child gets a null item.
            if ((48 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelIssueSection = viewModel.issueSection;
                    viewModelCouponSection = viewModel.couponSection;
                    if (mClickListener == null) {
                        mClickListener = new ViewModelClickListener();
                    }
                    viewModelClickListener = mClickListener.withViewModel(viewModel);
                    viewModelBalanceSection = viewModel.balanceSection;
                }
            }
        }
        // The children receive their items here, before executeBindingsOn runs them at the end, so
        // the new sections bind in this same pass.
        if ((48 & dirtyFlags) != 0) {
            actionButton.setOnClickListener(viewModelClickListener);
            mboundView01.setItem(viewModelIssueSection);
            mboundView02.setItem(viewModelCouponSection);
            mboundView03.setItem(viewModelBalanceSection);
        }
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(actionButton, viewModelNameGet);
        }
        if ((50 & dirtyFlags) != 0) {
            FrameLoadingBindings.bindShowLoading(loadingView, viewModelFlagGet);
        }
        // The layout manager and the adapter each have their own bit, so either can be replaced
        // without resetting the other; a missing field sets null.
        if ((56 & dirtyFlags) != 0) {
            list.setLayoutManager(viewModelLayoutManagerGet);
        }
        if ((52 & dirtyFlags) != 0) {
            list.setAdapter(viewModelAdapterGet);
        }
        // Runs each child's pending bindings now, after the parent's own view writes.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }

    /**
     * withViewModel stores the target and returns itself, or null for a null target so the button
     * gets no listener; onClick forwards to the stored view model's onBuyClick.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private BuyIssueDialogViewModel viewModel;

        public ViewModelClickListener withViewModel(BuyIssueDialogViewModel value) {
            viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onBuyClick(view);
        }
    }
}
