/*
 * Binds a SelectCouponDialogViewModel to a list screen made of an included title bar, a
 * pull-to-refresh list, a loading frame and a confirm button. Two observable booleans from the
 * model, loading and hasMore, fill slots 0 and 1 and set bits 1 and 2. A new model sets bit 4, and
 * first-time setup sets bit 8. executeBindings clears those bits, updates only the views they
 * cover, and then runs the title bar binding's own pending work. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also pass through to the title bar binding.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class RadioBuyItemListBinding extends SearchResultListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Created on the first pass that needs it and then reused, rebound to each new model.
     */
    private BuyItemClickListener clickListener;
    /**
     * The constructor's invalidateAll replaces the starting -1 with the setup bit 8.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final BuyItemTitleBarBinding titleBarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The root view at index 0 includes the title bar layout, whose binding is placed at index
        // 4 of the five-entry bindings array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"radio_buy_item_view_title_bar"}, new int[]{4}, new int[]{R.layout.radio_buy_item_view_title_bar});
        viewsWithIds = null;
    }

    public RadioBuyItemListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, includedLayouts, viewsWithIds));
    }

    private RadioBuyItemListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 2 observable slots. In the array, index 3 is the button, 2 the loading frame and 1 the
        // refresh list, and index 0 is the root layout taken below.
        super(component, view, 2, (Button) bindings[3], (FrameLoading) bindings[2], (RadioPullToRefreshRecycleView) bindings[1]);
        mButton.setTag(null);
        mLoadingView.setTag(null);
        titleBarBinding = (BuyItemTitleBarBinding) bindings[4];
        // Registers the title bar binding as contained by this one, so its rebind requests go
        // through this binding. Its item is still set explicitly in executeBindings.
        setContainedBinding(titleBarBinding);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        mRefreshList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // The title bar is invalidated too, so a full rebind also refreshes the included layout.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // This binding can have no bits set while the title bar still owes work, so the title
        // bar's state is checked as well.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // As in the pay-button binding, 24 is the only variable id accepted; any other id reports
        // false.
        if (24 == variableId) {
            setViewModel((SelectCouponDialogViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable SelectCouponDialogViewModel viewModel) {
        // mViewModel is a superclass field. Bit 4 is in masks 12, 13 and 14, so a new model
        // rereads both booleans and rewires the adapter, title bar and button.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included title bar binding receives the same owner as this binding.
        titleBarBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the model's loading flag and slot 1 its hasMore flag, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                changed = onLoadingChanged((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = onLoadMoreCompleteChanged((ObservableBoolean) object, fieldId);
                break;
            default:
                break;
        }
        return changed;
    }

    private boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        boolean changed = false;
        // Only property id 0, the id a set reports, marks bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }

    private boolean onLoadMoreCompleteChanged(ObservableBoolean observable, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            changed = true;
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirty = 0;
        boolean loading = false;
        ObservableBoolean observable = null;
        SelectCouponDialogViewModel.NoneOptionCouponAdapter adapter = null;
        boolean loadMoreComplete = false;
        TitleBarViewModel titleBar = null;
        BuyItemClickListener listener = null;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        SelectCouponDialogViewModel viewModel = mViewModel;
        // 15 covers all four bits. With none set, no field is read.
        if ((15 & dirty) != 0) {
            // 13 is 8 + 4 + 1: setup, a new model, or slot 0 changing.
            if ((13 & dirty) != 0) {
                if (viewModel != null) {
                    observable = viewModel.loading;
                }
                updateRegistration(0, observable);
                if (observable != null) {
                    loading = observable.get();
                }
            }
            // 12 is setup or a new model only. With a null model, the adapter, title bar item and
            // listener all stay null and are passed to the views as null.
            if ((12 & dirty) != 0 && viewModel != null) {
                adapter = viewModel.adapter;
                titleBar = viewModel.titleBar;
                if (clickListener == null) {
                    listener = (clickListener = new BuyItemClickListener());
                } else {
                    listener = clickListener;
                }
                // bindViewModel stores the model in the shared listener and returns it, so the
                // button always calls the latest model.
                listener = listener.bindViewModel(viewModel);
            }
            // 14 is 8 + 4 + 2: setup, a new model, or slot 1 changing. The observable variable is
            // reused here, and hasMore's value is what gets passed as loadMoreComplete.
            if ((14 & dirty) != 0) {
                if (viewModel != null) {
                    observable = viewModel.hasMore;
                }
                updateRegistration(1, observable);
                if (observable != null) {
                    loadMoreComplete = observable.get();
                }
            }
        }
        if ((12 & dirty) != 0) {
            mButton.setOnClickListener(listener);
            titleBarBinding.setItem(titleBar);
            mRefreshList.setAdapter(adapter);
        }
        if ((13 & dirty) != 0) {
            FrameLoadingBindings.bindShowLoading(this.mLoadingView, loading);
        }
        if ((14 & dirty) != 0) {
            mRefreshList.setLoadMoreComplete(loadMoreComplete);
        }
        // These run only on setup: the no-more text is cleared and the list's refresh mode is set
        // to DISABLED. A later model change never reapplies them.
        if ((8 & dirty) != 0) {
            mRefreshList.setLoadMoreTextNoMore((String) null);
            mRefreshList.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);
        }
        // This runs after this binding's own views are set, so the title bar pass sees the item
        // just assigned.
        executeBindingsOn(titleBarBinding);
    }

    /**
     * Forwards button clicks to onConfirmClick of the last model given to bindViewModel.
     */
    public static class BuyItemClickListener implements View.OnClickListener {
        private SelectCouponDialogViewModel viewModel;

        public BuyItemClickListener bindViewModel(SelectCouponDialogViewModel value) {
            viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // viewModel is not checked here. The button only receives this listener after
            // bindViewModel was called with a non-null model.
            viewModel.onConfirmClick(view);
        }
    }
}
