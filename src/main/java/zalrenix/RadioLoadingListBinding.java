/*
 * Binds a RecordScriptViewModel to a list screen: a loading indicator, a RecyclerView between two
 * dividers, and an empty text that reloads when tapped. Changes come from setViewModel,
 * invalidateAll and two observed ObservableBooleans (emptyState in local field 0, hasScript in
 * field 1). Each of these ORs a bit into dirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits, reads the view model once, and updates only
 * the views whose inputs are marked dirty. A tap on the empty text comes back through ClickHandler
 * to onItemClick, which calls reload.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.FrameLoading;

public class RadioLoadingListBinding extends LoadingRecyclerBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits for pending changes: 1 is emptyState, 2 is hasScript, 4 is a replaced view model and 8
     * is a full rebind; bits 16 and above are set only on the local copy inside executeBindings.
     * It starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final View bottomDivider;
    @NonNull
    private final TextView emptyText;
    /**
     * One listener with callback id 1, attached to emptyText on a full rebind; its clicks arrive
     * in onItemClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View topDivider;

    public RadioLoadingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated hierarchy, and the private
        // constructor depends on its order: 0 root layout, 1 recycler, 2 and 3 dividers, 4 loading
        // view, 5 empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private RadioLoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding registers, matching ids 0 and 1 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (FrameLoading) bindings[4], (RecyclerView) bindings[1]);
        this.loadingView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider = (View) bindings[2];
        this.topDivider.setTag(null);
        this.bottomDivider = (View) bindings[3];
        this.bottomDivider.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Construction ends with a full rebind request, so the first executeBindings sets every
        // view, including the click listener that is only attached under bit 8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, because bit 8 alone already hits the 0xf, 0xd and 0xc
            // masks in executeBindings, so every branch runs.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 24 is the only variable id this binding accepts; any other id returns false, telling the
        // caller the variable was not taken.
        if (24 != variableId) {
            return false;
        }
        setViewModel((RecordScriptViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable RecordScriptViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read emptyState, hasScript, the adapter and the layout
            // manager from the new model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 0 holds emptyState and slot 1
        // holds hasScript.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeHasMore((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning false for any other id reports that
        // nothing was invalidated.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHasMore(ObservableBoolean HasMore, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and reset happen together under the lock, so a change that arrives while
            // the views are updating sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelLoadFailed = null;
        boolean viewModelLoadingGet = false;
        int emptyTextVisibility = 0;
        ScriptLineAdapter adapter = null;
        RecyclerView.LayoutManager layoutManager = null;
        RecordScriptViewModel viewModel = this.viewModel;
        boolean loadFailedGet;
        if ((0xfL & dirtyFlags) != 0) {
            // 0xd covers emptyState, a new model or a full rebind. updateRegistration(0, ...)
            // points field 0 at the current model's emptyState, so later changes reach
            // onFieldChange; with a null model it registers null and the value reads as false.
            if ((0xdL & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelLoadFailed = viewModel.emptyState;
                }
                updateRegistration(0, viewModelLoadFailed);
                if (viewModelLoadFailed != null) {
                    loadFailedGet = viewModelLoadFailed.get();
                } else {
                    loadFailedGet = false;
                }
                if ((0xdL & dirtyFlags) != 0) {
                    if (loadFailedGet) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // The empty text is VISIBLE (0) when emptyState is true and INVISIBLE (4)
                // otherwise.
                emptyTextVisibility = loadFailedGet ? 0 : 4;
            } else {
                loadFailedGet = false;
                viewModelLoadFailed = null;
            }
            // The adapter and layout manager are fetched only for a new model or a full rebind.
            // With a null model both stay null and are still pushed to the RecyclerView below.
            if ((0xcL & dirtyFlags) != 0 && viewModel != null) {
                adapter = viewModel.getAdapter();
                layoutManager = viewModel.createLayoutManager();
            } else {
                layoutManager = null;
            }
            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.hasScript;
            } else {
                viewModelLoading = null;
            }
            // hasScript is registered and read on every pass that has any input bit, because it
            // controls both the indicator and the content visibility.
            updateRegistration(1, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
            // This sets 512|2048 when hasScript is true and 256|1024 when it is false, so 2048 or
            // 256 is always present and the next block always runs after any input change.
            if ((0xfL & dirtyFlags) != 0) {
                if (viewModelLoadingGet) {
                    dirtyFlags = dirtyFlags | 512 | 2048;
                } else {
                    dirtyFlags = dirtyFlags | 256 | 1024;
                }
            }
        } else {
            loadFailedGet = false;
        }
        boolean showLoading;
        // emptyState is read again because the 0xd block is skipped when only hasScript changed
        // (bit 2); without this read, loadFailedGet would stay false.
        if ((0x900L & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelLoadFailed = viewModel.emptyState;
            }
            updateRegistration(0, viewModelLoadFailed);
            if (viewModelLoadFailed != null) {
                loadFailedGet = viewModelLoadFailed.get();
            }
            if ((0xdL & dirtyFlags) != 0) {
                if (loadFailedGet) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((2048 & dirtyFlags) != 0) {
                // The indicator is shown only when hasScript is true and emptyState is false.
                showLoading = !loadFailedGet;
            } else {
                showLoading = false;
            }
        } else {
            showLoading = false;
        }
        int contentVisibility;
        if ((0xfL & dirtyFlags) != 0) {
            // Content is hidden while loading or after a failed load.
            if (viewModelLoadingGet) {
                loadFailedGet = true;
            }
            if (!viewModelLoadingGet) {
                showLoading = false;
            }
            dirtyFlags = (0xfL & dirtyFlags) != 0 ? loadFailedGet ? 128 | dirtyFlags : 64 | dirtyFlags : dirtyFlags;
            // Worked cases: hasScript true with emptyState false gives showLoading true and
            // content 4; hasScript false with emptyState false gives content 0 and no indicator;
            // emptyState true always gives content 4 with no indicator.
            if (loadFailedGet) {
                contentVisibility = 4;
            } else {
                contentVisibility = 0;
            }
        } else {
            showLoading = false;
            contentVisibility = 0;
        }
        if ((0xfL & dirtyFlags) != 0) {
            // The indicator and the three content views change together on any input bit.
            FrameLoadingBindings.bindShowLoading(this.loadingView, showLoading);
            this.topDivider.setVisibility(contentVisibility);
            this.bottomDivider.setVisibility(contentVisibility);
            this.recyclerView.setVisibility(contentVisibility);
        }
        if ((8 & dirtyFlags) != 0) {
            // The listener is attached only on a full rebind (bit 8), because clickListener never
            // changes.
            this.emptyText.setOnClickListener(this.clickListener);
        }
        if ((0xdL & dirtyFlags) != 0) {
            // Gated by 0xd, so a change to hasScript alone leaves the empty text as it was.
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((0xcL & dirtyFlags) != 0) {
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // The field is read once into a local, so a concurrent setViewModel cannot null it between
        // the check and the call; with no model the tap does nothing. callbackId is not checked
        // because only the listener with id 1 exists.
        RecordScriptViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.reload();
        }
    }
}
