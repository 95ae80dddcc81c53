/*
 * Binds a download list row to a DownloadItemViewModel. Eight observables of the view model are
 * each registered in a local field slot, and a change in slot n sets dirty bit 1<<n (0x1 to 0x80);
 * setItemViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings snapshots and clears
 * the bits under the lock, re-reads only the observables whose own bit or one of the two upper
 * bits is set, then pushes the values into the views held by the superclass. Row clicks and long
 * clicks reach the view model through two reusable listeners, and arrow clicks reach onItemClick.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;

public class DownloadItemBinding extends DownloadBoxItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views in this table are found by resource id rather than by binding tag and land at array
     * slots 9 and 10. They receive no data, so they are not among the views whose tags are cleared
     * below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private ItemLongClickListener mFirstListener;
    private ItemClickListener mSecondListener;

    static {
        sViewsWithIds.put(R.id.top_divider, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
    }

    public DownloadItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in all: 0 to 8 come from binding tags, and 9 and 10 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots, numbered 0 to 7, one for each observable registered in
        // executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.tencent.radio.common.widget.CommonLine) bindings[9]
            );
        this.titleView.setTag(null);
        this.itemView.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        this.buttonTextView.setTag(null);
        this.labelView.setTag(null);
        this.statusContainer.setTag(null);
        this.arrowView.setTag(null);
        setRootTag(root);
        // The handler is created once with callback id 1 and installed on the arrow view only on a
        // full invalidation. onItemClick reads the view model at click time, so the handler need
        // not change when the view model does.
        mClickHandler = new ClickHandler(this, 1);
        // Sets only bit 0x200 so the first pass refreshes every view, replacing the all-ones start
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 passes every mask tested in executeBindings, including the arrow's, so
                // earlier pending bits need not be kept.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 24 is accepted; other ids return false. The cast is unchecked, so
            // an object of another type passed for id 24 throws ClassCastException.
            if (24 == variableId) {
                setItemViewModel((DownloadItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable DownloadItemViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every per-field mask (0x301 through 0x380) and of 0x300, so a
            // new view model re-reads all eight observables and rebuilds the row listeners. Only
            // the arrow setup, which is gated on 0x200 alone, is skipped.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's bindable property 24 before scheduling the rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration in executeBindings: 0 status, 1
        // size, 2 progress, 3 album name, 4 show name, 5 progress text, 6 status text and 7 speed
        // text. The handler for slot n sets bit 1<<n whatever its name, and a true result makes
        // the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeFooter((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeLabel((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeButtonText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableInt itemViewModelStatus, int fieldId) {
        // Only a whole-object change (property id 0) counts here and in every handler below; any
        // other id returns false and leaves the bits untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the size observable, so this bit, 0x2, drives the progress bar's maximum.
     */
    private boolean onChangeProgress(androidx.databinding.ObservableInt itemViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the progress observable, so bit 0x4 drives the progress bar's current value.
     */
    private boolean onChangeCount(androidx.databinding.ObservableInt itemViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the album name, so bit 0x8 updates the title text.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<String> itemViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the show name, so bit 0x10 updates the subtitle text.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<String> itemViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the progress text, so bit 0x20 updates the footer text.
     */
    private boolean onChangeFooter(androidx.databinding.ObservableField<String> itemViewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the status text, so bit 0x40 updates the label text.
     */
    private boolean onChangeLabel(androidx.databinding.ObservableField<String> itemViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the speed text, so bit 0x80 updates the button text view.
     */
    private boolean onChangeButtonText(androidx.databinding.ObservableField<String> itemViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change that lands mid-pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableInt itemViewModelStatus = null;
        String itemViewModelAlbumNameValue = null;
        int labelVisibility = 0;
        String itemViewModelStatusTextValue = null;
        int itemViewModelSizeValue = 0;
        int statusContainerVisibility = 0;
        View.OnLongClickListener itemLongClickListener = null;
        int labelTextColor = 0;
        DownloadItemViewModel itemViewModel = this.itemViewModel;
        int itemViewModelProgressValue = 0;
        String itemViewModelShowNameValue = null;
        String itemViewModelSpeedTextValue = null;
        View.OnClickListener itemClickListener = null;
        String itemViewModelProgressTextValue = null;

        // 0x3ff is the union of all ten bits, and every later test is a subset of it, so a pass
        // with no bits set touches no view.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Status is re-read when it changes (0x1), when a new view model is set (0x100) or on
            // a full invalidation (0x200).
            if ((dirtyFlags & 0x301L) != 0) {
                if (itemViewModel != null) {
                    itemViewModelStatus = itemViewModel.getStatus();
                }
                updateRegistration(0, itemViewModelStatus);
                int itemViewModelStatusValue;
                if (itemViewModelStatus != null) {
                    itemViewModelStatusValue = itemViewModelStatus.get();
                } else {
                    // A null view model or status observable counts as status 0, which matches
                    // neither 1 nor 5. The label then keeps the skin color and stays visible, and
                    // the status container is hidden.
                    itemViewModelStatusValue = 0;
                }
                // Status value 5 switches the label to the radio_download_fail color; any other
                // value uses the skin color from attribute skinT3, resolved in the root's context.
                boolean isFailed = itemViewModelStatusValue == 5;
                boolean isStatusOne = itemViewModelStatusValue == 1;
                if ((dirtyFlags & 0x301L) != 0) {
                    if (isFailed) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (isStatusOne) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    }
                }
                if (isFailed) {
                    labelTextColor = getColorFromResource(this.labelView, R.color.radio_download_fail);
                } else {
                    labelTextColor = ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT3);
                }
                // Status 1 hides the label and shows the status container, and any other value
                // does the reverse, so exactly one of the two is visible. For example, status 1
                // gives label GONE and container VISIBLE, while status 3 gives label VISIBLE and
                // container GONE.
                labelVisibility = isStatusOne ? View.GONE : View.VISIBLE;
                statusContainerVisibility = isStatusOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableInt itemViewModelSize = null;
                if (itemViewModel != null) {
                    itemViewModelSize = itemViewModel.getSize();
                }
                // Each updateRegistration call moves slot n to the current view model's
                // observable, so after a view model swap the old observables no longer reach
                // onFieldChange.
                updateRegistration(1, itemViewModelSize);
                if (itemViewModelSize != null) {
                    // With no size observable the value stays 0, so bindMax receives 0.
                    itemViewModelSizeValue = itemViewModelSize.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableInt itemViewModelProgress = null;
                if (itemViewModel != null) {
                    itemViewModelProgress = itemViewModel.getProgress();
                }
                updateRegistration(2, itemViewModelProgress);
                if (itemViewModelProgress != null) {
                    itemViewModelProgressValue = itemViewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> itemViewModelAlbumName = null;
                if (itemViewModel != null) {
                    itemViewModelAlbumName = itemViewModel.getAlbumName();
                }
                updateRegistration(3, itemViewModelAlbumName);
                if (itemViewModelAlbumName != null) {
                    itemViewModelAlbumNameValue = itemViewModelAlbumName.get();
                }
            }
            // Listeners depend only on the view model, so field changes alone keep the installed
            // ones. With a null view model both stay null and the row's click and long-click
            // listeners are cleared below.
            if ((dirtyFlags & 0x300L) != 0 && itemViewModel != null) {
                // Both listener objects are created once and after that only repointed at the
                // current view model.
                itemLongClickListener = (((mFirstListener == null) ? (mFirstListener = new ItemLongClickListener()) : mFirstListener).setViewModel(itemViewModel));
                itemClickListener = (((mSecondListener == null) ? (mSecondListener = new ItemClickListener()) : mSecondListener).setViewModel(itemViewModel));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> itemViewModelShowName = null;
                if (itemViewModel != null) {
                    itemViewModelShowName = itemViewModel.getShowName();
                }
                updateRegistration(4, itemViewModelShowName);
                if (itemViewModelShowName != null) {
                    itemViewModelShowNameValue = itemViewModelShowName.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> itemViewModelProgressText = null;
                if (itemViewModel != null) {
                    itemViewModelProgressText = itemViewModel.getProgressText();
                }
                updateRegistration(5, itemViewModelProgressText);
                if (itemViewModelProgressText != null) {
                    itemViewModelProgressTextValue = itemViewModelProgressText.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> itemViewModelStatusText = null;
                if (itemViewModel != null) {
                    itemViewModelStatusText = itemViewModel.getStatusText();
                }
                updateRegistration(6, itemViewModelStatusText);
                if (itemViewModelStatusText != null) {
                    itemViewModelStatusTextValue = itemViewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> itemViewModelSpeedText = null;
                if (itemViewModel != null) {
                    itemViewModelSpeedText = itemViewModel.getSpeedText();
                }
                updateRegistration(7, itemViewModelSpeedText);
                if (itemViewModelSpeedText != null) {
                    itemViewModelSpeedTextValue = itemViewModelSpeedText.get();
                }
            }
        }
        // Each view is written only when its own bit or one of 0x300 is set, so a progress tick
        // (0x4) updates just the progress bar.
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemViewModelAlbumNameValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.itemView.setOnClickListener(itemClickListener);
            this.itemView.setOnLongClickListener(itemLongClickListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // On a full or new-view-model rebind, bindMax runs before bindProgress, so the maximum
            // is in place before the progress value is applied.
            ProgressBarBindings.bindMax(this.progressBar, itemViewModelSizeValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ProgressBarBindings.bindProgress(this.progressBar, itemViewModelProgressValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemViewModelShowNameValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, itemViewModelProgressTextValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTextView, itemViewModelSpeedTextValue);
        }
        // Label text follows slot 6, while its color and visibility below follow slot 0, so a
        // status change alone leaves the text as it was.
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemViewModelStatusTextValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.labelView.setTextColor(labelTextColor);
            this.labelView.setVisibility(labelVisibility);
            this.statusContainer.setVisibility(statusContainerVisibility);
        }
        // Only a full invalidation sets the arrow's click handler and its skin drawable, since
        // neither depends on the view model.
        if ((dirtyFlags & 0x200L) != 0) {
            this.arrowView.setOnClickListener(mClickHandler);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowView, ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.ic_arrow_down_gary, R.attr.skinBt2));
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Reads the field at click time, so the callback follows the most recently set view model.
        // The callbackId and view are ignored, and with no view model nothing happens.
        DownloadItemViewModel itemViewModel = this.itemViewModel;
        if (itemViewModel != null) {
            itemViewModel.onShareClick();
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private DownloadItemViewModel value;
        public ItemClickListener setViewModel(DownloadItemViewModel value) {
            this.value = value;
            // Returning null for a null view model means the row gets no listener, so onClick
            // never runs with value unset.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
    public static class ItemLongClickListener implements android.view.View.OnLongClickListener{
        private DownloadItemViewModel value;
        public ItemLongClickListener setViewModel(DownloadItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The view model's result is returned unchanged and tells the platform whether the
            // long click was consumed.
            return this.value.onItemLongClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mClickHandler;
}
